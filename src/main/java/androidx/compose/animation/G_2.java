package androidx.compose.animation;

/** The shrunk hash helper that data-class hashCode methods call: folds a value's hash into an accumulator. */
public final class G_2 {
    private G_2() {
    }

    /** An IllegalStateException with the message (the shrunk code throws it). */
    public static IllegalStateException t(String message) {
        return new IllegalStateException(message);
    }

    /** (acc + hash(value)) * multiplier. */
    public static int c(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** (acc + hash(value)) * multiplier, for a long value. */
    public static int e(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** (acc + hash(value)) * multiplier, for a float value. */
    public static int b(int acc, float value, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }
}
