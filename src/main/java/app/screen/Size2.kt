/*
 * Width and height are Card values; DEFAULT uses CardCompanion for both.
 */
package app.screen

import app.card.Card

data class Size2(val width: Card, val height: Card) {
    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        val DEFAULT = Size2(CardCompanion, CardCompanion)
    }
}
