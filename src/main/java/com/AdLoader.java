/*
 * Loads Google Mobile Ads interstitial, rewarded and native ads, trying up to three ad unit ids in
 * A, B, C order. Each load method creates a fresh ad object for one id and forwards SDK events to
 * an optional callback. On a load failure, it asks resolveFallbackId for the next id and calls
 * itself again with that id. The callback hears onAdFailedToLoad only when no id is left. An
 * interstitial can also reload itself from the first id after it is closed, and init only records
 * the application context in a static field.
 */
package com;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.raldeza.music.player.mp3.main.ui.activity.ThemeChoiceActivity;

public class AdLoader {

	/**
	 * Static and shared by every caller; it stays null until init runs and holds the application
	 * context, not the BaseApplication passed in.
	 */
	public static Context application;

	/**
	 * Calls onInitialized synchronously before returning, so a null listener throws
	 * NullPointerException.
	 */
	public static void init(BaseApplication app, AdConfig adConfig, boolean enabled, AdInitListener listener) {
		application = app.getApplicationContext();
		listener.onInitialized();
	}
	
	/**
	 * Returns the id to try after {@code failedId} failed to load, or "" when no id is left.
	 */
	public static String resolveFallbackId(String failedId, String idA, String idB, String idC) {
		// All four strings must be non-null because isEmpty is called on them. An empty failedId
		// means nothing has been tried yet. Example: A="", B="b", C="c" gives "b" first; a failure
		// of "b" matches idB and gives "c"; a failure of "c" gives "".
		if (failedId.isEmpty()) {
			return pickFirstNonEmpty(idA, idB, idC);
		}
		// Failed id == id A, pick id from id B or id C
		else if (!idA.isEmpty() && failedId.equals(idA)) {
			return pickFirstNonEmpty("", idB, idC);
		}
		// Failed id == id B, only id C is left
		else if (!idB.isEmpty() && failedId.equals(idB)) {
			return pickFirstNonEmpty("", "", idC);
		}
		// Failed id == id C, no more id to try
		else if (!idC.isEmpty() && failedId.equals(idC)){

		}
			
		// Reached when failedId is C, or when it matches none of the three ids; the empty result
		// tells the load methods to stop retrying.
		return "";
	}
	
	/**
	 * Returns first when it is non-empty, otherwise second, then third. For ("", "", "") it falls
	 * through and returns first, which is "".
	 */
	public static String pickFirstNonEmpty(String first, String second, String third) {
		if (first.isEmpty()) {
			if (!second.isEmpty()) {
				return second;
			}
			else if (!third.isEmpty()) {
				return third;
			}
		}
		
		return first;
	}
	
	/**
	 * Fields are read as primaryId, secondaryId, fallbackId, in that order. If all three are
	 * empty, "" is still passed on as the unit id.
	 */
	public static void loadInterstitialWithConfig(final Context context, AdConfig adConfig, final boolean reloadOnClose, final InterstitialLoadCallback callback) {
		final String idA = adConfig.primaryId;
		final String idB = adConfig.secondaryId;
		final String idC = adConfig.fallbackId;
		
		final String adId = pickFirstNonEmpty(idA, idB, idC);

		loadInterstitialAd(context, adId, idA, idB, idC, reloadOnClose, callback);
	}
	
	/**
	 * A new InterstitialAd is built for every attempt, fallback and reload alike, and reported
	 * through onAdCreated before loading. A caller that keeps the ad must replace it on each
	 * onAdCreated.
	 */
	public static void loadInterstitialAd(final Context context, final String adId, final String idA, final String idB, final String idC, final boolean reloadOnClose, final InterstitialLoadCallback callback) {
		InterstitialAd interstitialAd = new InterstitialAd(context);
		final InterstitialAd ad = interstitialAd;
		if (callback != null) {
			callback.onAdCreated(ad);
		}
		
		String log = "loadInterstitalAd, id = " + adId;

		ad.setAdUnitId(adId);
		
	    interstitialAd.setAdListener(new AdListener() {

	        @Override
	        public void onAdClicked() {
	            super.onAdClicked();
	            if (callback != null) {
	            	callback.onAdClicked();
				}
	        }

	        @Override
	        public void onAdFailedToLoad(int errorCode) {
	            super.onAdFailedToLoad(errorCode);
	            
				// Each failure moves to the id after the failed one, so with three distinct ids a
				// chain makes at most three attempts. The retry runs from the SDK callback, not on
				// the caller's stack.
				String nextID = resolveFallbackId(adId, idA, idB, idC);
	            				
					String log = "creatInterstitialAd fail, id = " + adId;
					
					if (!nextID.isEmpty()) {
						loadInterstitialAd(context, nextID, idA, idB, idC, reloadOnClose, callback);
					}
					else {
						if (callback != null) {
			            	// Intermediate failures are not reported; the callback hears only the
			            	// final one.
			            	callback.onAdFailedToLoad();
						}
					}

	        }

	        @Override
	        public void onAdImpression() {
	            super.onAdImpression();
	            if (callback != null) {
	            	callback.onAdImpression();
				}
	        }

	        @Override
	        public void onAdLeftApplication() {
	            super.onAdLeftApplication();
	            if (callback != null) {
	            	callback.onAdLeftApplication();
				}
	        }


	        @Override
	        public void onAdClosed() {
	            super.onAdClosed();
	            
					
					String log = "loadInterstitalAd onAdClosed, id = " + adId;
					// A reload starts again from the first non-empty id, not from the id that last
					// loaded. The new ad is reported through onAdCreated before onInterstitialClosed reaches
					// the callback.
					if (reloadOnClose) {
						String nextID = pickFirstNonEmpty(idA, idB, idC);
						loadInterstitialAd(context, nextID, idA, idB, idC, reloadOnClose, callback);
					}
				
				if (callback != null) {
	            	callback.onInterstitialClosed();
				}
	        }

	        @Override
	        public void onAdLoaded() {
	            super.onAdLoaded();
				
					String log = "creatInterstitialAd onAdLoaded, id = " + adId;
				
				if (callback != null) {
	            	callback.onAdLoaded();
				}
	        }

	        @Override
	        public void onAdOpened() {
	            super.onAdOpened();
	            if (callback != null) {
	            	callback.onAdOpened();
				}
	        }
	    });
	    
	
		AdRequest adRequest = new AdRequest.Builder()
			.build();
		// The listener is attached before loadAd, so it receives every event of this load.
		ad.loadAd(adRequest);
	}

