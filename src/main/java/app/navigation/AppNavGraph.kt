package app.navigation

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.navigation.NavGraphBuilder

/**
 * The nested graphs of app/navigation/NestedNavGraphs.kt as the main graph builder hands them on: kind 0 the products and
 * inventory screens (registerInventoryGraph), any other kind the receiving screens (registerReceivingGraph).
 */
class AppNavGraph(
    private val navController: v1.I_2,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: Any?): Any? {
        val graph = builder as NavGraphBuilder
        val resultLauncher = launcher as ManagedActivityResultLauncher<Intent, ActivityResult>
        when (kind) {
            0 -> graph.registerInventoryGraph(navController, resultLauncher)
            else -> graph.registerReceivingGraph(navController, resultLauncher)
        }
        return Unit
    }
}
