package com.valrirex;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
