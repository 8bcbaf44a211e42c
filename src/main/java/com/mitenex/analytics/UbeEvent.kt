/*
 * Holds one analytics event; Moshi maps each property to the JSON key in its @Json name,
 * snake_case except expireAt.
 */
package com.mitenex.analytics

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class UbeEvent(
  @Json(name = "retailer_id") val retailerId: String?,
  @Json(name = "retailer_name") val retailerName: String?,
  @Json(name = "system_version") val systemVersion: String,
  @Json(name = "event_name") val eventName: String,
  @Json(name = "domain_prefix") val domainPrefix: String,
  @Json(name = "device_fingerprint") val deviceFingerprint: String,
  @Json(name = "user_id") val userId: String,
  @Json(name = "module_name") val moduleName: String,
  @Json(name = "timestamp") val timestamp: Long,
  @Json(name = "metadata") val metadata: Map<String, String>,
  @Json(name = "system_name") val systemName: String,
  @Json(name = "expireAt") val expireAt: Long,
)
