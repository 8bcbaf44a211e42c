/*
 * Holds an outlet filter's id and name as one value that kotlinx.serialization and an Android
 * Parcel can both carry.
 */
package com.garbenia.scanner.core.navigation.parameters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.serial.UrlEncodedStringSerializer

/**
 * Both fields go through UrlEncodedStringSerializer.
 */
@Serializable
@Parcelize
data class OutletFilter(
    @Serializable(with = UrlEncodedStringSerializer::class)
    val id: String,
    @Serializable(with = UrlEncodedStringSerializer::class)
    val name: String,
) : Parcelable
