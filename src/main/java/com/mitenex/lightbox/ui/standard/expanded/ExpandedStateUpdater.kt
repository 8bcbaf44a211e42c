/*
 * Factory functions that return callbacks writing into a captured MutableState: two of them toggle
 * a flag and two replace a list.
 */
package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.runtime.MutableState
import com.garbenia.scanner.features.fulfillments.ui.transfers.MAX_QUANTITY

/**
 * The Boolean argument is ignored and every call flips the flag, so passing true while the flag is
 * already true sets it to false.
 */
internal fun ShowFullImageCallbackUpdater(state: MutableState<Boolean>): (Boolean) -> Unit = {
  state.value = !state.value
}

/**
 * The given list becomes the new value as it is, and nothing is merged with the old list.
 */
internal fun <T> ProductsToUpdateUpdater(state: MutableState<List<T>>): (List<T>) -> Unit = {
  state.value = it
}

internal fun <T> ProductsToAddUpdater(state: MutableState<List<T>>): (List<T>) -> Unit = {
  // The transfer quantity value is read and discarded.
  MAX_QUANTITY
  state.value = it
}

/**
 * This is the same toggle as ShowFullImageCallbackUpdater, and its argument is also ignored.
 */
internal fun ShowImagePagerUpdater(state: MutableState<Boolean>): (Boolean) -> Unit = {
  state.value = !state.value
}
