package com;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base of every screen. Keeps the activity as {@code context}, replaces tagged dialog fragments and
 * reports the built-in player's metadata through {@link #onMetadataChanged}.
 */
public class BaseActivity extends AppCompatActivity {

    public Context context;
    /** True while the built-in player is playing. */
    public boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    /** Shows {@code fragment} under {@code tag}, removing a fragment already shown with that tag. */
    public void showDialogFragment(String tag, DialogFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment old = manager.findFragmentByTag(tag);
        if (old != null) {
            transaction.remove(old);
        }
        fragment.show(transaction, tag);
    }

    public void onMetadataChanged(MediaMetadataCompat metadata) {
    }
}
