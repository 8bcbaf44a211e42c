package com.garbenia.scanner.features.jalderel.importvariant

/** The variant import screen's view model under the name compiled screen bodies use. */
typealias ImportVariantViewModel = JaldeRelImportVariantViewModel

/** The variant import's app bar action (kind 0): asks the view model to import, onDone running on success. */
class ImportVariantLambda(
    private val kind: Int,
    private val viewModel: ImportVariantViewModel,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.onImportRequested(onDone)
    }
}
