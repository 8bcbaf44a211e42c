package app.dispatch2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i as setLiveValue
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.SelectTransferViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.TransferSelected
import com.garbenia.scanner.features.lists.ui.updateorder.SelectOrderState
import com.garbenia.scanner.features.purchaseorder.select.PurchaseOrderSelection
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderViewModel

// The names SwitchedTask reads on the view models and drivers it is handed, joined to their real members.

/**
 * SwitchedTask hands a selection on as TransferArgs/PurchaseOrderArgs(id, name ?: ""), whose first slot is the
 * optional order number and whose second is the required order id: name reads the chosen order's id, id its number.
 */
internal val SelectOrderState.name: String? get() = selectedOrderId
internal val SelectOrderState.id: String? get() = selectedOrderNumber

internal val SelectTransferViewModel.events: MutableLiveData<OneShotValue<TransferSelected>> get() = result
internal val SelectPurchaseOrderViewModel.state get() = uiState
internal val SelectPurchaseOrderViewModel.events: MutableLiveData<OneShotValue<PurchaseOrderSelection>> get() = selectedPurchaseOrder

/** Shrunk setter of MutableLiveData: set at once on the main thread, else posted to it. */
internal fun <T> MutableLiveData<T>.i(value: T) = setLiveValue(value)

/** Shrunk SqlDriver.executeQuery. */
internal fun <R> SqlDriver.w(
    identifier: Int?,
    sql: String,
    mapper: (SqlCursor) -> QueryResult<R>,
    parameters: Int,
    binders: (SqlPreparedStatement.() -> Unit)?,
): QueryResult<R> = executeQuery(identifier, sql, mapper, parameters, binders)

/** Shrunk ImageSource members: L = the source's bytes, w = where it came from. */
internal fun coil.decode.ImageSource.L(): okio.BufferedSource = source()
internal fun coil.decode.ImageSource.w(): coil.decode.ImageSource.Metadata? = metadata

/** Shrunk ResourceMetadata.density. */
internal val coil.decode.ResourceMetadata.h: Int get() = density

internal val coil.request.Options.premultiplied: Boolean get() = premultipliedAlpha
internal val coil.request.Parameters.map: Map<String, Any?> get() = values()

/** Shrunk AsyncImagePainter member: t = its current request, read as state. */
internal val coil.compose.AsyncImagePainter.t: androidx.compose.runtime.State<coil.request.ImageRequest>
    get() = androidx.compose.runtime.derivedStateOf { request }

