// Stand-in for the Supersonic ad SDK (not in this project).
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;

public interface OfferwallListener
{
	void onOfferwallInitFail(SupersonicError error);
	void onOfferwallOpened();
	void onGetOfferwallCreditsFail(SupersonicError error);
	void onOfferwallInitSuccess();
	void onOfferwallShowFail(SupersonicError error);
	void onOfferwallClosed();
	boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);
}
