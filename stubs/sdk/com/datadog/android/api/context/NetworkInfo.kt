package com.datadog.android.api.context

/** Stand-in for Datadog's NetworkInfo (the Datadog SDK is not served): the network state attached to logs. */
data class NetworkInfo(
    val connectivity: Connectivity = Connectivity.NETWORK_NOT_CONNECTED,
    val carrierName: String? = null,
    val carrierId: Long? = null,
    val upKbps: Long? = null,
    val downKbps: Long? = null,
    val strength: Long? = null,
    val cellularTechnology: String? = null,
) {
    enum class Connectivity(private val jsonValue: String) {
        NETWORK_NOT_CONNECTED("network_not_connected"),
        NETWORK_ETHERNET("network_ethernet"),
        NETWORK_WIFI("network_wifi"),
        NETWORK_WIMAX("network_wimax"),
        NETWORK_BLUETOOTH("network_bluetooth"),
        NETWORK_2G("network_2G"),
        NETWORK_3G("network_3G"),
        NETWORK_4G("network_4G"),
        NETWORK_5G("network_5G"),
        NETWORK_MOBILE_OTHER("network_mobile_other"),
        NETWORK_CELLULAR("network_cellular"),
        NETWORK_OTHER("network_other"),
        ;

        companion object {
            /** The value whose JSON name this is; an unknown name throws NoSuchElementException. */
            @JvmStatic
            fun fromJson(jsonString: String): Connectivity = entries.first { it.jsonValue == jsonString }
        }
    }
}
