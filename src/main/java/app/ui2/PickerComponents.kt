package app.ui2

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A field's label above its value. */
@Composable
fun LabelText(text: String, modifier: Modifier = Modifier) = app.ui.text.labelText(text, modifier)

/** A picker button lies flat: no shadow in the default, pressed and disabled states (as UiComponents' buttons). */
@Composable
fun pickerButtonElevation(): ButtonElevation =
    ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp, disabledElevation = 0.dp)
