/*
 * Tests AddProductLocationViewModel's row checks directly, without the UI. setUp builds analytics
 * and a GraphQL client aimed at the stub backend, then sets outlet o1. Each test changes
 * locationRows, either through the view model or by setting the state directly, and then calls
 * validateLocations. It then checks the errors on the rows and what reached the shared
 * SelectedLocationHolder. The holder stays empty in both failing cases and holds the location
 * after the passing one.
 */
package com.garbenia.scanner.features.addproduct.locations

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import apollonetwork.ApolloOkHttp
import app.analytics.AnalyticsLogger
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.shared.util.ActionSuccessState
import com.garbenia.scanner.core.shared.util.MissingCodeError
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubBackend

/** The checks a product's bin-location rows pass before they are kept for the product form. */
@RunWith(RobolectricTestRunner::class)
class BinLocationRowsTest {
    /**
     * The holder is shared with the view model, which writes the kept location into it.
     */
    private val holder = SelectedLocationHolder()
    private lateinit var viewModel: AddProductLocationViewModel

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // WorkManager.initialize throws if WorkManager is already initialized, so runCatching lets
        // setUp run more than once.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        ua.a_2.koin = null
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)))
        StubBackend.start().reset()
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        viewModel = AddProductLocationViewModel(LocationsRepository(builder.b()), holder, analytics)
        viewModel.setOutlet(Outlet("o1", "Main Street", false))
    }

    /**
     * Reads null while no location has been kept.
     */
    private fun kept() = holder.selectedLocation.value as OutletLocation?

    @Test
    fun typedValueWithoutAPickedCodeFailsAtItsLevel() {
        // A sub-level with a null id stands for a value typed at level 2 without a picked code.
        viewModel.assignSubLevel(0, BinLocationSubLevel(null, "A9", 2))

        assertFalse(viewModel.validateLocations())

        // The error sits at key 2, the level of the typed value.
        assertEquals(MissingCodeError, viewModel.locationRows.value.single().errors[2])
        assertNull(kept())
    }

    @Test
    fun twoRowsWithTheSameValuesFailOnTheLastRow() {
        viewModel.assignSubLevel(0, BinLocationSubLevel("s-a1", "A1", 1))
        // Doubling the list makes two rows with identical values.
        viewModel.locationRows.value = viewModel.locationRows.value + viewModel.locationRows.value

        assertFalse(viewModel.validateLocations())

        // Only the last of the duplicate rows carries the flag, at key 4.
        assertEquals(ActionSuccessState, viewModel.locationRows.value.last().errors[4])
        assertNull(kept())
    }

    @Test
    fun theBlankRowLeftByDeletingTheOnlyRowTakesAValue() {
        // Deleting the only row leaves a single blank row at index 0.
        viewModel.onLocationDeleted(0)
        viewModel.assignSubLevel(0, BinLocationSubLevel("s-a1", "A1", 1))

        assertTrue(viewModel.validateLocations())

        // The kept location has four sub-level values: A1 first and the three others empty.
        assertEquals(listOf("A1", "", "", ""), kept()!!.locations.single().subLevels.map { it.value })
    }
}
