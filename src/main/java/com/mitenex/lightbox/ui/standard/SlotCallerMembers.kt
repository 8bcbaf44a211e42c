package com.mitenex.lightbox.ui.standard

import com.garbenia.scanner.features.addproduct.locations.InitialisedFilterState
import com.garbenia.scanner.features.addproduct.locations.LocationKind
import com.garbenia.scanner.features.addproduct.locations.LocationSpec
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentFormState
import errors.FormError

// Members the compiled slot bodies (ComposeSlotLambda) read under other names than their classes give them.

/** The create-count form is being saved. */
internal val CreateConsignmentFormState.isLoading: Boolean get() = isSaving

/** The create-count form's banner message (CreateCountMessage). */
internal val CreateConsignmentFormState.message: FormError get() = error

/** The create-count form's banner is shown. */
internal val CreateConsignmentFormState.isMessageVisible: Boolean get() = isShowBannerEnabled

/** The location level the typed value is for. */
internal val InitialisedFilterState.filterType: LocationSpec get() = spec

/** The typed value the row offers. */
internal val InitialisedFilterState.selectionLabel: String get() = currentInputText

/** The level's kind, with its title resource. */
internal fun LocationSpec.details(): LocationKind = level
