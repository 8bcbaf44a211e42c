/*
 * Wraps one of several composable or coroutine-context calls as a two-argument function, chosen by
 * caseId. Each constructor fixes what captureC holds and which case runs, and invoke then casts
 * captureC and its arguments to the types that case needs. Cases 0, 2 and any other value treat
 * the first argument as a Composer, ignore the second and return Unit. Case 1 reads both arguments
 * and returns its call's result.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.runtime.Composer
import conditional.ConditionalContent
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt
import visibility.VisibilityContent

class ComposeActionLambda : Function2<Any?, Any?, Any?> {
    /**
     * The first two constructors set this to 0 and 1, and the third takes it from its caller.
     * Passing 0 or 1 to the third would make invoke cast a Function2 to ArrayList or
     * Ref.ObjectRef, which throws ClassCastException.
     */
    val caseId: Int

    val captureC: Any?

    val captureB: Boolean

    // The int argument is not used.
    constructor(captureC: ArrayList<*>, captureB: Boolean, changed: Int) {
        caseId = 0
        this.captureC = captureC
        this.captureB = captureB
    }

    constructor(captureC: Ref.ObjectRef<*>, captureB: Boolean) {
        caseId = 1
        this.captureC = captureC
        this.captureB = captureB
    }

    // The first int argument is not used; the second one selects the case.
    constructor(captureB: Boolean, content: Function2<*, *, *>, changed: Int, caseId: Int) {
        this.caseId = caseId
        this.captureB = captureB
        captureC = content
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                val flags = androidx.compose.runtime.b_2.x(49)
                io.ktor.util.pipeline.h_2.c(captureC as ArrayList<*>, captureB, composer, flags)
                return Unit
            }
            1 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                return CoroutineContextKt.a(captureC as Ref.ObjectRef<*>, captureB, context, element)
            }
            2 -> {
                val composer = p1 as Composer
                val flags = androidx.compose.runtime.b_2.x(49)
                // Case 2 needs the content to be a ComposableLambda, which is narrower than the
                // constructor's Function2 type; any other content throws here.
                val content = captureC as androidx.compose.runtime.internal.ComposableLambda
                ConditionalContent.ConditionalBox(captureB, content, composer, flags)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val flags = androidx.compose.runtime.b_2.x(1)
                VisibilityContent.VisibleContent(captureB, captureC as Function2<*, *, *>, composer, flags)
                return Unit
            }
        }
    }
}
