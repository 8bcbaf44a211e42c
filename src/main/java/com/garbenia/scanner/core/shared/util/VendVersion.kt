/*
 * Serializable holder of nullable max and min longs, with no check between them.
 */
package com.garbenia.scanner.core.shared.util

import kotlinx.serialization.Serializable

@Serializable
data class VendVersion(
  val max: Long?,
  val min: Long?,
)
