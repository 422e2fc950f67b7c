package com.fenvovio.tankio.ol.tap;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
