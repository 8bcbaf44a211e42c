package com.garbenia.scanner.features.addproduct.shared

internal class AssignLocationsContinuation(
    private val viewModel: AddEditProductViewModel,
) {
    private var result: Any? = null
    private var label: Int = 0

    // Resumes assignLocations with the result of its last suspension.
    suspend fun run(result: Any?): Any? {
        // The resumed value is stored before assignLocations is entered again.
        this.result = result
        // Sets the high bit of label and keeps its lower bits.
        label = label or Int.MIN_VALUE
        return viewModel.assignLocations(null, this)
    }
}
