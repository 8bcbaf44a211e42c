/*
 * A titled, named integer kept as text, labelled by its name.
 */
package inventory.report

data class IntField(
    val title: String,
    val name: String,
    val intStringValue: String,
) : TabLabel() {
    override fun getLabel(): String = name
}
