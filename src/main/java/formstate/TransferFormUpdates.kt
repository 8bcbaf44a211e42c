package formstate

import app.ui.util.UiHelpers
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.CreateTransferFormState

/** The transfer form with this outlet chosen as the source, its error cleared. */
fun CreateTransferFormState.withSourceOutlet(outletId: String) = UiHelpers.withSourceOutletSelected(this, outletId)

/** The transfer form with this outlet chosen as the destination, its error cleared. */
fun CreateTransferFormState.withOutletSelected(outletId: String) = UiHelpers.withDestinationOutletSelected(this, outletId)
