package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.core.shared.util.OneShotValue
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * Kind 0 runs the completion callback for a pending [CompleteEvent] taken from an [OneShotValue];
 * any other kind stores the given quantity in the target reference.
 */
class TransferActionHandler(
  private val target: Any,
  private val kind: Int,
) : Function1<Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        // consume hands out the event once, so the completion callback runs at most once. A null
        // result does nothing.
        val action = (value as OneShotValue<*>).consume() as CompleteEvent?
        if (action != null) {
          when (action) {
            is CompleteEvent -> (target as Function0<*>).invoke()
          }
        }
      }

      else -> {
        // A value of any other type throws ClassCastException.
        val quantity = value as BigDecimal
        (target as Ref.ObjectRef<BigDecimal>).element = quantity
      }
    }
  }
}
