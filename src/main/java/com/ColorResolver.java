/*
 * Resolves colors, color state lists and drawables, letting an applied skin override the app's own
 * resources. Each getter tries the shared ResourceCache, then the provider callback, then the skin
 * package's Resources when a skin is active, and finally the passed Context's resources. applySkin
 * and resetWith switch state, clear both caches and notify the listeners, so later lookups use the
 * new source. The static helpers all go through one lazily created instance.
 */
package com;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ColorResolver {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile ColorResolver instance;

    public Resources resources;

    public String packageName = "";

    public String resPrefix = "";

    /**
     * While this is true, getResourceId is never reached and this.resources is not used for
     * lookups.
     */
    public boolean isDefault = true;
    public ModuleManager.ResourceProvider callback;

    public List<ResourceObserver> listeners = new ArrayList<>();

    public static ColorResolver getInstance() {
        if (null == instance) {
            synchronized (ColorResolver.class) {
                if (null == instance) {
                    instance = new ColorResolver();
                }
            }
        }
        return instance;
    }

    public static int getColor(Context context, int resId) {
        return getInstance().getSkinColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return getInstance().getSkinColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return getInstance().getSkinDrawable(context, resId);
    }

    public final int getSkinColor(Context c, int resId) {
        // The cache holds state lists, so a cache hit for a single color returns only that list's
        // default color.
        if (!ResourceCache.instance.colorCacheEmpty) {
            ColorStateList cList = ResourceCache.instance.getColorStateList(resId);
            if (cList != null) {
                return cList.getDefaultColor();
            }
        }
        if (this.callback != null) {
            ColorStateList colors = this.callback.resolveColor(c, this.resPrefix, resId);
            if (colors != null) {
                return colors.getDefaultColor();
            }
        }
        if (!this.isDefault) {
            int idInPlugin = getResourceId(c, resId);
            // Zero means the skin has no resource with that name and type, so the lookup falls
            // through to the Context's resources.
            if (idInPlugin != 0) {
                return this.resources.getColor(idInPlugin);
            }
        }
        return c.getResources().getColor(resId);
    }

    public final ColorStateList getSkinColorStateList(Context c, int resId) {
        if (!ResourceCache.instance.colorCacheEmpty) {
            ColorStateList cList = ResourceCache.instance.getColorStateList(resId);
            if (cList != null) {
                return cList;
            }
        }
        if (this.callback != null) {
            ColorStateList colors = this.callback.resolveColorStateList(c, this.resPrefix, resId);
            if (colors != null) {
                return colors;
            }
        }
        if (!this.isDefault) {
            int idInPlugin = getResourceId(c, resId);
            if (idInPlugin != 0) {
                return this.resources.getColorStateList(idInPlugin);
            }
        }
        return c.getResources().getColorStateList(resId);
    }

    public final Drawable getSkinDrawable(Context c, int resId) {
        // A cached color for this id wins over a cached drawable and comes back as a ColorDrawable
        // of its default color.
        if (!ResourceCache.instance.colorCacheEmpty) {
            ColorStateList cList = ResourceCache.instance.getColorStateList(resId);
            if (cList != null) {
                return new ColorDrawable(cList.getDefaultColor());
            }
        }
        if (!ResourceCache.instance.drawableCacheEmpty) {
            Drawable cache = ResourceCache.instance.getDrawable(resId);
            if (cache != null) {
                return cache;
            }
        }
        if (this.callback != null) {
            Drawable drawable = this.callback.getDrawable(c, this.resPrefix, resId);
            if (drawable != null) {
                return drawable;
            }
        }
        if (!this.isDefault) {
            int idInPlugin = getResourceId(c, resId);
            if (idInPlugin != 0) {
                return this.resources.getDrawable(idInPlugin);
            }
        }
        return c.getResources().getDrawable(resId);
    }

    public void reset() {
        // Restores the default state, using the provider stored under key -1 as the callback.
        resetWith(ModuleManager.instance.providers.get(-1));
    }

    public void resetWith(ModuleManager.ResourceProvider cb) {
        this.resources = ModuleManager.instance.context.getResources();
        this.packageName = "";
        this.resPrefix = "";
        this.callback = cb;
        this.isDefault = true;
        ResourceCache cache = ResourceCache.instance;
        // Caches are cleared after the fields change, so no entry resolved from the previous skin
        // survives. Listeners run last, so any lookups they make see the new state.
        cache.clearColors();
        cache.clearDrawables();
        for (ResourceChangeListener l : (List<ResourceChangeListener>) (List) this.listeners) {
            l.onResourcesChanged();
        }
    }

    public void applySkin(Resources resources, String packageName, String resPrefix, ModuleManager.ResourceProvider cb) {
        // A skin needs all three of resources, package name and prefix. If any of them is null or
        // empty, the callback is still installed but the default state is restored.
        if (resources == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(resPrefix)) {
            resetWith(cb);
            return;
        }
        this.resources = resources;
        this.packageName = packageName;
        this.resPrefix = resPrefix;
        this.callback = cb;
        this.isDefault = false;
        ResourceCache cache = ResourceCache.instance;
        cache.clearColors();
        cache.clearDrawables();
        for (ResourceChangeListener l : (List<ResourceChangeListener>) (List) this.listeners) {
            l.onResourcesChanged();
        }
    }

    /**
     * Maps an app resource id to the resource with the same name and type in the skin package. The
     * name comes from the callback when it is non-empty, otherwise from the app's entry name, so
     * an app color named accent is looked up as color accent in packageName. getIdentifier gives 0
     * when nothing matches, and any exception, such as an unknown resId, also yields 0.
     */
    public int getResourceId(Context c, int resId) {
        try {
            String name;
            if (this.callback != null) {
                name = this.callback.resolveName(c, this.resPrefix, resId);
            } else {
                name = null;
            }
            if (TextUtils.isEmpty(name)) {
                name = c.getResources().getResourceEntryName(resId);
            }
            return this.resources.getIdentifier(name, c.getResources().getResourceTypeName(resId), this.packageName);
        } catch (Exception e) {
            return 0;
        }
    }
}
