package app.proto.user;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.J_2;
import com.google.protobuf.K_2;
import com.google.protobuf.S_2;
import com.google.protobuf.a_2;
import com.google.protobuf.b_2;
import com.google.protobuf.p0_2;
import com.google.protobuf.s0_2;

import java.util.ArrayList;
import java.util.List;

public final class User extends K_2 {
    public static final int ACCOUNTTYPE_FIELD_NUMBER = 5;
    private static final User DEFAULT_INSTANCE;
    public static final int DISPLAYNAME_FIELD_NUMBER = 3;
    public static final int EMAIL_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile p0_2 PARSER = null;
    public static final int PERMISSIONS_FIELD_NUMBER = 7;
    public static final int RESTRICTEDOUTLETIDS_FIELD_NUMBER = 6;
    public static final int ROLES_FIELD_NUMBER = 8;
    public static final int USERNAME_FIELD_NUMBER = 2;
    private String accountType_;
    private String displayName_;
    private String email_;
    private String id_;
    private S_2 permissions_;
    private S_2 restrictedOutletIds_;
    private S_2 roles_;
    private String username_;

    static {
        User user = new User();
        DEFAULT_INSTANCE = user;
        K_2.v(User.class, user);
    }

    public User() {
        String str = "";
        id_ = str;
        username_ = str;
        displayName_ = str;
        email_ = str;
        accountType_ = str;
        s0_2 emptyList = s0_2.d;
        restrictedOutletIds_ = emptyList;
        permissions_ = emptyList;
        roles_ = emptyList;
    }

    public static void addAllRestrictedOutletIds(User user, List list) {
        S_2 current = user.restrictedOutletIds_;
        // Copy the list before adding when it is not mutable.
        if (!((b_2) current).a) {
            user.restrictedOutletIds_ = K_2.r(current);
        }
        a_2.g(list, user.restrictedOutletIds_);
    }

    public static void addAllRoles(User user, ArrayList list) {
        S_2 current = user.roles_;
        if (!((b_2) current).a) {
            user.roles_ = K_2.r(current);
        }
        a_2.g(list, user.roles_);
    }

    public static void clearPermissions(User user) {
        user.permissions_ = s0_2.d;
    }

    public static void clearRestrictedOutletIds(User user) {
        user.restrictedOutletIds_ = s0_2.d;
    }

    public static void clearRoles(User user) {
        user.roles_ = s0_2.d;
    }

    public static void setAccountType(User user, String accountType) {
        user.accountType_ = accountType;
    }

    public static void setDisplayName(User user, String displayName) {
        user.displayName_ = displayName;
    }

    public static void setEmail(User user, String email) {
        user.email_ = email;
    }

    public static void setId(User user, String id) {
        user.id_ = id;
    }

    public static void setUsername(User user, String username) {
        user.username_ = username;
    }

    public static User getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static User parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (User) K_2.u(DEFAULT_INSTANCE, data);
    }

    public static void addAllPermissions(User user, List list) {
        S_2 current = user.permissions_;
        if (!((b_2) current).a) {
            user.permissions_ = K_2.r(current);
        }
        a_2.g(list, user.permissions_);
    }

    public final String getAccountType() {
        return this.accountType_;
    }

    public final String getDisplayName() {
        return this.displayName_;
    }

    public final String getEmail() {
        return this.email_;
    }

    public final String getId() {
        return this.id_;
    }

    public final S_2 getPermissions() {
        return this.permissions_;
    }

    public final S_2 getRestrictedOutletIds() {
        return this.restrictedOutletIds_;
    }

    public final S_2 getRoles() {
        return this.roles_;
    }

    public final String getUsername() {
        return this.username_;
    }

    @Override
    public final Object l(MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new User();
            case NEW_BUILDER:
                return new UserBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0003\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u021a\u0007\u021a\b\u021a", new Object[]{"id_", "username_", "displayName_", "email_", "accountType_", "restrictedOutletIds_", "permissions_", "roles_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                p0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (User.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new J_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
