/*
 * Gives Java code a composable lambda that it can build with new and call with boxed change flags.
 * The constructor passes its arguments to JavaComposableLambda, which delegates every
 * ComposableLambda member to the block itself when the block already is one, or else to a new
 * instance from composableLambdaInstance made with key and tracked. Each invoke override here
 * takes its flags as Integer, unboxes them, and calls the overload of the same arity that takes
 * int, so the real work runs in the delegate. The class keeps no fields of its own, and all state
 * lives in that delegate.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

/**
 * Shrunk name of ComposableLambdaImpl as the Java files build it: {@code new a_2(tracked, key, block)}. Kotlin files
 * see the typealias and function in a_2.kt; this is the runtime's own lambda (JavaComposableLambda, by delegation) for
 * Java callers. The overrides below only give javac the boxed forms of the invoke methods the Kotlin class has.
 */
public final class a_2 extends JavaComposableLambda {
    /**
     * When block is already a ComposableLambda, key and tracked have no effect, because the
     * superclass adopts the block unchanged as its delegate.
     */
    public a_2(boolean tracked, int key, Object block) {
        super(tracked, key, block);
    }

    /**
     * Passing changed.intValue() rather than changed lets javac choose the int overload, an exact
     * match found before boxing is considered; passing the Integer itself would select this same
     * method and recurse without end. A null changed throws NullPointerException when unboxed,
     * before the delegate is reached.
     */
    @Override public Object invoke(Composer c, Integer changed) { return invoke(c, changed.intValue()); }
    /**
     * Through nine leading parameters the shape repeats: each Object is forwarded in order, then
     * the composer, then the one unboxed flag word.
     */
    @Override public Object invoke(Object p1, Composer c, Integer changed) { return invoke(p1, c, changed.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Composer c, Integer changed) { return invoke(p1, p2, c, changed.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Composer c, Integer changed) { return invoke(p1, p2, p3, c, changed.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Composer c, Integer changed) { return invoke(p1, p2, p3, p4, c, changed.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Composer c, Integer changed) { return invoke(p1, p2, p3, p4, p5, c, changed.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Composer c, Integer changed) { return invoke(p1, p2, p3, p4, p5, p6, c, changed.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Composer c, Integer changed) { return invoke(p1, p2, p3, p4, p5, p6, p7, c, changed.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Composer c, Integer changed) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, c, changed.intValue()); }
    /**
     * Nine leading parameters is the widest form that takes a single flag word.
     */
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Composer c, Integer changed) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, c, changed.intValue()); }
    /**
     * From ten leading parameters on, two flag words follow the composer, changed then changed1,
     * both unboxed in that order; a null in either throws before the delegate runs.
     */
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Composer c, Integer changed, Integer changed1) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, c, changed.intValue(), changed1.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Composer c, Integer changed, Integer changed1) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, c, changed.intValue(), changed1.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Composer c, Integer changed, Integer changed1) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, c, changed.intValue(), changed1.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Composer c, Integer changed, Integer changed1) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, c, changed.intValue(), changed1.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Composer c, Integer changed, Integer changed1) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, c, changed.intValue(), changed1.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Composer c, Integer changed, Integer changed1) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, c, changed.intValue(), changed1.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Composer c, Integer changed, Integer changed1) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, c, changed.intValue(), changed1.intValue()); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Composer c, Integer changed, Integer changed1) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, c, changed.intValue(), changed1.intValue()); }
    /**
     * Eighteen leading parameters is the widest form here, and a boxed call with more has no
     * override in this class.
     */
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Object p18, Composer c, Integer changed, Integer changed1) { return invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, c, changed.intValue(), changed1.intValue()); }
}
