/*
 * A titled, named yes/no value whose tab label is its name.
 */
package inventory.report

data class BooleanField(
    val title: String,
    val name: String,
    val booleanValue: Boolean,
) : TabLabel() {
    override fun getLabel(): String = name
}
