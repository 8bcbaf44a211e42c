/*
 * Carries a finished catalog search's filter suggestions as a screen event.
 */
package com.garbenia.scanner.features.count.ui.create

import kotlinx.collections.immutable.ImmutableList

data class Success(
  val result: ImmutableList<CreateConsignmentFilterItem>,
) : CreateScreenEvent()
