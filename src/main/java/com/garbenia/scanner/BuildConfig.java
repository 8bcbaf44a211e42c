package com.garbenia.scanner;

/**
 * The build's constants that the code reads (a Gradle build generates this class). The Datadog key is empty: Datadog
 * is a stand-in here (stubs/sdk/com/datadog) and sends nothing.
 */
public final class BuildConfig {
    public static final String DATA_DOG_KEY = "";
    public static final boolean DEBUG = false;
}
