/*
 * Lays out the hardware page as a full-screen column: a title bar whose back action calls onClose,
 * then the Socket scanner message below it.
 */
package com.garbenia.scanner.features.account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import components.TopBar
import typography.BodyText

/** The account's hardware page (Socket scanners): its title bar goes back to the menu through [onClose]. */
@Composable
fun HardwareScreen(onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.hardware_socket_title), onBackPressed = onClose)
        // Only the message text gets AppDimens.contentPadding; the title bar above it has none.
        BodyText(
            text = stringResource(R.string.hardware_socket_message),
            modifier = Modifier.padding(AppDimens.contentPadding)
        )
    }
}
