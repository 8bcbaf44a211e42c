/*
 * Bundles the inputs of a product details lightbox into a two-argument callable that Compose
 * invokes with a Composer and an int. The constructor used fixes classId at 0 or 1. invoke then
 * forwards the same ten stored values, in the same order, to either the lightbox content
 * composable or the expanded content composable.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bridge.ObjectWrapper;

import com.mitenex.lightbox.ui.standard.expanded.ExpandedContentKt;

import app.ui.util.CurrencyText;

import inventory.report.ProductDetailsState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int classId;
    public final boolean enabled;
    public final ObjectWrapper onCancel;
    public final ProductDetailsState pagerState;
    public final boolean shouldLoadMore;
    public final boolean shouldPreloadMore;
    /**
     * Change flags captured at construction; invoke sets their lowest bit before passing them on.
     */
    public final int changed;
    public final Function1 api;
    public final ArrayList headerContent;
    public final Function0 onDismissRequest;
    public final Function1 onLoadMore;

    /**
     * Fixes classId 0, which routes invoke to CurrencyText.LightboxContent.
     */
    public ContentLambda(ProductDetailsState productDetailsState, Function0 function0, Function1 function1, Function1 function12, ObjectWrapper objectWrapper, boolean z, ArrayList arrayList, boolean z2, boolean z3, int i2) {
        this.classId = 0;
        this.pagerState = productDetailsState;
        this.onDismissRequest = function0;
        this.api = function1;
        this.onLoadMore = function12;
        this.onCancel = objectWrapper;
        this.enabled = z;
        this.headerContent = arrayList;
        this.shouldLoadMore = z2;
        this.shouldPreloadMore = z3;
        this.changed = i2;
    }

    /**
     * Takes the same values as the other constructor in a different parameter order and fixes
     * classId 1; any classId other than 0 reaches the default branch, which renders
     * ExpandedContent.
     */
    public ContentLambda(ProductDetailsState productDetailsState, Function0 function0, ObjectWrapper objectWrapper, boolean z, Function1 function1, Function1 function12, ArrayList arrayList, boolean z2, boolean z3, int i2) {
        this.classId = 1;
        this.pagerState = productDetailsState;
        this.onDismissRequest = function0;
        this.onCancel = objectWrapper;
        this.enabled = z;
        this.api = function1;
        this.onLoadMore = function12;
        this.headerContent = arrayList;
        this.shouldLoadMore = z2;
        this.shouldPreloadMore = z3;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer; the int is unboxed but not used, so a null or
        // non-Integer second argument throws before anything renders.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The lowest bit is ORed into the stored flags on every call, so for changed = 4 the
        // callee receives updateChangedFlags(5).
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.classId) {
            case 0:
                CurrencyText.LightboxContent(changedInstance, this.pagerState, this.onCancel, composer, this.headerContent, this.onDismissRequest, this.api, this.onLoadMore, this.enabled, this.shouldLoadMore, this.shouldPreloadMore);
                return Unit.INSTANCE;
            default:
                ExpandedContentKt.ExpandedContent(changedInstance, this.pagerState, this.onCancel, composer, this.headerContent, this.onDismissRequest, this.api, this.onLoadMore, this.enabled, this.shouldLoadMore, this.shouldPreloadMore);
                return Unit.INSTANCE;
        }
    }
}
