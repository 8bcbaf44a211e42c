/*
 * Response data of the CreateBraroLin mutation: the list of created adjustment results.
 */
package app.brarolin

import l2.P_2 as Data

data class CreateBraroLinData(val createBraroLin: List<CreateStockAdjustment>) : Data {
    override fun toString() = "Data(createBraroLin=$createBraroLin)"
}
