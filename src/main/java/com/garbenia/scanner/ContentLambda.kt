/*
 * Acts as one of two functions, chosen by constructor: kind 0 passes its wrapped no-argument
 * function and the composer to a_2.i, and kind 1 takes the second argument as a route and gives it
 * to the wrapped v1.I_2 receiver's d.
 */
package com.garbenia.scanner

import androidx.compose.runtime.*
import androidx.compose.runtime.Composer

class ContentLambda : Function2<Any?, Any?, Any> {
    val kind: Int
    val target: Any

    constructor(fn: Function0<Unit>, ignored: Int) {
        kind = 0
        target = fn
    }

    constructor(target: v1.I_2) {
        kind = 1
        this.target = target
    }

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val composer = first as Composer
                val changed = androidx.compose.runtime.b_2.x(1)
                androidx.datastore.preferences.a_2.i(target as Function0<Unit>, composer, changed)
                return Unit
            }

            else -> {
                val route = second as String
                val receiver = target as v1.I_2
                // A NavResultHandler of kind 1 sets popUpTo, single-top and restore-state options
                // on the builder it receives.
                receiver.d(route, NavResultHandler(receiver, 1))
                return Unit
            }
        }
    }
}
