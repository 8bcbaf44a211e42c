package com.belvomex.capture.client;

import com.belvomex.capture.AppKey;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Configuration of a {@link CaptureClient}: the {@code AppKey}, the SDK version,
 * optional logging levels and an optional context.
 * <pre>{@code Configuration newConfiguration = new Configuration()
 *      .appKey(appKey, sdkVersion)
 *      .enableLogging(Level.ALL);}</pre>
 */
public final class Configuration {

    /**
     * Defaults: AppKey.EMPTY, no log levels, no context and a null sdkVersion.
     */
    private AppKey appKey = AppKey.EMPTY;
    private Map<String, Level> logLevels = Collections.emptyMap();
    private Object context = null;
    private String sdkVersion;

    /**
     * Set the {@code appKey} for that Configuration
     *
     * @param appKey the application key
     * @return the configuration to chain calls
     * @deprecated use {@link #appKey(AppKey, String)} to directly set the sdk version
     */
    @Deprecated
    public Configuration appKey(AppKey appKey) {
        // Leaves sdkVersion untouched, so a configuration built only through this method connects
        // with a null SDK version.
        this.appKey = appKey;
        return this;
    }

    /**
     * This method defines the {@link AppKey} and the SDK version used when connecting,
     * embedded or companion.
     *
     * @param appKey     your unique appKey.
     * @param sdkVersion the SDK version a
     *                   {@link com.belvomex.capture.client.CaptureClient}
     *                   refers to.
     * @return The Configuration instance
     * @see #setContext(Object)
     */
    public Configuration appKey(AppKey appKey, String sdkVersion) {
        this.appKey = appKey;
        this.sdkVersion = sdkVersion;
        return this;
    }

    /**
     * Returns the app key of the given configuration.
     *
     * @param configuration Configuration
     * @return appkey
     */
    public static AppKey readAppKey(Configuration configuration) {
        return configuration.appKey;
    }

    /**
     * Returns the context of the given configuration.
     *
     * @param configuration Configuration
     * @return context
     */
    public static Object readContext(Configuration configuration) {
        return configuration.context;
    }

    /**
     * Returns the logging levels of the given configuration, by logger name.
     *
     * @param configuration Configuration
     * @return Map
     */
    public static Map readLogLevels(Configuration configuration) {
        return configuration.logLevels;
    }

    /**
     * Read the SDK version
     *
     * @param configuration Configuration
     * @return SDK version
     */
    public static String readSdkVersion(Configuration configuration) {
        return configuration.sdkVersion;
    }

    /**
     * Sets the logging level of the {@code com.belvomex} loggers.
     *
     * @param logLevel the level
     * @return Configuration
     */
    public Configuration enableLogging(Level logLevel) {
        // Replaces the whole map on every call. Only the last level given is kept.
        logLevels = new HashMap<String, Level>();
        logLevels.put("com.belvomex", logLevel);
        return this;
    }

    /**
     * Returns the AppKey.
     *
     * @return AppKey
     */
    public AppKey getAppKey() {
        return appKey;
    }

    /**
     * Returns the SDK Version.
     *
     * @return SDK Version
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Makes a snapshot. Later setters on this Configuration reassign its fields and do not change
     * a Final already made.
     */
    public Final makeFinal() {
        return new Final(this);
    }

    /**
     * Specify any context information the rpcClient factory might need
     * to configure the rpcClient
     *
     * @param context a context
     * @return the configuration to chain calls
     */
    public Configuration setContext(Object context) {
        this.context = context;
        return this;
    }

    /**
     * Specifies the desired SDK version Capture refers to
     *
     * @return the configuration to chain calls
     */
    public Configuration setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    /**
     * Holds the values a CaptureClient uses for its whole life, read once at construction.
     */
    public static final class Final {
        final AppKey appKey;
        final Map<String, Level> logLevels;
        final Object context;
        final String sdkVersion;

        public Final(Configuration configuration) {
            this.appKey = readAppKey(configuration);
            // The same map object is shared with the Configuration. Configuration only ever
            // replaces that map and never changes its entries.
            this.logLevels = readLogLevels(configuration);
            this.context = readContext(configuration);
            this.sdkVersion = readSdkVersion(configuration);
        }
    }
}
