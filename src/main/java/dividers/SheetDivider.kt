package dividers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The thin line between two actions of a bottom sheet. */
@Composable
fun SheetDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier.padding(vertical = 4.dp))
