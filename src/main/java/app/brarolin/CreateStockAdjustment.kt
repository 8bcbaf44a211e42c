/*
 * One result of the mutation, carrying only the created entry's id.
 */
package app.brarolin

data class CreateStockAdjustment(
    val id: String,
)