	/**
	 * A non-null callback must be a ThemeChoiceActivity.RewardedCallback, or the cast throws
	 * ClassCastException. Its activity's rewardedAd is overwritten on each attempt, so it always
	 * holds the latest RewardedAd. Only the load success and the final failure are reported.
	 */
	public static void loadRewardedAd(final Context context, final String adId, final String idA, final String idB, final String idC, final EmptyCallback callback) {
		RewardedAd rewardedAd = new RewardedAd(context, adId);
		if (callback != null) {
			((ThemeChoiceActivity.RewardedCallback) callback).activity.rewardedAd = rewardedAd;
		}
		
		final RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
			@Override
			public void onRewardedAdLoaded() {
				if (callback != null) {
					callback.onAdLoaded();
				}
			}

			@Override
			public void onRewardedAdFailedToLoad(int errorCode) {
				// Uses the same fallback order as the interstitial path; when the list is
				// exhausted, onAdFailedToLoad is called once.
				String nextID = resolveFallbackId(adId, idA, idB, idC);
				
				String log = "creatRewarded fail, id = " + adId;
				
				if (!nextID.isEmpty()) {
					loadRewardedAd(context, nextID, idA, idB, idC, callback);
				}
				else {
					if (callback != null) {
						callback.onAdFailedToLoad();
					}
				}
			}
		};

		rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
	}

	/**
	 * Requests up to maxAds native ads, and the listener gets onUnifiedNativeAdLoaded once per ad. A
	 * failure builds a new AdLoader for the next id with the same options and count.
	 */
	public static void loadNativeAd(final Context context, final String adId, final String idA, final String idB, final String idC, final NativeAdOptions nativeAdOptions, final int maxAds, final NativeAdListener listener) {
		// A new SDK loader is built for the given id on each attempt; this class's own name
		// shadows the SDK class, hence the full names.
		com.google.android.gms.ads.AdLoader.Builder adLoaderBuilder = new com.google.android.gms.ads.AdLoader.Builder(context, adId);
		com.google.android.gms.ads.AdLoader adLoader = adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
			@Override
			public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
				if (listener != null) {
					listener.onUnifiedNativeAdLoaded(unifiedNativeAd);
				}
			}
		}).withNativeAdOptions(nativeAdOptions).withAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClicked() {
				super.onAdClicked();
				if (listener != null) {
					listener.onAdClicked();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				
				String nextID = resolveFallbackId(adId, idA, idB, idC);
				
				String log = "initNativeAd fail, id = " + adId;
				
				if (!nextID.isEmpty()) {
					loadNativeAd(context, nextID, idA, idB, idC, nativeAdOptions, maxAds, listener);
				}
				else {
					if (listener != null) {
						listener.onAdFailedToLoad();
					}
				}

			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if (listener != null) {
					listener.onAdClosed();
				}
			}

			@Override
			public void onAdImpression() {
				super.onAdImpression();
				if (listener != null) {
					listener.onAdImpression();
				}
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				if (listener != null) {
					listener.onAdLeftApplication();
				}
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				
				String log = "initNativeAd onAdLoaded, id = " + adId;
				
				if (listener != null) {
					listener.onAdLoaded();
				}
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				if (listener != null) {
					listener.onAdOpened();
				}
			}
		}).build();
		
		// maxAds is passed unchanged to every retry, so a fallback id asks for the same count.
		adLoader.loadAds(new com.google.android.gms.ads.AdRequest.Builder().build(), maxAds);
	}
}
