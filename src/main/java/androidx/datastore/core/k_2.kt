package androidx.datastore.core

import androidx.work.WorkInfo
import com.garbenia.scanner.core.syncer.SyncMode
import com.garbenia.scanner.core.syncer.WorkStatusMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A merged flow operator: collects [upstream] through the collector its [kind] picks. Kind 6 maps lists of work
 * infos to the sync mode (WorkStatusMapper). Other kinds belong to the parts that use them.
 */
class k_2(@JvmField val upstream: Flow<*>, @JvmField val kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            6 -> (upstream as Flow<List<WorkInfo>>).collect(WorkStatusMapper(collector as FlowCollector<SyncMode>))
            // Kind 13: the register selected for selling, read from the preferences.
            13 -> (upstream as Flow<androidx.datastore.preferences.core.Preferences>).collect {
                collector.emit(it[com.garbenia.scanner.features.account.data.PreferenceKeys.selectedRegister])
            }
            // Kind 27: the stored sales as they come, for the sale calculator's stages.
            27 -> (upstream as Flow<Any?>).collect(collector)
            else -> throw IllegalStateException("k_2: no flow of kind $kind")
        }
    }
}
