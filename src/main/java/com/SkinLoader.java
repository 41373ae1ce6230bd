/*
 * Base skin loader that takes a skin file bundled under the assets' "skins" folder and copies it
 * into a "skins" folder in the cache. It then reads that file's package info and resources through
 * ModuleManager and, when both are available, applies the skin through ColorResolver with this
 * loader as the callback. loadSkin returns the skin name when the skin is applied and null when it
 * is not. An empty name is returned unchanged. The three lookup methods here return null, leaving
 * resolution to subclasses that override them.
 */
package com;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/****
 * 加载皮肤的抽象类
 *
 */
public abstract class SkinLoader implements ModuleManager.SkinCallback {


    @Override
    public String loadSkin(Context context, String skinResource) {
        if (TextUtils.isEmpty(skinResource)) {
            return skinResource;
        }
        // 优先使用外部缓存目录，不可用时退回内部缓存目录
        File cacheDir;
        // External cache is used only if storage is mounted, the directory is available, and it
        // exists or can be created; otherwise the internal cache is used.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || (cacheDir = context.getExternalCacheDir()) == null
                || !cacheDir.exists() && !cacheDir.mkdirs()) {
            cacheDir = context.getCacheDir();
        }
        File skinDir = new File(cacheDir.getAbsolutePath(), "skins");
        if (!skinDir.exists()) {
            skinDir.mkdirs();
        }
        String skinPath = new File(skinDir.getAbsolutePath(), skinResource).getAbsolutePath();
        try {
            // The asset is copied in 1024-byte chunks; any IOException is only printed, and the
            // existence check below decides the outcome.
            InputStream is = context.getAssets().open("skins" + File.separator + skinResource);
            OutputStream os = new FileOutputStream(skinPath);
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();

        }

        // The file can exist even when this copy failed, if an earlier call left it in place, and
        // it is then loaded as is.
        boolean isFileExist = false;
        if (!TextUtils.isEmpty(skinPath)) {
            File file = new File(skinPath);
            if (file.exists()) {
                isFileExist = true;
            }
        }
        if (isFileExist) {

            PackageInfo packageInfo = ModuleManager.instance.context.getPackageManager().getPackageArchiveInfo(skinPath, PackageManager.GET_ACTIVITIES);

            Resources resources = ModuleManager.instance.loadSkinResources(skinPath);
            String pkgName = packageInfo != null ? packageInfo.packageName : null;   // 获取外面皮肤的包名
            // 是否获取到外面皮肤的Resources文件
            if (resources != null && !TextUtils.isEmpty(pkgName)) {
                ColorResolver.getInstance().applySkin(resources, pkgName, skinResource, this);
                return skinResource;
            }
        }
        return null;


    }


    @Override
    public ColorStateList resolveColor(Context context, String skinName, int resId) {
        // Returns null; subclasses override this to supply a color.
        return null;
    }


    @Override
    public ColorStateList getCheckableColorStateList(Context context, String skinName, int resId) {
        return null;
    }


    @Override
    public Drawable getDrawable(Context context, String skinName, int resId) {
        return null;
    }


}
