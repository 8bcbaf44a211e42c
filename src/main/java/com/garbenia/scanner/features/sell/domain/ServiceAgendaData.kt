package com.garbenia.scanner.features.sell.domain

import java.time.Instant
import kotlinx.serialization.Serializable
import app.serial.InstantSerializer

/**
 * Instant has no built-in kotlinx serializer, so date names InstantSerializer explicitly.
 */
@Serializable
data class ServiceAgendaData(
    @Serializable(InstantSerializer::class)
    val date: Instant,
    val minutesScheduled: Int
)
