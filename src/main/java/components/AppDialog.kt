package components

import androidx.compose.runtime.Composable
import app.ui.title.TitleIcon
import app.ui2.DialogComponents
import com.garbenia.scanner.R
import dialogs.DialogStyle

/** A titled dialog (DialogComponents.TitledDialog); a warning shows the warning icon beside its title. */
@Composable
fun AppDialog(title: String, onDismiss: () -> Unit, style: DialogStyle = DialogStyle.Default, content: @Composable () -> Unit = {}) =
    DialogComponents.TitledDialog(
        title,
        if (style == DialogStyle.Warning) TitleIcon(R.drawable.icon_warning_triangle) else null,
        onDismiss,
        content,
    )
