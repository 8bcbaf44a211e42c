/*
 * Holds one thumb string; toString reports the class as Images1.
 */
package app.sale

data class Images12(
  val thumb: String,
) {
  override fun toString(): String = "Images1(thumb=$thumb)"
}
