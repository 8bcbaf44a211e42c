/*
 * Holds one MutableState and an integer variant. Invoking the action either writes a fixed value
 * (false, true, null, EmptyState.INSTANCE, or 0 to 3), flips a Boolean, or reads the state and
 * returns a type test or a filtered list. Writing branches return Unit.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.mitenex.lightbox.ui.standard.EmptyState
import com.garbenia.scanner.core.shared.util.IdleState
import com.garbenia.scanner.features.jalderel.catalog.CatalogVariantThree
import com.garbenia.scanner.features.jalderel.catalog.CatalogVariantTwo
import v1.a_4
import v1.b
import androidx.navigation.NavBackStackEntry

class StateAction(
    val state: MutableState<Any?>,
    val variant: Int,
) : () -> Any {

  override fun invoke(): Any {
    when (variant) {
      0 -> state.value = false
      1 -> state.value = true
      2 -> state.value = EmptyState.INSTANCE
      // The cast checks only the List type, so an element that is not an entry fails inside filter
      // instead.
      3 -> return (state.value as List<NavBackStackEntry>).filter {
        it.b.a_4 == "composable"
      }
      4 -> state.value = EmptyState.INSTANCE
      5 -> state.value = EmptyState.INSTANCE
      // This throws if the value is null or not a Boolean.
      6 -> state.value = !(state.value as Boolean)
      7 -> state.value = false
      8 -> state.value = 0
      9 -> state.value = 1
      10 -> state.value = 2
      11 -> state.value = 3
      12 -> state.value = true
      13 -> state.value = false
      14 -> state.value = false
      15 -> state.value = true
      16 -> state.value = false
      17 -> state.value = false
      // A null value gives false here.
      18 -> return state.value is IdleState
      19 -> return state.value is CatalogVariantTwo
      20 -> state.value = null
      21 -> state.value = null
      22 -> state.value = null
      23 -> state.value = null
      24 -> state.value = null
      25 -> return state.value is IdleState
      // The check is negated, so a null value returns true.
      26 -> return state.value !is CatalogVariantThree
      27 -> state.value = null
      28 -> state.value = null
      else -> state.value = null
    }
    return Unit
  }
}
