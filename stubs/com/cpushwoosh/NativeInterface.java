// Stand-in for the push plugin (not in this project): it only logs its init.
package com.cpushwoosh;

import android.util.Log;

public class NativeInterface
{
	public static void init() { Log.i("cpushwoosh", "init"); }
}
