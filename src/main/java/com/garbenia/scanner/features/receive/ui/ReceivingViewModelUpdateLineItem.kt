/*
 * Saves a new count for one line item through the local receiving count repository.
 */
package com.garbenia.scanner.features.receive.ui

import java.math.BigDecimal

internal suspend fun ReceivingViewModel.updateLineItem(item: LocalCountLineItem, valueToPersist: BigDecimal) =
    localReceivingCountRepository.updateCount(item, valueToPersist)
