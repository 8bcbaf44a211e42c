/*
 * Shows the customer attached to a sale as a shaded row: a titled section with the name, group and
 * details, and a close button. A tap on the row and a tap on the button go to separate callbacks,
 * so the caller decides what selecting and removing do. A fixed sample customer value is also
 * declared at top level.
 */
package com.garbenia.scanner.features.sell.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.customer.data.model.CustomerGroup
import app.ui.theme.AppDimens
import app.ui3.TitledSection

@Composable
fun SelectedCustomer(
    modifier: Modifier = Modifier,
    customer: Customer,
    onSelectedCustomerPressed: () -> Unit,
    onRemoveCustomerFromSale: () -> Unit,
) {
    // The clickable sits between background and padding, so the whole shaded row, including its
    // vertical padding, takes taps.
    Row(
        modifier =
            modifier
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = MaterialTheme.shapes.small,
                ).clickable { onSelectedCustomerPressed() }
                .padding(vertical = AppDimens.verticalSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null displayName falls back to the localized unknown-customer text. weight(1f) gives
        // this section the leftover width, so the close button keeps its size at the end of the
        // row.
        TitledSection(
            displayName = customer.displayName ?: stringResource(R.string.unknown_customer),
            subtitle = customer.customerGroup,
            supplementaryContent = customer.details,
            modifier =
                Modifier
                    .padding(horizontal = AppDimens.horizontalSpacing)
                    .weight(1f),
        )

        // The button handles its own click, so a press here triggers removal rather than the row's
        // select callback.
        IconButton(
            onClick = onRemoveCustomerFromSale,
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.button_remove),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/**
 * The arguments are positional, so reordering the Customer constructor parameters would silently
 * shift these values.
 */
val sampleCustomer =
    Customer(
        "",
        "Nicholas",
        "Cage",
        "customer@mail.example",
        null,
        "555000111",
        null,
        null,
        null,
        null,
        "LR9374",
        CustomerGroup("1", "VIP"),
    )
