/*
 * A tab type whose label is the name it was built with.
 */
package inventory.report

data class CustomField2(
    val name: String,
) : TabType(name) {
    override fun getLabel(): String = name
}
