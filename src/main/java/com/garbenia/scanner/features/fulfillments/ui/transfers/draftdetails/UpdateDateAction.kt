/*
 * Stores the chosen due date on the draft, converting it with formatPosixDate before handing it to
 * the repository.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import com.garbenia.scanner.core.shared.util.formatPosixDate
import java.util.Date

internal class UpdateDateAction(private val viewModel: DraftDetailsViewModel, private val date: Date) {
    suspend fun invoke() {
        viewModel.transfersRepository.updateDueAt(viewModel.transferId, date.formatPosixDate())
    }
}
