package com.garbenia.scanner.features.outlets.data.local.model

/** A row of the outlets table. */
data class Outlet(
    val id: String,
    val name: String,
    val deleted: Boolean,
)
