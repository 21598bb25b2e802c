// Stand-in for the billing plugin (not in this project): it only logs its init.
package com.cstore;

import android.util.Log;

public class NativeInterface
{
	public static void init() { Log.i("cstore", "init"); }
}
