package androidx.compose.foundation.layout;

/** Shrunk name of RowScopeInstance: a is the scope a Row hands its children. */
public final class n0_2 {
    private n0_2() {}

    public static final RowScope a = RowScopeInstance.INSTANCE;
}
