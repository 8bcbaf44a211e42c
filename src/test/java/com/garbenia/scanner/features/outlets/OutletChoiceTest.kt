/*
 * Logs in from the start as a user with three outlets, one of them restricted, and picks Airport
 * on the outlet choice. The test then checks three things: the choice listed only the allowed
 * outlets in name order, the main screen followed, and the chosen id is stored in the user
 * preferences.
 */
package com.garbenia.scanner.features.outlets

import com.garbenia.scanner.Start.Companion.record
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stub.StubBackend

/**
 * From the start: a user with several outlets logs in and chooses one; the outlets the user may use come from
 * the backend in name order (not the restricted one), and the choice is kept.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OutletChoiceTest {

    @Test
    fun chosenOutletIsOneTheUserMayUseAndIsKept() {
        StubBackend.start().reset()
        record("outlets", """{"id":"o-1","name":"Zeta Mall","deleted_at":null,"version":1}""")
        // Versions do not set the order: Zeta Mall has the lowest version but is expected last,
        // after Airport.
        record("outlets", """{"id":"o-2","name":"Airport","deleted_at":null,"version":2}""")
        record("outlets", """{"id":"o-3","name":"Harbour","deleted_at":null,"version":3}""")
        // restricted_outlet_ids holds o-3, and the picker is expected to leave out Harbour.
        record("user", """{"id":"u-1","username":"ana","display_name":"Ana","email":"ana@shop.example","account_type":"admin",
            "restricted_outlet_ids":["o-3"],"permissions":[],"roles":[]}""")
        record("features", """{"id":"scanner_component","enabled":true}""")
        record("features", """{"id":"scanner_selling","enabled":true}""")

        val shown = Start().run(actions = listOf("type:Store name=shop", "tap:Log in", "wait:2", "tap:Airport", "tap:Done"))

        // Keeps the screen between the login's wait and the Airport tap, which is the outlet
        // choice, with each row trimmed.
        val choice = shown.substringAfter("== wait:2").substringBefore("== tap:Airport").lines().map { it.trim() }
        // Only rows starting with an outlet name are kept, so other text on the screen cannot
        // affect the comparison.
        assertEquals(listOf("Airport  [tap]", "Zeta Mall  [tap]"), choice.filter { row -> listOf("Airport", "Zeta", "Harbour").any(row::startsWith) })
        assertTrue("the main screen:\n$shown", "Inventory  [tap]" in shown.substringAfter("== tap:Done"))
        val app = RuntimeEnvironment.getApplication()
        // The generated component is reached by reflection to get the app's own
        // UserPreferencesRepository.
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        val preferences = component.javaClass.getMethod("userPreferencesRepository").invoke(component) as UserPreferencesRepository
        // o-2 is Airport's id, so the stored outlet is the one tapped.
        assertEquals("o-2", runBlocking { preferences.outletId.first() })
    }
}
