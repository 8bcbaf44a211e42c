package com.mitenex.lightbox

/**
 * The outlet the user works in, shown first in the lightbox's inventory list.
 */
data class SelectedOutlet(
    val outletId: String,
    val outletName: String,
)
