// Stand-in for the local notifications plugin (not in this project): it only logs its init.
package com.cpushlocal;

import android.util.Log;

public class NativeInterface
{
	public static void init(Class<?> activityClass, int iconId) { Log.i("cpushlocal", "init " + activityClass.getName() + " " + iconId); }
}
