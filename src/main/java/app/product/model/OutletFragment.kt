package app.product.model

import l2.B_2

/**
 * Both id and name are non-null; equality compares both fields.
 */
data class OutletFragment(
    val id: String,
    val name: String,
) : B_2
