package app.sku.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import app.compose.invokeComposable
import com.garbenia.scanner.R

/**
 * A text field's trailing slot in compiled shape (kind 1, the one InputFields builds): a field in error shows the
 * error icon in the error color, else it shows [trailingIcon] (a composable lambda (Composer, Int)).
 */
class TrailingIconContent(private val isError: Boolean, private val trailingIcon: Any?, private val kind: Int) :
    Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        if (isError) {
            Icon(painterResource(R.drawable.ic_error), contentDescription = null, tint = MaterialTheme.colorScheme.error)
        } else if (trailingIcon != null) {
            (trailingIcon as (Composer, Int) -> Any?)(currentComposer, 0)
        }
    }
}
