/*
 * Holds the environment and device fingerprint given to the analytics client.
 */
package com.mitenex.analytics

class AnalyticsConfig(
  val environment: Environment,
  val deviceFingerprint: String,
)
