// Stand-in for the Supersonic ad SDK (not in this project).
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public interface RewardedVideoListener
{
	void onRewardedVideoInitSuccess();
	void onRewardedVideoInitFail(SupersonicError error);
	void onRewardedVideoAdOpened();
	void onVideoStart();
	void onVideoEnd();
	void onRewardedVideoShowFail(SupersonicError error);
	void onVideoAvailabilityChanged(boolean available);
	void onRewardedVideoAdClosed();
	void onRewardedVideoAdRewarded(Placement placement);
}
