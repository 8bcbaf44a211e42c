/*
 * Holds a list of outlet nodes and keeps the toString generated for data classes.
 */
package app.products

import java.util.ArrayList

data class Outlets (
    val outlets: List<OutletNode2>
)
