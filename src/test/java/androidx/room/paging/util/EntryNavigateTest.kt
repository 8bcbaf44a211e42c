@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.room.paging.util

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Navigator.navigate(entries, navOptions, extras)'s per-entry body (b_2's navigation kind). */
@RunWith(RobolectricTestRunner::class)
class EntryNavigateTest {
    @Test
    fun anEntryIsNavigatedWithItsArgumentsAndTheOptions() {
        var got: Pair<String?, NavOptions?>? = null
        val navigator = object : Navigator<NavDestination>() {
            override fun createDestination() = NavDestination("test")
            override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination {
                got = args?.getString("id") to navOptions
                return destination
            }
        }
        val options = NavOptions.Builder().setLaunchSingleTop(true).build()
        val entry = NavBackStackEntry.create(null, navigator.createDestination(), Bundle().apply { putString("id", "p1") })
        assertEquals(entry, b_2(navigator, options).invoke(entry))
        assertEquals("p1" to options, got)
    }
}
