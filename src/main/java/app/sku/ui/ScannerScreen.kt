package app.sku.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.screen.ScreenState
import com.garbenia.scanner.R
import topbar.CommonTopAppBar

/** The scanner screen's frame as the back-button screen shows it: the app's top bar with a back arrow. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ScannerScreen(screen: ScreenState?, onBackButtonClicked: () -> Unit) {
    CommonTopAppBar(title = stringResource(R.string.app_name), onBack = onBackButtonClicked)
}
