/*
 * Chooses one of ten layouts by an integer index and wires the caller's onPrimaryAction and
 * onSecondaryAction callbacks into it. Most variants are button pairs, with the primary callback
 * on the first button and the secondary on the second. The bar variants instead pass the primary
 * callback directly and wrap the secondary in a ComposableSlotLambda with a different number per
 * variant. Indexes 0 to 8 are matched one by one, and every other value falls through to the final
 * text-plus-row layout.
 */
package com.mitenex.saleshistory.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.sku.ui.ComposeUtils
import scaffold.TopBar
import scaffold.titledSection
import app.ui.button.ButtonTypes
import app.ui.screens.ScreenContent
import app.ui.theme.AppDimens
import text.AppText
import app.ui2.DialogComponents
import com.google.common.util.concurrent.c_2
import com.mitenex.lightbox.ui.ComposableSlotLambda

// Content variant selected by index, each wired to a primary and a secondary action.
@Composable
private fun SalesListContent(index: Int, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit) {
    // Negative indexes and anything above 8 are not rejected; they render the else layout.
    when (index) {
        // The primary callback becomes the bar's click handler, while the secondary reaches the
        // screen only through the slot lambda built with 1.
        0 -> ComposeUtils.showTitledBar(
            c_2.C(R.string.sales_history_embedded_empty_title),
            { ComposableSlotLambda(onSecondaryAction, 1) },
            null,
            onPrimaryAction,
        )
        // The gaps add up here. spacedBy puts SPACING_MEDIUM between every child, and the Spacer
        // adds its own SPACING_MEDIUM height, so the text sits three times SPACING_MEDIUM above
        // the first button while the two buttons are one SPACING_MEDIUM apart.
        1 -> Column(verticalArrangement = Arrangement.spacedBy(AppDimens.SPACING_MEDIUM), horizontalAlignment = Alignment.Start) {
            AppText.BodyText(text = c_2.C(R.string.sales_history_embedded_status_reps_scope))
            Spacer(modifier = Modifier.height(AppDimens.SPACING_MEDIUM))
            DialogComponents.ActionButton(modifier = Modifier.fillMaxWidth(), type = ButtonTypes.PRIMARY, text = c_2.C(R.string.ab_tell_me_more), onClick = onPrimaryAction)
            DialogComponents.ActionButton(modifier = Modifier.fillMaxWidth(), type = ButtonTypes.TERTIARY, text = c_2.C(R.string.sales_history_embedded_status_filter_action), onClick = onSecondaryAction)
        }
        2 -> {
            // The title comes from a numeric resource id rather than a named R.string entry.
            val shipLabel: String = c_2.C(2131951856)
            TopBar(shipLabel, icon = null, onPrimaryAction, false, { ComposableSlotLambda(onSecondaryAction, 6) }, null)
        }
        // The two buttons are emitted with no enclosing Column or Row, so the layout that calls
        // this function decides how they are placed.
        3 -> {
            DialogComponents.ActionButton(modifier = Modifier.fillMaxWidth(), type = ButtonTypes.PRIMARY, text = c_2.C(R.string.sales_history_embedded_errors_retry), onClick = onPrimaryAction)
            DialogComponents.ActionButton(modifier = Modifier.fillMaxWidth(), type = ButtonTypes.TERTIARY, text = c_2.C(R.string.common_cancel), onClick = onSecondaryAction)
        }
        4 -> Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DialogComponents.ActionButton(type = ButtonTypes.TERTIARY, text = c_2.C(R.string.ab_account_setup), onClick = onPrimaryAction)
            // A Spacer has no size of its own, so padding on all sides makes it 2 × SPACING_MEDIUM
            // wide, and that width is the gap between the buttons.
            Spacer(modifier = Modifier.padding(AppDimens.SPACING_MEDIUM))
            DialogComponents.ActionButton(type = ButtonTypes.PRIMARY, text = c_2.C(R.string.ab_try_again), onClick = onSecondaryAction)
        }
        // Same as index 4, except the retry button uses the SECONDARY type instead of PRIMARY.
        5 -> Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DialogComponents.ActionButton(type = ButtonTypes.TERTIARY, text = c_2.C(R.string.ab_account_setup), onClick = onPrimaryAction)
            Spacer(modifier = Modifier.padding(AppDimens.SPACING_MEDIUM))
            DialogComponents.ActionButton(type = ButtonTypes.SECONDARY, text = c_2.C(R.string.ab_try_again), onClick = onSecondaryAction)
        }
        6 -> {
            val saleId: String = ""
            // Wired like index 2, but the slot lambda is built with 7 instead of 6.
            TopBar(saleId, icon = null, onPrimaryAction, false, { ComposableSlotLambda(onSecondaryAction, 7) }, null)
        }
        // Both callbacks are forwarded into ScreenContent along with 20 instead of being bound to
        // buttons here.
        7 -> titledSection(
            c_2.C(R.string.gdpr_configuration_error_title),
            { ScreenContent(20, onPrimaryAction, onSecondaryAction) },
            null,
        )
        // Uses SPACING_LARGE and no extra Spacer, unlike the similar layout at index 1.
        8 -> Column(verticalArrangement = Arrangement.spacedBy(AppDimens.SPACING_LARGE), horizontalAlignment = Alignment.Start) {
            AppText.BodyText(text = c_2.C(R.string.sales_history_embedded_status_no_shift))
            DialogComponents.ActionButton(modifier = Modifier.fillMaxWidth(), type = ButtonTypes.SECONDARY, text = c_2.C(R.string.sales_history_embedded_status_open_register_action), onClick = onPrimaryAction)
            DialogComponents.ActionButton(modifier = Modifier.fillMaxWidth(), type = ButtonTypes.TERTIARY, text = c_2.C(R.string.ab_account_setup), onClick = onSecondaryAction)
        }
        else -> Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(AppDimens.SPACING_LARGE), horizontalAlignment = Alignment.Start) {
            AppText.BodyText(text = c_2.C(R.string.sales_history_embedded_status_legacy))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This row has no Spacer, so the horizontal padding on the first button is what
                // separates it from the second.
                DialogComponents.ActionButton(modifier = Modifier.padding(horizontal = AppDimens.SPACING_MEDIUM), type = ButtonTypes.TERTIARY, text = c_2.C(R.string.ab_account_setup), onClick = onPrimaryAction)
                DialogComponents.ActionButton(type = ButtonTypes.SECONDARY, text = c_2.C(2131952120), onClick = onSecondaryAction)
            }
        }
    }
}
