package com.example.MesData;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
