package com.garbenia.scanner.features.count.ui

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import countmodel.ConsignmentSummary
import kotlinx.collections.immutable.ImmutableList

// The count list's body in compiled shape (kind 1 of saleshistory's FiltersComposeLambda) reads the login
// states under these names and calls the helpers below with the argument order and types it was compiled with.

/** The count list's states as the compiled body names them: the states uiState holds (mapLoginState). */
typealias CountsUiState = AuthState

/** Signed in without the counting permission: the body offers to reload the permission. */
class CountsEmpty private constructor() {
    companion object {
        @JvmField val INSTANCE: AuthState = ActionFailureState
    }
}

/** Signed in and allowed to count: the body lists the counts. */
class CountsContent private constructor() {
    companion object {
        @JvmField val INSTANCE: AuthState = ActionSuccessState
    }
}

/** Offline, the session could not be checked: the body offers a retry. */
class CountsError private constructor() {
    companion object {
        @JvmField val INSTANCE: AuthState = ErrorState
    }
}

/** No login check has ended yet: the body shows progress. */
class CountsLoading private constructor() {
    companion object {
        @JvmField val INSTANCE: AuthState = ErrorState.None
    }
}

/** The count list's parts in compiled shape. */
object CountsScreens {
    /** The counts with pull-to-refresh; a row's tap hands its count to onItemClick. */
    @JvmStatic
    fun countList(
        counts: ImmutableList<*>,
        isRefreshing: Boolean,
        onRefresh: Function0<*>,
        onItemClick: Function1<*, *>,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        val list = counts as ImmutableList<ConsignmentSummary>
        @Suppress("UNCHECKED_CAST")
        ConsignmentsRefreshList(list, isRefreshing, { onRefresh.invoke() }, { id ->
            list.firstOrNull { it.id == id }?.let { (onItemClick as (ConsignmentSummary) -> Any?).invoke(it) }
        })
    }
}

/** ViewModelAction as the compiled body calls it (the view model first): 0 reloads the permission, else syncs. */
fun ViewModelAction(viewModel: CountsListViewModel?, type: Int): () -> Unit = ViewModelAction(type, viewModel!!)

/** ItemClickAdapter over the compiled body's untyped callback. */
@Suppress("UNCHECKED_CAST")
fun ItemClickAdapter(callback: Function1<*, *>?): (ConsignmentSummary) -> Unit =
    ItemClickAdapter(callback as (ConsignmentSummary) -> Unit)
