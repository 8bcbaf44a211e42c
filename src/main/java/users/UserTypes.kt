package users

/** The schema's User object type. */
object UserTypes {
    @JvmStatic fun userType() = api.schema.UserType.type
}
