@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layoutelements

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/*
 * Foundation-layout's modifier elements that compiled-shape code builds directly. The classes are
 * internal to the library, so the code imports these under the element names; each returns the
 * library's own element.
 */

/** The element of RowScope/ColumnScope.weight(weight, fill). */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier =
    androidx.compose.foundation.layout.LayoutWeightElement(weight, fill)

/** The element of ColumnScope.align(alignment). */
fun HorizontalAlignElement(horizontal: Alignment.Horizontal): Modifier =
    androidx.compose.foundation.layout.HorizontalAlignElement(horizontal)
