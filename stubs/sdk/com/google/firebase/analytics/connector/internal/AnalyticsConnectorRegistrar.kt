// Stand-in for Firebase's AnalyticsConnectorRegistrar (Firebase analytics is not served): its component factory.
package com.google.firebase.analytics.connector.internal

object AnalyticsConnectorRegistrar {
    /** The analytics connector component: here the container it is built from, as nothing reads it. */
    @JvmStatic
    fun `_lambda$getComponents$0`(container: b4.q_2): Any = container
}
