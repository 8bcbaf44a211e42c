/*
 * Builds the filter state for the bottom input of the selected level. It keeps that level's cached
 * values that contain the typed text, ignoring case, bolds each one and sorts them with
 * LocationComparator. As a side effect, a value equal to the text, ignoring case, is assigned to
 * the level.
 */
package com.garbenia.scanner.features.addproduct.locations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

internal fun LocationViewModel.bottomInputStateFor(
    selectedLevel: InputLocationItemSpec?,
    currentValues: ImmutableMap<Int, ImmutableList<BinLocationSubLevel>>,
): LocationFilter {
    val levelToShow = selectedLevel
        ?: return InputNone
    // The selected level's name is the typed text, so an empty name gives InputNone, as no
    // selection does.
    val currentInputText = levelToShow.name
        .takeIf(String::isNotEmpty)
        ?: return InputNone
    // These two are set as side effects inside the map below; if several values match exactly, the
    // last one processed wins.
    var isVisible = false
    var existingValue: BinLocationSubLevel? = null
    // A level with no cached list yields an empty option list.
    val sortedValues = currentValues.getOrDefault(
        key = levelToShow.locationKind.level,
        defaultValue = persistentListOf(),
    )
        .filter {
            // For example, typed "a1" keeps both "A12" and "BA1".
            it.value.contains(
                other = currentInputText,
                ignoreCase = true,
            )
        }.map {
            // Only a whole-text match counts, e.g. "a12" against "A12"; "a1" against "A12" does
            // not.
            if (currentInputText.lowercase() == it.value.lowercase()) {
                isVisible = true
                existingValue = it
            }
            FilterValue(
                value = it,
                displayValue = AnnotatedString(
                    text = it.value,
                    spanStyles = listOf(
                        // Emphasises as many leading characters as the typed text has.
                        AnnotatedString.Range(
                            item = SpanStyle(fontWeight = FontWeight.h),
                            start = 0,
                            end = currentInputText.length,
                        ),
                    ),
                ),
            )
        }.sortedWith(LocationComparator())
    // Assigns only after all values are mapped, passing the spec's labelResId as the level.
    existingValue?.let { binLocationSubLevel ->
        assignSubLevel(
            level = levelToShow.labelResId,
            binLocationSubLevel = binLocationSubLevel,
        )
    }
    // isCurrentTextVisible is true only when one of the level's values equals the typed text,
    // ignoring case.
    return InitialisedFilterState(
        spec = levelToShow,
        currentInputText = currentInputText,
        isCurrentTextVisible = isVisible,
        options = sortedValues.toImmutableList(),
    )
}
