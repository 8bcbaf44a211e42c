/*
 * A titled, named QR string value, labelled by its name.
 */
package inventory.report

data class QrField(
    val title: String,
    val name: String,
    val qrStringValue: String,
) : TabLabel() {
    override fun getLabel(): String = name
}
