package stocktransfer

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import api.schema.CreateStockTransferData
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.AddToExistingScreen
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.SelectTransferViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stocktransfer.graphql.CreateStockTransferMutation
import stub.StubBackend

/**
 * J16, adding to an existing transfer: the screen lists the open transfers leaving the selected outlet (its view model
 * and client from the program's graph); choosing one and tapping Add hands its id on.
 */
@RunWith(RobolectricTestRunner::class)
class AddToExistingTransferTest {
    @Test
    fun chooseAnOpenTransfer() {
        StubBackend.start().reset()
        for ((id, name) in listOf("o1" to "Main", "o2" to "Annex")) {
            StubBackend.store.add("outlets", Json.parseToJsonElement("""{"id":"$id","name":"$name"}""").jsonObject)
        }
        ua.a_2.koin = null
        val app = RuntimeEnvironment.getApplication()
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        val preferences = component.javaClass.getMethod("userPreferencesRepository").invoke(component) as UserPreferencesRepository
        val client = (component.javaClass.getField("apolloClient").get(component) as javax.inject.Provider<*>).get() as ApolloClient
        preferences.saveOutletId("o1")
        val id = runBlocking {
            client.mutation(CreateStockTransferMutation(CreateStockTransferData("o2", "o1", "T-77", Optional.Absent, Optional.Absent)))
                .execute().dataOrThrow().createStockTransfer!!.id
        }

        var chosen: String? = null
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { AddToExistingScreen({ chosen = it.transferId }, {}, {}, SelectTransferViewModel(preferences, client)) }
        val screen = Start().Screen(controller)
        screen.settle(3.0)
        screen.perform("tap:T-77")
        screen.perform("tap:Add")
        assertEquals(id, chosen)
    }
}
