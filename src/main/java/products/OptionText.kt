package products

import com.garbenia.scanner.R

/** The label of one of the product card's link rows (ListRows.text reads it). */
abstract class OptionText(val textRes: Int)

/** The first link row: the product's inventory. */
class PrimaryOptionText private constructor() : OptionText(R.string.inventory) {
    companion object {
        @JvmField val INSTANCE = PrimaryOptionText()
    }
}

/** The second link row: the product's items sold. */
class SecondaryOptionText private constructor() : OptionText(R.string.items_sold) {
    companion object {
        @JvmField val INSTANCE = SecondaryOptionText()
    }
}
