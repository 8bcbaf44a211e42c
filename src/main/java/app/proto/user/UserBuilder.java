/*
 * Builds User messages fluently. Every setter, clear and add-all method first calls message(),
 * which runs copyOnWrite() and casts the builder's instance to User. It then hands that User to
 * the matching static mutator on User and returns this for chaining.
 */
package app.proto.user;

import com.google.protobuf.I_2;
import com.google.protobuf.K_2;

public final class UserBuilder extends I_2 {
    public UserBuilder(K_2 message) {
        super(message);
    }

    /**
     * Must run before each mutation. The cast only holds if the builder was constructed around a
     * User.
     */
    private User message() {
        copyOnWrite();
        return (User) instance;
    }

    public final UserBuilder setId(String value) {
        User.setId(message(), value);
        return this;
    }

    public final UserBuilder setUsername(String value) {
        User.setUsername(message(), value);
        return this;
    }

    public final UserBuilder setDisplayName(String value) {
        User.setDisplayName(message(), value);
        return this;
    }

    public final UserBuilder setEmail(String value) {
        User.setEmail(message(), value);
        return this;
    }

    public final UserBuilder setAccountType(String value) {
        User.setAccountType(message(), value);
        return this;
    }

    public final UserBuilder clearPermissions() {
        User.clearPermissions(message());
        return this;
    }

    public final UserBuilder addAllPermissions(java.util.List<String> values) {
        User.addAllPermissions(message(), values);
        return this;
    }

    public final UserBuilder clearRoles() {
        User.clearRoles(message());
        return this;
    }

    public final UserBuilder addAllRoles(java.util.List<String> values) {
        // Unlike the other add-all methods, roles are first copied into a new ArrayList, because
        // User.addAllRoles accepts only an ArrayList rather than any List.
        User.addAllRoles(message(), new java.util.ArrayList<>(values));
        return this;
    }

    public final UserBuilder clearRestrictedOutletIds() {
        User.clearRestrictedOutletIds(message());
        return this;
    }

    public final UserBuilder addAllRestrictedOutletIds(java.util.List<String> values) {
        User.addAllRestrictedOutletIds(message(), values);
        return this;
    }
}
