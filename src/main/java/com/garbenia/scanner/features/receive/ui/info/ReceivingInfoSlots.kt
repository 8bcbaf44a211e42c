/*
 * Supplies two pieces of the receiving info UI whose text depends on read-only mode.
 * ReceivingInfoSlots is a LazyListScope extension that adds one list item, passing top padding,
 * the header title and subtitle strings and the read-only flag to i. ReceivingInfoSteps can only
 * be called inside an AnimatedVisibilityScope. It stacks three InfoItem rows separated by
 * connector icons and picks read-only wording for the first and third steps.
 */
package com.garbenia.scanner.features.receive.ui.info

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garbenia.scanner.R
import app.ui.theme.AppDimens
import app.ui.theme.currentExtendedColors
import widgets.InfoItem

/**
 * This is not composable itself: it runs while the lazy list content is being built, and only the
 * lambda passed to item is composed.
 */
internal fun LazyListScope.ReceivingInfoSlots(
    readOnlyMode: Boolean,
) {
    item {
        org.slf4j.helpers.i(
            Modifier.padding(top = AppDimens.spacingSmall),
            stringResource(R.string.receiving_info_header_title),
            stringResource(R.string.receiving_info_header_subtitle),
            readOnlyMode,
        )
    }
}

@Composable
internal fun AnimatedVisibilityScope.ReceivingInfoSteps(
    readOnlyMode: Boolean,
) {
    Column(
        modifier = Modifier.padding(top = AppDimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        InfoItem(
            icon = painterResource(id = R.drawable.ic_barcode),
            text = if (readOnlyMode) {
                stringResource(R.string.receiving_info_step_one_read_only)
            } else {
                stringResource(R.string.receiving_info_step_one)
            },
        )
        // The connector is decorative, so its content description is null and accessibility
        // services skip it. The tint comes from the extended theme colors rather than the default
        // icon color.
        Icon(
            painter = painterResource(id = R.drawable.ic_step_connector),
            contentDescription = null,
            tint = currentExtendedColors.iconTint,
        )
        // Step two shows the same text in both modes.
        InfoItem(
            icon = painterResource(id = R.drawable.ic_receiving_step_two),
            text = stringResource(id = R.string.receiving_info_step_two),
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_step_connector),
            contentDescription = null,
            tint = currentExtendedColors.iconTint,
        )
        InfoItem(
            icon = painterResource(id = R.drawable.ic_receiving_step_three),
            text = if (readOnlyMode) {
                stringResource(R.string.receiving_info_step_three_read_only)
            } else {
                stringResource(R.string.receiving_info_step_three)
            },
        )
    }
}
