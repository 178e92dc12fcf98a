package com.solrania.framework.api;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
