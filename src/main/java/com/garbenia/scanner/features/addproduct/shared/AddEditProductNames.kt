package com.garbenia.scanner.features.addproduct.shared

import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.addproduct.locations.OutletLocation
import inventory.report.ParcelableModel

/** The add/edit screen's names for what its callbacks carry: the added product, */
typealias Product = AddProductResultParams

/** the edited product's type, */
typealias ProductOperation = ParcelableModel

/** and the outlet location chosen for editing. */
typealias Location = OutletLocation
