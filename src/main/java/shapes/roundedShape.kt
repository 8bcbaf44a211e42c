package shapes

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** A rounded shape whose corners have the given radius in dp (0 gives square corners). */
fun roundedShape(radius: Int): CornerBasedShape = RoundedCornerShape(radius.dp)
