package com;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the inflater modules and the skin strategies, applies the stored skin at start and a newly
 * chosen one later, and re-skins the views of every live activity when the skin changes.
 */
public class ModuleManager implements ResourceObserver, Application.ActivityLifecycleCallbacks {

    public static final int STRATEGY_BUILT_IN = 1;

    public static volatile ModuleManager instance;

    public final Context context;
    public final SparseArray<ResourceProvider> providers = new SparseArray<>();
    public final List<LayoutInflaterFactory> modules = new ArrayList<>();
    public final List<Activity> activities = new ArrayList<>();

    public ModuleManager(Context context) {
        this.context = context;
    }

    /**
     * One manager per application; a new application (as each Robolectric test makes) gets its own.
     */
    public static ModuleManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The context is compared by identity, so a different Application replaces the manager.
        // volatile makes this unlocked first check see a fully built instance.
        if (instance == null || instance.context != app) {
            synchronized (ModuleManager.class) {
                if (instance == null || instance.context != app) {
                    if (instance != null) {
                        // The old manager is unhooked from ColorResolver so it stops re-skinning
                        // the old application's activities.
                        ColorResolver.getInstance().listeners.remove(instance);
                    }
                    instance = new ModuleManager(app);
                }
            }
        }
        return instance;
    }

    public ModuleManager register(LayoutInflaterFactory module) {
        modules.add(module);
        return this;
    }

    public void initialize() {
        // Preferences still bound to another application context are dropped before init, so they
        // follow this one.
        if (MetaDataPreferences.instance != null && MetaDataPreferences.instance.appContext != context) {
            MetaDataPreferences.instance = null;
        }
        MetaDataPreferences.init(context);
        // The default strategy sits under key -1, apart from the STRATEGY_BUILT_IN (1) key that
        // loadSkin reads.
        providers.put(-1, new DefaultResourceProvider());
        providers.put(STRATEGY_BUILT_IN, new BuiltInProvider());
        ColorResolver.getInstance().listeners.add(this);
        ((Application) context).registerActivityLifecycleCallbacks(this);
        // The stored skin is applied again at start; providers must be in place first, since
        // loadSkin reads them.
        loadSkin(MetaDataPreferences.instance.getSkinName());
    }

    /**
     * Applies the skin of that name from the app's own resources ("" = the default look) and
     * stores it as the current one.
     */
    public void loadSkin(String skinName) {
        // The name is stored before it is applied, so even an empty one is remembered.
        MetaDataPreferences.instance.setSkinName(skinName);
        // Both null and empty reset to the default look.
        if (TextUtils.isEmpty(skinName)) {
            ColorResolver.getInstance().reset();
        } else {
            ColorResolver.getInstance().applySkin(context.getResources(), context.getPackageName(), skinName,
                    providers.get(STRATEGY_BUILT_IN));
        }
    }

    /**
     * The resources of a skin apk, or null when it cannot be read.
     */
    public Resources loadSkinResources(String apkPath) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // A copy, so pointing sourceDir at the apk leaves the app's own ApplicationInfo
            // untouched.
            ApplicationInfo info = new ApplicationInfo(context.getApplicationInfo());
            info.sourceDir = apkPath;
            info.publicSourceDir = apkPath;
            return packageManager.getResourcesForApplication(info);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The first view a module makes for the tag, or null.
     */
    public View createView(Context context, String name, AttributeSet attrs) {
        // Modules are asked in registration order, and the first non-null view wins.
        for (LayoutInflaterFactory module : modules) {
            View view = module.createView(context, name, attrs);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @Override
    public void onResourcesChanged() {
        // This iterates over a copy, so an activity created or destroyed while re-skinning cannot
        // cause a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            applySkin(activity.getWindow().getDecorView());
        }
    }

    /**
     * Depth first: each view is told before its children, then invalidated so it redraws with the
     * new colours.
     */
    public static void applySkin(View view) {
        if (view instanceof CompletionListener) {
            ((CompletionListener) view).onComplete();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
        view.invalidate();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activities are held from creation until destruction, so none outlives its own onDestroy
        // here.
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * A skin strategy: resources by skin name; resolveName gives the resource name to look up.
     */
    public interface ResourceProvider {
        ColorStateList resolveColor(Context context, String skinName, int resId);

        String getText(Context context, String skinName);

        ColorStateList resolveColorStateList(Context context, String skinName, int resId);

        String resolveName(Context context, String skinName, int resId);

        Drawable getDrawable(Context context, String skinName, int resId);

        int getType();
    }

    public interface SkinCallback extends ResourceProvider {
        String loadSkin(Context context, String skinName);

        ColorStateList getCheckableColorStateList(Context context, String skinName, int resId);
    }

    /**
     * Skins built into the app: resource N of skin S is N_S where it exists, else N itself.
     */
    public static class BuiltInProvider extends DefaultResourceProvider {

        @Override
        public String resolveName(Context context, String skinName, int resId) {
            // E.g. entry "colorPrimary" with skin "dark" gives "colorPrimary_dark".
            return context.getResources().getResourceEntryName(resId) + "_" + skinName;
        }

        @Override
        public int getType() {
            return STRATEGY_BUILT_IN;
        }
    }
}
