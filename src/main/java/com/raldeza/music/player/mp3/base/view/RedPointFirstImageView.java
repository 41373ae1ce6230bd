/*
 * An image view that shows a marked image until the user clicks or selects it, and shows its
 * android:src image after that. The marked image and a preference key come from XML attributes.
 * The current theme number is added to the key, so each theme keeps its own flag in the
 * preferences file named after the package. applyThemeImage reads that flag, treating a missing
 * flag as true, and picks the image. Clicking or selecting writes false and switches to the
 * default image, and onComplete applies the stored choice again.
 */
package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.AppUtils;
import com.CompletionListener;
import com.DrawableResolver;
import com.ResourceMapper;
import com.raldeza.music.player.mp3.R;

public class RedPointFirstImageView extends ZoomInImageView implements CompletionListener {
    public int drawableResId, defaultResId;
    public String prefKey;

    //根据偏好值显示带红点的皮肤图片或默认图片
    public final void applyThemeImage(String key) {
        // The id goes through ResourceMapper before use. A result of 0 leaves the current image
        // unchanged.
        drawableResId = ResourceMapper.checkResourceId(drawableResId);

        if (drawableResId != 0) {
            Drawable drawable = DrawableResolver.resolve(getContext(), drawableResId);

            // If no drawable is resolved, the view keeps whatever image it already shows.
            if (drawable == null) {
                return;
            }
            SharedPreferences prefs = getContext().getSharedPreferences(getPreferencesName(getContext()), Context.MODE_PRIVATE);
            //当前主题有该key则取key值，没有该key，则设key为true，则当前主题图片保持红点
            boolean showRedPoint = true;
            if (prefs.contains(key)) {
                showRedPoint = prefs.getBoolean(key, true);
            }
            if (showRedPoint) {
                setImageDrawable(drawable);
            } else {
                super.setImageResource(defaultResId);
            }
        }
    }

    public static String getPreferencesName(Context context) {
        //获取包名
        return context.getPackageName();
    }

    /**
     * commit writes synchronously, so the flag is stored before the click or selection goes on.
     */
    public static void putBooleanPref(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(getPreferencesName(context), Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public RedPointFirstImageView(Context context) {
        this(context, null);
    }

    public RedPointFirstImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * prefKey is the red_point_key attribute followed by the theme_num preference. For example,
     * key "skin" with theme 2 gives "skin2".
     */
    public RedPointFirstImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //使用自定义属性集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RedPointFirstImageView, defStyleAttr, 0);
        //带红点的图片资源ID
        this.drawableResId = typedArray.getResourceId(R.styleable.RedPointFirstImageView_red_point_drawable, 0);
        //偏好key为属性值加上当前主题编号
        prefKey = typedArray.getString(R.styleable.RedPointFirstImageView_red_point_key) + AppUtils.getIntPref(context, "theme_num", 0);
        //android:src 作为无红点的默认图片
        this.defaultResId = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        // The android:src id is 0 when src is not set in XML or the view is built in code.
        typedArray.recycle();
        //根据key的值决定显示红点图片还是默认图片
        applyThemeImage(prefKey);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Reads the stored flag for prefKey again, so the image matches the current value whenever
        // completion is signalled.
        applyThemeImage(this.prefKey);
    }


    @Override
    public boolean callOnClick() {
        //将当前主题的key保存为false
        putBooleanPref(getContext(), this.prefKey, false);
        //设置此视图的图标以显示从资源标识符的图形
        //已经是无标记的时，仍然强制重置为无标记。
        setImageResource(this.defaultResId);
        return super.callOnClick();
    }

    @Override
    public boolean performClick() {
        putBooleanPref(getContext(), this.prefKey, false);
        setImageResource(this.defaultResId);
        return super.performClick();
    }

    @Override
    public void setSelected(boolean selected) {
        // Any call, including setSelected(false), clears the mark for this theme.
        setImageResource(this.defaultResId);
        putBooleanPref(getContext(), this.prefKey, false);
        super.setSelected(selected);
    }

}
