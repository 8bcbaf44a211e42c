/*
 * A finish event holding the consignment name and its count summary, printed as Initialised.
 */
package com.garbenia.scanner.features.count.ui.finish

data class InitialisedState(
    val name: String,
    val countSummary: CountSummary,
) : FinishEvent() {
    override fun toString(): String = "Initialised(name=$name, countSummary=$countSummary)"
}
