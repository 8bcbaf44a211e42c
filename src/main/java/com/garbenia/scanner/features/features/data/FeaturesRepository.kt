/*
 * Keeps feature flags in a DataStore and exposes them as Boolean flows, with debug-only features
 * always reading false. updateFeatures first fills an empty store with each monitored feature's
 * default. It then asks the backend about the monitored features' remote names and merges the
 * answer over the stored values. fetchFeatures runs that update only when forced or when the
 * stored map is empty, and clear empties the map.
 */
package com.garbenia.scanner.features.features.data

import androidx.datastore.core.DataStore
import app.features.api.FeaturesApi
import preferences.FeaturesPreferences
import sync.FeaturesSyncer
import kotlin.enums.EnumEntries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class FeaturesRepository(
    private val featuresService: FeaturesApi,
    private val featuresDataStore: DataStore<FeaturesPreferences>,
    private val featuresSyncer: FeaturesSyncer,
    private val monitoredFeatures: EnumEntries<Feature>
) {

    fun isEnabled(feature: Feature): Flow<Boolean> {
        return featuresDataStore.data.map { prefs -> isEnabled(prefs, feature) }
    }

    /**
     * Looks up by remoteName; a name missing from the map falls back to feature.default, so an
     * empty store still yields the defaults.
     */
    fun isEnabled(prefs: FeaturesPreferences, feature: Feature): Boolean =
        if (feature.isDebugOnly) {
            false
        } else {
            prefs.getFeaturesOrDefault(feature.remoteName, feature.default)
        }

    /** The schedule of the features sync work. */
    val workScheduler: FeaturesSyncer get() = featuresSyncer

    fun observe(feature: Feature): Flow<Boolean> = FeatureFlow(featuresDataStore.data, this, feature) as Flow<Boolean>

    fun observeFeature(feature: Feature): Flow<Boolean> = observe(feature)

    /** Fetches the features from the backend unless they are stored already and no refresh is forced. */
    suspend fun fetchFeatures(forceRefresh: Boolean) {
        // Checks only the current snapshot; an empty map, for example after clear, triggers an
        // update even without forceRefresh.
        if (forceRefresh || featuresDataStore.data.first().featuresMap.isEmpty()) updateFeatures()
    }

    private val hasMonitoredFeatures = monitoredFeatures.isNotEmpty()

    private suspend fun fetchLatestFeatures(): Map<String, Boolean> {
        if (!hasMonitoredFeatures) {
            return emptyMap()
        }

        val result = featuresService.fetchFeatures(
            features = monitoredFeatures.map { it.remoteName }
        )

        // A failed call or a missing body gives an empty map, which leaves the stored values as
        // they were.
        if (result.isSuccessful) {
            return result.body()?.features ?: emptyMap()
        } else {
            return emptyMap()
        }
    }

    suspend fun clear() {
        featuresDataStore.updateData {
            FeaturesPreferences.newBuilder()
                .clearFeatures()
                .build()
        }
    }

    suspend fun updateFeatures() {
        // Populate the ds with local defaults
        if (hasMonitoredFeatures) {
            val currentPrefs = featuresDataStore.data.first()

            // If local cache is missing features, set them to the local defaults
            if (currentPrefs.featuresMap.isEmpty()) {
                featuresDataStore.updateData { prefs ->
                    prefs.toBuilder()
                        .putAllFeatures(
                            monitoredFeatures.associate {
                                // Debug-only features are stored as false, matching what isEnabled
                                // reports for them.
                                it.remoteName to if (it.isDebugOnly) false else it.default
                            }
                        )
                        .build()
                }
            }
        }

        // Sets the local ds to true/false for each feature from the latest config
        val response = fetchLatestFeatures()

        // Entries in the response overwrite stored values with the same key; names absent from the
        // response keep their seeded or earlier value.
        featuresDataStore.updateData { prefs ->
            prefs.toBuilder()
                .putAllFeatures(response)
                .build()
        }
    }
}
