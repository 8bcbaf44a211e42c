package com.garbenia.scanner.core.syncer

import androidx.work.WorkManager
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.versions.data.VersionsRepository
import java.io.IOException
import java.net.UnknownHostException
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.garbenia.scanner.core.syncer.SyncEntityMappers

@Suppress("SwallowedException")
class SyncManager(
    private val scope: CoroutineScope,
    private val versionsRepository: VersionsRepository,
    private val workManager: WorkManager,
    private val loginSessionManager: LoginSessionManager,
    private val syncState: MutableSharedFlow<OneShotValue<Boolean>>,
    private val logger: Lazy<Logger>,
) {

    @Suppress("TooGenericExceptionCaught")
    private fun scheduleBackgroundSync(entities: Array<EntityKind>) {
        // Runs in scope, so the caller returns before any work is enqueued.
        scope.launch {
            // Not logged in: nothing is fetched and no sync state is emitted.
            if (loginSessionManager.state.value !is LoggedIn) return@launch

            try {
                val remoteVersions = versionsRepository.getLatestVersionStatus()
                logger.value.info("Fetched latest remote versions")

                val categoryEntities = SyncEntityMappers.EntityMapper.toVendEntities(entities)
                // Only entities still pending get work, one enqueue per entry.
                val pendingVersions = filterPendingVersions(remoteVersions, categoryEntities)

                pendingVersions.entries.forEach { entry ->
                    enqueueSyncWork(SyncEntityMappers.EntityMapper.toSyncerEntity(entry.key))
                }
            } catch (e: UnknownHostException) {
            } catch (e: IOException) {
                // UnknownHostException is an IOException, so its catch must stay first; it ends
                // silently, while other I/O errors emit true.
                syncState.tryEmit(OneShotValue(true))
            } catch (e: IllegalStateException) {
                // Any other exception type propagates to scope.
                syncState.tryEmit(OneShotValue(true))
            }
        }
    }
}
