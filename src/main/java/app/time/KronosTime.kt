/*
 * Pairs a POSIX timestamp in milliseconds with the optional time since the last NTP sync, compared
 * and hashed by value over both.
 */
package app.time

class KronosTime(val posixTimeMs: Long, val timeSinceLastNtpSyncMs: Long?) {
  override fun toString(): String {
    return "KronosTime(posixTimeMs=$posixTimeMs, timeSinceLastNtpSyncMs=$timeSinceLastNtpSyncMs)"
  }

  override fun hashCode(): Int {
    var result = posixTimeMs.hashCode()
    // A null sync age adds 0; for example posixTimeMs 5 with null gives 31 * 5 + 0 = 155.
    result = 31 * result + (timeSinceLastNtpSyncMs?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is KronosTime) {
      return false
    }
    return posixTimeMs == other.posixTimeMs &&
        timeSinceLastNtpSyncMs == other.timeSinceLastNtpSyncMs
  }
}
