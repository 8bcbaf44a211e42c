/*
 * Stateless helpers for a sell flow: Compose pieces (a tappable row, a search bar whose side
 * padding animates with its expanded state, a tax bottom sheet and a tax row) plus plain builders
 * for a payment analytics event, a merged camera state callback and packed layout constraints. The
 * Compose functions own no state apart from the search bar's padding animation; text, expanded
 * state and removals all go back to the caller through callbacks. The tax sheet and tax row both
 * report removal as a String tax id.
 */
package s

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import android.hardware.camera2.CameraDevice
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.sell.taxsheet.TaxSheetContent
import buttons.IconActionButton
import camera.CombinedStateCallback
import com.garbenia.scanner.features.sell.analytics.PaymentCompleteStatus
import com.garbenia.scanner.features.sell.domain.CalculatedSale
import dimens.Spacing
import icons.RemoveIcon
import java.math.BigDecimal
import java.util.ArrayList
import typography.BodyText

/**
 * The whole surface calls onClick; the text takes weight 1f, so the optional close button is
 * pushed to the trailing edge.
 */
@Composable
fun ClickableRow(text: String, onClick: () -> Unit, onTrailingClick: (() -> Unit)? = null) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surface,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BodyText(text, modifier = Modifier.weight(1f))
            // With a null onTrailingClick no button is composed, so the row holds only the text.
            if (onTrailingClick != null) {
                IconButton(onClick = onTrailingClick) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * The caller owns text and expanded: typing, expanding and collapsing only invoke the callbacks,
 * and the bar changes once the caller passes new values. The same onExpandedChanged is given to
 * both the input field and the SearchBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaddedSearchBar(
    modifier: Modifier = Modifier,
    text: String,
    placeholder: String? = null,
    onSearchTermUpdated: (String) -> Unit,
    onBackClicked: (() -> Unit)?,
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    onSearch: (String) -> Unit,
    onCloseClicked: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The bar grows to the full width when expanded, so the padding animates down to zero.
    val padding by animateDpAsState(targetValue = if (expanded) 0.dp else Spacing.medium)
    // Top padding is half the horizontal padding, so both reach zero together; when the animated
    // value is halfway at 8dp, the top is 4dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .padding(top = padding / 2),
    ) {
        SearchBar(
            inputField = {
                SearchBarDefaults.InputField(
                    query = text,
                    onQueryChange = onSearchTermUpdated,
                    onSearch = onSearch,
                    expanded = expanded,
                    onExpandedChange = onExpandedChanged,
                    placeholder = placeholder?.let { hint -> { Text(hint) } },
                    leadingIcon = onBackClicked?.let { onBack ->
                        {
                            // Back arrow and placeholder slots are built only for non-null
                            // arguments; a null onBackClicked leaves the leading slot empty.
                            IconButton(onClick = onBack) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    },
                    trailingIcon = {
                        IconButton(onClick = onCloseClicked) {
                            // The close button is shown in every state, whether or not the query
                            // is empty.
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    },
                )
            },
            expanded = expanded,
            onExpandedChange = onExpandedChanged,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            shape = MaterialTheme.shapes.large,
        ) {
            // Rendered in the area the SearchBar shows below the input field when expanded.
            content()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaxBottomSheet(
    calculatedSale: CalculatedSale,
    currencySymbol: String,
    onRemoveTaxPressed: (String) -> Unit,
    onRemoveAllTaxesPressed: () -> Unit,
    onBottomSheetDismissed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height; a dismiss only calls
    // onBottomSheetDismissed, so the caller must stop composing this sheet to hide it.
    ModalBottomSheet(
        onDismissRequest = onBottomSheetDismissed,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        tonalElevation = 0.dp,
    ) {
        TaxSheetContent(calculatedSale, currencySymbol, onRemoveTaxPressed, onRemoveAllTaxesPressed)
    }
}

@Composable
fun TaxRow(
    taxId: String,
    name: String,
    amount: String,
    removable: Boolean,
    onRemoveTaxPressed: (String) -> Unit,
) {
    // mergeDescendants makes accessibility services read the name, the amount and the button as
    // one node.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .padding(horizontal = Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BodyText(name, modifier = Modifier.weight(1f))
        // Extra start padding keeps a long name from running into the amount.
        BodyText(amount, modifier = Modifier.padding(start = Spacing.extraLarge))
        // Rows that can't be removed get a no-op click handler.
        val onRemoveClick: () -> Unit = if (removable) {
            { onRemoveTaxPressed(taxId) }
        } else {
            {}
        }
        // removable is passed to the button as well as deciding whether the handler does anything.
        IconActionButton(
            RemoveIcon,
            onRemoveClick,
            Modifier.padding(start = Spacing.extraSmall),
            removable,
            stringResource(2131952474),
        )
    }
}

/**
 * Every property value is a String; the amount uses BigDecimal.toString, so 12.50 stays "12.50"
 * with its scale.
 */
fun paymentCompletedEvent(
    saleId: String,
    errorMessage: String?,
    status: PaymentCompleteStatus,
    amount: BigDecimal,
    paymentId: String,
    paymentTypeId: String,
): AnalyticsEvent {
    val properties = mutableMapOf(
        "sale_id" to saleId,
        "payment_id" to paymentId,
        "payment_type_id" to paymentTypeId,
        "amount" to amount.toString(),
        "status" to status.value,
    )
    // For a null errorMessage the "error" key is left out entirely rather than stored empty.
    if (errorMessage != null) {
        properties["error"] = errorMessage.toString()
    }
    return AnalyticsEvent("completed", "Payment", properties, AnalyticsSource.APP)
}

/**
 * An empty list gives an OutletAdapter, one callback is returned as-is without a wrapper, and two
 * or more are wrapped in a CombinedStateCallback built from the same list.
 */
fun combineStateCallbacks(callbacks: ArrayList<CameraDevice.StateCallback>): CameraDevice.StateCallback {
    return if (callbacks.isEmpty()) {
        OutletAdapter()
    } else if (callbacks.size == 1) {
        callbacks[0]
    } else {
        CombinedStateCallback(callbacks)
    }
}

/**
 * Builds constraints that keep the height bounds (up to 262142) and fit the width bounds
 * into the bits that are left over for the chosen height size.
 */
fun constraintsPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // Int.MAX_VALUE marks an unbounded maximum and is kept as-is; any other height bound is
    // clamped to 262142.
    val coercedMinHeight = minOf(minHeight, 262142)
    val coercedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxHeight, 262142)
    // The bounded maximum decides the width cap; with an unbounded maximum the minimum is used,
    // e.g. minHeight 100 with maxHeight Int.MAX_VALUE gives heightSize 100.
    val heightSize = if (coercedMaxHeight == Int.MAX_VALUE) coercedMinHeight else coercedMaxHeight
    // A larger heightSize leaves a smaller width cap: heightSize 100 allows 262142, 10000 allows
    // 65534, 40000 allows 32766 and 100000 allows 8190.
    val maxAllowedWidth = when {
        heightSize < 8191 -> 262142
        heightSize < 32767 -> 65534
        heightSize < 65535 -> 32766
        heightSize < 262143 -> 8190
        else -> w0.b_2.l(heightSize)
    }
    // An unbounded maxWidth stays Int.MAX_VALUE; otherwise it and minWidth are cut to the cap, so
    // minWidth 70000 with heightSize 10000 becomes 65534.
    val coercedMaxWidth = if (maxWidth != Int.MAX_VALUE) minOf(maxAllowedWidth, maxWidth) else Int.MAX_VALUE
    return w0.b_2.a(minOf(maxAllowedWidth, minWidth), coercedMaxWidth, coercedMinHeight, coercedMaxHeight)
}

/**
 * Builds constraints that keep the width bounds (up to 262142) and fit the height bounds
 * into the bits that are left over for the chosen width size.
 */
fun constraintsPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // Same steps as constraintsPrioritizingHeight with the roles swapped: width is clamped and
    // keeps its bounds, and the height bounds shrink to fit.
    val coercedMinWidth = minOf(minWidth, 262142)
    val coercedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxWidth, 262142)
    // E.g. maxWidth 300 gives widthSize 300, so the height cap is 262142 and a maxHeight of 500
    // passes through unchanged.
    val widthSize = if (coercedMaxWidth == Int.MAX_VALUE) coercedMinWidth else coercedMaxWidth
    val maxAllowedHeight = when {
        widthSize < 8191 -> 262142
        widthSize < 32767 -> 65534
        widthSize < 65535 -> 32766
        widthSize < 262143 -> 8190
        else -> w0.b_2.l(widthSize)
    }
    // An unbounded maxHeight is kept; a bounded one and minHeight are cut to maxAllowedHeight,
    // e.g. widthSize 40000 turns maxHeight 50000 into 32766.
    val coercedMaxHeight = if (maxHeight != Int.MAX_VALUE) minOf(maxAllowedHeight, maxHeight) else Int.MAX_VALUE
    return w0.b_2.a(coercedMinWidth, coercedMaxWidth, minOf(maxAllowedHeight, minHeight), coercedMaxHeight)
}
