/*
 * Builds an in-memory Room database whose open delegate creates the three count tables by raw SQL,
 * then runs the DAOs against it. Re-syncing an item takes the server's deleted flag and time but
 * keeps the local count and counted flag. Re-syncing a consignment takes the server's status but
 * keeps the local completion time and total. Pending counts are read filtered by consignment and
 * by a set of statuses. Each test gets its own database, which is closed after the test.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.consignments.model.Consignment
import app.consignments.model.ConsignmentItem
import app.consignments.model.PendingCount
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.consignments.base.data.local.model.PendingCountStatus
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The count tables as the sync and the count screen write them: local counts and completion survive a re-sync. */
@RunWith(RobolectricTestRunner::class)
class ConsignmentDaosTest {
    /** The three count tables of the scanner database, as its schema creates them. */
    class CountTables : RoomDatabase() {
        /**
         * onValidateSchema below accepts whatever tables exist, so these CREATE statements must
         * match the entity columns by hand.
         */
        override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "p07", "p07") {
            override fun createAllTables(connection: SQLiteConnection) {
                // Column order follows the Consignment constructor used by the consignment helper
                // below. The BigDecimal fields land in TEXT columns.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `consignments` (`id` TEXT NOT NULL, `outletId` TEXT NOT NULL, `sourceOutletId` TEXT NOT NULL, `supplierId` TEXT NOT NULL, `reference` TEXT NOT NULL, `supplierInvoice` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `dueAt` INTEGER, `receivedAt` INTEGER, `createdAt` INTEGER, `version` INTEGER NOT NULL, `completedLocallyAt` INTEGER, `totalCounted` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The composite key (consignmentId, productId) gives one row per product per
                // count, so a re-synced item hits the same row as the local write.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `consignmentitems` (`consignmentId` TEXT NOT NULL, `productId` TEXT NOT NULL, `count` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `hasBeenCounted` INTEGER NOT NULL, PRIMARY KEY(`consignmentId`, `productId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `pendingcounts` (`id` TEXT NOT NULL, `consignmentId` TEXT NOT NULL, `productId` TEXT NOT NULL, `status` TEXT NOT NULL, `count` TEXT NOT NULL, `lastUploadAttemptTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
            // The lifecycle hooks do nothing: each test instance opens a fresh in-memory database,
            // so there is nothing to drop or migrate.
            override fun dropAllTables(connection: SQLiteConnection) = Unit
            override fun onCreate(connection: SQLiteConnection) = Unit
            override fun onOpen(connection: SQLiteConnection) = Unit
            override fun onPreMigrate(connection: SQLiteConnection) = Unit
            override fun onPostMigrate(connection: SQLiteConnection) = Unit
            override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
        }

        /**
         * Registers the three tables by name, with no shadow tables or views, so invalidation
         * covers every table the DAOs touch.
         */
        override fun createInvalidationTracker() =
            InvalidationTracker(this, emptyMap(), emptyMap(), "consignments", "consignmentitems", "pendingcounts")

        override fun clearAllTables() = Unit
    }

    /**
     * JUnit makes a new instance per test, so each test gets an empty database. Main-thread
     * queries are allowed because the tests call the DAOs from runBlocking on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext()) { CountTables() }
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Every test consignment has id c1, createdAt 1000 and version 3. Only the status, local
     * completion time and total vary.
     */
    private fun consignment(status: ConsignmentStatus, completedAt: Date?, counted: String) = Consignment(
        "c1", "o1", "", "", "", "", "Spring count", "STOCKTAKE", status, null, null, Date(1_000), 3,
        completedAt, BigDecimal(counted), false,
    )

    /**
     * Every item belongs to c1. updatedAt defaults to 1000 ms, so a re-sync stamped 2000 is
     * visibly later.
     */
    private fun item(productId: String, count: String, counted: Boolean, deleted: Boolean = false, at: Long = 1_000) =
        ConsignmentItem("c1", productId, BigDecimal(count), Date(at), deleted, counted)

