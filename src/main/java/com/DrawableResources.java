/*
 * A lazily created, process-wide holder for drawable-related state: inflate delegates keyed by
 * tag, a small shared color-filter cache, fixed groups of drawable ids, and per-Context caches of
 * drawable constant states and color state lists. getInstance builds the singleton on its first
 * call. Below API 24 it also registers the "vector" and "animated-vector" inflaters there, so
 * those delegates exist only on older platforms.
 */
package com;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/****
 * 管理Drawable资源及着色信息的单例
 *
 */
public final class DrawableResources {

    public static DrawableResources instance;

    /**
     * The map is created on the first registration, so inflateDelegates stays null until something
     * registers a delegate.
     */
    public final void registerDelegate(String tag, InflateDelegate delegate) {
        if (inflateDelegates == null) {
            inflateDelegates = new KeyedMap<>();
        }
        inflateDelegates.put(tag, delegate);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class AnimatedVectorInflater implements InflateDelegate {
    }


    public static class VectorInflater implements InflateDelegate {
    }


    /**
     * Caches PorterDuff color filters keyed by an Integer, with its bound set by the constructor's
     * maxSize.
     */
    public static class ColorFilterCache extends BoundedCache<Integer, PorterDuffColorFilter> {
        public ColorFilterCache(int maxSize) {
            super(maxSize);
        }
    }

    public interface InflateDelegate {
    }

    public KeyedMap<String, InflateDelegate> inflateDelegates;

    /**
     * SRC_IN keeps the tint color only where the drawable's own pixels are opaque, taking the
     * drawable's alpha as the shape.
     */
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;//变色的方法
    public final Object lock = new Object();

    public SparseArray<String> resourceNames;

    /**
     * Shared by every instance and capped at 6 entries.
     */
    public static final ColorFilterCache colorFilterCache = new ColorFilterCache(6);
    public static final int[] textfieldResIds = {DrawableIds.abc_textfield_search_default_mtrl_alpha, DrawableIds.abc_textfield_default_mtrl_alpha, DrawableIds.abc_ab_share_pack_mtrl_alpha};
    public static final int[] commitSearchIconResIds = {DrawableIds.abc_ic_commit_search_api_mtrl_alpha, DrawableIds.abc_seekbar_tick_mark_material, DrawableIds.abc_ic_menu_share_mtrl_alpha, DrawableIds.abc_ic_menu_copy_mtrl_am_alpha, DrawableIds.abc_ic_menu_cut_mtrl_alpha, DrawableIds.abc_ic_menu_selectall_mtrl_alpha, DrawableIds.abc_ic_menu_paste_mtrl_am_alpha};
    public static final int[] textCursorResIds = {DrawableIds.abc_textfield_activated_mtrl_alpha, DrawableIds.abc_textfield_search_activated_mtrl_alpha, DrawableIds.abc_cab_background_top_mtrl_alpha, DrawableIds.abc_text_cursor_material, DrawableIds.abc_text_select_handle_left_mtrl_dark, DrawableIds.abc_text_select_handle_middle_mtrl_dark, DrawableIds.abc_text_select_handle_right_mtrl_dark, DrawableIds.abc_text_select_handle_left_mtrl_light, DrawableIds.abc_text_select_handle_middle_mtrl_light, DrawableIds.abc_text_select_handle_right_mtrl_light};
    public static final int[] popupResIds = {DrawableIds.abc_popup_background_mtrl_mult, DrawableIds.abc_cab_background_internal_bg, DrawableIds.abc_menu_hardkey_panel_mtrl_mult};
    public static final int[] tabIndicatorResIds = {DrawableIds.abc_tab_indicator_material, DrawableIds.abc_textfield_search_material};
    public static final int[] checkableResIds = {DrawableIds.abc_btn_check_material, DrawableIds.abc_btn_radio_material};
    /**
     * Contexts are weak keys, so a cache entry does not keep its Context reachable, and each
     * constant state is itself held weakly.
     */
    public final WeakHashMap<Context, KeyedArray<WeakReference<Drawable.ConstantState>>> drawableCache = new WeakHashMap(0);
    /**
     * Left null until something assigns it.
     */
    public WeakHashMap<Context, SparseArray<ColorStateList>> colorStateListCache;


    public static DrawableResources getInstance() {
        // The singleton is built with no locking, so it assumes getInstance is called from one
        // thread.
        if (instance == null) {
            instance = new DrawableResources();
            DrawableResources dr = instance;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                dr.registerDelegate("vector", new VectorInflater());
                dr.registerDelegate("animated-vector", new AnimatedVectorInflater());
            }
        }
        return instance;
    }


}
