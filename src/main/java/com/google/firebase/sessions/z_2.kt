package com.google.firebase.sessions

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.b
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the stored preferences to session data and emits it downstream.
 */
class z_2(
  val a: FlowCollector<q_2>,
  val b: A_2
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // A stored non-String value throws ClassCastException; null passes through to q_2.
    val data = q_2(value.b(y_2.a) as String?)
    a.emit(data)
  }
}
