/*
 * Holds a customer filter's id, display text and contact as one value that kotlinx.serialization
 * and an Android Parcel can both carry.
 */
package com.garbenia.scanner.core.navigation.parameters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.serial.UrlEncodedStringSerializer

/**
 * All three strings name UrlEncodedStringSerializer, so each is encoded the same way.
 */
@Serializable
@Parcelize
data class CustomerFilter(
    @Serializable(with = UrlEncodedStringSerializer::class)
    val id: String,
    @Serializable(with = UrlEncodedStringSerializer::class)
    val displayValue: String,
    @Serializable(with = UrlEncodedStringSerializer::class)
    val contact: String,
) : Parcelable
