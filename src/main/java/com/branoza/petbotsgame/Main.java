/*
 * Loads the native petbots library when the class is first used, then registers each native bridge
 * in the constructor; onCreate points the activity at the installed APK path as its archive.
 */
package com.branoza.petbotsgame;

import android.os.Bundle;

import com.april.Activity;
import com.cfacebook.NativeInterface;

public class Main extends Activity
{
	static { System.loadLibrary("petbots"); }

	static final String FLURRY_APP_ID = "FLURRY_API_KEY_PLACEHOLDER";

	/**
	 * Bridges are set up here, before onCreate is called, so the lifecycle callbacks they register
	 * already exist when creation runs.
	 */
	public Main()
	{
		NativeInterface.init();           // facebook
		com.cstore.NativeInterface.init();      // store
		com.creport.NativeInterface.init(Main.FLURRY_APP_ID); // report
		com.cpushlocal.NativeInterface.init(Main.class, R.drawable.icon);
		com.cpushwoosh.NativeInterface.init();
		com.ralvarel.NativeInterface.init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		forceArchivePath(com.april.NativeInterface.apkPath);
	}
}
