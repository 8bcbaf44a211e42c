package app.sales.api

import java.util.ArrayList

/**
 * Query result holding one ItemsSoldByOutlet entry per returned outlet row.
 */
data class ProductGetItemsSoldByOutlet(
    val itemsSoldByOutlet: ArrayList<ItemsSoldByOutlet>
)
