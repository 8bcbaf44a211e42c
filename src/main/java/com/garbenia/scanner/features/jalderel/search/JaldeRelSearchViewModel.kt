package com.garbenia.scanner.features.jalderel.search

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import com.garbenia.scanner.features.jalderel.JaldeRelRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The catalog search of the import flow: pages of the catalog search come from [repository]'s
 * Apollo client (lspcSearchQuery), and the search is logged with [analytics] (logSearchEvent).
 */
@HiltViewModel
class JaldeRelSearchViewModel @Inject constructor(
    val repository: JaldeRelRepository,
    val analytics: AnalyticsLogger,
) : ViewModel()
