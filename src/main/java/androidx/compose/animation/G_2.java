package androidx.compose.animation;

/** The shrunk hash helper that data-class hashCode methods call: folds a value's hash into an accumulator. */
public final class G_2 {
    private G_2() {
    }

    /** (acc + hash(value)) * multiplier. */
    public static int c(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** (acc + hash(value)) * multiplier, for a long value. */
    public static int e(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
}
