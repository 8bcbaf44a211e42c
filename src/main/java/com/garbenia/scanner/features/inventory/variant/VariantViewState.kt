package com.garbenia.scanner.features.inventory.variant

import androidx.compose.runtime.MutableState

/** The variant adjustment screen's state under the name compiled screen bodies read it by. */
typealias VariantViewState = AdjustVariantInventoryViewState

/** The variants are in (computeViewState's ViewStateLoaded, the same object as ViewStateEmpty): the screen lists them and may confirm. */
typealias VariantLoaded = ViewStateEmpty

/** VariantConfirmAction as the compiled app bar action builds it, with its holders typed as they were read. */
fun VariantConfirmAction(target: Any?, source: Any?, state: MutableState<*>?, kind: Int): () -> Unit =
    VariantConfirmAction(target!!, source!!, state!!, kind)
