/*
 * Binds MusicActivity's tab bar and pager to its fields. It also connects the folder, search and
 * back icons to openLocalFile, openSearch and onBackPressed through debounced listeners. The base
 * binding is constructed first and unbound last. unbind clears the fields, detaches each listener
 * and drops the view references kept for that purpose.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity_ViewBinding;
import com.raldeza.music.player.mp3.tablayout.TabSegment;

public class MusicActivity_ViewBinding extends BaseMiniPlayerActivity_ViewBinding {

    public MusicActivity target;

    /**
     * Kept only so unbind can detach this view's listener; searchView and backView serve the same
     * purpose.
     */
    public View fileView;

    public View searchView;

    public View backView;

    public MusicActivity_ViewBinding(MusicActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails at bind time.
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tab_segment, "field 'mTabSegment'", TabSegment.class);
        target.mVpMusic = Utils.findRequiredViewAsType(source, R.id.vp_music, "field 'mVpMusic'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_file, "method 'openLocalFile'");
        fileView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap starts the folder
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openLocalFile();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'openSearch'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        MusicActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabSegment = null;
        target.mVpMusic = null;

        // The anonymous listeners capture target, so clearing them releases the activity from
        // these views.
        fileView.setOnClickListener(null);
        fileView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
