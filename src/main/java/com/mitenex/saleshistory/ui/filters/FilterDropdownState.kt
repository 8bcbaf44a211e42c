package com.mitenex.saleshistory.ui.filters

import models.EntityRef

/**
 * The user or customer search field of the filters (its dropdown, kind 0 of FiltersComposeLambda)
 * reads the search state under this name.
 */
typealias FilterDropdownState = UserSearchState

/** The user or customer picked in the dropdown, if any. */
val UserSearchState.selected: EntityRef? get() = selectedUser

/** The text a picked user or customer shows in the field. */
val EntityRef.label: String get() = name

/** The filters screen's top bar (FilterSectionContent kind 0) reads the filters view model under this name. */
internal typealias SaleFiltersState = SaleFiltersViewModel
