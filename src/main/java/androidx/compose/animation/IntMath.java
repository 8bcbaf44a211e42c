package androidx.compose.animation;

/** Integer arithmetic helpers the colour compositing reads. */
public final class IntMath {
    private IntMath() {}

    /** (minuend - subtrahend) * factor + addend, in int arithmetic. */
    public static int subtractMultiplyAdd(int minuend, int subtrahend, int factor, int addend) {
        return (minuend - subtrahend) * factor + addend;
    }
}
