/*
 * Shows a Google Mobile Ads unified native ad in an inflated template. Construction with
 * attributes reads the layout and the call-to-action background from XML and inflates that layout
 * into this frame. onFinishInflate then binds the child views through the generated binding class.
 * setNativeAd fills those views from the ad, chooses which optional views to show, registers each
 * asset view with the UnifiedNativeAdView and finally hands the ad to it. destroy releases the ad
 * kept by the last setNativeAd call.
 */
package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.raldeza.music.player.mp3.R;

public class NativeAdTemplateView extends FrameLayout {

    public UnifiedNativeAdView mNativeAdView;
    public TextView mTvPrimary;
    public TextView mTvSecondary;
    public TextView mTvTertiary;
    public View mLayoutRating;
    public RatingBar mRatingBar;
    public TextView mTvRating;
    public TextView mBtnCallToAction;
    public ImageView mIvIcon;

    /**
     * Background for the call-to-action button on app install ads. It comes from ad_cta_background
     * and defaults to ic_native_download_green.
     */
    public int ctaBackgroundResId;
    public UnifiedNativeAd nativeAd;

    public MediaView mediaView;

    /**
     * Only the constructors that take attributes call initAttributes, which inflates the template;
     * this one adds no children.
     */
    public NativeAdTemplateView(Context context) {
        super(context);
    }

    public NativeAdTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NativeAdTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // Stored before the null check, so destroy always acts on the ad passed last. A null ad
        // leaves the views as they were.
        this.nativeAd = nativeAd;
        if (nativeAd == null){
            return;
        }

        String store          = nativeAd.getStore();
        String advertiser     = nativeAd.getAdvertiser();
        String headline       = nativeAd.getHeadline();
        String body           = nativeAd.getBody();
        String cta            = nativeAd.getCallToAction();
        Double starRating     = nativeAd.getStarRating();
        NativeAd.Image icon   = nativeAd.getIcon();

        // Registers the views the SDK treats as this ad's headline, call to action and media.
        mNativeAdView.setCallToActionView(mBtnCallToAction);
        mNativeAdView.setHeadlineView(mTvPrimary);
        mNativeAdView.setMediaView(mediaView);

        String secondaryText = "";
        // App install ads (store set, advertiser empty) show the store in the tertiary view. For
        // any other ad, an advertiser is shown there whether or not a store is set, and with no
        // advertiser the view is hidden. mTvTertiary may be null because the binding looks it up
        // without requiring it.
        if (isAppInstallAd(nativeAd)){
            secondaryText = store;
            mNativeAdView.setStoreView(mTvTertiary);
            if (mTvTertiary != null){mTvTertiary.setVisibility(View.VISIBLE);}
        }
        else{
            if (!isNullOrEmpty(nativeAd.getAdvertiser()) && isNullOrEmpty(nativeAd.getStore())){
                secondaryText = advertiser;
                mNativeAdView.setAdvertiserView(mTvTertiary);
                if (mTvTertiary != null){mTvTertiary.setVisibility(View.VISIBLE);}
            }
            else if (!isNullOrEmpty(nativeAd.getAdvertiser()) && !isNullOrEmpty(nativeAd.getStore())){
                secondaryText = advertiser;
                mNativeAdView.setAdvertiserView(mTvTertiary);
                if (mTvTertiary != null){mTvTertiary.setVisibility(View.VISIBLE);}
            }
            else {
                if (mTvTertiary != null){mTvTertiary.setVisibility(View.GONE);}
            }
        }

        mTvPrimary.setText(headline);
        if (mTvTertiary != null){mTvTertiary.setText(secondaryText);}

        // App install ads get an image-only button using ctaBackgroundResId. Other ads get the
        // fixed CTA drawable with the ad's call-to-action text.
        if (isAppInstallAd(nativeAd)){
            mBtnCallToAction.setBackgroundResource(ctaBackgroundResId);
            mBtnCallToAction.setText(null);
        } else {
            mBtnCallToAction.setBackgroundResource(R.drawable.ic_native_button_cta);
            mBtnCallToAction.setText(cta);
        }

        // With a rating layout in the template and a positive rating, the rating replaces the
        // body: a rating of 4.5 sets the bar to 4.5 stars and the label to "4.5". A null or zero
        // rating, or a template without the layout, shows the body text instead.
        if (mLayoutRating != null){
            if (starRating != null && starRating > 0){
                    mTvSecondary.setVisibility(View.GONE);
                    mLayoutRating.setVisibility(View.VISIBLE);
                    mRatingBar.setRating(starRating.floatValue());
                    mNativeAdView.setStarRatingView(mRatingBar);
                    mTvRating.setText(String.valueOf(starRating));
            } else {
                    mTvSecondary.setText(body);
                    mTvSecondary.setVisibility(View.VISIBLE);
                    mLayoutRating.setVisibility(View.GONE);
                    mNativeAdView.setBodyView(mTvSecondary);
            }
        } else {
            mTvSecondary.setText(body);
            mTvSecondary.setVisibility(View.VISIBLE);
            mNativeAdView.setBodyView(mTvSecondary);
        }

        // The icon view is hidden when the ad has no icon, so a previous ad's icon does not stay
        // on screen.
        if (icon != null) {
            mIvIcon.setVisibility(View.VISIBLE);
            mIvIcon.setImageDrawable(icon.getDrawable());
        } else {
            mIvIcon.setVisibility(View.GONE);
        }

        // Done last, after every asset view above has been filled and registered.
        mNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Releases the ad from the last setNativeAd call, and does nothing if none is held.
     */
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public UnifiedNativeAdView getNativeAdView() {
        return mNativeAdView;
    }

    /**
     * Reads the template layout, defaulting to layout_native_ad_view_main, and the CTA background.
     * The TypedArray is recycled in finally even if reading fails, and then the layout is inflated
     * with this frame as its parent.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NativeAdTemplateView, 0, 0);

        int layoutId = 0;
        try {
            layoutId = styledAttributes.getResourceId(R.styleable.NativeAdTemplateView_ad_layout, R.layout.layout_native_ad_view_main);
            ctaBackgroundResId = styledAttributes.getResourceId(R.styleable.NativeAdTemplateView_ad_cta_background, R.drawable.ic_native_download_green);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            styledAttributes.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutId, this);
    }

    /**
     * An ad counts as app install when it has a store but no advertiser; an ad with both does not.
     */
    public final boolean isAppInstallAd(UnifiedNativeAd ad) {
        String store = ad.getStore();
        String advertiser = ad.getAdvertiser();

        return (!isNullOrEmpty(store)) && (isNullOrEmpty(advertiser));
    }

    public final boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // ButterKnife uses NativeAdTemplateView_ViewBinding to assign the fields. The rating bar
        // is disabled so that it only displays the ad's rating.
        ButterKnife.bind(this, this);

        if (mRatingBar != null){
            mRatingBar.setEnabled(false);
        }
    }
}
