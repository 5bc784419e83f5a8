package com.meltalin.fkmnwd;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
