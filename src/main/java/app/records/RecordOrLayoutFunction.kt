package app.records

import androidx.compose.ui.layout.F_2
import androidx.compose.ui.layout.I_2
import androidx.compose.ui.layout.U
import app.navigation.NavConfigLambda
import app.ui.unit.CardSerializer
import coil.compose.p_2

/**
 * Three-argument lambda whose behaviour is selected by [kind]: either builds a [CacheRecord]
 * from a row or measures and lays out a single child.
 */
class RecordOrLayoutFunction(
  val kind: Int,
) : Function3<Any, Any, Any, Any> {
  override fun invoke(p1: Any, p2: Any, p3: Any): Any =
    when (kind) {
      // Argument order is id, key, record; callers passing them in any other order fail the casts.
      0 -> CacheRecord(p1 as Long, p2 as String, p3 as String)
      else -> {
        val measure: F_2 = p2 as F_2
        val constraints: CardSerializer = p3 as CardSerializer
        val scope: I_2 = p1 as I_2
        // When the constraint check returns Int.MAX_VALUE, the child is never measured and a zero
        // size is reported.
        if (CardSerializer.g(constraints.a) == Int.MAX_VALUE) scope.j0(0, 0, NavConfigLambda(0x17 /*23*/))
        else {
          val placeable: U = measure.J(constraints.a)
          scope.j0(placeable.a, placeable.b, p_2(placeable, 2))
        }
      }
    }
}
