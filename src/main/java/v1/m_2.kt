package v1

import androidx.navigation.NavDestination
import androidx.navigation.NavBackStackEntry

/** Navigation's NavBackStackEntry under its shrunk name: f is its id, b its destination. */
typealias m_2 = androidx.navigation.NavBackStackEntry

val m_2.f: String get() = id

val m_2.b: androidx.navigation.NavDestination get() = destination

/** NavDestination's navigatorName under its shrunk name. */
val androidx.navigation.NavDestination.a_4: String get() = navigatorName

/** NavDestination's arguments under their shrunk name (NavArgument's type a is in Builders.kt). */
fun androidx.navigation.NavDestination.e(): Map<String, androidx.navigation.NavArgument> = arguments

/** The entry's SavedStateHandle under its shrunk name. */
fun m_2.a(): androidx.lifecycle.SavedStateHandle = savedStateHandle

/** The entry's state holder (h) as compiled code reads it: h.a() gives the entry's arguments. */
val m_2.h: EntryArguments get() = EntryArguments(this)

class EntryArguments(private val entry: m_2) {
    fun a(): android.os.Bundle? = entry.arguments
}
