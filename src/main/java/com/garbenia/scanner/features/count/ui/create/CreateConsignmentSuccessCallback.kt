/*
 * Handles a created consignment by recording it through trackCountCreated, marking it as scheduled
 * when the form's countNow is false and passing on isPartialCount. A count to be done now then
 * goes to onSuccess with the consignment. A scheduled one ends with onFailure instead, without the
 * consignment.
 */
package com.garbenia.scanner.features.count.ui.create

import app.consignments.model.Consignment

class CreateConsignmentSuccessCallback(
    private val formState: CreateConsignmentFormState,
    private val viewModel: CreateConsignmentViewModel,
    private val onFailure: () -> Unit,
    private val onSuccess: (Consignment) -> Unit
): (Consignment) -> Unit {

    override fun invoke(consignment: Consignment) {
        val countNow = formState.countNow
        val isPartialCount = formState.isPartialCount

        if (countNow) {
            viewModel.trackCountCreated(
                isScheduled = false,
                isPartialCount = isPartialCount
            )
            onSuccess(consignment)
        } else {
            viewModel.trackCountCreated(
                isScheduled = true,
                isPartialCount = isPartialCount
            )
            onFailure()
        }
    }
}
