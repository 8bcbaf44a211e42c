package androidx.compose.runtime;

/** Java access to the runtime's updateChangedFlags, which Kotlin sees as internal. */
public final class ChangedFlags {
    private ChangedFlags() {}

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
