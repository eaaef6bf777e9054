package com.elriren.dictionnaire.reves;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
