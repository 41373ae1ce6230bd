/*
 * Looks up the album RecyclerView in the inflated layout, stores it in the fragment, and clears it
 * again on unbind.
 */
package com.raldeza.music.player.mp3.music.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class AlbumFragment_ViewBinding implements Unbinder {
    public AlbumFragment target;

    public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
        this.target = target;

        // Throws if rv_album is absent or not a RecyclerView; the quoted field name only labels
        // that error.
        target.mRvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'mRvAlbum'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AlbumFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.mRvAlbum = null;
    }
}
