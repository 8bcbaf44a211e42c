package app.brarolin

import graphql.Data

data class CreateBraroLinData(val createBraroLin: List<CreateStockAdjustment>) : Data {
    /**
     * Prints as Data(...) rather than with the full class name.
     */
    override fun toString() = "Data(createBraroLin=$createBraroLin)"
}
