package forms

import androidx.compose.runtime.Composable

/** A form's text field ([inputs.FormTextField]) under the names the sales filters sheet uses: [hint] is its placeholder. */
@Composable
fun LabelledTextField(label: String, hint: String, value: String, onValueChange: (String) -> Unit) =
    inputs.FormTextField(value = value, onValueChange = onValueChange, label = label, placeholder = hint)
