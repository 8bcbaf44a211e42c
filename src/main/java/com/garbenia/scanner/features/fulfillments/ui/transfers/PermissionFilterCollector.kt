/*
 * Maps each UserDetails collected from an upstream flow to a Boolean sent to the downstream
 * collector, turning a flow of users into a flow of create-stock-transfer permission flags.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import app.proto.user.UserDetails
import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository.Permission
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the collected user may create stock transfers.
 */
class PermissionFilterCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<UserDetails> {
  override suspend fun emit(value: UserDetails) {
    // Emission suspends until the downstream returns, so flags arrive one per user, in order.
    this.downstream.emit(value.permissions.hasPermission(Permission.CREATE_STOCK_TRANSFER))
  }
}
