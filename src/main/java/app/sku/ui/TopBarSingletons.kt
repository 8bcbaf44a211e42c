package app.sku.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The top bars' fixed composable slots: iconButtonContent, the icon inside a top bar's trailing icon button. */
object TopBarSingletons {
    @JvmField
    val iconButtonContent: ComposableLambda = composableLambdaInstance(-1120480812, false) @Composable {
        Icon(Icons.Default.MoreVert, contentDescription = null)
    }
}
