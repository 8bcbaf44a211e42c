package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The side of one square product image in the add/edit product form's image list. */
fun productImageItemSize(): Dp = 96.dp
