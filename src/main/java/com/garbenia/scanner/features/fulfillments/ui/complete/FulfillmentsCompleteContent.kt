/*
 * Shows the completion message for a finished fulfillment, stacked and centered in the space the
 * scaffold leaves. It shows a primary-tinted checkmark, a headline picked from the completion
 * state's stage, and a fixed description.
 */
package com.garbenia.scanner.features.fulfillments.ui.complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garbenia.scanner.R
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import components.BodyText
import components.HeadlineText
import fulfillment.FulfillmentStage
import app.ui.theme.AppDimens

/**
 * Body of the fulfillment complete screen, placed inside a
 * [androidx.compose.material3.Scaffold] content slot.
 */
@Composable
fun FulfillmentsCompleteContent(
    viewModel: FulfillmentScanViewModel,
    padding: PaddingValues
) {
    // Recomposes whenever completeState emits. Collection pauses while the lifecycle is below
    // started.
    val state by viewModel.completeState.collectAsStateWithLifecycle()
    // Padding comes after fillMaxSize, so the column fills the screen but its content stays inside
    // the scaffold's insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The tint recolors the drawable with the theme's primary color, so it follows the current
        // color scheme.
        Image(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = "",
            modifier = Modifier.size(50.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )
        Spacer(modifier = Modifier.size(AppDimens.spacingLarge))
        // Only the Packing stage shows the packed text. Every other stage value falls through to
        // the picked-up text.
        HeadlineText(
            text = if (state.type == FulfillmentStage.Packing) {
                stringResource(R.string.fulfillment_picklist_packed)
            } else {
                stringResource(R.string.fulfillment_picklist_picked_up)
            },
            modifier = Modifier,
        )
        Spacer(modifier = Modifier.size(AppDimens.spacingMedium))
        // The description is the picked-up one for every stage, packing included.
        BodyText(
            text = stringResource(R.string.fulfillment_picklist_picked_up_desc),
            modifier = Modifier,
        )
    }
}
