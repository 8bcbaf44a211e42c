/*
 * Gives each Context a shared DataStore that persists ReceiveLocalCounts to LocalCount.proto
 * through LocalCountSerializer.
 */
package com.garbenia.scanner.features.receive.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

val Context.localCountDataStore: DataStore<ReceiveLocalCounts> by dataStore(
    fileName = "LocalCount.proto", serializer = LocalCountSerializer,
)
