/*
 * Drives the Main activity under Robolectric and checks what the code under test sends to the
 * plugins, the ad SDK and the game by reading the Android log. Each stubbed plugin or SDK call
 * logs under its own tag, and the helpers collect messages per tag in logging order. Ad network
 * events are simulated by calling the listener fields of the one shared Supersonic instance.
 * Static state lives for the whole sandbox, so a test resets any shared config it depends on.
 */
package com.ralvarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.branoza.petbotsgame.Main;
import com.branoza.petbotsgame.R;
import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the native side and the ad network; one configuration, so one sandbox loads the library.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeInterfaceTest
{
	/**
	 * Rebuilt for each test; stop() tears it down unless the test already destroyed it.
	 */
	private ActivityController<Main> main;
	/**
	 * The same object SupersonicFactory hands out everywhere, so the listeners NativeInterface
	 * registers can be reached through its fields.
	 */
	private final Supersonic sdk = SupersonicFactory.getInstance();

	@Before
	public void start()
	{
		ShadowLog.stream = System.out;
		// setup() runs create, start and resume, so Main's startup inits are already logged when a
		// test begins.
		this.main = Robolectric.buildActivity(Main.class).setup();
	}

	@After
	public void stop()
	{
		// The lifecycle test destroys the activity itself, so a second teardown is skipped.
		if(!this.main.get().isDestroyed()) { this.main.pause().stop().destroy(); }
	}

	private List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) { messages.add(item.msg); }
		return messages;
	}

	private String last(String tag)
	{
		List<String> messages = this.logs(tag);
		// Needs at least one message under the tag, or get(-1) throws.
		return messages.get(messages.size() - 1);
	}

	/**
	 * The advertising-ID stub throws on the main looper, so this runs the init on a worker thread
	 * and joins it, which makes its log lines visible before the asserts.
	 */
	private static void initNativeOffMainThread(String appKey) throws InterruptedException
	{
		Thread thread = new Thread(() -> NativeInterface.initNative(appKey));
		thread.start();
		thread.join();
	}

	@Test
	public void startsTheApp()
	{
		for(String plugin : List.of("cfacebook", "cstore", "cpushwoosh")) { assertEquals(List.of("init"), this.logs(plugin)); }
		assertEquals(List.of("init FLURRY_API_KEY_PLACEHOLDER"), this.logs("creport"));
		assertEquals(List.of("init com.branoza.petbotsgame.Main " + R.drawable.icon), this.logs("cpushlocal"));
		assertSame(this.sdk, NativeInterface.supersonic);
		assertTrue(this.main.get().getPackageResourcePath().endsWith("resources.ap_"));
		// The archive path forced at startup is the package resource path, read from the last
		// message under the april tag.
		assertEquals("forceArchivePath " + this.main.get().getPackageResourcePath(), this.last("april"));
	}

	@Test
	public void initNativeStartsTheAdsWithTheAdvertisingId() throws InterruptedException
	{
		// The config is a process-wide singleton, so it is cleared first to prove that initNative
		// sets it.
		SupersonicConfig.getConfigObj().setClientSideCallbacks(false);
		NativeInterface.initNative("key");
		assertTrue(SupersonicConfig.getConfigObj().clientSideCallbacks);
		// The three ad types start in this order, and the user id is generic_id because this call
		// runs on the main thread, where the ID lookup throws.
		assertEquals(List.of("initInterstitial key generic_id", "initOfferwall key generic_id", "initRewardedVideo key generic_id"), this.logs("supersonic"));
		assertEquals("setKeepRunning false", this.last("petbots"));

		Settings.Secure.putInt(this.main.get().getContentResolver(), "limit_ad_tracking", 1);
		// With tracking limited, the id still falls back to generic_id even off the main thread.
		NativeInterfaceTest.initNativeOffMainThread("limited");
		assertEquals("initRewardedVideo limited generic_id", this.last("supersonic"));
		Settings.Secure.putInt(this.main.get().getContentResolver(), "limit_ad_tracking", 0);
		NativeInterfaceTest.initNativeOffMainThread("allowed");
		// Only with tracking allowed does the real id appear; 36 characters is UUID.randomUUID's
		// 32 hex digits plus 4 hyphens.
		assertTrue(this.last("supersonic").matches("initRewardedVideo allowed [0-9a-f-]{36}"));
	}

	@Test
	public void interstitialKeepsRunningUntilClosed()
	{
		NativeInterface.initNative("key");
		assertTrue(NativeInterface.showInterstitial());
		assertEquals("setKeepRunning true", this.last("petbots"));
		assertEquals("showInterstitial", this.last("supersonic"));
		// The stub never closes ads itself, so the test sends the close.
		this.sdk.interstitialListener.onInterstitialAdClosed();
		assertEquals("setKeepRunning false", this.last("petbots"));
	}

	@Test
	public void offerwallReportsTheLastCreditAtClose()
	{
		NativeInterface.initNative("key");
		assertTrue(NativeInterface.showOfferwall());
		// A credit of 5 before close yields success 5, and the second show with no credit yields
		// cancel, so the credit does not carry over to the next show.
		this.sdk.offerwallListener.onOfferwallAdCredited(5, 5, false);
		this.sdk.offerwallListener.onOfferwallClosed();
		assertEquals("onOfferwallSuccess 5", this.last("petbots"));
		assertTrue(NativeInterface.showOfferwall());
		this.sdk.offerwallListener.onOfferwallClosed();
		assertEquals("onOfferwallCancel", this.last("petbots"));
	}

	@Test
	public void videoReportsItsPlacementAtClose()
	{
		NativeInterface.initNative("key");
		assertTrue(NativeInterface.showVideo("level2"));
		assertEquals("showRewardedVideo level2", this.last("supersonic"));
		this.sdk.rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("level2"));
		this.sdk.rewardedVideoListener.onRewardedVideoAdClosed();
		assertEquals("onVideoSuccess level2", this.last("petbots"));
		// An empty placement uses the no-argument showRewardedVideo, and the cancel message keeps
		// the empty name after its trailing space.
		assertTrue(NativeInterface.showVideo(""));
		assertEquals("showRewardedVideo", this.last("supersonic"));
		this.sdk.rewardedVideoListener.onRewardedVideoAdClosed();
		assertEquals("onVideoCancel ", this.last("petbots"));
	}

	@Test
	public void showFailuresReachTheGame()
	{
		NativeInterface.initNative("key");
		NativeInterface.showInterstitial();
		this.sdk.interstitialListener.onInterstitialShowFail(new SupersonicError("no fill"));
		assertEquals("setKeepRunning false", this.last("petbots"));
		NativeInterface.showOfferwall();
		this.sdk.offerwallListener.onOfferwallShowFail(new SupersonicError("timeout"));
		List<String> natives = this.logs("petbots");
		// Each failure first clears keep-running and then reports; the last two messages check
		// both and their order.
		assertEquals(List.of("setKeepRunning false", "onOfferwallFail timeout"), natives.subList(natives.size() - 2, natives.size()));
		NativeInterface.showVideo("level2");
		this.sdk.rewardedVideoListener.onRewardedVideoShowFail(new SupersonicError("no fill"));
		natives = this.logs("petbots");
		assertEquals(List.of("setKeepRunning false", "onVideoFail level2 no fill"), natives.subList(natives.size() - 2, natives.size()));
	}

	@Test
	public void lifecycleReachesTheAdsOnlyBetweenInitNativeAndDestroy()
	{
		// The resume during setup came before initNative, so it reached no ad SDK.
		assertFalse(this.logs("supersonic").contains("onResume"));
		NativeInterface.initNative("key");
		this.main.pause();
		assertEquals("onPause", this.last("supersonic"));
		this.main.resume();
		assertEquals("onResume", this.last("supersonic"));
		this.main.pause().stop().destroy();
		// Destroy clears the SDK reference, after which every show answers false.
		assertNull(NativeInterface.supersonic);
		assertFalse(NativeInterface.showInterstitial());
		assertFalse(NativeInterface.showOfferwall());
		assertFalse(NativeInterface.showVideo("level2"));
	}

	@Test
	public void showsAnswerFalseBeforeInitNative()
	{
		assertFalse(NativeInterface.showInterstitial());
		assertFalse(NativeInterface.showOfferwall());
		assertFalse(NativeInterface.showVideo(""));
		// An early show answers false and sends nothing to the game.
		assertTrue(this.logs("petbots").isEmpty());
	}
}
