/*
 * Maps each sale status from the GraphQL enum to a localized label with a when over its values.
 * Each label is resolved through stringResource, so it follows the current configuration and
 * recomposes when that changes.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mitenex.apollogql.type.SaleStatus
import com.mitenex.saleshistory.R

/** A sale status as the sales filters show it, in the device's language; a status without a string shows its raw value. */
@Composable
fun SaleStatus.getTranslatedName(): String = when (this) {
    // Thirteen statuses have their own string. Any other enum value falls to the else branch,
    // which also keeps the when exhaustive. A status added to the schema without a branch here is
    // shown as its untranslated raw value.
    SaleStatus.AWAITING_DISPATCH -> stringResource(R.string.sale_status_awaiting_dispatch)
    SaleStatus.AWAITING_PICKUP -> stringResource(R.string.sale_status_awaiting_pickup)
    SaleStatus.CLOSED -> stringResource(R.string.sale_status_closed)
    SaleStatus.DISPATCHED_CLOSED -> stringResource(R.string.sale_status_dispatched_closed)
    SaleStatus.LAYBY -> stringResource(R.string.sale_status_layby)
    SaleStatus.LAYBY_CLOSED -> stringResource(R.string.sale_status_layby_closed)
    SaleStatus.ONACCOUNT -> stringResource(R.string.sale_status_onaccount)
    SaleStatus.ONACCOUNT_CLOSED -> stringResource(R.string.sale_status_onaccount_closed)
    SaleStatus.PICKED_UP_CLOSED -> stringResource(R.string.sale_status_picked_up_closed)
    SaleStatus.SAVED -> stringResource(R.string.sale_status_saved)
    SaleStatus.SERVICE -> stringResource(R.string.sale_status_service)
    SaleStatus.SERVICE_CLOSED -> stringResource(R.string.sale_status_service_closed)
    SaleStatus.VOIDED -> stringResource(R.string.sale_status_voided)
    else -> rawValue
}
