package com.garbenia.scanner.features.count.ui.scanner

/** Click actions of the count scanner's bars; kind 0 is the top bar's finish action. */
class CountScannerActions(private val viewModel: CountViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> viewModel.finishCount()
        }
    }
}
