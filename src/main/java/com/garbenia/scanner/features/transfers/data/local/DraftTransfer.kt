package com.garbenia.scanner.features.transfers.data.local

import com.garbenia.scanner.core.shared.util.SpinnerInput
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.core.shared.util.parseIsoDateTime
import java.util.Date

/** A stored draft transfer as the draft form shows it: outlets by id, due date and reference. */
data class DraftTransfer(
    val sourceOutletsInput: SpinnerInput,
    val destinationOutletsInput: SpinnerInput,
    val dueAt: Date?,
    val reference: StringInput,
)

/** The draft stored under [transferId], or null when there is none. */
suspend fun TransfersRepository.getDraftTransfer(transferId: String): DraftTransfer? {
    val transfer = getTransfer(transferId) ?: return null
    return DraftTransfer(
        sourceOutletsInput = SpinnerInput(transfer.srcOutletId, null, emptyList()),
        destinationOutletsInput = SpinnerInput(transfer.destOutletId, null, emptyList()),
        dueAt = parseIsoDateTime(transfer.dueAt),
        reference = StringInput(transfer.transferNumber, null),
    )
}

/** Deletes the draft and its items. */
suspend fun TransfersRepository.deleteDraftTransfer(transferId: String) = deleteTransfer(transferId)
