package com.garbenia.scanner.features.addproduct.locations

import com.garbenia.scanner.core.shared.util.ParcelableBase

/**
 * Subclasses supply icon, location kind and label resource; name is fixed at construction.
 * (Kotlin, so that Assigned and Unassigned override these as properties: the error shown under the location, its
 * level, and its number in the product's list of locations.)
 */
sealed class LocationSpec(@JvmField val name: String) {
    abstract val error: ParcelableBase?
    abstract val level: LocationKind
    abstract val locationNumber: Int

    /** The level's kind, under the Java class's name for it (getLocationKind). */
    val locationKind: LocationKind get() = level

    /** The location's number, as the list's first location hands it to the focus callback. */
    fun getLabelResId(): Int = locationNumber

    /** The location's number, as a tapped value row (VariantClickAction) hands it to the assign callback. */
    fun getId(): Int = locationNumber
}
