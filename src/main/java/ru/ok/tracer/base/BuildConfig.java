package ru.ok.tracer.base;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "ru.ok.tracer.base";
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_VERSION = "0.3.1";
    public static final boolean EXPERIMENTAL_FEATURES_ENABLED = false;
}
