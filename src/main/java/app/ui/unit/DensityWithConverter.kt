package app.ui.unit

import app.ui.unit.c_2
import app.ui.unit.n_2
import app.ui.unit.o_2
import app.ui.font.a_2

data class DensityWithConverter(
    val density: Float,
    val fontScale: Float,
    val converter: a_2
) : c_2 {
  override fun c(): Float = density

  override fun i0(): Float = fontScale

  // 4294967296L is the Sp unit type of a packed text unit
  override fun n(dp: Float): Long = r2.d_2.q(converter.a(dp), 4294967296L)

  /**
   * Any unit other than the Sp constant used in n fails check with IllegalStateException instead
   * of converting.
   */
  override fun q(textUnit: Long): Float {
    check(o_2.a(n_2.b(textUnit), 4294967296L)) { "Only Sp can convert to Px" }
    return converter.b(n_2.c(textUnit))
  }
}
