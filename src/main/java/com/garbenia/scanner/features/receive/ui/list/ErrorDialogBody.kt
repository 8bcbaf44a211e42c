package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R

/** The scanned-code error's body: its message and, when asked, the button to close it. */
@Composable
internal fun ErrorDialogBody(shouldShowContent: Boolean, onClick: () -> Unit) {
    Column {
        Text(stringResource(R.string.just_receive_scanned_error_message))
        if (shouldShowContent) {
            TextButton(onClick = onClick) { Text(stringResource(R.string.cancel)) }
        }
    }
}
