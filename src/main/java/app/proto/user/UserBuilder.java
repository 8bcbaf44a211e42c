package app.proto.user;

import com.google.protobuf.I_2;
import com.google.protobuf.K_2;

public final class UserBuilder extends I_2 {
    public UserBuilder(K_2 message) {
        super(message);
    }
}
