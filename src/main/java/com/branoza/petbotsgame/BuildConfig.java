package com.branoza.petbotsgame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
