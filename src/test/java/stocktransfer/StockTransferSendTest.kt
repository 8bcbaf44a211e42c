package stocktransfer

import api.schema.CreateStockTransferData
import api.schema.CreateStockTransferLineItemData
import apollonetwork.ApolloOkHttp
import app.graphql2.StockTransfersQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.graphql.response.SuccessResult
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.features.transfers.data.local.TransfersDao
import com.garbenia.scanner.features.transfers.data.local.TransfersRepository
import com.garbenia.scanner.features.transfers.data.local.sendStockTransfer
import com.garbenia.scanner.features.transfers.data.local.getDraftTransfer
import transfer.Transfer
import kotlinx.coroutines.Dispatchers
import com.garbenia.scanner.core.networking.BackendHost
import com.mitenex.apollogql.type.StockTransferStatus
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stocktransfer.graphql.CreateStockTransferMutation
import stocktransfer.graphql.SendStockTransferData
import stocktransfer.graphql.SendStockTransferMutation
import stub.StubBackend
import java.math.BigDecimal

/** J16: a stock transfer created, listed as open, sent through TransfersRepository and listed as sent, through the app's operations against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class StockTransferSendTest {
    private lateinit var client: ApolloClient

    @Before
    fun setUp() {
        StubBackend.start().reset()
        StubBackend.store.add("outlets", Json.parseToJsonElement("""{"id":"o1","name":"Main"}""").jsonObject)
        StubBackend.store.add("outlets", Json.parseToJsonElement("""{"id":"o2","name":"Annex"}""").jsonObject)
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        client = builder.b()
    }

    private suspend fun listed(status: StockTransferStatus) =
        client.query(StockTransfersQuery(statuses = Optional.Present(listOf(status)), offset = 0, limit = 20)).execute()
            .dataOrThrow().stockTransfers!!.stockTransfers.map { it.stockTransferListFragment }

    @Test
    fun createThenSend() = runBlocking {
        val input = CreateStockTransferData("o2", "o1", "T-1", Optional.Absent,
            Optional.Present(listOf(CreateStockTransferLineItemData("p1", BigDecimal("3"), Optional.Present(BigDecimal("1.50"))))))
        val id = client.mutation(CreateStockTransferMutation(input)).execute().dataOrThrow().createStockTransfer!!.id

        val open = listed(StockTransferStatus.OPEN).single()
        assertEquals(id, open.id)
        assertEquals("Annex", open.destOutlet.name)

        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), ScannerDatabase::class.java).build()
        val repository = TransfersRepository(TransfersDao(db), client, Dispatchers.IO)
        val result = repository.sendStockTransfer(id) as SuccessResult<*>
        val sent = (result.data as SendStockTransferData).sendStockTransfer!!
        db.close()
        assertEquals("T-1", sent.transferNumber)
        assertEquals(listOf(id), listed(StockTransferStatus.SENT).map { it.id })
        assertEquals(0, listed(StockTransferStatus.OPEN).size)
    }

    @Test
    fun unknownOutletOrTransferGivesNothing() = runBlocking {
        val input = CreateStockTransferData("nope", "o1", "T-2", Optional.Absent, Optional.Absent)
        assertNull(client.mutation(CreateStockTransferMutation(input)).execute().dataOrThrow().createStockTransfer)
        assertNull(client.mutation(SendStockTransferMutation("nope")).execute().dataOrThrow().sendStockTransfer)
    }

    /** The draft form saves each outlet and reference edit to the stored draft; an unknown draft stays absent. */
    @Test
    fun draftEditsAreSaved() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), ScannerDatabase::class.java).build()
        val repository = TransfersRepository(TransfersDao(db), client, Dispatchers.IO)
        repository.insert(Transfer("d1", null, null, "", null, null), listOf("p1"))
        repository.updateSourceOuletId("d1", "o1")
        repository.updateDestinationOuletId("d1", "o2")
        repository.updateTransferNumber("d1", "T-9")
        repository.updateTransferNumber("nope", "T-0")
        val draft = repository.getDraftTransfer("d1")!!
        assertEquals(listOf("o1", "o2", "T-9"), listOf(draft.sourceOutletsInput.selectedItem, draft.destinationOutletsInput.selectedItem, draft.reference.inputValue))
        assertNull(repository.getDraftTransfer("nope"))
        db.close()
    }
}
