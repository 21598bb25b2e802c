// Stand-in for Google Play services' advertising-ID client (Play services is not on this host):
// one random id for the process, tracking limited by the secure setting limit_ad_tracking.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

public class AdvertisingIdClient
{
	private static final String ID = UUID.randomUUID().toString();

	public static Info getAdvertisingIdInfo(Context context)
	{
		if(Looper.myLooper() == Looper.getMainLooper()) { throw new IllegalStateException("Calling this from your main thread can lead to deadlock"); }
		return new Info(AdvertisingIdClient.ID, Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) == 1);
	}

	public static final class Info
	{
		private final String id;
		private final boolean limitAdTracking;

		Info(String id, boolean limitAdTracking) { this.id = id; this.limitAdTracking = limitAdTracking; }

		public String getId() { return this.id; }
		public boolean isLimitAdTrackingEnabled() { return this.limitAdTracking; }
	}
}
