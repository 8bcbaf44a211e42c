package app.ui.complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.CompleteBottomBar
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import components.TopBar

/**
 * The end of a receive: a checkmark and which order was received (a purchase order or a stock transfer).
 * The bottom button runs [onDone]; the top bar's close arrow runs [onClose].
 */
@Composable
fun CompleteScreen(onDone: () -> Unit, onClose: () -> Unit, orderNumber: String, isPurchaseOrder: Boolean) =
    CompleteContent(
        message = stringResource(
            if (isPurchaseOrder) R.string.receive_complete_purchase_order else R.string.receive_complete_transfer,
            orderNumber,
        ),
        onDone = onDone,
        onClose = onClose,
    )

/** A finished task: a checkmark over [message]; the bottom button runs [onDone], the top bar's close arrow [onClose]. */
@Composable
fun CompleteContent(message: String, onDone: () -> Unit, onClose: () -> Unit) {
    Scaffold(
        topBar = { TopBar(onBack = onClose) },
        bottomBar = { CompleteBottomBar(onDone) },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = AppDimens.paddingHorizontal),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_checkmark),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
            )
            Spacer(modifier = Modifier.size(AppDimens.spacingLarge))
            Text(
                text = message,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
