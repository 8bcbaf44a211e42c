/*
 * Sets flag to true, then passes target and the edited name to action, so the flag is already set
 * if action throws.
 */
package com.garbenia.scanner.features.addproduct.locations

import androidx.compose.runtime.MutableState

class OutletNameChangeLambda(
    @JvmField val action: Function2<Any?, Any?, Any?>,
    @JvmField val target: LocationSpec,
    @JvmField val flag: MutableState<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val name = p1 as String
        this.flag.value = true
        this.action.invoke(this.target, name)
        return Unit
    }
}
