package androidx.datastore.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.features.lists.ui.addproduct.LightBoxProductWithQuantity
import components.TopBar
import inventory.report.TabType

/**
 * The list flow's product page (an app composable the shrinker put here; the lists graph's products destination):
 * the product chosen on the add-product screen under the link (tab) chosen there: its name, SKU and the quantity the
 * list holds; back runs [onBack]. On a tablet the page sits beside the list, so it keeps the list's own top bar.
 */
@Composable
fun e(isTablet: Boolean, selectedLink: TabType, product: LightBoxProductWithQuantity, onBack: () -> Unit) {
    val info = product.productState.footer
    Scaffold(
        topBar = { if (!isTablet) TopBar(title = info.getDisplayName(), onBack = onBack) },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = AppDimens.paddingHorizontal),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
        ) {
            Text(text = selectedLink.label, style = MaterialTheme.typography.titleMedium)
            if (isTablet) Text(text = info.getDisplayName(), style = MaterialTheme.typography.titleLarge)
            Text(text = info.sku, style = MaterialTheme.typography.bodyMedium)
            Text(
                text = stringResource(R.string.list_product_quantity, product.quantity.stripTrailingZeros().toPlainString()),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
