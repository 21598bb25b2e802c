// Stand-in for the Supersonic ad SDK (not in this project): it logs each call and reports init
// and open through the listeners; what follows an opened ad comes from the person and the network,
// and tests deliver it through the listener fields.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.util.Log;

public class Supersonic
{
	public InterstitialListener interstitialListener = null;
	public OfferwallListener offerwallListener = null;
	public RewardedVideoListener rewardedVideoListener = null;
	private boolean interstitialInitialized = false;
	private boolean rewardedVideoInitialized = false;

	private static void log(String message) { Log.i("supersonic", message); }

	public void setInterstitialListener(InterstitialListener listener) { this.interstitialListener = listener; }
	public void setOfferwallListener(OfferwallListener listener) { this.offerwallListener = listener; }
	public void setRewardedVideoListener(RewardedVideoListener listener) { this.rewardedVideoListener = listener; }

	/**
	 * All three inits report success and availability synchronously inside the call, whereas the
	 * real SDK contacts its network first and calls back later.
	 */
	public void initInterstitial(Activity activity, String appKey, String userId)
	{
		Supersonic.log("initInterstitial " + appKey + " " + userId);
		this.interstitialInitialized = true;
		this.interstitialListener.onInterstitialInitSuccess();
		this.interstitialListener.onInterstitialAvailability(true);
	}

	public void initOfferwall(Activity activity, String appKey, String userId)
	{
		Supersonic.log("initOfferwall " + appKey + " " + userId);
		this.offerwallListener.onOfferwallInitSuccess();
	}

	public void initRewardedVideo(Activity activity, String appKey, String userId)
	{
		Supersonic.log("initRewardedVideo " + appKey + " " + userId);
		this.rewardedVideoInitialized = true;
		this.rewardedVideoListener.onRewardedVideoInitSuccess();
		this.rewardedVideoListener.onVideoAvailabilityChanged(true);
	}

	/**
	 * This turns true as soon as init runs, while the real SDK reports availability only once an
	 * ad has loaded.
	 */
	public boolean isInterstitialAdAvailable() { return this.interstitialInitialized; }
	public boolean isRewardedVideoAvailable() { return this.rewardedVideoInitialized; }

	public void showInterstitial() { Supersonic.log("showInterstitial"); this.interstitialListener.onInterstitialShowSuccess(); }
	public void showOfferwall() { Supersonic.log("showOfferwall"); this.offerwallListener.onOfferwallOpened(); }
	public void showRewardedVideo() { Supersonic.log("showRewardedVideo"); this.rewardedVideoListener.onRewardedVideoAdOpened(); }
	public void showRewardedVideo(String placementName) { Supersonic.log("showRewardedVideo " + placementName); this.rewardedVideoListener.onRewardedVideoAdOpened(); }

	public void onResume(Activity activity) { Supersonic.log("onResume"); }
	public void onPause(Activity activity) { Supersonic.log("onPause"); }
}
