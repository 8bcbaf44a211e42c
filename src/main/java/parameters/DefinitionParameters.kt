/*
 * Holds an index and a private value list that toString prints.
 */
package parameters

class DefinitionParameters {
    var index: Int = 0
    private val values = ArrayList<Any?>()

    override fun toString() = "DefinitionParameters${values.toList()}"
}
