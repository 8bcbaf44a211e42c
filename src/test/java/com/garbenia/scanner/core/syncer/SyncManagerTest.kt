package com.garbenia.scanner.core.syncer

import androidx.work.WorkManager
import com.garbenia.scanner.Start
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stub.StubBackend

/**
 * The sync on start: the graph's SyncManager fetches the backend's versions and enqueues one sync per entity whose
 * version moved, only inside a session.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SyncManagerTest {
    private fun enqueued(entity: EntityKind) =
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(entity.name).get().size

    @Test
    fun startSyncEnqueuesOnlyTheEntitiesWhoseVersionMovedAndOnlyInASession() = runBlocking {
        StubBackend.start().reset()
        StubBackend.store.add("brands", Json.parseToJsonElement("""{"id":"b-1","name":"Acme","deleted_at":null,"version":3}""").jsonObject)
        val syncManager = Start.provided<SyncManager>("syncManager")

        // Signed out: nothing is fetched or enqueued.
        syncManager.startSync(SyncEntity.BRANDS, SyncEntity.TAGS)
        delay(500)
        assertEquals(0, enqueued(SyncEntity.BRANDS))

        Start.signIn()
        syncManager.startSync(SyncEntity.BRANDS, SyncEntity.TAGS)
        withTimeout(10_000) { while (enqueued(SyncEntity.BRANDS) == 0) delay(50) }
        // Brands moved to version 3; tags have no records, so their version (0) did not move.
        assertEquals(1, enqueued(SyncEntity.BRANDS))
        assertEquals(0, enqueued(SyncEntity.TAGS))
    }
}
