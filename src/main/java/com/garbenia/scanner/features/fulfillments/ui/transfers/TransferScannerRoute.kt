@file:JvmName("TransferScannerScreenKt")

package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.inventory.ProductCode2
import app.inventory.ReceiveProductFragment
import app.inventory.SupplyPrice
import com.garbenia.scanner.R
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.core.shared.util.formatQuantity
import com.garbenia.scanner.features.count.ui.scanner.ScanModeInactive
import com.garbenia.scanner.features.count.ui.scanner.CountingScannerScaffold
import com.garbenia.scanner.features.count.ui.scanner.ScannerMode
import java.math.BigDecimal

/**
 * Packing a transfer by scan: each scanned code packs one more of its line (the line moves to the
 * top); Done checks the packed counts and opens the transfer's summary. A product just created
 * from here ([navResult]) is added to the transfer with one packed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun transferScannerScreen(
    viewModel: PackingViewModel,
    onNavigateUp: () -> Unit,
    navigateToDetails: () -> Unit,
    navResult: AddProductResultParams?,
) {
    val transferState by viewModel.transferState.collectAsStateWithLifecycle()
    val scanMode by viewModel.scanMode.collectAsStateWithLifecycle()
    val transfer = transferState as? StockTransferCount

    // Runs once per distinct result; null means nothing was created.
    LaunchedEffect(navResult) {
        navResult?.let { product ->
            val fragment = ReceiveProductFragment(
                product.id, product.name, null, product.sku, false, product.imageUrl, product.imageUrl,
                product.productCodes.mapNotNull { code -> code.code?.let { ProductCode2(code.type.orEmpty(), it) } },
                SupplyPrice(product.supplyPrice), null,
            )
            viewModel.addProductConfirmed(fragment, BigDecimal.ONE, true)
        }
    }

    CountingScannerScaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.packing_title, transfer?.stockTransfer?.summary?.orderNumber.orEmpty())) },
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.draft_details_back))
                    }
                },
                actions = {
                    TextButton(onClick = {
                        viewModel.updatePackingState()
                        navigateToDetails()
                    }) { Text(stringResource(R.string.overview_done)) }
                },
            )
        },
        bottomBar = {},
        content = {
            LazyColumn {
                items(transfer?.lineItems.orEmpty(), key = { it.productId }) { line ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Column(Modifier.weight(1f)) {
                            Text(line.variantName ?: line.productName, style = MaterialTheme.typography.bodyMedium)
                            Text(line.productSku, style = MaterialTheme.typography.bodySmall)
                        }
                        Text("${formatQuantity(line.totalPacked)}/${formatQuantity(line.expectedCount)}")
                    }
                    HorizontalDivider()
                }
            }
        },
        uiNavigationEvent = scanMode as? ScannerMode ?: ScanModeInactive,
        isError = false,
        onScanModeSelected = { viewModel.scanMode.value = it },
        onBarcodeScanned = viewModel::onBarcodeScanned,
    )
}
