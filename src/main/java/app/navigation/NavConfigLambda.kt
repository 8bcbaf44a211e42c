/*
 * Packs many small lambda bodies into one (Any?) -> Any? type, where the kind fixed at
 * construction picks the body. The bodies configure navigation argument, animation, pop and option
 * builders, step through contexts and destinations, set JSON parsing, and create view model state
 * holders. Every call runs one branch and has no state shared between calls. Kinds above 28 reach
 * the last branch, which treats the argument as a destination.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.catalog.adapter.VariantOption
import app.navigation2.SavedStateViewModel
import kotlinx.serialization.json.JsonBuilder
import l2.FieldArgument
import androidx.navigation.AnimBuilder
import androidx.navigation.NavArgumentBuilder
import v1.enterAnim
import v1.exitAnim
import v1.NavArgType
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import v1.NavStateHolder
import androidx.navigation.PopUpToBuilder

// Holds several small lambda bodies; [kind] selects which one runs
class NavConfigLambda(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Each branch casts arg1 to the type its body needs, so a mismatched argument for a kind
     * throws ClassCastException. Branches that only configure a builder return Unit.
     */
    override fun invoke(arg1: Any?): Any? {
        when (kind) {
            0 -> {
                arg1 as NavArgumentBuilder
                // Kinds 0 and 2 make a string argument that defaults to an empty string. Kinds 1
                // and 3 are the same but default to "0".
                arg1.type = NavArgType.STRING
                arg1.defaultValue = ""
                return Unit
            }
            1 -> {
                arg1 as NavArgumentBuilder
                arg1.type = NavArgType.STRING
                arg1.defaultValue = "0"
                return Unit
            }
            2 -> {
                arg1 as NavArgumentBuilder
                arg1.type = NavArgType.STRING
                arg1.defaultValue = ""
                return Unit
            }
            3 -> {
                arg1 as NavArgumentBuilder
                arg1.type = NavArgType.STRING
                arg1.defaultValue = "0"
                return Unit
            }
            4 -> {
                arg1 as FieldArgument
                // Ignores the field argument and always answers false.
                return false
            }
            5 -> {
                // Kinds 5 and 6 both map a variant option to its value.
                arg1 as VariantOption
                val variant = arg1
                return variant.value
            }
            6 -> {
                arg1 as VariantOption
                val variant = arg1
                return variant.value
            }
            7 -> {
                arg1 as SemanticsPropertyReceiver
                // Kinds 7, 17, 23 and 25 only check their argument's type and change nothing.
                return Unit
            }
            8 -> {
                arg1 as Context
                val context = arg1
                // Kinds 8, 9 and 13 step one wrapper level down the context chain. They return
                // null when the context is not a ContextWrapper.
                if (context is ContextWrapper) {
                    val baseContext = context.baseContext
                    return baseContext
                }
                return null
            }
            9 -> {
                arg1 as Context
                val context = arg1
                if (context is ContextWrapper) {
                    val baseContext = context.baseContext
                    return baseContext
                }
                return null
            }
            10 -> {
                arg1 as AnimBuilder
                val animBuilder = arg1
                animBuilder.enterAnim = 0
                animBuilder.exitAnim = 0
                return Unit
            }
            11 -> {
                arg1 as PopUpToBuilder
                val popUpToBuilder2 = arg1
                // Inclusive makes popUpTo remove the target destination as well as everything
                // above it.
                popUpToBuilder2.inclusive = true
                return Unit
            }
            12 -> {
                arg1 as CreationExtras
                // Ignores the creation extras and builds a fresh holder on each call.
                return NavStateHolder()
            }
            13 -> {
                arg1 as Context
                val context = arg1
                if (context is ContextWrapper) {
                    val baseContext = context.baseContext
                    return baseContext
                }
                return null
            }
            14 -> {
                arg1 as Context
                val context = arg1
                // Returns the context itself when it is an Activity and null otherwise. It does
                // not unwrap the context.
                return context as? Activity
            }
            15 -> {
                arg1 as NavDestination
                val navDestination = arg1
                // Returns null when the destination is the root graph.
                return navDestination.parent
            }
            16 -> {
                arg1 as NavDestination
                val navDestination = arg1
                // Only a graph has a start destination. findNode may still return null if that id
                // matches no node.
                return if (navDestination is NavGraph) navDestination.findNode(
                    navDestination.startDestinationId
                ) else null
            }
            17 -> {
                arg1 as PopUpToBuilder
                return Unit
            }
            18 -> {
                arg1 as NavOptionsBuilder
                val navOptionsBuilder = arg1
                // Single top stops a second copy of the destination from being pushed when it is
                // already at the top of the stack.
                navOptionsBuilder.launchSingleTop = true
                return Unit
            }
            19 -> {
                arg1 as Function1<String, Unit>
                val tmp = arg1
                // Kinds 19 to 22 each pass the fixed key "records" to the callback they receive.
                tmp("records")
                return Unit
            }
            20 -> {
                arg1 as Function1<String, Unit>
                val tmp = arg1
                tmp("records")
                return Unit
            }
            21 -> {
                arg1 as Function1<String, Unit>
                val tmp = arg1
                tmp("records")
                return Unit
            }
            22 -> {
                arg1 as Function1<String, Unit>
                val tmp = arg1
                tmp("records")
                return Unit
            }
            23 -> {
                arg1 as Placeable.PlacementScope
                return Unit
            }
            24 -> {
                arg1 as JsonBuilder
                val jsonBuilder = arg1
                // Lenient mode lets the parser accept input that strict JSON rejects, such as
                // unquoted strings.
                jsonBuilder.isLenient = true
                return Unit
            }
            25 -> {
                arg1 as SemanticsPropertyReceiver
                return Unit
            }
            26 -> {
                arg1 as CreationExtras
                val creationExtras = arg1
                // createSavedStateHandle needs the extras to carry the saved state registry owner
                // and view model store owner keys, and throws otherwise.
                return SavedStateViewModel(handle = creationExtras.createSavedStateHandle())
            }
            27 -> {
                arg1 as NavDestination
                val navDestination = arg1
                return navDestination.id
            }
            28 -> {
                arg1 as NavOptionsBuilder
                val navOptionsBuilder = arg1
                // Brings back state saved for the destination when it was popped with saveState.
                navOptionsBuilder.restoreState = true
                return Unit
            }
            else -> {
                arg1 as NavDestination
                val navDestination = arg1
                val parent = navDestination.parent
                // The parent graph is returned only when this destination is its start destination
                if (parent != null && parent.startDestinationId == navDestination.id) {
                    return parent
                }
                return null
            }
        }
    }
}
