/*
 * Exercises picklist fulfilment against StubBackend, which setUp seeds with one user and picklist
 * pl1. pl1 is sale INV-1 with nothing owed and a single line of two Mugs with code 123. The first
 * test drives the whole flow through Start's scripted screen and then checks the stored picklist.
 * Two others build a FulfillmentOverviewViewModel through overview, which uses the repository
 * setUp made, so overview only works after setUp. The remaining test reads a fulfil answer through
 * the generated data adapter.
 */
package com.garbenia.scanner.features.fulfillments

import android.content.Context
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.versions.data.VersionsRepository
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.annotation.experimental.LazyApplication
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import apollonetwork.ApolloOkHttp
import app.account.remote.UserApi
import app.analytics.AnalyticsLogger
import app.graphql.response.GraphQlError
import app.proto.user.User
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.fulfillments.ui.overview.FulfillmentOverviewViewModel
import com.garbenia.scanner.features.fulfillments.ui.overview.fulfillPicklistStateHolder
import com.garbenia.scanner.features.fulfillments.ui.overview.ErrorState
import com.garbenia.scanner.features.fulfillments.ui.overview.LoadedState
import com.garbenia.scanner.features.fulfillments.ui.overview.OverviewNoOpEntry
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanAction
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitenex.analytics.AnalyticsConfig
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.analytics.Environment
import kotlinx.coroutines.flow.flowOf
import retrofit2.Retrofit
import app.graphql.response.SuccessResult
import com.apollographql.apollo.b_2
import app.picklist.adapters.FulfilPicklistDataAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.obj
import okio.Buffer
import org.junit.Assert.assertNull
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.fulfillments.data.FulfillmentsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubBackend

