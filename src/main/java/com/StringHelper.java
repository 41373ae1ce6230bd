package com;

import android.content.Context;
import android.content.Intent;

public final class StringHelper {

    private StringHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * joinWithIndex("tab", 3) gives "tab3".
     */
    public static String joinWithIndex(String prefix, int index) {
        return prefix + index;
    }

    /** End (exclusive) of segment channel of a buffer cut into segments of size each. */
    public static int segmentEnd(int channel, int total, int parts, int size) {
        // Segment 2 with size 512 ends at 3 × 512 = 1536.
        return (channel + 1) * size;
    }

    /** Points intent at a vendor's activity, naming this app under extraKey. */
    public static void prepareIntent(Context context, Intent intent, String extraKey, String packageName, String className) {
        // Sets an explicit component, so only that package's class can receive the intent.
        intent.putExtra(extraKey, context.getPackageName());
        intent.setClassName(packageName, className);
    }

    // The Play Services and ad SDK copies

    /** The length a builder needs for base more characters and s (null counts as 4). */
    public static int addLength(String s, int base) {
        // String.valueOf turns null into "null", so addLength(null, 10) is 14.
        return String.valueOf(s).length() + base;
    }

    /**
     * capacity is only the starting size, and the builder grows past it. A null argument appends
     * "null".
     */
    public static StringBuilder newBuilder(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static String append(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
