package com.garbenia.scanner.features.fulfillments.ui.list

/**
 * A selection handed on, by kind. 11: the code of the look-up's not-found prompt goes to [first] (the catalog
 * search for it); [second] is the prompt's other action, kept for the kinds that fall back to it.
 */
class SelectionCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            11 -> (first as (String) -> Unit).invoke(value as String)
            else -> (second as () -> Unit).invoke()
        }
    }
}
