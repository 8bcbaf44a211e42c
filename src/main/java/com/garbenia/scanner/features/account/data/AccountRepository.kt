/*
 * Keeps the user's profile in a proto DataStore and refreshes it from the remote user service.
 * updateLocalUser fetches the user on the IO dispatcher and overwrites the stored fields. userFlow
 * re-emits every stored change as UserDetails, and getUserDetails and its blocking form read the
 * current snapshot. delete resets the store to the default User.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.account.remote.UserApi
import app.proto.user.User
import app.proto.user.UserBuilder
import app.proto.user.UserDetails

class AccountRepository(
    private val userService: UserApi,
    private val dataStore: DataStore<User>,
    private val ioDispatcher: CoroutineDispatcher,
) {
    val userFlow = dataStore.data.map { value ->
        UserDetails(
            id = value.id,
            username = value.username,
            displayName = value.displayName,
            email = value.email,
            accountType = value.accountType,
            restrictedOutletIds = value.restrictedOutletIds,
            permissions = value.permissions,
            userRoles = value.roles
        )
    }

    suspend fun updateLocalUser() = withContext(ioDispatcher) {
        val response = userService.fetchUser()
        // A missing body or data throws before the store is touched, so the stored user stays as
        // it was.
        val user = response.body()?.data ?: throw IllegalStateException()
        dataStore.updateData { current ->
            (current.toBuilder() as UserBuilder).apply {
                // A null id or username throws inside the transform, so DataStore abandons the
                // write; the optional text fields fall back to empty strings instead.
                setId(user.id ?: throw IllegalStateException())
                setUsername(user.username ?: throw IllegalStateException())
                setDisplayName(user.display_name ?: "")
                setEmail(user.email ?: "")
                setAccountType(user.account_type ?: "")
                // Each list is cleared before adding, so a refresh replaces the stored list rather
                // than appending to it; roles are kept by name only.
                clearPermissions().addAllPermissions(user.permissions)
                clearRoles().addAllRoles(user.roles.map {
                    it.name
                })
                clearRestrictedOutletIds().addAllRestrictedOutletIds(user.restricted_outlet_ids ?: emptyList())
            }.build() as User
        }
        // Returns the fetched remote user, not the stored proto.
        user
    }

    suspend fun getUserDetails(): User =
        dataStore.data.first()

    suspend fun delete() {
        withContext(ioDispatcher) {
            dataStore.updateData { User.getDefaultInstance() }
        }
    }

    /**
     * Blocks the calling thread until the first stored value is read.
     */
    fun getUserDetailsBlocking(): User =
        runBlocking { getUserDetails() }

    /** Fetches the user again so that the stored permissions are current; a failed fetch keeps the stored ones. */
    suspend fun observeUserPermissions() {
        runCatching { updateLocalUser() }
    }

    /** A permission of the user, as the backend names it in the user's permission list. */
    enum class Permission(val value: String) {
        ADD_PRODUCT("add_product"),
        ADJUST_INVENTORY("adjust_inventory"),
        CREATE_STOCK_TRANSFER("create_stock_transfer"),
        MANAGE_INVENTORY_COUNT("manage_inventory_count"),
        MANAGE_PURCHASE_ORDERS("manage_purchase_orders"),
        REGISTER_OPEN_CLOSE("register_open_close"),
        VIEW_SALE_HISTORY("view_sale_history"),
        VIEW_SUPPLY_COST("view_supply_cost"),
    }
}