/** A picklist picked and completed from the start, and the rules the overview rests on, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PicklistFulfilmentTest {
    /**
     * Rebuilt in each setUp over the stub's graphql URL; overview hands it to every view model it
     * creates.
     */
    private lateinit var repository: FulfillmentsRepository

    @Before
    fun setUp() {
        StubBackend.start().reset()
        StubBackend.store.add("users", Json.parseToJsonElement("""{"id":"u1","username":"ann","displayName":"Ann","email":"ann@example.com"}""").jsonObject)
        // A balance of 0.00 makes pl1 a paid order. Its line asks for 2 with 0 picked, so two
        // scans of code 123 pick it in full.
        StubBackend.store.add("picklists", Json.parseToJsonElement("""
            {"id":"pl1","type":"SALE","state":"NEW","note":null,"createdAt":"1","updatedAt":"1","pickable":true,
             "outlet":{"id":"o1","name":"Main"},"user":null,
             "sale":{"id":"s1","note":null,"status":"AWAITING_DISPATCH","invoiceNumber":"INV-1","saleDate":"2026-01-01T10:00:00Z",
                     "priceTotalTaxInclusive":{"amountRounded":"20.00"},"balanceTaxInclusive":{"amountRounded":"0.00"},
                     "outlet":{"name":"Main"},"customer":null,"channelSale":null},
             "lineItems":[{"id":"li1","quantity":"2","pickedQuantity":"0","note":null,
                           "saleLineItem":{"id":"sl1","note":null,"product":{"id":"p1","sku":"SKU1","name":"Mug","variantName":null,
                             "imageThumbnailURL":null,"skuImageThumbnailURL":null,"productCodes":[{"type":"EAN","code":"123"}],"binLocations":null}}}]}
        """.trimIndent()).jsonObject)
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        repository = FulfillmentsRepository(builder.b(), Dispatchers.IO)
    }

    /**
     * Builds an overview view model for id, passed through SavedStateHandle under fulfillmentId
     * the way the screen passes it. Each call makes a new model with its own analytics and
     * account.
     */
    private fun overview(id: String): FulfillmentOverviewViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // WorkManager.initialize throws once WorkManager is already initialised in the process.
        // runCatching absorbs that, so overview can be called more than once.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        ua.a_2.koin = null
        val analytics = AnalyticsLogger(FirebaseAnalytics.getInstance(context),
            AnalyticsDependencies(AnalyticsConfig(Environment.PRODUCTION, "device-1"), context, WorkManager.getInstance(context)))
        // Every read returns the default User, and an update returns the transform of that default
        // without storing it, so later reads still see the default.
        val users = object : DataStore<User> {
            override val data = flowOf(User.getDefaultInstance())
            override suspend fun updateData(transform: suspend (User) -> User) = transform(User.getDefaultInstance())
        }
        val userApi = Retrofit.Builder().baseUrl(BackendHost.url("https://retail.example/")).build().create(UserApi::class.java)
        val account = AccountRepository(userApi, users, Dispatchers.IO)
        return FulfillmentOverviewViewModel(repository, account, analytics, SavedStateHandle(mapOf("fulfillmentId" to id)))
    }

    /**
     * From the start, signed in: the Pack bar's outlet menu chooses Main and lists its picklist; its overview starts
     * picking (assigned to the user), a device scan picks half its line, Save as draft keeps it in progress with a note,
     * reopened a second scan picks the rest, Mark as fulfilled fulfils it, and reopened, Finish completes it with a note,
     * and the list shows it completed under the today header.
     */
    @Test
    fun pickAndCompleteFromTheStart() {
        StubBackend.store.add("outlets", Json.parseToJsonElement("""{"id":"o1","name":"Main","deleted_at":null,"version":1}""").jsonObject)
        // The list opens on the first outlet by name, Depot; the picklist is at Main, chosen from the bar.
        StubBackend.store.add("outlets", Json.parseToJsonElement("""{"id":"o2","name":"Depot","deleted_at":null,"version":2}""").jsonObject)
        // The check on the picklist's assigned user below expects Ana, the user recorded here.
        StubBackend.store.add("users", Json.parseToJsonElement("""{"id":"u-1","username":"ana","displayName":"Ana"}""").jsonObject)
        Start.signIn()
        // Loads the version status, then waits for the first outlets emission, before the screen
        // runs.
        runBlocking {
            Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus()
            Start.provided<OutletsRepository>("outletsRepository").getAllOutlets().first()
        }

        // The first scan picks 1 of 2, and Save as draft keeps the picklist in progress with the
        // note half. The second scan picks the rest, so Mark as fulfilled can follow. The third
        // visit only finishes, completing with the note packed.
        val shown = Start().run(actions = listOf("tap:Inventory", "tap:Pack", "wait:2", "tap:Depot", "tap:Main", "wait:2",
            "tap:INV-1", "wait:2", "tap:Start picking", "wait:2", "scan:123", "wait:1", "tap:Finish", "wait:2", "type:Note=half",
            "tap:Save as draft", "wait:2", "tap:OK", "wait:2", "tap:INV-1", "wait:2", "tap:Continue picking", "wait:2",
            "scan:123", "wait:1", "tap:Finish", "wait:2", "tap:Mark as fulfilled", "wait:2", "tap:INV-1", "wait:2",
            "tap:Continue picking", "wait:2", "tap:Finish", "wait:2",
            "type:Note=packed", "tap:Complete picklist", "wait:2", "tap:OK", "wait:2"))

        // Keeps the log between the last Finish header before Mark as fulfilled and that header,
        // which is the second Finish's summary. The draft's note half must still show there.
        assertTrue(shown, shown.substringBefore("== tap:Mark as fulfilled").substringAfterLast("== tap:Finish").contains("Note | half"))
        // single fails if fulfilling stored no fulfillment or more than one.
        assertEquals("pl1", StubBackend.store.all("fulfillments").single()["picklistId"]!!.jsonPrimitive.content)
        val picklist = StubBackend.store.find("picklists", "pl1")!!
        assertEquals("Ana", picklist["user"]!!.jsonObject["displayName"]!!.jsonPrimitive.content)
        // Two scans of one unit each leave the line's pickedQuantity at 2.
        assertEquals("2", picklist["lineItems"]!!.jsonArray.single().jsonObject["pickedQuantity"]!!.jsonPrimitive.content)
        // The state and the note are compared together, so one message shows both.
        assertEquals(listOf("COMPLETE", "packed"), listOf("state", "note").map { picklist[it]!!.jsonPrimitive.content })
        // The trimmed lines after the last OK are the list the flow returns to.
        val list = shown.substringAfterLast("== tap:OK").lines().map { it.trim() }
        assertTrue(shown, list.any { "INV-1" in it && "Completed" in it })
        // The line just above the first "INV-1 |" row must be the TODAY header. With no such row,
        // indexOfFirst gives -1 and the lookup throws instead of comparing.
        assertEquals("TODAY", list[list.indexOfFirst { it.startsWith("INV-1 |") } - 1])
    }

    /** The rule fulfilling rests on: the overview refuses an order with a balance due and fulfils a paid one. */
    @Test
    fun onlyPaidOrdersAreFulfilled() = runBlocking {
        // Copies pl1 as text, renaming it pl2 and turning every "0.00" into "5.00". In the seed
        // only the balance is "0.00", so pl2 differs only by owing 5.00.
        val unpaid = Json.parseToJsonElement(StubBackend.store.find("picklists", "pl1").toString()
            .replace("\"pl1\"", "\"pl2\"").replace("\"0.00\"", "\"5.00\"")).jsonObject
        StubBackend.store.add("picklists", unpaid)
        // Loads id the way the screen does and stores the result in loadState, where fulfilling
        // reads it.
        suspend fun loaded(id: String) = overview(id).also { it.loadState.value = it.loadFulfillment(id) }

        // The refusal arrives as a GraphQlError with this message. The cast throws if the result
        // is of any other type.
        assertEquals("Cannot complete unpaid order", (loaded("pl2").fulfillPicklistStateHolder() as GraphQlError).message)
        assertTrue(loaded("pl1").fulfillPicklistStateHolder() is SuccessResult<*>)
    }

    /** A fulfil answer whose (nullable) fulfillments are null reads as none rather than failing. */
    @Test
    fun fulfilAnswerWithNullFulfillmentsReads() {
        val answer = """{"fulfilPicklist":{"fulfillments":null}}"""
        // Reads the answer through the generated adapter with no custom scalar adapters, the same
        // way a response body is parsed.
        val data = FulfilPicklistDataAdapter.obj().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(answer)), CustomScalarAdapters.Empty)
        assertNull(data.fulfilPicklist!!.fulfillments)
    }

    /** The overview screen's state: the loaded picklist, or the not-found error for an unknown id. */
    @Test
    fun overviewShowsLoadedPicklistOrNotFound() = runBlocking {
        // Stores the load in loadState, idles the main looper so overviewState is derived from it,
        // then returns that state.
        suspend fun shown(id: String): OverviewNoOpEntry {
            val viewModel = overview(id)
            viewModel.loadState.value = viewModel.loadFulfillment(id)
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.overviewState.value
        }
        assertTrue(shown("pl1") is LoadedState)
        // No record has the id nope, so the overview settles on the fulfillmentNotFound error.
        assertEquals(ErrorState(ScanAction.fulfillmentNotFound), shown("nope"))
    }
}
