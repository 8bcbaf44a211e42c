/*
 * Serves outlet lists from the local database, filtering them against the current user's
 * restricted outlet ids. getAllOutlets starts the sync executor and then emits one snapshot. The
 * flow variants combine the outlet table flow with the user flow, so the filtered list is emitted
 * again when either of them changes. Database work runs on the IO dispatcher.
 */
package com.garbenia.scanner.features.outlets.data

import com.apollographql.apollo.ApolloClient
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.syncer.DataSyncExecutor
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class OutletsRepository(
    private val database: ScannerDatabase,
    private val accountRepository: AccountRepository,
    val outletsDataSyncExecutor: DataSyncExecutor,
    private val apolloClient: ApolloClient,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getAllOutlets(): Flow<List<Outlet>> = flow {
        // Every collection calls start() first and then emits a single snapshot of the table.
        outletsDataSyncExecutor.start()
        emit(database.outletDao().getAllOutlets())
    }

    suspend fun getAllOutletsFromDB() = withContext(ioDispatcher) {
        database.outletDao().getAllOutlets()
    }

    fun getAuthorisedOutletsFlow(): Flow<List<Outlet>> {
        return combine(
            database.outletDao().getAllOutletsFlow(),
            accountRepository.userFlow
        ) { outlets, user ->
            outlets.filter { it.id !in user.restrictedOutletIds }
        }.flowOn(ioDispatcher)
    }

    /**
     * The explicit JVM name stops this getter from compiling to getAuthorisedOutletsFlow(), which
     * would clash with the function of that name.
     */
    @get:JvmName("authorisedOutletsFlow")
    val authorisedOutletsFlow: Flow<List<Outlet>> get() = getAuthorisedOutletsFlow()

    /** The user's outlets by name (the create-count form offers these). */
    val outlets: Flow<List<Outlet>> get() = orderedOutlets()

    /** The outlets the user may choose, in name order, re-emitted as they change. */
    fun orderedOutlets(): Flow<List<Outlet>> = getAuthorisedOutletsFlow().map { outlets -> outlets.sortedBy { it.name } }

    suspend fun getAuthorisedOutlets(): List<Outlet> = withContext(ioDispatcher) {
        // No restricted ids are applied here, so which outlets are returned depends only on the
        // DAO query.
        database.outletDao().getAllAuthorisedOutlets()
    }

    suspend fun getAuthorizedOutletForId(outletId: String): Outlet? {
        // Only the current user value is read. A restricted outlet gives null, just as an unknown
        // id does.
        val userRestriction = accountRepository.userFlow.first().restrictedOutletIds
        return database.outletDao().getOutletById(outletId)?.takeIf { it.id !in userRestriction }
    }
}
