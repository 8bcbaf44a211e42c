/*
 * Renders one of two kinds of composable content, chosen by the constructor used. For a sheet
 * state, invoke builds a modifier chain: a fixed size, a remembered graphics layer, and a
 * background with a NotchedShape. It then emits a box node with that chain and passes the
 * locations, hidden flag and onClick to SharedUiUtils.LocationsSheet. For a String, it passes the
 * text and onClick to AnimatedVisibilityContent, with visibility set to the inverse of hidden.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.animation.y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import com.garbenia.scanner.features.products.ui.AnimatedVisibilityContent
import app.input.SharedUiUtils
import theme.Dimens
import util.ComposeNodeUtils

/**
 * The constructor is private, so kind is 0 only with a SheetState content and 1 only with a String
 * content; invoke switches on this tag.
 */
class ContentLambda private constructor(
    private val kind: Int,
    private val content: Any?,
    private val hidden: Boolean,
    private val onClick: () -> Unit,
): Function2<Composer?, Int?, Unit> {
    constructor(
        content: SheetState,
        hidden: Boolean,
        onClick: () -> Unit
    ): this(0, content, hidden, onClick)

    constructor(
        content: String,
        hidden: Boolean,
        onClick: () -> Unit
    ): this(1, content, hidden, onClick)

    override fun invoke(c: Composer?, changed: Int?) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and x() returns true, N is called and
                // nothing is emitted; changed must be non-null, or the !! throws.
                if ((changed!! and 3) == 2 && (c as Composer).x()) {
                    c.N()
                } else {
                    val modifier = b_2.p(androidx.compose.ui.o_2.a, Dimens.sheetSize)
                    val composer = c as Composer
                    composer.T(1790836653)
                    val state = content as SheetState
                    val stateChanged = composer.g(state)
                    // Remembers the graphics layer block for the current state
                    var layerBlock = composer.H()
                    // The stored layer block is rebuilt only when g reports a changed state or the
                    // slot holds j.a, so an unchanged state reuses the same GraphicsLayerLambda
                    // across calls.
                    if (stateChanged || layerBlock === androidx.compose.runtime.j.a) {
                        // Kind 1 picks the VisibleLocation branch of GraphicsLayerLambda, matching
                        // the VisibleLocation casts used for the background shape and the
                        // locations below.
                        layerBlock = GraphicsLayerLambda(state, 1)
                        composer.e0(layerBlock)
                    }
                    val layerFunction = layerBlock as Function1<androidx.compose.ui.graphics.GraphicsLayerScope, Unit>
                    composer.p(false)
                    val modifier2 = androidx.compose.ui.graphics.x_2.n(modifier, layerFunction)
                    // The background colour is the p field of the value read through k from A_2.a,
                    // and the notch uses the same triangleXOffset as the layer shape, so both
                    // outlines line up.
                    val modifier3 = androidx.compose.foundation.g_2.e(
                        modifier2,
                        (composer.k(androidx.compose.material3.A_2.a) as androidx.compose.material3.y_2).p,
                        NotchedShape((content as VisibleLocation).triangleXOffset))

                    // Emits a box layout node holding the locations sheet
                    val measurePolicy = androidx.compose.foundation.layout.k_2.d(androidx.compose.ui.d_2.a, false)
                    val compositeKeyHash = composer.P
                    val locals = composer.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier3)
                    val factory = androidx.compose.ui.node.g_2.b
                    composer.X()
                    // When O is true, l(factory) is called; otherwise h0 is called. In either case
                    // the following t calls write the measure policy, locals and modifier.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, locals, androidx.compose.ui.node.g_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                    // The key hash is written when O is true or when H returns a different value,
                    // so an unchanged hash is not written again.
                    if (composer.O || composer.H() != compositeKeyHash) {
                        ComposeNodeUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    SharedUiUtils.LocationsSheet(
                        (content as VisibleLocation).locations,
                        hidden,
                        onClick,
                        composer,
                        0,
                        0)
                    // LocationsSheet is called before p(true), so moving it after this call would
                    // take it out of the node set up above.
                    composer.p(true)
                }
            }
            else -> {
                // Same skip check as in the sheet branch.
                if ((changed!! and 3) == 2 && (c as Composer).x()) {
                    c.N()
                } else {
                    // With hidden = true, visible is false, and that value is what n_2.d receives.
                    val visible = !hidden
                    val exit = y_2.l(null, null, 15)
                    val enter = y_2.d(null, null, 15)
                    // The String cast always succeeds here, because only the String constructor
                    // sets kind 1. The text and onClick reach AnimatedVisibilityContent inside the
                    // b_2.e wrapper.
                    androidx.compose.animation.n_2.d(
                        visible,
                        null,
                        enter,
                        exit,
                        null,
                        androidx.compose.runtime.internal.b_2.e(
                            462047546,
                            AnimatedVisibilityContent((content as String), onClick, 1),
                            c),
                        c,
                        200064,
                        18)
                }
            }
        }
    }
}
