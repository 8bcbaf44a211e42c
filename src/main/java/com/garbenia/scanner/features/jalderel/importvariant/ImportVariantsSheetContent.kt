/*
 * Renders the import sheet body from the content state. While importing it shows a centred spinner
 * with text. Once loaded it shows a title, a product description, the ticked count and a scrolling
 * list of variant rows, and other states show nothing. A pending scanned id is then applied to the
 * shared selection map and cleared. Finally, the event state decides whether a discard-changes or
 * close confirmation dialog appears, and every dialog button is a StateAction on that same event
 * state with its own number.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.callbacks.StateAction
import com.garbenia.scanner.R
import com.garbenia.scanner.features.jalderel.catalog.JaldeRelImportVariantContent
import com.garbenia.scanner.features.jalderel.catalog.JaldeRelImportVariantEvent
import dialogs.InfoDialog
import app.ui.components.ListDivider as FullWidthDivider
import formstate.B2bCatalogImportVariantFormState
import app.ui.theme.AppDimens
import typography.MetaText
import typography.SubtitleText
import typography.TitleText

/**
 * The sheet writes only selectionState and scanAction itself. It reads content, form and event,
 * and hands event on to the dialog actions.
 */
internal class ImportVariantsSheetContent(
    private val scanAction: MutableState<String?>,
    private val selectionState: SnapshotStateMap<String, Boolean>,
    private val event: MutableState<JaldeRelImportVariantEvent>,
    private val content: MutableState<JaldeRelImportVariantContent>,
    private val form: MutableState<B2bCatalogImportVariantFormState>,
    private val selectedCount: Int,
    private val listState: LazyListState
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        val current = content.value
        when (current) {
            is JaldeRelImportVariantContent.Importing -> {
                // The box fills the whole sheet and ignores the scaffold padding, so the spinner
                // sits centred in the full area.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                        SubtitleText(text = stringResource(R.string.import_variants_importing), textAlign = TextAlign.Center)
                    }
                }
            }
            is JaldeRelImportVariantContent.Loaded -> {
                // The scaffold padding is applied first, then the inner margin.
                Column(
                    modifier = Modifier.padding(it).padding(AppDimens.spacingMedium).fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier.padding(vertical = AppDimens.spacingSmall),
                        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
                        horizontalAlignment = Alignment.Start
                    ) {
                        TitleText(text = stringResource(R.string.import_variants_title))
                        // The immutable name wins when present. When immutableProductName is null,
                        // the editable productName is shown instead.
                        val productName = (form.value.immutableProductName
                            ?: form.value.productName).name
                        MetaText(
                            text = stringResource(
                                R.string.import_variants_description,
                                productName
                            )
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
                        horizontalAlignment = Alignment.Start
                    ) {
                        val resources = LocalContext.current.resources
                        // selectedCount both chooses the plural form and fills in the number, so a
                        // count of 1 and a count of 3 can read differently.
                        val countText = resources.getQuantityString(R.plurals.scanned_variants, selectedCount, selectedCount)
                        MetaText(text = countText)
                        FullWidthDivider()
                        // The builder is rebuilt only when the form holder or the map object
                        // changes. New variants in the same holder still appear because the
                        // builder reads form.value each time it runs.
                        val listItems = remember(form, selectionState) {
                            VariantSelectionListItems(form, selectionState)
                        }
                        // listState comes from the caller, so the scroll position survives this
                        // composable leaving the Loaded branch.
                        LazyColumn(
                            state = listState,
                            content = listItems
                        )
                    }
                }
            }
            else -> {}
        }
        // Marks a scanned variant as selected, then clears the pending scan.
        val detectedVariantId = scanAction.value
        // This runs on every recomposition whatever the content state, so a scan is applied even
        // while importing.
        if (detectedVariantId != null) {
            selectionState[detectedVariantId] = true
            // Clearing the id stops the same scan from being applied again on the next
            // recomposition, which would re-tick a variant the user had since unticked.
            scanAction.value = null
        }
        when (event.value) {
            JaldeRelImportVariantEvent.LoseChangesConfirm -> {
                // Keyless remember keeps one action per button for as long as this branch stays
                // composed.
                InfoDialog(
                    title = stringResource(R.string.import_variants_discard_changes_title),
                    message = stringResource(R.string.import_variants_discard_changes_message),
                    positiveButton = stringResource(R.string.import_variants_discard),
                    icon = painterResource(R.drawable.icon_warning_triangle),
                    onPositiveButtonClick = remember { StateAction(event, 20) },
                    negativeButton = remember { StateAction(event, 21) }
                )
            }
            // Same layout as the discard dialog, but with the catalog title, the close message and
            // its own pair of action numbers.
            JaldeRelImportVariantEvent.CloseConfirm -> {
                InfoDialog(
                    title = stringResource(R.string.b2b_catalog_discard_changes_title),
                    message = stringResource(R.string.import_variants_close_message),
                    positiveButton = stringResource(R.string.import_variants_discard),
                    icon = painterResource(R.drawable.icon_warning_triangle),
                    onPositiveButtonClick = remember { StateAction(event, 22) },
                    negativeButton = remember { StateAction(event, 23) }
                )
            }
            else -> {}
        }
    }
}
