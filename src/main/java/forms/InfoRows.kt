package forms

import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/**
 * An information row in compiled shape: (modifier, title, subtitle, p3, p4, trailing, p6, p7,
 * composer, changed, defaults): the title over the subtitle, the trailing content at the end.
 */
object InfoRows {
    @JvmStatic
    fun infoRow(
        modifier: Modifier?, title: String?, subtitle: String?, p3: Boolean, p4: Boolean,
        trailing: Function2<*, *, *>?, p6: Any?, p7: Any?, composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        val trailingContent = trailing as Function2<Composer, Int, Any?>?
        ListItem(
            headlineContent = { Text(title.orEmpty()) },
            modifier = modifier ?: Modifier,
            supportingContent = subtitle?.let { { Text(it) } },
            trailingContent = trailingContent?.let { { it(currentComposer, 0) } },
        )
    }
}
