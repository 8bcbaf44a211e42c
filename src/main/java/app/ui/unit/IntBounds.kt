package app.ui.unit

/** A rectangle in whole pixels (Compose's IntRect as the layout code builds it). */
data class IntBounds(val left: Int, val top: Int, val right: Int, val bottom: Int)
