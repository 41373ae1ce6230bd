/*
 * Finds the artist RecyclerView in the inflated layout, assigns it to the fragment, and clears it
 * again on unbind.
 */
package com.raldeza.music.player.mp3.music.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class ArtistFragment_ViewBinding implements Unbinder {
    public ArtistFragment target;

    public ArtistFragment_ViewBinding(ArtistFragment target, View source) {
        this.target = target;

        // Throws if rv_artist is absent or not a RecyclerView; the quoted field name only labels
        // that error.
        target.mRvArtist = Utils.findRequiredViewAsType(source, R.id.rv_artist, "field 'mRvArtist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ArtistFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.mRvArtist = null;
    }
}
