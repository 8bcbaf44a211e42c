/*
 * Wraps a string FlowCollector and forwards every value except empty strings, which it drops
 * silently.
 */
package com.garbenia.scanner.features.sell.ui

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFilter(private val collector: FlowCollector<String>) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    if (value.isNotEmpty()) {
      collector.emit(value)
    }
  }
}
