/*
 * Reads locally stored suppliers, either as an observed stream or as a single list fetched on the
 * IO dispatcher.
 */
package com.garbenia.scanner.features.suppliers.data

import com.apollographql.apollo.ApolloClient
import com.garbenia.scanner.core.db.ScannerDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import supplier.Supplier

class SuppliersRepository(
    internal val database: ScannerDatabase,
    internal val apolloClient: ApolloClient,
) {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * observeAll is only called once the flow is collected, and every list it emits is forwarded.
     */
    fun getAllSuppliers(): Flow<List<Supplier>> = flow {
        emitAll(database.supplierDao().observeAll())
    }

    suspend fun getSuppliers() = withContext(ioDispatcher) {
        database.supplierDao().getAll()
    }
}
