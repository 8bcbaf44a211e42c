/*
 * Shows the scanned-code error as a titled bar whose primary button calls onPrimaryButtonClicked.
 * The JvmName annotation fixes the file's Java class name as ListReceiveErrorKt.
 */
@file:JvmName("ListReceiveErrorKt")

package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R

@Composable
internal fun ErrorDialog(
    shouldShowContent: Boolean,
    showCloseButton: Boolean,
    onClick: () -> Unit,
    onPrimaryButtonClicked: () -> Unit
) {
    // The second flag decides whether the bar gets its action content
    if (showCloseButton) {
        // The body gets onClick for its Cancel button, which appears only when shouldShowContent
        // is true.
        showTitledBar(
            title = stringResource(R.string.just_receive_scanned_error_title),
            content = { ErrorDialogBody(shouldShowContent, onClick) },
            onClick = onPrimaryButtonClicked
        )
    } else {
        showTitledBar(
            title = stringResource(R.string.just_receive_scanned_error_title),
            onClick = onPrimaryButtonClicked
        )
    }
}
