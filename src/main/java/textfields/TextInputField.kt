package textfields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import inputs.FormTextField

/** A labelled text field with its error message (inputs.FormTextField). */
@Composable
fun TextInputField(label: String, value: String, onValueChange: (String) -> Unit, error: String?, modifier: Modifier = Modifier) =
    FormTextField(value, onValueChange, error, modifier, label)
