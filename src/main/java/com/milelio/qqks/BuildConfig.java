package com.milelio.qqks;

/**
 * Build constants (written by hand: the Maven build has no Gradle to generate it).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
