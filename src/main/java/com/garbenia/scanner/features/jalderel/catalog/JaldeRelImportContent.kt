/*
 * Renders the catalog-import screen body from uiState, then overlays a dialog chosen by
 * screenState. While loading, a centered spinner with text shows; once in the Dialog state, a
 * scrolling column lays out the product name field, any API messages, the catalog list and the
 * pricing row. Most user actions reach the view model as CatalogEvent values through onEvent. Each
 * result dialog clears screenState when closed: import outcomes also call onBack and leave the
 * screen, while existing-SKU outcomes keep the user here.
 */
package com.garbenia.scanner.features.jalderel.catalog

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import typography.BodyText
import typography.SubtitleText
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.google.common.util.concurrent.ProductDetailsUi
import dialogs.InfoDialog
import jalderel.form.CurrencyInfo
import form.ImportState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import prompts.ExistingSkuDialog
import app.ui.util.CurrencyText
import app.ui.components.ListDivider as FullWidthDivider

/**
 * Reads all of its inputs and writes to only two of them, screenState and pendingFileIndex;
 * everything else goes through viewModel or fileLauncher.
 */
@Composable
fun JaldeRelImportContent(
    paddingValues: PaddingValues,
    screenState: MutableState<ScreenState?>,
    onBack: () -> Unit,
    viewModel: JaldeRelImportViewModel,
    uiState: UiState,
    pagingItems: SnapshotStateList<ProductDetailsUi>,
    fileLauncher: ManagedActivityResultLauncher<String, *>,
    importState: ImportState,
    messages: ImmutableList<String>,
    pendingFileIndex: MutableIntState,
    currency: CurrencyInfo
) {
    // Only Idle and Dialog produce content; any other UiState draws nothing here, but the
    // screenState dialogs below are still evaluated.
    when (uiState) {
        is UiState.Idle -> {
            // Fills the whole screen and ignores paddingValues, unlike the Dialog branch, so the
            // loading block centers on the full area.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                    SubtitleText(stringResource(R.string.loading_products), textAlign = TextAlign.Center)
                    BodyText(stringResource(R.string.fetching_products_wait), textAlign = TextAlign.Center)
                }
            }
        }

        is UiState.Dialog -> {
            // Scrolling is applied before both paddings, so the scaffold insets and the spacing
            // margin sit inside the scrolled content and move with it.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
                    .padding(AppDimens.spacing)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacing)
            ) {
                // Name edits call updateProductName directly instead of going through onEvent like
                // the other actions.
                ProductNameField(
                    productName = importState.productName,
                    onProductNameChange = viewModel::updateProductName
                )

                // Messages Section
                if (messages.isNotEmpty()) {
                    // Header, list and divider appear only when at least one message came back; an
                    // empty list hides the whole section.
                    SubtitleText(stringResource(R.string.messages_frm_api))
                    CatalogList(messages)
                    FullWidthDivider()
                }
                CatalogContent(
                    items = pagingItems.toImmutableList(),
                    onPickFile = { index ->
                        // Remember which entry the picked file belongs to before opening the picker
                        pendingFileIndex.intValue = index
                        fileLauncher.launch("*/*")
                    },
                    onSelect = {
                        viewModel.onEvent(CatalogEvent.Select(it))
                    },
                    onRemove = {
                        viewModel.onEvent(CatalogEvent.Remove(it))
                    },
                    onImport = {
                        viewModel.onEvent(CatalogEvent.Import(it))
                    },
                    onRefresh = {
                        viewModel.onEvent(CatalogEvent.Refresh)
                    }
                )

                FullWidthDivider()
                // The selected currency is passed in for display, and changes travel back as
                // CatalogEvent.CurrencyChanged.
                CurrencyText(
                    pricingInfo = importState.pricingInfo,
                    onCurrencyChange = {
                        viewModel.onEvent(CatalogEvent.CurrencyChanged(it))
                    },
                    currency = currency
                )
            }
        }

        else -> {}
    }
    // Runs whatever uiState is, so a dialog can appear over either branch or over an empty screen.
    // The value is matched by equality against the effect objects; null or any unlisted value
    // shows nothing.
    when (screenState.value) {
        // The button and a dismissal do the same thing: clear the state, then call onBack, so the
        // user always leaves after an import completes.
        ImportFailureEffect.SuccessMsg -> {
            InfoDialog(
                title = stringResource(R.string.products_timed_out),
                message = stringResource(R.string.b2c_catalog_update),
                buttonText = stringResource(R.string.ok),
                onButtonClick = {
                    screenState.value = null
                    onBack()
                },
                onDismiss = {
                    screenState.value = null
                    onBack()
                },
                icon = painterResource(R.drawable.purchase_order_tabler)
            )
        }

        // Same exit path as the success dialog, with failure text; there is no retry from here.
        ImportFailureEffect.ErrorMsg -> {
            InfoDialog(
                title = stringResource(R.string.import_failure),
                message = stringResource(R.string.import_failure_msg),
                buttonText = stringResource(R.string.ok),
                onButtonClick = {
                    screenState.value = null
                    onBack()
                },
                onDismiss = {
                    screenState.value = null
                    onBack()
                },
                icon = painterResource(R.drawable.purchase_order_tabler)
            )
        }

        // Existing-SKU outcomes only clear the state, so the user stays on the import screen and
        // can act again.
        ExistingSkuEffect.SuccessMsg -> {
            InfoDialog(
                title = stringResource(R.string.failed_to_import_catalog_item_already_exists_title),
                message = stringResource(R.string.failed_to_import_catalog_item_already_exists),
                buttonText = stringResource(R.string.ok),
                onButtonClick = {
                    screenState.value = null
                },
                onDismiss = {
                    screenState.value = null
                },
                icon = painterResource(R.drawable.purchase_order_tabler)
            )
        }

        // Reuses the import failure strings but, unlike the import error, does not call onBack.
        ExistingSkuEffect.ErrorMsg -> {
            InfoDialog(
                title = stringResource(R.string.import_failure),
                message = stringResource(R.string.import_failure_msg),
                buttonText = stringResource(R.string.ok),
                onButtonClick = {
                    screenState.value = null
                },
                onDismiss = {
                    screenState.value = null
                },
                icon = painterResource(R.drawable.purchase_order_tabler)
            )
        }

        // Back only closes the prompt. Update closes it first and then sends UpdateExisting, so
        // the prompt is gone before the view model handles the update.
        ImportEffect.ExistingSkuFound -> {
            ExistingSkuDialog(
                onBack = {
                    screenState.value = null
                }, onUpdate = {
                    screenState.value = null
                    viewModel.onEvent(CatalogEvent.UpdateExisting)
                })
        }

        else -> {}
    }
}
