/*
 * Exercises the sales-history filter view model under Robolectric against the stub backend. One
 * test seeds two users, types a search term, and pumps the main looper until the search results
 * become a Success. It then picks the found user and checks that the pick lands both in the view
 * model's state and in the shared SalesFiltersState. The other test feeds status slugs to a
 * FilterActionHandler and reads the view model's selected filters.
 */
package com.mitenex.saleshistory

import android.os.Looper
import com.mitenex.saleshistory.core.data.SalesFiltersState
import com.mitenex.saleshistory.analytics.AnalyticsHandler
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.core.networking.Success
import com.mitenex.saleshistory.ui.filters.FilterActionHandler
import com.mitenex.saleshistory.ui.filters.SaleFiltersViewModel
import com.mitenex.apollogql.type.SaleStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import models.EntityRef
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubBackend
import stub.UserRoutes
import java.time.Duration

/** The sales history's filters: a user searched by name through the filter screen's view model and picked as the filter. */
@RunWith(RobolectricTestRunner::class)
class SaleFiltersUserSearchTest {
    /** The filters log no events of their own through the logger. */
    private val analytics = object : AnalyticsHandler {
        // The getter throws, so any event the filters tried to log would fail the test.
        override val analyticsLogger get() = error("the filters log no events")
    }

    @Test
    fun usersFoundByNameCanBePickedAsTheUserFilter() {
        StubBackend.start().reset()
        // Only Alice's display name contains "smith", so the search should return u1 alone, with
        // her thumb image t1 carried into the EntityRef.
        for (user in listOf(
            """{"id":"u1","username":"alice","displayName":"Alice Smith","email":"alice@shop.example","images":{"thumb":"t1","standard":"s1"}}""",
            """{"id":"u2","username":"bob","displayName":"Bob Jones","email":"bob@shop.example","images":null}""",
        )) StubBackend.store.add(UserRoutes.USERS, Json.parseToJsonElement(user).jsonObject)
        val holder = ApolloClientHolder(
            DetailsContext("token", "https://shop.pos.example/api/graphql", "$", false, true) {}, OkHttpClient())
        val viewModel = SaleFiltersViewModel(holder, analytics)
        val scope = CoroutineScope(Dispatchers.Main)
        // This collector keeps the search state subscribed on the main dispatcher while the test
        // reads its value; it is cancelled at the end.
        scope.launch { viewModel.userSearchState.collect {} }

        viewModel.userSearchState.value.onSearchTermUpdated("smith")
        val deadline = System.currentTimeMillis() + 10_000
        // The loop runs queued main-thread work in 100 ms steps and sleeps briefly so the backend
        // can answer. After 10 seconds it gives up, and the cast below then fails.
        while (viewModel.userSearchState.value.results !is Success<*> && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val found = (viewModel.userSearchState.value.results as Success<*>).users
        assertEquals(listOf(EntityRef("u1", "Alice Smith", "t1", "alice@shop.example")), found)

        viewModel.userSearchState.value.onUserSelected(found[0] as EntityRef)
        // This runs the pending main-thread work so the selection is applied before the assertions
        // read it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("u1", viewModel.userSearchState.value.selectedUser?.id)
        // The pick also reaches the filters held outside the view model.
        assertEquals("u1", com.mitenex.saleshistory.core.data.SalesFiltersState.filters.value.user?.id)
        scope.cancel()
    }

    /** The status picker's slug sets the status filter; "DEFAULT" clears it again. */
    @Test
    fun statusSlugSetsTheStatusFilterAndDefaultClearsIt() {
        val holder = ApolloClientHolder(
            DetailsContext("token", "https://shop.pos.example/api/graphql", "$", false, true) {}, OkHttpClient())
        val viewModel = SaleFiltersViewModel(holder, analytics)
        val pickStatus = FilterActionHandler(viewModel, 4)

        // The handler is called like a function with a status slug.
        pickStatus("LAYBY")
        assertEquals(SaleStatus.LAYBY, viewModel.selectedFilters.value.status)
        // "DEFAULT" sets the status filter back to null rather than to a status.
        pickStatus("DEFAULT")
        assertEquals(null, viewModel.selectedFilters.value.status)
    }
}
