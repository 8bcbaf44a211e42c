/*
 * Holds standard and thumb strings; toString labels the value Images2.
 */
package app.sale

data class Images22(
  val standard: String,
  val thumb: String,
) {
  override fun toString(): String = "Images2(standard=$standard, thumb=$thumb)"
}
