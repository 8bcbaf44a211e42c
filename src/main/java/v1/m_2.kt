package v1

/** Navigation's NavBackStackEntry members under their shrunk names: f is its id, b its destination. */
val androidx.navigation.NavBackStackEntry.f: String get() = id

val androidx.navigation.NavBackStackEntry.b: androidx.navigation.NavDestination get() = destination

/** NavDestination's navigatorName under its shrunk name. */
val androidx.navigation.NavDestination.a_4: String get() = navigatorName

/** NavDestination's arguments under their shrunk name (NavArgument's type a is in Builders.kt). */
fun androidx.navigation.NavDestination.e(): Map<String, androidx.navigation.NavArgument> = arguments

/** The entry's SavedStateHandle under its shrunk name. */
fun androidx.navigation.NavBackStackEntry.a(): androidx.lifecycle.SavedStateHandle = savedStateHandle

/** The entry's state holder (h) as compiled code reads it: h.a() gives the entry's arguments. */
val androidx.navigation.NavBackStackEntry.h: EntryArguments get() = EntryArguments(this)

class EntryArguments(private val entry: androidx.navigation.NavBackStackEntry) {
    fun a(): android.os.Bundle? = entry.arguments
}
