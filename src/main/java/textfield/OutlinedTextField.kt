package textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Outlined text field of the design system: an error message, when given, marks the field and shows below it. */
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    placeholder: String? = null,
    label: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    errorMessage: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = androidx.compose.material3.OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    enabled = enabled,
    singleLine = singleLine,
    placeholder = placeholder?.let { { Text(it) } },
    label = label?.let { { Text(it) } },
    trailingIcon = trailingIcon,
    isError = errorMessage != null,
    supportingText = errorMessage?.let { { Text(it) } },
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
)
