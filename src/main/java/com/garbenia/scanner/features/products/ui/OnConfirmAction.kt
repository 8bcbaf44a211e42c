package com.garbenia.scanner.features.products.ui

/** The search bar opening or closing: kind 0 searches when it opens ([onConfirm]) and clears when it closes ([onDismiss]). */
class OnConfirmAction(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        when (kind) {
            0 -> if (expanded) onConfirm() else onDismiss()
            else -> onConfirm()
        }
    }
}

/** The clear button's action as the search bar names it: empties the query ([onQueryChange] "") and then runs [onConfirm]. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ResetAction(onQueryChange: (String) -> Unit, onConfirm: () -> Unit): () -> Any? =
    ResetAction(onQueryChange as Function1<Any?, Any?>, onConfirm as Function0<Any?>)
