// Stands in for the Cancel icon of androidx.compose.material:material-icons-extended, which is not served here
// (material-icons-core is): the same vector (a filled circle with a cross) under the same name.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

private var cancel: ImageVector? = null

val Icons.Filled.Cancel: ImageVector
    get() = cancel ?: materialIcon(name = "Filled.Cancel") {
        materialPath {
            moveTo(12.0f, 2.0f)
            curveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f)
            reflectiveCurveToRelative(4.47f, 10.0f, 10.0f, 10.0f)
            reflectiveCurveToRelative(10.0f, -4.47f, 10.0f, -10.0f)
            reflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f)
            close()
            moveTo(17.0f, 15.59f)
            lineTo(15.59f, 17.0f)
            lineTo(12.0f, 13.41f)
            lineTo(8.41f, 17.0f)
            lineTo(7.0f, 15.59f)
            lineTo(10.59f, 12.0f)
            lineTo(7.0f, 8.41f)
            lineTo(8.41f, 7.0f)
            lineTo(12.0f, 10.59f)
            lineTo(15.59f, 7.0f)
            lineTo(17.0f, 8.41f)
            lineTo(13.41f, 12.0f)
            lineTo(17.0f, 15.59f)
            close()
        }
    }.also { cancel = it }
