/*
 * A titled, named text value whose tab label is its name.
 */
package inventory.report

data class StringField(
    val title: String,
    val name: String,
    val stringValue: String,
) : TabLabel() {
    override fun getLabel(): String = name
}
