package listrows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import app.ui.theme.AppDimens
import products.OptionText

/** Rows of an option list in compiled shape (the add-to-list product card's links). */
object ListRows {
    /** The label of an option row, read from the option's string resource. */
    @JvmStatic
    fun text(option: OptionText, composer: Composer?): String = invokeComposable(composer) { stringResource(option.textRes) }

    /** A full-width row with its label; a tap runs onClick. */
    @JvmStatic
    fun actionRow(label: String, onClick: Function0<*>, composer: Composer?, changed: Int) = invokeComposable(composer) {
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick.invoke() }
                .padding(horizontal = AppDimens.HorizontalPadding, vertical = AppDimens.Spacing300),
        )
    }
}
