/*
 * Binds SearchActivity's views on top of the mini-player bindings from
 * BaseMiniPlayerActivity_ViewBinding. The constructor runs the base binding first, then fills the
 * activity's fields and attaches a text watcher that forwards each change to onInputSearchContent.
 * It also wires the clear and back image views. unbind releases this class's references and
 * listeners before delegating to the base unbind, and throws if called a second time.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.FixedRecyclerView;
import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseMiniPlayerActivity_ViewBinding {
  /**
   * Nulled by unbind; a second unbind finds it null and throws.
   */
  public SearchActivity target;

  public View etSearchView;

  /**
   * Kept so unbind can remove exactly this watcher from the search field.
   */
  public TextWatcher etSearchTextWatcher;

  public View ivClearView;

  public View ivBackView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLayoutEmptySongs = Utils.findRequiredViewAsType(source, R.id.layout_empty_songs, "field 'mLayoutEmptySongs'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onInputSearchContent'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    etSearchView = view;
    // Only onTextChanged acts: every edit, including clearSearch's setText(""), passes the new
    // text to onInputSearchContent, which starts a new search. The other two callbacks are empty.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onInputSearchContent(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    // The clear icon is both a field, whose visibility updateClearButton toggles, and a click
    // source that calls clearSearch.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'clearSearch'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clearSearch();
      }
    });
    target.mLayoutSong = Utils.findRequiredViewAsType(source, R.id.layout_song, "field 'mLayoutSong'", ViewGroup.class);
    target.mRvSong = Utils.findRequiredViewAsType(source, R.id.rv_song, "field 'mRvSong'", FixedRecyclerView.class);
    target.mLayoutArtist = Utils.findRequiredViewAsType(source, R.id.layout_artist, "field 'mLayoutArtist'", ViewGroup.class);
    target.mRvArtist = Utils.findRequiredViewAsType(source, R.id.rv_artist, "field 'mRvArtist'", FixedRecyclerView.class);
    target.mLayoutAlbum = Utils.findRequiredViewAsType(source, R.id.layout_album, "field 'mLayoutAlbum'", ViewGroup.class);
    target.mRvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'mRvAlbum'", FixedRecyclerView.class);
    // The back button calls the activity's onBackPressed, which calls super.onBackPressed().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutEmptySongs = null;
    target.mEtSearch = null;
    target.mIvClear = null;
    target.mLayoutSong = null;
    target.mRvSong = null;
    target.mLayoutArtist = null;
    target.mRvArtist = null;
    target.mLayoutAlbum = null;
    target.mRvAlbum = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    // The watcher was removed just above, before these references are dropped, so later text
    // changes cannot start searches on the unbound activity.
    etSearchTextWatcher = null;
    etSearchView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
