package com.mitenex.lightbox.data.domain

/**
 * How the product reached the lightbox: picked from a search result or scanned.
 */
enum class EntryType {
    SEARCHED,
    SCANNED,
}
