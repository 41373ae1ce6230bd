/*
 * Stores per-position ad indicator strings, plus one separate WHOLE_ONLINE string, in string
 * preferences through Utils. Each of the six position codes maps to its own preference key. The
 * getter and setter use the same mapping, so a value written for a position is read back from the
 * same key. Both methods treat any code outside the listed cases, such as -1 or 9, as
 * ENTER_POSITION.
 */
package com;

import android.content.Context;

public class AdPreferences {

    /**
     * Position codes 0 to 5 are the values that getShowedIndicator and setShowedIndicator map to
     * keys.
     */
    public static final int ENTER_POSITION = 0;
    public static final int INSERT_POSITION = 1;
    public static final int BANNER_POSITION = 2;
    public static final int ICON1_POSITION = 3;
    public static final int EXIT_POSITION = 4;
    public static final int CUSTOM_POSITION = 5;

    private static final String ENTER_SHOWED_IND = "ENTER_SHOWED_IND";
    private static final String INSERT_SHOWED_IND = "INSERT_SHOWED_IND";
    private static final String BANNER_SHOWED_IND = "BANNER_SHOWED_IND";
    private static final String ICON1_SHOWED_IND = "ICON1_SHOWED_IND";
    private static final String EXIT_SHOWED_IND = "EXIT_SHOWED_IND";
    private static final String CUSTOM_SHOWED_IND = "CUSTOM_SHOWED_IND";

    /**
     * Holds four of the six positions: ICON1_POSITION and EXIT_POSITION are left out here but
     * appear in ALL_POSITIONS.
     */
    public static final int[] SHOW_POSITIONS = {
            ENTER_POSITION,
            INSERT_POSITION,
            BANNER_POSITION,
            CUSTOM_POSITION
    };

    public static final int[] ALL_POSITIONS = {
            ENTER_POSITION,
            INSERT_POSITION,
            BANNER_POSITION,
            ICON1_POSITION,
            EXIT_POSITION,
            CUSTOM_POSITION
    };

    private static final String WHOLE_ONLINE = "WHOLE_ONLINE";

    public static void setWholeOnline(Context context, String who) {
        Utils.putStringPreference(context, WHOLE_ONLINE, who);
    }

    public static String getWholeOnline(Context context) {
        // Returns null until a value has been stored, whereas the indicator getter falls back to
        // an empty string.
        return Utils.getStringPreference(context, WHOLE_ONLINE, null);
    }


    public static String getShowedIndicator(Context context, int position) {

        switch (position) {
            case INSERT_POSITION:
                return Utils.getStringPreference(context, INSERT_SHOWED_IND, "");

            case BANNER_POSITION:
                return Utils.getStringPreference(context, BANNER_SHOWED_IND, "");

            case ICON1_POSITION:
                return Utils.getStringPreference(context, ICON1_SHOWED_IND, "");

            case EXIT_POSITION:
                return Utils.getStringPreference(context, EXIT_SHOWED_IND, "");

            case CUSTOM_POSITION:
                return Utils.getStringPreference(context, CUSTOM_SHOWED_IND, "");

            // ENTER shares the default branch, so an unknown position such as 7 reads the ENTER
            // key.
            case ENTER_POSITION:
            default:
                return Utils.getStringPreference(context, ENTER_SHOWED_IND, "");
        }
    }

    /**
     * The keys here must stay in step with getShowedIndicator, or a value would be stored under
     * one key and read from another.
     */
    public static void setShowedIndicator(Context context, int position, String value) {

        switch (position) {
            case INSERT_POSITION:
                Utils.putStringPreference(context, INSERT_SHOWED_IND, value);
                break;

            case BANNER_POSITION:
                Utils.putStringPreference(context, BANNER_SHOWED_IND, value);
                break;

            case ICON1_POSITION:
                Utils.putStringPreference(context, ICON1_SHOWED_IND, value);
                break;

            case EXIT_POSITION:
                Utils.putStringPreference(context, EXIT_SHOWED_IND, value);
                break;

            case CUSTOM_POSITION:
                Utils.putStringPreference(context, CUSTOM_SHOWED_IND, value);
                break;

            case ENTER_POSITION:
            default:
                Utils.putStringPreference(context, ENTER_SHOWED_IND, value);
        }
    }

}
