package app.proto.user

import com.google.protobuf.S_2

/**
 * Represents the user details.
 *
 * @property id User's ID.
 * @property username User's username.
 * @property displayName User's display name.
 * @property email User's email.
 * @property accountType User's account type.
 * @property restrictedOutletIds User's restricted outlets.
 * @property permissions User's permissions.
 * @property userRoles User's roles.
 */
class UserDetails(
    val id: String,
    val username: String,
    val displayName: String,
    val email: String,
    val accountType: String,
    val restrictedOutletIds: S_2,
    val permissions: S_2,
    val userRoles: S_2,
) {
    /** First space-separated word of [displayName]. */
    val firstName: String = displayName.split(" ").first()

    /**
     * Compares all eight constructor properties; firstName is left out because it is derived from
     * displayName.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserDetails) return false

        return id == other.id &&
            username == other.username &&
            displayName == other.displayName &&
            email == other.email &&
            accountType == other.accountType &&
            restrictedOutletIds == other.restrictedOutletIds &&
            permissions == other.permissions &&
            userRoles == other.userRoles
    }

    /**
     * Uses exactly the properties compared in equals, so equal instances always hash alike. Each
     * step folds in the next property: 31 * previous + next hash. Int overflow wraps around
     * without error, which is expected here.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + accountType.hashCode()
        result = 31 * result + restrictedOutletIds.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + userRoles.hashCode()
        return result
    }

    /**
     * Lists the constructor properties in declaration order; firstName is not included.
     */
    override fun toString(): String {
        return "UserDetails(" +
            "id=$id, " +
            "username=$username, " +
            "displayName=$displayName, " +
            "email=$email, " +
            "accountType=$accountType, " +
            "restrictedOutletIds=$restrictedOutletIds, " +
            "permissions=$permissions, " +
            "userRoles=$userRoles)"
    }
}
