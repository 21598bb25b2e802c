// Stand-in for the Supersonic ad SDK (not in this project).
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;

public interface InterstitialListener
{
	void onInterstitialInitSuccess();
	void onInterstitialInitFail(SupersonicError error);
	void onInterstitialShowSuccess();
	void onInterstitialAdClicked();
	void onInterstitialAvailability(boolean available);
	void onInterstitialShowFail(SupersonicError error);
	void onInterstitialAdClosed();
}
