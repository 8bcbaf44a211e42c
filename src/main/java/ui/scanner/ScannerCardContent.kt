/*
 * Draws a padded card column with scan instructions and an add-sale button whose click handler
 * comes from s_2 with the current context.
 */
package ui.scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.s_2
import app.ui.button.ButtonTypes
import typography.BodyText
import app.ui.state.ErrorState
import app.ui.theme.AppDimens
import app.ui3.ButtonWithType
import com.garbenia.scanner.R

object ScannerCardContent {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Padding around the column and spacing between its children both use the content padding
        // dimension.
        Column(
            modifier = Modifier.padding(AppDimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(AppDimens.contentPadding),
            horizontalAlignment = Alignment.Start,
        ) {
            BodyText(stringResource(R.string.enter_transaction_scan))
            val context = LocalContext.current
            // Remember keyed on context keeps the same handler across recompositions and builds a
            // new one only when the context changes.
            val onClick = remember(context) { s_2(context, 8) }
            // The button always shows the normal state, and its label comes from string resources.
            ButtonWithType(
                type = ButtonTypes,
                text = stringResource(R.string.add_sale),
                state = ErrorState.Normal,
                onClick = onClick,
            )
        }
    }
}
