/*
 * Exposes the counts list screen's state: the current stocktake consignments as LiveData of
 * display summaries, a loading flag, the session state and whether the user may manage inventory
 * counts. The consignment flow raises isLoading when collection starts and lowers it after each
 * mapped list. syncConsignments asks SyncManager for a sync only while uiState holds an
 * ActionIdleState.
 */
package com.garbenia.scanner.features.count.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.formatRelativeTime
import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.consignments.base.data.ConsignmentsRepository
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import countmodel.ConsignmentSummary
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The count list's extension files call it ConsignmentsViewModel. */
typealias ConsignmentsViewModel = CountsListViewModel

@HiltViewModel
class CountsListViewModel @Inject constructor(
    consignmentsRepository: ConsignmentsRepository,
    val accountRepository: AccountRepository,
    internal val syncManager: SyncManager,
    loginSessionManager: LoginSessionManager,
) : ViewModel() {

    /**
     * Set to true when the consignment flow starts collecting, and to false after each list has
     * been mapped.
     */
    val isLoading = MutableStateFlow(false)

    val sessionState = loginSessionManager.sessionState

    /**
     * A cold flow that re-checks the permission on every user emission; it does nothing until
     * something collects it.
     */
    val hasPermission = accountRepository.userFlow
        .map { it.permissions.hasPermission(AccountRepository.Permission.MANAGE_INVENTORY_COUNT) }

    val uiState = MutableStateFlow<AuthState>(ErrorState.None)
    /**
     * Only the three stocktake statuses are listed. Equal consecutive lists are dropped before
     * mapping. Mapping runs on Dispatchers.Default within viewModelScope, so it stops when the
     * ViewModel is cleared.
     */
    val currentConsignments: LiveData<ImmutableList<ConsignmentSummary>> = consignmentsRepository
        .getConsignmentsFlowByStatus(
            listOf(
                ConsignmentStatus.STOCKTAKE_SCHEDULED,
                ConsignmentStatus.STOCKTAKE_IN_PROGRESS,
                ConsignmentStatus.STOCKTAKE_IN_PROGRESS_PROCESSED,
            ),
        )
        .onStart { isLoading.update { true } }
        .distinctUntilChanged()
        .map { items ->
            val summaries = items.map {
                // A null timestamp becomes an empty string; for example, completedLocallyAt ==
                // null gives isLocallyCompleted false and completedLocallyAt "".
                ConsignmentSummary(
                    id = it.id,
                    name = it.name,
                    status = it.status,
                    dueAt = it.dueAt,
                    totalCounted = it.totalCounted,
                    isLocallyCompleted = it.completedLocallyAt != null,
                    completedLocallyAt = it.completedLocallyAt?.formatRelativeTime() ?: "",
                    receivedAt = it.receivedAt?.formatRelativeTime() ?: "",
                    created_at = it.createdAt?.formatRelativeTime() ?: "",
                )
            }
            // The first mapped result ends the loading state.
            isLoading.update { false }
            // An immutable list lets Compose treat the emitted value as stable.
            summaries.toImmutableList()
        }
        .asLiveData(viewModelScope.coroutineContext + Dispatchers.Default)

    /**
     * Launched in viewModelScope, so the observation is cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            accountRepository.observeUserPermissions()
        }
    }

    fun syncConsignments() {
        // Any other uiState turns the call into a no-op, and no sync is launched.
        if (uiState.value !is ActionIdleState) return

        viewModelScope.launch {
            syncManager.syncConsignments()
        }
    }
}
