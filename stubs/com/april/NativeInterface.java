// Stand-in for the April engine's Java side (not in this project): the engine's shared state.
package com.april;

public class NativeInterface
{
	public static Activity activity = null;
	public static Activity aprilActivity = null;
	public static String apkPath = null;
}
