/*
 * Four singleton label lambdas, each drawing one string resource as BodyText. Compose calls invoke
 * with a Composer and a flags integer. When the flags allow it and the composer reports that it is
 * skipping, the group is skipped instead of being redrawn.
 */
package com.mitenex.lightbox.ui.standard.expanded;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.common.ViewDragCallback;

import com.garbenia.scanner.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shows one of four label texts, skipping when nothing changed.
public final class ExpandedLabelContent implements Function2 {
    /**
     * One shared instance per kind; ExpandedComposables wraps these four in order.
     */
    public static final ExpandedLabelContent LABEL_ONE = new ExpandedLabelContent(0);
    public static final ExpandedLabelContent LABEL_TWO = new ExpandedLabelContent(1);
    public static final ExpandedLabelContent LABEL_THREE = new ExpandedLabelContent(2);
    public static final ExpandedLabelContent LABEL_FOUR = new ExpandedLabelContent(3);
    /**
     * 0 to 2 pick the first three resources, and any other value, including LABEL_FOUR's 3, picks
     * the fourth.
     */
    public final int kind;

    public ExpandedLabelContent(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // Skips only when the low two flag bits equal binary 10 and the composer is
                // skipping; for example flags 6 gives 6 AND 3 equal to 2, so it may skip, while
                // flags 7 gives 3, so it always draws. The cast assumes the Composer is a
                // ComposerImpl.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Resolves the string through c_2.C with the current composer and passes it to
                    // BodyText with fixed remaining arguments.
                    ViewDragCallback.BodyText(com.google.common.util.concurrent.c_2.C(composer, R.string.core_navigation_inventory_root), 0, null, 0L, false, null, composer, 0, 62);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Same draw as kind 0, but the resource is given as a raw integer ID.
                    ViewDragCallback.BodyText(com.google.common.util.concurrent.c_2.C(composer, 2131952410), 0, null, 0L, false, null, composer, 0, 62);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ViewDragCallback.BodyText(com.google.common.util.concurrent.c_2.C(composer, 2131952084), 0, null, 0L, false, null, composer, 0, 62);
                }
                return Unit.INSTANCE;
            }
            // Reached by kind 3 and by any value outside 0 to 2.
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ViewDragCallback.BodyText(com.google.common.util.concurrent.c_2.C(composer, 2131951919), 0, null, 0L, false, null, composer, 0, 62);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
