// Stand-in for the Supersonic ad SDK (not in this project): its one config.
package com.supersonic.adapters.supersonicads;

public class SupersonicConfig
{
	private static final SupersonicConfig CONFIG = new SupersonicConfig();
	public boolean clientSideCallbacks = false;

	public static SupersonicConfig getConfigObj() { return SupersonicConfig.CONFIG; }
	public void setClientSideCallbacks(boolean clientSideCallbacks) { this.clientSideCallbacks = clientSideCallbacks; }
}
