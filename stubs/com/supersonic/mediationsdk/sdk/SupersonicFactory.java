// Stand-in for the Supersonic ad SDK (not in this project): one instance for the process.
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory
{
	private static final Supersonic INSTANCE = new Supersonic();

	public static Supersonic getInstance() { return SupersonicFactory.INSTANCE; }
}
