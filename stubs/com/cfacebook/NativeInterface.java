// Stand-in for the sign-in plugin (not in this project): it only logs its init.
package com.cfacebook;

import android.util.Log;

public class NativeInterface
{
	public static void init() { Log.i("cfacebook", "init"); }
}
