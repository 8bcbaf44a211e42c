package app.analytics

/**
 * One analytics event: its name, the module it belongs to, its parameters and its source. Firebase
 * gets every event; the backend analytics store gets those whose source says so.
 */
class AnalyticsEvent @JvmOverloads constructor(
    val analyticsEvent: String,
    val module: String? = null,
    val parameters: Map<String, Any?> = emptyMap(),
    val backendTime: AnalyticsSource = AnalyticsSource.DEFAULT,
) {
    val shouldLogToBackEndAnalytics: Boolean get() = backendTime.logsToBackend

    /** The form the Java callers use: name, module and source, no parameters (the last argument is the defaults mask 4). */
    constructor(analyticsEvent: String, module: String?, backendTime: AnalyticsSource, defaults: Int) : this(analyticsEvent, module, emptyMap(), backendTime)

    companion object {
        /** A user signed in. */
        @JvmField
        val Login = AnalyticsEvent("login", "Account")

        /** A user signed out. */
        @JvmField
        val LOGOUT = AnalyticsEvent("logout", "Account")

        /** A customer was picked as the filter of a customer's details (the sales history filter). */
        @JvmField
        val customerFilterSelected = AnalyticsEvent("customer_filter_selected", "Customer")

        /** An event as the screens build it: its [name], the [screenName] it belongs to, its [params] and [source]. */
        operator fun invoke(
            name: String,
            screenName: String? = null,
            params: Map<String, Any?> = emptyMap(),
            source: AnalyticsSource = AnalyticsSource.DEFAULT,
        ) = AnalyticsEvent(name, screenName, params, source)
    }
}
