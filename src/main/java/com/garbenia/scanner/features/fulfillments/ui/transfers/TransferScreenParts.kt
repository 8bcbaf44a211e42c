package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.parseDate
import com.garbenia.scanner.core.shared.util.toDisplayDate
import typography.BodyText
import typography.MetaText

/** The transfer is still loading. */
typealias TransferLoading = Outlet

/** Loading the transfer failed. */
object TransferLoadFailed : ExistingSkuEffect()

/** An alert the packing screen shows over the transfer. */
interface TransferAlert

enum class TransferAlertType : TransferAlert {
    LOAD_FAILED,
    FATAL_ERROR,
    EXIT_PROMPT,
    RECOVERABLE_ERROR,
    RECOVERABLE_WARNING,
}

/** Every line is packed as expected, so the transfer may be sent. */
typealias PackingStatePacked = PackingStateAlt

/** What the packing screen's dialogs and links report to the view model. */
sealed class PackingEvent {
    object OnBackDialogClosed : PackingEvent()
    object OnCloseDialogClosed : PackingEvent()
    object OnCloseConfirmed : PackingEvent()
    object OnRecountClicked : PackingEvent()
}

/** The packing bar: back (onCancel) and the transfer's number. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferTopBar(transferState: StockTransferState, viewModel: PackingViewModel, onCancel: () -> Unit) {
    val number = (transferState as? StockTransferCount)?.stockTransfer?.summary?.orderNumber.orEmpty()
    TopAppBar(
        title = { Text(stringResource(R.string.packing_title, number)) },
        navigationIcon = {
            IconButton(onClick = onCancel) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.draft_details_back))
            }
        },
    )
}

/** The transfer's header: where it comes from and when it was created. */
@Composable
fun TransferHeader(transfer: StockTransferCount, createdAt: String) {
    Column(Modifier.padding(AppDimens.medium)) {
        MetaText(transfer.stockTransfer.summary.supplierName)
        BodyText(stringResource(R.string.packing_created_at, parseDate(createdAt)?.toDisplayDate() ?: createdAt))
    }
}
