/*
 * Connects the native game code to the Supersonic ad SDK for interstitials, an offerwall and
 * rewarded videos. init must run before the activity's onCreate: it registers lifecycle hooks, and
 * the onCreate hook creates the SDK instance. initNative must be called after that, because it
 * dereferences the instance to attach listeners and start all three ad types. Each show method
 * asks native code to keep running while the ad is up. The listeners turn SDK events into native
 * callbacks, using static fields shared with the show methods to report what the user did.
 */
package com.ralvarel;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.april.Callback;
import com.april.Callback1;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.OfferwallListener;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class NativeInterface
{
	protected static final String LOG_TAG = "ralvarel";

	/**
	 * Set by initNative and cleared on destroy; gates resume/pause forwarding and every show
	 * method.
	 */
	protected static boolean initialized = false;

	/**
	 * Holds the credits from the most recent crediting event only, not a running sum: 10 then 20
	 * leaves 20. Reset to 0 by each showOfferwall.
	 */
	protected static int lastOfferwallCredits = 0;
	/**
	 * Mirrors the SDK's availability callback; showVideo needs both this and the SDK's own check
	 * to be true.
	 */
	protected static boolean videoAvailable = false;
	protected static boolean offerwallAvailable = false;
	/**
	 * Placement passed to showVideo and echoed back in every native video callback; an empty
	 * string means the default placement.
	 */
	protected static String lastVideoId = "";
	/**
	 * Reset by each showVideo and set only by the rewarded event, so closing without a reward
	 * reports a cancel.
	 */
	protected static boolean lastVideoSuccess = false;

	protected static Supersonic supersonic = null;

	public static void init()
	{
		// Below API 11 no hooks are registered, so supersonic stays null; initNative repeats this
		// check so it never dereferences it.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		{
			Log.w(NativeInterface.LOG_TAG, "Cannot initialize, Android 3.0 or higher required.");
			return;
		}

		com.april.NativeInterface.aprilActivity.registerOnCreate(new Callback1<Void, Bundle>()
		{
			public Void execute(Bundle savedInstanceState)
			{
				// initNative uses this instance, so it has to run after the activity has been
				// created.
				NativeInterface.supersonic = SupersonicFactory.getInstance();
				return null;
			}
		});

		com.april.NativeInterface.aprilActivity.registerOnResume(new Callback<Void>()
		{
			public Void execute()
			{
				// Forwarded only after initNative, since before then the SDK has not been started
				// with a key.
				if(NativeInterface.initialized) { NativeInterface.supersonic.onResume(com.april.NativeInterface.activity); }
				return null;
			}
		});

		com.april.NativeInterface.aprilActivity.registerOnPause(new Callback<Void>()
		{
			public Void execute()
			{
				if(NativeInterface.initialized) { NativeInterface.supersonic.onPause(com.april.NativeInterface.activity); }
				return null;
			}
		});

		com.april.NativeInterface.aprilActivity.registerOnDestroy(new Callback<Void>()
		{
			public Void execute()
			{
				// Clearing both makes later resume, pause and show calls skip until the activity
				// is created and initNative runs again.
				NativeInterface.supersonic = null;
				NativeInterface.initialized = false;
				return null;
			}
		});
	}

	public static void initNative(String appKey)
	{
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) { return; }

		NativeInterface.initialized = true;

		NativeInterface.supersonic.setInterstitialListener(new InterstitialListener()
		{
			@Override public void onInterstitialInitSuccess()
			{
				Log.e(NativeInterface.LOG_TAG, "onInterstitialInitSuccess");
			}

			@Override public void onInterstitialInitFail(SupersonicError error)
			{
				Log.e(NativeInterface.LOG_TAG, "onInterstitialInitFail: " + error);
			}


			@Override public void onInterstitialShowSuccess()
			{
				Log.e(NativeInterface.LOG_TAG, "onInterstitialShowSuccess");
			}

			@Override public void onInterstitialAdClicked()
			{
				Log.e(NativeInterface.LOG_TAG, "onInterstitialAdClicked");
			}

			@Override public void onInterstitialAvailability(boolean available)
			{
				Log.e(NativeInterface.LOG_TAG, "onInterstitialAvailability: " + available);
			}

			@Override public void onInterstitialShowFail(SupersonicError error)
			{
				Log.e(NativeInterface.LOG_TAG, "onInterstitialShowFail: " + error);
				// Both ways an interstitial ends release the keep-running request made by
				// showInterstitial.
				NativeInterface.setKeepRunning(false);
			}

			@Override public void onInterstitialAdClosed()
			{
				Log.e(NativeInterface.LOG_TAG, "onInterstitialAdClosed");
				NativeInterface.setKeepRunning(false);
			}
		});

		NativeInterface.supersonic.setOfferwallListener(new OfferwallListener()
		{
			@Override public void onOfferwallInitFail(SupersonicError error)
			{
				Log.e(NativeInterface.LOG_TAG, "onOfferwallInitFail: " + error);
			}

			@Override public void onOfferwallOpened()
			{
				Log.e(NativeInterface.LOG_TAG, "onOfferwallOpened");
			}

			@Override public void onGetOfferwallCreditsFail(SupersonicError error)
			{
				Log.e(NativeInterface.LOG_TAG, "onGetOfferwallCreditsFail: " + error);
			}

			@Override public void onOfferwallInitSuccess()
			{
				Log.e(NativeInterface.LOG_TAG, "onOfferwallInitSuccess");
				// Never cleared afterwards, so once init succeeds the offerwall stays showable.
				NativeInterface.offerwallAvailable = true;
			}

			@Override public void onOfferwallShowFail(SupersonicError error)
			{
				Log.e(NativeInterface.LOG_TAG, "onOfferwallShowFail: " + error);
				NativeInterface.setKeepRunning(false);
				// Concatenating with an empty string turns the error into text, giving "null" when
				// it is null.
				NativeInterface.onOfferwallFail(error + "");
			}

			@Override public void onOfferwallClosed()
			{
				Log.e(NativeInterface.LOG_TAG, "onOfferwallClosed");
				NativeInterface.setKeepRunning(false);
				// Example: credited 50 and then closed calls onOfferwallSuccess(50); closed with
				// no credit event since the show calls onOfferwallCancel.
				if     (NativeInterface.lastOfferwallCredits > 0) { NativeInterface.onOfferwallSuccess(NativeInterface.lastOfferwallCredits); }
				else                                              { NativeInterface.onOfferwallCancel(); }
			}

			@Override public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag)
			{
				Log.e(NativeInterface.LOG_TAG, "onOfferwallAdCredited: " + credits + " " + totalCredits + " " + totalCreditsFlag);
				NativeInterface.lastOfferwallCredits = credits;
				return true;
			}
		});

		NativeInterface.supersonic.setRewardedVideoListener(new RewardedVideoListener()
		{
			@Override public void onRewardedVideoInitSuccess()
			{
				Log.e(NativeInterface.LOG_TAG, "onRewardedVideoInitSuccess");
			}

			@Override public void onRewardedVideoInitFail(SupersonicError error)
			{
				Log.e(NativeInterface.LOG_TAG, "onRewardedVideoInitFail: " + error);
			}

			@Override public void onRewardedVideoAdOpened()
			{
				Log.e(NativeInterface.LOG_TAG, "onRewardedVideoAdOpened");
			}

			@Override public void onVideoStart()
			{
				Log.e(NativeInterface.LOG_TAG, "onVideoStart");
			}

			@Override public void onVideoEnd()
			{
				Log.e(NativeInterface.LOG_TAG, "onVideoEnd");
			}

			@Override public void onRewardedVideoShowFail(SupersonicError error)
			{
				Log.e(NativeInterface.LOG_TAG, error + "");
				NativeInterface.setKeepRunning(false);
				// The failure is reported against the placement recorded by the showVideo that
				// opened it.
				NativeInterface.onVideoFail(NativeInterface.lastVideoId, error + "");
			}

			@Override public void onVideoAvailabilityChanged(boolean available)
			{
				Log.e(NativeInterface.LOG_TAG, "onVideoAvailabilityChanged: " + available);
				NativeInterface.videoAvailable = available;
			}

			@Override public void onRewardedVideoAdClosed()
			{
				Log.e(NativeInterface.LOG_TAG, "onRewardedVideoAdClosed");
				NativeInterface.setKeepRunning(false);
				// Example: showVideo("bonus"), a reward event, then close calls
				// onVideoSuccess("bonus"); a close with no reward calls onVideoCancel("bonus").
				if(NativeInterface.lastVideoSuccess) { NativeInterface.onVideoSuccess(NativeInterface.lastVideoId); }
				else                                 { NativeInterface.onVideoCancel(NativeInterface.lastVideoId); }
			}

			@Override public void onRewardedVideoAdRewarded(Placement placement)
			{
				Log.e(NativeInterface.LOG_TAG, "onRewardedVideoAdRewarded: " + placement);
				NativeInterface.lastVideoSuccess = true;
			}
		});

		// Set before the three init calls below, so it is in effect when they run.
		SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

		String advertisingId;
		try
		{
			AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(com.april.NativeInterface.activity);
			// When the user limits ad tracking, a fixed "generic_id" is sent instead of the real
			// advertising id.
			advertisingId = adInfo.isLimitAdTrackingEnabled() ? "generic_id" : adInfo.getId();
		}
		catch(Throwable t)
		{
			// Catching Throwable means errors as well as exceptions, such as Play services being
			// unavailable, fall back to the same fixed id.
			advertisingId = "generic_id";
			Log.e(NativeInterface.LOG_TAG, t.toString());
		}

		// All three ad types are started with the same key and id.
		NativeInterface.supersonic.initInterstitial(com.april.NativeInterface.activity, appKey, advertisingId);
		NativeInterface.supersonic.initOfferwall(com.april.NativeInterface.activity, appKey, advertisingId);
		NativeInterface.supersonic.initRewardedVideo(com.april.NativeInterface.activity, appKey, advertisingId);
		// No ad is showing yet, so native code is told it need not keep running.
		NativeInterface.setKeepRunning(false);
	}

	public static boolean showInterstitial()
	{
		// Unlike the other two show methods, this relies only on the SDK's availability query.
		if(NativeInterface.initialized && NativeInterface.supersonic.isInterstitialAdAvailable())
		{
			NativeInterface.setKeepRunning(true);
			NativeInterface.supersonic.showInterstitial();
			return true;
		}
		return false;
	}

	public static boolean showOfferwall()
	{
		if(NativeInterface.initialized && NativeInterface.offerwallAvailable)
		{
			NativeInterface.setKeepRunning(true);
			// Cleared so the close handler judges only credits earned during this offerwall
			// session.
			NativeInterface.lastOfferwallCredits = 0;
			NativeInterface.supersonic.showOfferwall();
			return true;
		}
		return false;
	}

	public static boolean showVideo(String placementId)
	{
		// Requires the init flag, the SDK's query and the last availability event all to agree.
		if(NativeInterface.initialized && NativeInterface.supersonic.isRewardedVideoAvailable() && NativeInterface.videoAvailable)
		{
			NativeInterface.setKeepRunning(true);
			NativeInterface.lastVideoId = placementId;
			NativeInterface.lastVideoSuccess = false;
			// placementId must not be null, because equals is called on it; the empty string
			// selects the SDK's default placement.
			if(!placementId.equals("")) { NativeInterface.supersonic.showRewardedVideo(placementId); }
			else                        { NativeInterface.supersonic.showRewardedVideo(); }
			return true;
		}
		return false;
	}

	// C++
	public static native void setKeepRunning(boolean keepRunning);
	/**
	 * Implemented in the loaded native library; the listeners above call these to report how each
	 * ad ended.
	 */
	public static native void onOfferwallCancel();
	public static native void onOfferwallSuccess(int credits);
	public static native void onOfferwallFail(String error);
	public static native void onVideoSuccess(String placementId);
	public static native void onVideoFail(String placementId, String error);
	public static native void onVideoCancel(String placementId);
}
