/*
 * Assigns the child views of a NativeAdTemplateView to its fields and clears them again on unbind.
 * The constructor looks each id up under the source view. unbind nulls every field that the
 * constructor set and can run only once per binding.
 */
package com.raldeza.music.player.mp3.base.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.raldeza.music.player.mp3.R;

public class NativeAdTemplateView_ViewBinding implements Unbinder {
    public NativeAdTemplateView target;

    public NativeAdTemplateView_ViewBinding(NativeAdTemplateView target, View source) {
        this.target = target;

        // Required views: findRequiredViewAsType throws if the id is missing from the template or
        // has another type, and names the field in the message.
        target.mNativeAdView = Utils.findRequiredViewAsType(source, R.id.native_ad_view, "field 'mNativeAdView'", UnifiedNativeAdView.class);
        target.mTvPrimary = Utils.findRequiredViewAsType(source, R.id.tv_primary, "field 'mTvPrimary'", TextView.class);
        target.mTvSecondary = Utils.findRequiredViewAsType(source, R.id.tv_secondary, "field 'mTvSecondary'", TextView.class);
        // Optional views: a missing id leaves the field null, which is why NativeAdTemplateView
        // checks these before use. mLayoutRating needs no cast because it is kept as a plain View.
        target.mTvTertiary = Utils.castView(source.findViewById(R.id.tv_tertiary), R.id.tv_tertiary, "field 'mTvTertiary'", TextView.class);
        target.mLayoutRating = source.findViewById(R.id.layout_rating);
        target.mRatingBar = Utils.castView(source.findViewById(R.id.rating_bar), R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
        target.mTvRating = Utils.castView(source.findViewById(R.id.tv_rating), R.id.tv_rating, "field 'mTvRating'", TextView.class);
        target.mBtnCallToAction = Utils.findRequiredViewAsType(source, R.id.btn_cta, "field 'mBtnCallToAction'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        NativeAdTemplateView target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNativeAdView = null;
        target.mTvPrimary = null;
        target.mTvSecondary = null;
        target.mTvTertiary = null;
        target.mLayoutRating = null;
        target.mRatingBar = null;
        target.mTvRating = null;
        target.mBtnCallToAction = null;
        target.mIvIcon = null;
    }
}
