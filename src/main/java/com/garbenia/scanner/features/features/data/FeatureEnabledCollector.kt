package com.garbenia.scanner.features.features.data

import kotlinx.coroutines.flow.FlowCollector
import preferences.FeaturesPreferences

/** Hands on, for each stored preferences value, whether [feature] is enabled in it (see FeatureFlow). */
class FeatureEnabledCollector(
    private val downstream: FlowCollector<Boolean>,
    private val repository: FeaturesRepository,
    private val feature: Feature,
) : FlowCollector<FeaturesPreferences> {
    override suspend fun emit(value: FeaturesPreferences) {
        downstream.emit(repository.isEnabled(value, feature))
    }
}
