package com.garbenia.scanner.features.addproduct.locations.outlet

import androidx.lifecycle.ViewModel
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The view model of a bin location's outlet choice in the add/edit product flow: the outlets come from [outletsRepository]. */
@HiltViewModel
class OutletSelectionViewModel @Inject constructor(
    val outletsRepository: OutletsRepository,
) : ViewModel()
