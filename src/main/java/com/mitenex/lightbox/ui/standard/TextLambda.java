/*
 * Renders a single stored String through one of ten branches chosen by variant: as an image loaded
 * through a RequestBuilder, or as meta, value, body or plain text with differing colors. Each
 * branch first checks whether the low two bits of the changed argument equal 2 while the composer
 * is skipping, and in that case only skips to the group end. Otherwise it emits its content. The
 * variant is fixed at construction, so an instance always draws the same way.
 */
package com.mitenex.lightbox.ui.standard;

import android.content.Context;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.material3.Q1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.common.ViewDragCallback;
import app.ui.theme.ExtendedColorsKt;

import imagerequest.RequestBuilder;
import imagestyle.ImageStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {

    // Selects which composable is invoked.
    public final int variant;

    /**
     * May be null, and only variant 1 checks for that before using it.
     */
    public final String text;

    /**
     * The variant is not checked here, so any value outside 0 to 8 selects the default branch.
     */
    public TextLambda(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // With changed 2 or 6, the low two bits give 2, so a skipping composer skips; with
                // changed 0 or 1 the body always emits.
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    Modifier modifier = o0_2.m(androidx.compose.ui.o_2.a, 72);
                    ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The Context is read from the LocalContext composition local, so the request
                    // is built against the context of the current composition.
                    Context context = (Context) composerImpl.consume(localContext);
                    RequestBuilder builder = new RequestBuilder(context);
                    // The data must be set before configure() and build() run, because the built
                    // request is what reaches n_2.b.
                    builder.data = this.text;
                    builder.configure();
                    coil.compose.n_2.b(builder.build(), modifier, ImageStyles.DEFAULT, composerImpl, 1573296, 4024);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    String str = this.text;
                    // A null text emits nothing in this variant.
                    if (str != null) {
                        ViewDragCallback.MetaText(str, 0, null, 0L, null, composer, 0, 30);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    // Variant 2 makes the same MetaText call as variant 1, but without the null
                    // check.
                    ViewDragCallback.MetaText(this.text, 0, null, 0L, null, composer, 0, 30);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    // ValueText is called with false, 0L and nulls for its remaining options.
                    ViewDragCallback.ValueText(this.text, false, 0L, null, null, composer, 0, 30);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    // Variants 4 and 7 make identical BodyText calls, with 0L as the color and 62
                    // as the last argument.
                    ViewDragCallback.BodyText(this.text, 0, null, 0L, false, null, composer, 0, 62);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    // Variant 5 passes secondaryText from the extended colors as the color, and
                    // its last argument is 54 rather than the 62 used by variants 4 and 7.
                    long color = ExtendedColorsKt.currentExtendedColors(composer).secondaryText;
                    ViewDragCallback.BodyText(this.text, 0, null, color, false, null, composer, 0, 54);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    // Variants 6 and 8 run identical code, taking field w from the value the
                    // composer returns for A_2.a and passing it as the color, with 22 as the last
                    // argument.
                    ProvidableCompositionLocal colorSchemeLocal = androidx.compose.material3.A_2.a;
                    long color = ((androidx.compose.material3.y_2) ((ComposerImpl) composer).consume(colorSchemeLocal)).w;
                    ViewDragCallback.MetaText(this.text, 0, null, color, null, composer, 0, 22);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    ViewDragCallback.BodyText(this.text, 0, null, 0L, false, null, composer, 0, 62);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    ProvidableCompositionLocal colorSchemeLocal = androidx.compose.material3.A_2.a;
                    long color = ((androidx.compose.material3.y_2) ((ComposerImpl) composer).consume(colorSchemeLocal)).w;
                    ViewDragCallback.MetaText(this.text, 0, null, color, null, composer, 0, 22);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                } else {
                    // Every variant above 8 lands here and passes the text to Q1_2.b with fixed
                    // arguments.
                    Q1_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
