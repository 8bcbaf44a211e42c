package dialogs

import androidx.compose.runtime.Composable
import app.ui.title.TitleIcon
import app.ui2.DialogComponents

/** A dialog with a title over its content (DialogComponents.TitledDialog). */
@Composable
fun TitledDialog(title: String, onDismissRequest: () -> Unit, titleIcon: TitleIcon? = null, content: @Composable () -> Unit) =
    DialogComponents.TitledDialog(title, titleIcon, onDismissRequest, content)
