package serialization

import android.content.Context
import androidx.work.WorkManager
import kotlinx.serialization.json.Json

/**
 * Two kinds in one class: with a [Json] it is the REST converters' JSON format; with a context and
 * WorkManager it schedules the features sync.
 */
class FeaturesSyncer : sync.FeaturesSyncer {
    constructor(json: Json) : super(json, 0)

    constructor(context: Context, workManager: WorkManager) : super(context, workManager)

    val json: Json get() = target as Json
}