    /**
     * Runs the item query read-only and outside a transaction. It returns null when no row matches
     * the consignment and product.
     */
    private fun storedItem(dao: ConsignmentItemsDao, productId: String) = runBlocking {
        performSuspending(db, true, false) { ConsignmentItemQuery("c1", productId, dao, 1).invoke(it) } as ConsignmentItem?
    }

    @Test
    fun resyncedItemKeepsItsLocalCount() = runBlocking {
        val dao = ConsignmentItemsDao(db)
        // The sync inserts both products uncounted at zero.
        dao.insertOrUpdateConsignmentItems(listOf(item("p1", "0", false), item("p2", "0", false)))
        // The count screen then writes p1 as counted, with a count of 5.
        dao.insertOrUpdate(arrayListOf(item("p1", "5", true)))

        // The re-sync sends p1 back as deleted at 2000, with count 0 and not counted.
        dao.insertOrUpdateConsignmentItems(listOf(item("p1", "0", false, deleted = true, at = 2_000)))

        // The local count 5 and the counted flag survive, while the deleted flag and updatedAt
        // follow the sync.
        val p1 = storedItem(dao, "p1")!!
        assertEquals(BigDecimal("5"), p1.count)
        assertEquals(true, p1.hasBeenCounted)
        assertEquals(true, p1.deleted)
        assertEquals(Date(2_000), p1.updatedAt)
        // p2 is untouched by the re-sync, and p3 was never inserted, so it reads as null.
        assertEquals(BigDecimal("0"), storedItem(dao, "p2")!!.count)
        assertEquals(null, storedItem(dao, "p3"))
    }

    @Test
    fun resyncedConsignmentKeepsLocalCompletionAndTotal() = runBlocking {
        val dao = ConsignmentDaoImpl(db)
        // Local state before the sync: in progress, completed locally at 5000, with 7 counted.
        dao.upsert(consignment(ConsignmentStatus.STOCKTAKE_IN_PROGRESS, Date(5_000), "7"))

        // The sync brings a completed status but no completion time and a zero total.
        dao.insertOrUpdateConsignment(consignment(ConsignmentStatus.STOCKTAKE_COMPLETE, null, "0"))

        val stored = dao.findConsignment("c1")!!
        assertEquals(ConsignmentStatus.STOCKTAKE_COMPLETE, stored.status)
        assertEquals(Date(5_000), stored.completedLocallyAt)
        assertEquals(BigDecimal("7"), stored.totalCounted)
        assertEquals(null, dao.findConsignment("unknown"))
    }

    @Test
    fun pendingCountsAreReadByConsignmentAndStatus() = runBlocking {
        val dao = PendingCountDaoImpl(db)
        // Three rows for c1 with the statuses NEW, UPLOADING and RETRY, plus one NEW row for c2.
        // Row c carries a negative count.
        val counts = listOf(
            PendingCount("a", "c1", "p1", PendingCountStatus.NEW, BigDecimal("1"), 0),
            PendingCount("b", "c1", "p2", PendingCountStatus.UPLOADING, BigDecimal("2"), 10),
            PendingCount("c", "c1", "p3", PendingCountStatus.RETRY, BigDecimal("-1"), 20),
            PendingCount("d", "c2", "p1", PendingCountStatus.NEW, BigDecimal("4"), 0),
        )
        // Writes all four rows in one transaction.
        performSuspending(db, false, true) { PendingCountAction(dao, counts, 0).invoke(it) }

        val toUpload = dao.getPendingCounts("c1", arrayOf(PendingCountStatus.NEW, PendingCountStatus.RETRY))

        // Only a and c match: b is UPLOADING and d belongs to c2. The ids are sorted because the
        // query's row order is not part of the check.
        assertEquals(listOf("a", "c"), toUpload.map { it.id }.sorted())
        // The negative count comes back with its sign intact.
        assertEquals(BigDecimal("-1"), toUpload.first { it.id == "c" }.count)
    }
}
