package com.cymetia.herostone;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
