/*
 * A PermissionState stub with a fixed status, an empty permission name and a request that does
 * nothing, for callers that need a state without a real permission flow.
 */
package com.garbenia.scanner.core.shared.util

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState as b_2
import com.google.accompanist.permissions.PermissionStatus as e_2

@OptIn(ExperimentalPermissionsApi::class)
class FakePermissionState(override val status: e_2) : b_2 {
  override val permission: String get() = ""

  override fun launchPermissionRequest() {}

  /**
   * Equality and hashCode look at status only.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is FakePermissionState) {
      return false
    }
    return status == other.status
  }

  override fun hashCode(): Int = status.hashCode()

  override fun toString(): String = "FakePermissionState(permission=, status=$status)"
}
