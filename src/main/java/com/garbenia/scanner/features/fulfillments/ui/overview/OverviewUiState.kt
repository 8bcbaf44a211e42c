package com.garbenia.scanner.features.fulfillments.ui.overview

/** What the overview screen shows: an error over it, or the loaded picklist. */
interface OverviewUiState : OverviewNoOpEntry
