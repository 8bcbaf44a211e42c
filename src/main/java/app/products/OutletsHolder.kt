/*
 * Holds outlet nodes just as Outlets does, but toString prints it under the label Outlets.
 */
package app.products

import java.util.ArrayList

import app.products.OutletNode2

data class OutletsHolder (
    val outlets: List<OutletNode2>
) {
    override fun toString(): String = "Outlets(outlets=$outlets)"
}
