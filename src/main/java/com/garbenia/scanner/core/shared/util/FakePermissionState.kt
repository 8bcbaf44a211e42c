package com.garbenia.scanner.core.shared.util

import app.permission.b_2
import app.permission.e_2

/**
 * Equality and hash depend only on status; a() does nothing.
 */
class FakePermissionState(override val status: e_2) : b_2 {
  override fun a() {}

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
