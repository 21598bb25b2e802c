/*
 * Holds the app's custom messaging permission name as a compile-time constant.
 */
package com.branoza.petbotsgame;

public final class Manifest
{
	public static final class permission
	{
		public static final String C2D_MESSAGE = "com.branoza.petbotsgame.permission.C2D_MESSAGE";
	}
}
