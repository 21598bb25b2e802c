// Stand-in for the April engine's Java side (not in this project): the activity that runs the
// plugins' lifecycle hooks, in the order they were registered.
package com.april;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public class Activity extends android.app.Activity
{
	private final ArrayList<Callback1<Void, Bundle>> onCreate = new ArrayList<>();
	private final ArrayList<Callback<Void>> onResume = new ArrayList<>();
	private final ArrayList<Callback<Void>> onPause = new ArrayList<>();
	private final ArrayList<Callback<Void>> onDestroy = new ArrayList<>();
	protected String archivePath = null;

	public Activity()
	{
		NativeInterface.activity = this;
		NativeInterface.aprilActivity = this;
	}

	public void registerOnCreate(Callback1<Void, Bundle> callback) { this.onCreate.add(callback); }
	public void registerOnResume(Callback<Void> callback) { this.onResume.add(callback); }
	public void registerOnPause(Callback<Void> callback) { this.onPause.add(callback); }
	public void registerOnDestroy(Callback<Void> callback) { this.onDestroy.add(callback); }

	public void forceArchivePath(String path)
	{
		this.archivePath = path;
		Log.i("april", "forceArchivePath " + path);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		NativeInterface.apkPath = this.getPackageResourcePath();
		for(Callback1<Void, Bundle> callback : this.onCreate) { callback.execute(savedInstanceState); }
	}

	@Override protected void onResume() { super.onResume(); Activity.run(this.onResume); }
	@Override protected void onPause() { super.onPause(); Activity.run(this.onPause); }
	@Override protected void onDestroy() { super.onDestroy(); Activity.run(this.onDestroy); }

	private static void run(ArrayList<Callback<Void>> callbacks)
	{
		for(Callback<Void> callback : callbacks) { callback.execute(); }
	}
}
