/*
 * A form event that carries only a name and is compared by it.
 */
package jalderel.form

data class InventoryAdjusted(val name: String) : FormEvent()
