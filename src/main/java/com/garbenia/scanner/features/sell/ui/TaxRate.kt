package com.garbenia.scanner.features.sell.ui

import com.garbenia.scanner.features.sell.domain.CalculatedSale

/** A tax the calculated sale applies: the expanded top bar's menu lists them to remove one (RemoveTax by id). */
typealias TaxRate = CalculatedSale.Tax
