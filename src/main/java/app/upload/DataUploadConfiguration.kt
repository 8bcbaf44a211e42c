/*
 * Derives upload delay bounds from the chosen frequency's base step.
 */
package app.upload

import com.datadog.android.core.configuration.UploadFrequency

data class DataUploadConfiguration(
        val frequency: UploadFrequency,
        val maxBatchesPerUploadJob: Int
) {
    internal val minDelayMs = frequency.baseStepMs
    /**
     * With a 1000 ms step the values are min 1000, default 5000 and max 10000.
     */
    internal val maxDelayMs = frequency.baseStepMs * 10
    internal val defaultDelayMs = frequency.baseStepMs * 5
}
