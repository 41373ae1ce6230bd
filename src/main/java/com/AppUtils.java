/*
 * Static helpers in four groups: typed reads and writes on the private "app_prefs" preferences, dp
 * and pixel conversion with screen size, activity, network, keyboard and instant-app checks, and a
 * reader and writer for a field-tagged parcel layout. Each parcel reader takes a header already
 * read, works out the field size and seeks to the field's end, so a reader that reads less still
 * lands on the next header. Each parcel writer reserves a size slot and patches it once the
 * content is written.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class AppUtils {

    private AppUtils() {
    }

    // Preferences

    public static final String PREFS_NAME = "app_prefs";

    /** The ratio MainActivity computes once and reuses; 0 until then. */
    public static double pendingRatio;

    /**
     * MODE_PRIVATE keeps the file to this app; every helper below opens it by name on each call.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPrefsEditor(Context context) {
        return getPrefs(context).edit();
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void putIntPref(Context context, String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        getPrefsEditor(context).putInt(key, value).apply();
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        getPrefsEditor(context).putBoolean(key, value).apply();
    }

    public static float getFloatPref(Context context, String key, float defaultValue) {
        return getPrefs(context).getFloat(key, defaultValue);
    }

    public static void putFloatPref(Context context, String key, float value) {
        getPrefsEditor(context).putFloat(key, value).apply();
    }

    public static long getLongPref(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void putStringPref(Context context, String key, String value) {
        getPrefsEditor(context).putString(key, value).apply();
    }

    /** The rate dialog's flag, kept with the SDK's booleans in "_sdk_pref" (Utils.setFlag). */
    public static boolean isRated(Context context) {
        return context.getSharedPreferences("_sdk_pref", Context.MODE_PRIVATE).getBoolean("rated", false);
    }

    // Screen

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 2.75 is 4.125, which gives 4.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (wm != null) {
            // getRealSize includes the system bars; the display-metrics fallback runs only when no
            // window service is returned.
            wm.getDefaultDisplay().getRealSize(size);
        } else {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            size.set(dm.widthPixels, dm.heightPixels);
        }
        return size;
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context).y;
    }

    // Misc

    public static boolean isActivityAlive(Activity activity) {
        // Null counts as not alive, as does an activity that is finishing or destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // False with no connectivity service, with no active network, or with one that is not yet
        // connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showKeyboard(Context context, EditText editText) {
        // Focus comes first, because the input method shows the keyboard for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    public static void reportEvent(Context context, String category, String action, String label) {
        // The event name is category and action joined by an underscore: "player" and "play" give
        // "player_play".
        Analytics.logEvent(context, category + "_" + action, label);
    }

    // Checks and parcel fields (the Play Services copies: a field header is id | size << 16,
    // or id | 0xFFFF0000 followed by the size)

    public static boolean isApi26OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isInstantApp(Context context) {
        // PackageManager.isInstantApp exists only from API 26, so older devices report false
        // without calling it.
        return isApi26OrLater() && context.getPackageManager().isInstantApp();
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmptyString(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    private static int readSize(android.os.Parcel parcel, int header) {
        // A header whose top 16 bits are not all ones holds the size there, so 0x000C0002 is field
        // 2 with 12 bytes. Otherwise the size is the next int, and this read consumes it.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static int readHeaderEnd(android.os.Parcel parcel) {
        int size = readSize(parcel, parcel.readInt());
        // The end position of the object, to hand to checkObjectEnd once its fields are read.
        return parcel.dataPosition() + size;
    }

    public static void skipObjectField(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void checkObjectEnd(android.os.Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            // Thrown when reading did not stop exactly at the recorded end, whether short of it or
            // past it.
            throw new android.os.BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static String readString(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Size 0 means null, matching the bare id header that writeString writes for null when
        // writeNull is set.
        String value = size == 0 ? null : parcel.readString();
        // Seeking to start + size, rather than staying where readString stopped, skips any padding
        // inside the field.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static android.os.IBinder readBinder(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        android.os.IBinder value = size == 0 ? null : parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static boolean readBoolean(android.os.Parcel parcel, int header) {
        // Called only to consume a long-form size int; the value follows in either case.
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static long readLong(android.os.Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readLong();
    }

    public static android.os.Bundle readBundle(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        android.os.Bundle value = size == 0 ? null : parcel.readBundle(AppUtils.class.getClassLoader());
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T readParcelable(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        T value = size == 0 ? null : creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] readTypedArray(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        T[] value = size == 0 ? null : parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Always writes the long form: the id with the top bits set, then a zero size slot that
     * writeObjectEnd fills in. The returned position is where the content starts.
     */
    private static int beginField(android.os.Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginObjectHeader(android.os.Parcel parcel) {
        return beginField(parcel, 0x4F45);
    }

    public static void writeObjectEnd(android.os.Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size slot is the int just before start. It receives the content length, for example
        // 12 for content from 100 to 112, and then the position returns to the end.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(android.os.Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            // Without writeNull a null field is left out entirely; with it, a bare id is written,
            // which is a compact header with size 0.
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginField(parcel, id);
        parcel.writeString(value);
        writeObjectEnd(parcel, start);
    }

    public static void writeParcelable(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginField(parcel, id);
        value.writeToParcel(parcel, flags);
        writeObjectEnd(parcel, start);
    }

    public static void writeLong(android.os.Parcel parcel, int id, long value) {
        // Compact header with size 8 in the top half and the id in the low half, so ids must stay
        // below 0x10000 or they spill into the size.
        parcel.writeInt(8 << 16 | id);
        parcel.writeLong(value);
    }
}
