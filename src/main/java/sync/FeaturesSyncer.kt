package sync

import android.content.Context
import androidx.work.WorkManager

/**
 * A merged app class: built from a context and the WorkManager it is the features work scheduler (its
 * [workManager]); built from a target and a kind it is a handler bound to that target (kind 26: the hardware
 * scanner manager that takes DataWedge barcodes; kind 10: the parameters of a Capture RPC request).
 */
open class FeaturesSyncer(@JvmField val target: Any?, @JvmField val kind: Int) : json.JsonConvertible {
    lateinit var workManager: WorkManager

    constructor(context: Context, workManager: WorkManager) : this(context, -1) {
        this.workManager = workManager
    }

    /** Kind 10: the JSON object carried as it is. */
    override fun toJsonObject(): org.json.JSONObject? = target as org.json.JSONObject?
}
