/*
 * One AdConfig per ad placement, held as static constants that are read by placement name.
 */
package com;

/**
 * Placeholder ad unit ids of each placement (no real account).
 */
public class AdUnitIds {

    /**
     * initKey sets only its first id; the other eight placements set the first two ids, and all
     * nine leave the third empty.
     */
    public static final AdConfig initKey = new AdConfig("ca-app-pub-0000000000000000/0000000000", "", "");
    public static final AdConfig main = new AdConfig("ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "");
    public static final AdConfig mainInterstitial = new AdConfig("ca-app-pub-0000000000000000/0000000003", "ca-app-pub-0000000000000000/0000000004", "");
    public static final AdConfig secondaryInterstitial = new AdConfig("ca-app-pub-0000000000000000/0000000005", "ca-app-pub-0000000000000000/0000000006", "");
    public static final AdConfig themeReward = new AdConfig("ca-app-pub-0000000000000000/0000000007", "ca-app-pub-0000000000000000/0000000008", "");
    public static final AdConfig songs = new AdConfig("ca-app-pub-0000000000000000/0000000009", "ca-app-pub-0000000000000000/0000000010", "");
    public static final AdConfig playlistNative = new AdConfig("ca-app-pub-0000000000000000/0000000011", "ca-app-pub-0000000000000000/0000000012", "");
    public static final AdConfig unitId = new AdConfig("ca-app-pub-0000000000000000/0000000013", "ca-app-pub-0000000000000000/0000000014", "");
    public static final AdConfig FOLDER_SCANNER = new AdConfig("ca-app-pub-0000000000000000/0000000015", "ca-app-pub-0000000000000000/0000000016", "");
}
