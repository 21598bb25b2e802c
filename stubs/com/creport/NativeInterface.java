// Stand-in for the Flurry analytics plugin (not in this project): it only logs its init.
package com.creport;

import android.util.Log;

public class NativeInterface
{
	public static void init(String appId) { Log.i("creport", "init " + appId); }
}
