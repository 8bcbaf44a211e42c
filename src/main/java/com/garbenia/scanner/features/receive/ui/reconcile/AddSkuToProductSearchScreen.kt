/*
 * Lets the user search for a product and attach a SKU to it, then reports the outcome through the
 * callbacks. The search text lives in local Compose state and is pushed to the view model whenever
 * it changes. The view model publishes results, a loading flag, the selected item and a single
 * effect state. The effect either completes the flow through onSkuAdded or opens a conflict or
 * error dialog until the effect is cleared. The two conflict dialogs share one product row and
 * differ only in title and style.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.a_2
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garbenia.scanner.R
import com.google.common.util.concurrent.c_2
import com.garbenia.scanner.core.shared.util.VendUtils
import components.AppDialog
import dialogs.InfoDialog
import components.LabelText
import dialogs.DialogStyle
import image.ProductImage
import kotlinx.coroutines.flow.asStateFlow
import search.SearchField
import app.ui.theme.AppDimens
import typography.BodyText
import typography.SectionText

@Composable
fun AddSkuToProductSearchScreen(
    viewModel: AddSkuToProductViewModel = hiltViewModel(),
    onAddProductSelected: (String, String) -> Unit,
    onSkuAdded: (ProductResult) -> Unit,
    onCancel: () -> Unit
) {
    // Held with remember rather than rememberSaveable, so the text survives recomposition but is
    // lost when the activity is recreated.
    var query by remember { mutableStateOf("") }
    val searchResults by viewModel.searchResults.asStateFlow().collectAsStateWithLifecycle()
    val effectState by viewModel.effectState.asStateFlow().collectAsStateWithLifecycle()
    val isSearching by viewModel.isSearching.asStateFlow().collectAsStateWithLifecycle()
    val selectedItem by viewModel.selectedItem.asStateFlow().collectAsStateWithLifecycle()

    // Keyed on query, so it restarts on every change and cancels the previous run. It also fires
    // once with the empty string on first composition.
    LaunchedEffect(query) {
        viewModel.onTextChanged(query)
    }

    // clearEffect runs right after onSkuAdded, so a later recomposition with the same state does
    // not report the result a second time. Resetting query restarts the effect above, which sends
    // an empty search to the view model.
    LaunchedEffect(effectState) {
        val state = effectState
        if (state is SkuAddedEffect) {
            onSkuAdded(state.result)
            viewModel.clearEffect()
            query = ""
        }
    }

    // The title reads selectedItem through the delegated state, so the bar redraws whenever the
    // view model changes the selection.
    val topAppBar = @Composable {
        DefaultTopAppBar(
            onCancel = onCancel,
            title = selectedItem
        )
    }

    val content = @Composable { paddingValues: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.screenPadding)
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SearchField(
                hint = stringResource(R.string.search_products_hint),
                isActive = true,
                modifier = Modifier.padding(vertical = AppDimens.screenPadding),
                onTextChange = { query = it },
                query = query,
                onClear = {},
            )
            // Picking a result passes it together with the current selectedItem to
            // onAddProductSelected and then empties the search. The add-product entry points are
            // hidden with showAddProduct = false.
            c_2.e(
                query = query,
                searchResults = searchResults,
                isLoading = isSearching,
                onDismiss = viewModel::onDismiss,
                onConfirm = viewModel::onConfirm,
                onSelect = {
                    onAddProductSelected(it, selectedItem)
                    query = ""
                },
                addProduct = { },
                showAddProduct = false,
                addProductManually = { },
            )
        }
    }

    Scaffold(
        topBar = topAppBar,
        content = content
    )

    // The dialogs are composed after the Scaffold in the same function, so each one stays on
    // screen as long as effectState holds the matching effect. Cancel clears the effect, which
    // removes the dialog. OK hands the effect itself to confirmConflict. Any other state shows no
    // dialog.
    when (val state = effectState) {
        is ExistingProductEffect -> {
            // Shows the variant name and falls back to the product name when it is null.
            val product = state.result.product
            SkuConflictDialog(
                productName = product.variantName ?: product.productName,
                newSku = state.result.newSku,
                existingSku = product.productSku,
                imageUrl = product.getDisplayImageUrl(),
                onDismiss = { viewModel.clearEffect() },
                onConfirm = { viewModel.confirmConflict(state) }
            )
        }
        is NewProductEffect -> {
            val product = state.result.product
            // For this effect, the name and thumbnail come from VendUtils helpers instead of
            // fields on the result.
            SkuConflictMessageDialog(
                productName = VendUtils.titleOrDefault(product),
                newSku = state.result.newSku,
                existingSku = product.sku,
                imageUrl = VendUtils.thumbnailUrl(product),
                onDismiss = { viewModel.clearEffect() },
                onConfirm = { viewModel.confirmConflict(state) }
            )
        }
        is ReconcileDefaults -> {
            // Both buttons call onCancel and leave the screen, without clearing the effect.
            InfoDialog(
                title = stringResource(R.string.error_save_title),
                description = stringResource(R.string.error_connection_message),
                confirmText = stringResource(R.string.ok),
                onDismiss = onCancel,
                onConfirm = onCancel,
                icon = a_2.B(R.drawable.icon_warning_triangle)
            )
        }
        else -> { }
    }
}

/**
 * Has the same body as SkuConflictDialog, but uses a fixed title and the Warning style.
 * SkuConflictDialog instead formats its title with the new SKU and keeps the default style.
 */
@Composable
fun SkuConflictMessageDialog(
    productName: String,
    newSku: String,
    existingSku: String,
    imageUrl: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AppDialog(
        title = stringResource(R.string.add_sku_conflict_catalog_title),
        style = DialogStyle.Warning,
        onDismiss = onDismiss,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)) {
            ProductInfoRow(productName, imageUrl, existingSku, newSku)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
                TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
            }
        }
    }
}

@Composable
fun SkuConflictDialog(
    productName: String,
    newSku: String,
    existingSku: String,
    imageUrl: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AppDialog(
        title = stringResource(R.string.add_sku_conflict_title, newSku),
        onDismiss = onDismiss,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)) {
            ProductInfoRow(productName, imageUrl, existingSku, newSku)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
                TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
            }
        }
    }
}

/**
 * Both callers pass existingSku as sku and newSku as caseQuantity, so the part shown in bold is
 * the new SKU.
 */
@Composable
private fun ProductInfoRow(productName: String, imageUrl: String?, sku: String, caseQuantity: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
        modifier = Modifier.fillMaxWidth().padding(AppDimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is fixed at 44 dp, whatever the height of the text beside it.
        ProductImage(imageUrl = imageUrl, modifier = Modifier.size(44.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BodyText(productName)
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // SKU followed by the quantity in bold
                val variantText = buildAnnotatedString {
                    append(sku)
                    append(" | ")
                    append(AnnotatedString(caseQuantity, SpanStyle(fontWeight = FontWeight.Bold)))
                }
                // weight(1f, fill = false) lets long text shrink and leave room for the label,
                // without stretching short text across the row.
                SectionText(input = variantText, modifier = Modifier.weight(1f, fill = false))
                // The label is uppercased at runtime in the default locale, so the string resource
                // itself can stay in normal case.
                LabelText(input = stringResource(R.string.add_sku_new_label).uppercase())
            }
        }
    }
}
