@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.room.paging.util

import android.os.Bundle
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavDestination
import androidx.navigation.NavigatorState
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement
import com.canhub.cropper.CropImageActivity
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel
import com.garbenia.scanner.features.jalderel.importvariant.JaldeRelImportVariantViewModel
import com.garbenia.scanner.features.lists.ui.view.Loaded
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.domain.SaleDraft
import com.garbenia.scanner.features.transfers.data.local.TransfersDao
import com.garbenia.scanner.core.shared.util.StringInput
import converters.Converters
import jalderel.form.JaldeRelImportVariantFormState
import java.util.Date

// The members b_2's bodies call on served and app classes, under the names the merged class calls them by
// (in b_2's own package, so b_2 reaches them without imports).

/** RoomRawQuery's binding function (kind 0, the paging count query). */
internal val RoomRawQuery.b: (SQLiteStatement) -> Unit get() = getBindingFunction()

/** The first column of the current row as an Int (kind 0's COUNT(*)). */
internal fun SQLiteStatement.getFirstInt(): Int = getInt(0)

/**
 * coil's DiskLruCache.hasJournalErrors (kind 1: the journal writer's fault handler marks the journal as failed,
 * so the cache rebuilds it); the field is private to coil, so it is set by reflection.
 */
internal var coil.disk.DiskLruCache.k: Boolean
    get() = journalErrorsField.getBoolean(this)
    set(value) = journalErrorsField.setBoolean(this, value)

private val journalErrorsField by lazy {
    coil.disk.DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }
}

/** The cropper's back press: CropImageActivity.setResultCancel (kind 3). */
internal fun CropImageActivity.h() = setResultCancel()

/** The family form state of the import (kind 10: the family name edit). */
internal val JaldeRelImportVariantViewModel.uiState get() = familyStateFlow

/** The form state with its family name replaced (kind 10). */
internal fun JaldeRelImportVariantFormState.copy(name: StringInput) = copy(productName = name)

/** The sale's mutable draft (kinds 13, 14, 17). */
internal fun Sale.toMutable(): SaleDraft = toBuilder()

/** The fulfilments list's search bar opened or closed (kind 15). */
internal fun FulfillmentsListViewModel.onToggle(active: Boolean) = updateSearchIsActive(active)

/** The list view's rows (kind 16): its products. */
internal val Loaded.items get() = products

/** The dao's converters (kind 18); TransfersDao keeps them as `converter`. */
internal val TransfersDao.converters: Converters get() = converter

/** Epoch milliseconds to a Date (kind 18), Converters' conversion called on the dao's instance. */
internal fun Converters.fromTimestamp(value: Long?): Date? = Converters.fromTimestamp(value)

/** Opens a link (kind 26). */
internal fun UriHandler.a(uri: String) = openUri(uri)

// Navigator.navigate(entries, navOptions, extras)'s per-entry body (the `else` kind): the entry's arguments, the
// navigator's single-destination navigate and its state.

/** The entry itself, whose arguments() go to the navigator. */
internal val androidx.navigation.NavBackStackEntry.impl: androidx.navigation.NavBackStackEntry get() = this

internal fun androidx.navigation.NavBackStackEntry.arguments(): Bundle? = arguments

internal fun androidx.navigation.Navigator<NavDestination>.navigate(
    destination: NavDestination, args: Bundle?, navOptions: androidx.navigation.NavOptions?,
): NavDestination? = navigate(destination, args, navOptions, null)

/** The navigator's (protected) state, through its getter. */
internal val androidx.navigation.Navigator<NavDestination>.state: NavigatorState
    get() = androidx.navigation.Navigator::class.java.getDeclaredMethod("getState")
        .apply { isAccessible = true }
        .invoke(this) as NavigatorState
