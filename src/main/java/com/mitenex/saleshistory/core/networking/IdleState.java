/*
 * Stateless network state with a shared INSTANCE; equality, hash and text are fixed, so any
 * IdleState behaves exactly like any other.
 */
package com.mitenex.saleshistory.core.networking;

public final class IdleState extends NetworkState {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final boolean equals(Object other) {
        // Identity check first, for comparing INSTANCE with itself.
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdleState)) {
            return false;
        }
        // Any IdleState equals any other, since the class holds no fields.
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal IdleState objects hashing alike.
        return 741343665;
    }

    @Override
    public final String toString() {
        return "Idle";
    }

}
