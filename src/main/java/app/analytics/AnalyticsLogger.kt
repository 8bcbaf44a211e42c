/*
 * Sends each analytics event to up to two sinks: if the client has a user context and the event
 * opts in, a UbeEvent built from the event, that context and the app info is stored locally; the
 * event is then logged to Firebase on every call. The companion functions and both logEvent
 * overloads all go through logEventWithParameters.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.UbeEvent
import org.slf4j.helpers.c_2
import java.util.Date

class AnalyticsLogger(
    val firebaseAnalytics: FirebaseAnalytics,
    val lightspeedAnalyticsClient: AnalyticsDependencies,
) {
    companion object {
        /** Logs [event] through [analytics] (the form the scanner receivers and activities call). */
        @JvmStatic
        fun track(analytics: AnalyticsLogger, event: AnalyticsEvent) = analytics.logEventWithParameters(event)

        /** The same as [track], under the name the merged lambdas call. */
        @JvmStatic
        fun log(analytics: AnalyticsLogger, event: AnalyticsEvent) = analytics.logEventWithParameters(event)
    }

    fun logEventWithParameters(event: AnalyticsEvent, additionalParameters: Map<String, Any?> = emptyMap()) {

        // Backend analytics only run once the user context is set
        lightspeedAnalyticsClient.userContext?.let { scope ->
            if (event.shouldLogToBackEndAnalytics) {
                val analyticsLocalDataSource = lightspeedAnalyticsClient.localDataSource.value
                val appInfo = lightspeedAnalyticsClient.appInfo
                val time = Date()
                // Joins with a dot and treats an empty module as none: module "scan" and event
                // "opened" give "scan.opened", while module "" gives "opened".
                val name = with(event) {
                    if (module.isNullOrEmpty()) analyticsEvent else module + "." + analyticsEvent
                }

                // user_role overwrites any event parameter of that name; each value is turned into
                // a string (null becomes "null"), and environment, added last, wins over a
                // parameter of the same name.
                val parametersWithScreenName = event.parameters.toMutableMap()
                parametersWithScreenName["user_role"] = scope.tenantName
                val finalParameters = parametersWithScreenName.toMap()

                // expireAt counts from time, while timestamp reads the clock again; time 1000 with
                // interval 500 gives expireAt 1500.
                val ubeEvent = UbeEvent(
                    retailerId = scope.retailerId,
                    retailerName = scope.retailerName,
                    systemVersion = "4.19.1",
                    eventName = name,
                    domainPrefix = scope.tenantId,
                    deviceFingerprint = appInfo.deviceFingerprint,
                    userId = scope.userId,
                    moduleName = event.module.orEmpty(),
                    timestamp = Date().time,
                    metadata = finalParameters.mapValues { it.value.toString() } + ("environment" to appInfo.environment.value),
                    systemName = "Android Scanner",
                    expireAt = time.time + event.backendTime.interval
                )

                analyticsLocalDataSource.storeLogs(events = listOf(ubeEvent))
            }
        }

        // additionalParameters reach only Firebase, and putAll runs second, so their keys win over
        // same-named event parameters.
        val bundle = c_2.n(event.parameters)

        // Add any additional parameters passed directly to the function
        bundle.putAll(c_2.n(additionalParameters))

        // Only null counts as no module here, and the joiner is an underscore, so module "" gives
        // "_opened".
        val name = with(event) {
            if (module == null) analyticsEvent else module + "_" + analyticsEvent
        }

        firebaseAnalytics.logEvent(name, bundle)
    }

    fun logEvent(event: AnalyticsEvent) = logEventWithParameters(event)

    fun logEvent(name: String, parameters: Map<String, Any?> = emptyMap()) =
        logEventWithParameters(AnalyticsEvent(name, parameters = parameters))
}
