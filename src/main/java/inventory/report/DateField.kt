/*
 * A titled, named date kept as text, labelled by its name.
 */
package inventory.report

data class DateField(
    val title: String,
    val name: String,
    val dateStringValue: String,
) : TabLabel() {
    override fun getLabel(): String = name
}
