/*
 * Combines three click handlers into one () -> Unit, picked by kind, and casts the untyped fields
 * to what each branch needs. Kinds 0 and 1 pass the count through step and then clear focus. Any
 * other kind opens a retailer link and then calls onDone.
 */
package com.garbenia.scanner.core.shared.ui.compose

import android.content.Context
import android.content.Intent
import androidx.compose.ui.focus.FocusManager
import links.RetailerLinkBuilder
import java.math.BigDecimal

class CountStepperAction(val subject: Any?, val kind: Int, val payload: Any?, val onDone: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                (subject as BigDecimal?).let {
                    // A null count is stepped from zero, so decrementing null gives zero and
                    // incrementing it gives one.
                    if (it == null) (payload as (BigDecimal) -> Unit)(step(Count.DECREMENT, BigDecimal.ZERO)) else (payload as (BigDecimal) -> Unit)(step(Count.DECREMENT, it))
                }
                (onDone as FocusManager).clearFocus()
            }
            1 -> {
                (subject as BigDecimal?).let {
                    if (it == null) (payload as (BigDecimal) -> Unit)(step(Count.INCREMENT, BigDecimal.ZERO)) else (payload as (BigDecimal) -> Unit)(step(Count.INCREMENT, it))
                }
                (onDone as FocusManager).clearFocus()
            }
            else -> {
                val context = subject as Context
                val retailerId = payload as String
                val linkBuilder = RetailerLinkBuilder()
                // The intent's data is whatever buildUri returns for the id, and onDone runs only
                // after startActivity returns.
                context.startActivity(Intent("android.intent.action.VIEW", linkBuilder.buildUri(retailerId)))
                (onDone as () -> Unit).invoke()
            }
        }
    }
}
