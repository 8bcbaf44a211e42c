package androidx.compose.foundation.layout;

/** Shrunk name of BoxScopeInstance: a is the scope a Box hands its children. */
public final class n_2 {
    private n_2() {}

    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}
