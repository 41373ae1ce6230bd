/*
 * Hosts the music library as four tabs (playlists, songs, artists and albums) in a ViewPager
 * linked to a TabSegment. It also handles the folder, search and back actions. onCreate binds the
 * views and requests storage permission: the tabs are built only when permission is granted, and
 * the activity finishes otherwise. onActivityResult offers a second route for request code 1000,
 * re-checking storage permission and then building the tabs or finishing. Back, folder and search
 * log an analytics event, and onCreate logs when the screen opens.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.FolderUtils;
import com.Analytics;
import com.PermissionCallback;
import com.MusicPageChangeListener;
import com.ActivityUtils;
import com.TabTypefaceProvider;
import com.TabPagerAdapter;
import com.PagerItems;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity;
import com.raldeza.music.player.mp3.music.ui.fragment.AlbumFragment;
import com.raldeza.music.player.mp3.music.ui.fragment.ArtistFragment;
import com.raldeza.music.player.mp3.music.ui.fragment.PlaylistFragment;
import com.raldeza.music.player.mp3.music.ui.fragment.SongFragment;
import com.raldeza.music.player.mp3.tablayout.TabSegment;
import com.PermissionChecker2;
import com.PermissionNames;

public class MusicActivity extends BaseMiniPlayerActivity {

    public TabSegment mTabSegment;

    public ViewPager mVpMusic;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled; any other code does nothing here.
        switch (requestCode) {
            case 1000:
                // The current grant is re-checked directly instead of relying on resultCode.
                if (PermissionChecker2.hasPermission(this, PermissionNames.STORAGE)) {
                    initTabs();
                } else {
                    finish();
                }
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ActivityUtils.setTransparentStatusBar(this);

        ButterKnife.bind(this, getWindow().getDecorView());

        // Tabs are created only in onGranted. On denial the screen closes instead of showing tabs.
        FolderUtils.requestStoragePermission(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                setupTabs(MusicActivity.this);
            }

            @Override
            public void onDenied() {
                finish();
            }
        });
        Analytics.logEvent(this, "interface", "playlist_tab");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Analytics.logEvent(this, "mp_main_page", "back");
    }

    public void openLocalFile() {
        startActivity(new Intent(this, LocalFolderActivity.class));
        Analytics.logEvent(this, "mp_main_page", "folder");
    }

    public void openSearch() {
        startActivity(new Intent(this, SearchActivity.class));
        Analytics.logEvent(this, "mp_main_page", "search");
    }

    public final void initTabs() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        PagerItems.Builder builder = PagerItems.newBuilder(this);
        builder.add(R.string.playlist, PlaylistFragment.class);
        builder.add(R.string.songs, SongFragment.class);
        builder.add(R.string.artists, ArtistFragment.class);
        builder.add(R.string.albums, AlbumFragment.class);
        PagerItems items = builder.items;
        TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager, items);
        mVpMusic.setAdapter(adapter);
        // Example: with four tabs the limit is 4, so every page stays alive when the user swipes
        // away and is not recreated.
        mVpMusic.setOffscreenPageLimit(adapter.getCount());
        mVpMusic.addOnPageChangeListener(new MusicPageChangeListener(this));
        mTabSegment.setIndicatorDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.tab_indicator, null)); // 设置tab选中时显示的indicator图片
        mTabSegment.setTypefaceProvider(new TabTypefaceProvider(this));
        // A tab click scrolls the pager with animation, while setupWithViewPager keeps the
        // selected tab in line with swipes.
        mTabSegment.setOnTabClickListener(index -> mVpMusic.setCurrentItem(index, true));
        mTabSegment.setupWithViewPager(mVpMusic); // 将ViewPager绑定
    }

    /**
     * Static bridge that lets the anonymous PermissionCallback reach initTabs on the outer
     * activity.
     */
    public static void setupTabs(MusicActivity activity) {
        activity.initTabs();
    }

}
