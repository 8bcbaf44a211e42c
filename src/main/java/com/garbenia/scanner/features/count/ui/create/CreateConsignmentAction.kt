/*
 * Casts target and argument to match kind, so a mismatched pair throws ClassCastException when
 * invoked.
 */
package com.garbenia.scanner.features.count.ui.create

// Runs one of several form actions, selected by [kind].
class CreateConsignmentAction(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> (target as CreateConsignmentViewModel).addFilter(
                argument as CreateConsignmentFilterItem,
            )

            // Kind 1 clears the search term before calling the scan callback, so the scan result
            // starts from an empty search.
            1 -> {
                val viewModel = target as CreateConsignmentViewModel
                val onScan = argument as () -> Unit
                viewModel.updateSearchTerm("")
                onScan()
            }

            else -> {
                // Any kind other than 0 or 1 passes the filter's id to a (String) -> Unit target.
                val filter = argument as CreateConsignmentFilterItem
                (target as (String) -> Unit).invoke(filter.id)
            }
        }
    }
}
