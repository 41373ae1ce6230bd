/*
 * Stores playlists in a SnappyDB key-value store under the key "playlist" and looks them up.
 * getPlaylists puts the favourite playlist at the front whenever it is not among the stored ones.
 * containsItem and findPlaylist both go through getPlaylists, so they can see the favourite before
 * it is ever saved. The class also hosts app-wide helpers that show a promo dialog and start the
 * ads SDK.
 */
package com;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlaylistManager {

    public static boolean containsItem(Context context, Song song) {
        Playlist fromList= Playlist.createFavorite(context);
        List<Playlist> playlists = getPlaylists(context);
        // indexOf uses Playlist.equals, so the newly built favourite finds the stored copy, and
        // that copy's songs are then checked.
        int itemIndex=playlists.indexOf(fromList);

        if (itemIndex != -1) {
            Playlist favouriteSong=playlists.get(itemIndex);
            if (favouriteSong.songs.contains(song)) {
                return true;
            }
        }

        return false;
    }

    public static List<Playlist> getPlaylists(Context context) {
        List<Playlist> playlists = loadList(context,"playlist", Playlist.class);
        // The favourite is always first, also before VBApp's start task has saved it.
        Playlist favorite = Playlist.createFavorite(context);
        if (!playlists.contains(favorite)) {
            playlists.add(0, favorite);
        }
        return playlists;
    }

    /**
     * Opens and closes the database on each call, and the class lock serialises this with
     * saveList. A missing key or a SnappydbException yields an empty list. The list is an
     * ArrayList, so callers such as getPlaylists can add to it.
     */
    public static synchronized <T> List<T> loadList(Context context,String key, Class<T> tClass) {
        List<T> list = new ArrayList<>();
        try {
            DB snappyDb = DBFactory.open(context);
            if (snappyDb.exists(key)) {
                list.addAll(Arrays.asList(snappyDb.getObjectArray(key, tClass)));
            }
            snappyDb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return list;
    }
    public static synchronized <T> void saveList(Context context,String key, List<T> items) {
        try {
            DB snappyDb = DBFactory.open(context);
            // The whole list is written as one array under the key, so saving always replaces the
            // full set.
            snappyDb.put(key, items.toArray());
            snappyDb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }



    public static InterstitialAd interstitialAd;



    /**
     * Nothing is shown when PromoLoader returns no promo or the activity is finishing. The dialog
     * is shown before its views are filled in. After that, an "enter"/"show" event is reported
     * with the promo's label.
     */
    public static void showPromoDialog(Activity activity) {
        final PromoApp pm = PromoLoader.load(activity, 0, new PromoSelector(), "vava_default", true);
        if(pm != null){
            final PromoDialog dialog = new PromoDialog(activity);
            if(!activity.isFinishing()) {
                dialog.show();
                dialog.closeButton.setOnClickListener(new PromoCloseListener( dialog, pm));
                dialog.iconView.setImageBitmap(pm.icon);
                dialog.titleView.setText(pm.title);
                dialog.descriptionView.setText(pm.description);
                dialog.actionButton.setOnClickListener(new PromoActionListener(dialog, pm));
                com.AppUtils.reportEvent(activity, "enter", "show", pm.label);
            }
        }

    }


    public static void savePlaylists(Context context, List<Playlist> playlists) {
        saveList(context,"playlist", playlists);
    }

    /**
     * The probe Playlist is built from the name alone, so a match depends on Playlist.equals. The
     * method returns null when nothing matches.
     */
    public static Playlist findPlaylist(Context context,String name){
        Playlist matched = new Playlist(name);
        List<Playlist> playlists = getPlaylists(context);
        int itemIndex=playlists.indexOf(matched);
        if(itemIndex != -1) {
            return playlists.get(itemIndex);
        }
        return null;
    }


    /**
     * Sets the application's source, then starts Mobile Ads with an app id made by appending adid
     * to a fixed prefix. Last, it starts AdLoader with the config and a listener.
     */
    public static void initAds(BaseApplication application,AdConfig config,final String adid){
        // Initialize the Google Mobile Ads SDK
        application.setSource("remote");
        MobileAds.initialize(application.getApplicationContext(), "ca-app-pub-0000000000000000~"
            + adid);
        AdLoader.init(application,config,true,new AdInitListener());
    }

}
