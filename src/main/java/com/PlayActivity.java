package com;

/** A screen that plays lists: the base of the mini player screens. */
public abstract class PlayActivity extends BasePlaybackActivity {
}
