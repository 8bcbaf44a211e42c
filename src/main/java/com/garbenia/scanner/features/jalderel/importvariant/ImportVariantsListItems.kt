/*
 * Content builders for a LazyColumn plus an option callback. The two builders each add one row per
 * variant: one takes the variants from the form state when it runs, the other from a fixed list.
 * The callback records the chosen option's index and then launches an activity through the given
 * launcher.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import activityresult.launchActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import formstate.B2bCatalogImportVariantFormState
import kotlinx.collections.immutable.ImmutableList
import options.SelectedOption

// Rows of the variant selection list, built from the variants held by the form state.
internal class VariantSelectionListItems(
    private val form: MutableState<B2bCatalogImportVariantFormState>,
    private val selectionState: SnapshotStateMap<String, Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.run {
        // form.value is read when the list content runs, so a replaced form state shows its new
        // variants.
        items(form.value.variants) { variant ->
            VariantSelectionRow(variant, selectionState)
        }
    }
}

internal class OptionSelectedHandler(
    private val launcher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>,
    private val selectedIndex: MutableIntState
) : (SelectedOption) -> Unit {
    override fun invoke(option: SelectedOption) {
        // The index is stored before the launch, so it is already in place when the activity
        // starts.
        selectedIndex.intValue = option.index
        launchActivity(launcher)
    }
}

internal class ImportVariantsListItems(
    private val variants: ImmutableList<B2bVariant>,
    private val selectionState: SnapshotStateMap<String, Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.run {
        // Each row also gets its position and the whole variant list.
        itemsIndexed(variants) { index, variant ->
            ImportedVariantRow(index, variant, variants, selectionState)
        }
    }
}
