/*
 * Pairs fid and authToken, each nullable, as a value. equals needs both to match, and hashCode
 * folds them with multiplier 31, using 0 for null, so equal instances hash alike.
 */
package app.installation

class InstallationId(val fid: String?, val authToken: String?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is InstallationId) return false
    if (fid != other.fid) return false
    if (authToken != other.authToken) return false
    return true
  }

  override fun hashCode(): Int {
    var result = fid?.hashCode() ?: 0
    result = 31 * result + (authToken?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
  }
}
