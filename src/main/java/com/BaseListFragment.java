package com;

/** Base of the playlists tab. */
public abstract class BaseListFragment extends BaseFragment {
}
