package com.example.ydmm;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
