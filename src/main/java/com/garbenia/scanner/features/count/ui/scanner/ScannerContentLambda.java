/*
 * Holds sixteen fixed composable bodies. Each call to invoke, with a Composer and an int of change
 * flags, runs the body for the stored id and returns Unit.INSTANCE on every path. Every body
 * except id 14 first tests whether its group can be skipped. Otherwise it gets a Painter for one
 * drawable and passes it to material3's l0_2.a, along with a tint read from the composition local
 * A_2.a. Id 14 only performs the skip test. Ids outside 0 to 14 take the default body.
 * ScannerComposables2 and ScannerPreviewComposables wrap the sixteen shared static instances.
 */
package com.garbenia.scanner.features.count.ui.scanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import app.menu.MenuIcon;
import com.garbenia.scanner.R;
import icons.AppIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Composable bodies shared through one class; the id selects which body runs. */
public final class ScannerContentLambda implements Function2 {
    /**
     * One shared instance per id from 0 to 15; each holds only its id, so any number of wrappers
     * can reuse the same instance.
     */
    public static final ScannerContentLambda lambdaVariant0 = new ScannerContentLambda(0);
    public static final ScannerContentLambda lambdaVariant1 = new ScannerContentLambda(1);
    public static final ScannerContentLambda lambdaVariant2 = new ScannerContentLambda(2);
    public static final ScannerContentLambda lambdaVariant3 = new ScannerContentLambda(3);
    public static final ScannerContentLambda lambdaVariant4 = new ScannerContentLambda(4);
    public static final ScannerContentLambda lambdaVariant5 = new ScannerContentLambda(5);
    public static final ScannerContentLambda lambdaVariant6 = new ScannerContentLambda(6);
    public static final ScannerContentLambda lambdaVariant7 = new ScannerContentLambda(7);
    public static final ScannerContentLambda lambdaVariant8 = new ScannerContentLambda(8);
    public static final ScannerContentLambda lambdaVariant9 = new ScannerContentLambda(9);
    public static final ScannerContentLambda lambdaVariant10 = new ScannerContentLambda(10);
    public static final ScannerContentLambda lambdaVariant11 = new ScannerContentLambda(11);
    public static final ScannerContentLambda lambdaVariant12 = new ScannerContentLambda(12);
    public static final ScannerContentLambda lambdaVariant13 = new ScannerContentLambda(13);
    public static final ScannerContentLambda lambdaVariant14 = new ScannerContentLambda(14);
    public static final ScannerContentLambda lambdaVariant15 = new ScannerContentLambda(15);
    /**
     * Fixed at construction; the switch in invoke reads it on every call, and any value outside 0
     * to 14 reaches the default body.
     */
    public final int id;

    /** AppDimens.iconSize (24 dp), read as a plain dp value from Java. */
    private static final float ICON_SIZE = 24f;

    /**
     * Accepts any int without checking: new ScannerContentLambda(42) or new
     * ScannerContentLambda(-1) runs the same body as id 15.
     */
    public ScannerContentLambda(int id) {
        this.id = id;
    }

    /**
     * obj must be a Composer and obj2 a Number, or the casts inside each case throw
     * ClassCastException; a null obj2 throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each body skips its work when the composer reports nothing changed.
        switch (this.id) {
            // Cases 0 to 3, 6, 7, 9, 10, 12 and 13 repeat the same body with id R.drawable.ic_scan_mode. Each
            // copy is separate, so edit them together if they are meant to stay alike.
            case 0:
                {
                    // The braces give each case its own scope, so every case can declare composer,
                    // currentComposer and painter again. The cast runs before the skip test, so a
                    // wrong argument type fails even when the body would be skipped.
                    Composer composer = (Composer) obj;
                    // Left unassigned here; it is set inside the condition only after the flag
                    // test passes, and that branch is the only one that reads it.
                    Composer currentComposer;
                    // Skips only when both conditions hold: the low two bits of the flags equal 2,
                    // and the composer reports skipping. Flags 2 or 6 give 2, so a skipping
                    // composer ends the group. Flags 0, 1 or 3 never give 2, so the body always
                    // runs. Flags 2 with getSkipping false also runs it.
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        // Jumps past the rest of this group, so no Painter, modifier or colour
                        // lookup runs on this pass.
                        currentComposer.skipToGroupEnd();
                    } else {
                        // The Painter comes from id R.drawable.ic_scan_mode with the composer
                        // passed in; the literal 6 goes with this call and differs from the 0 used
                        // by the barcode bodies.
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode,
                                6, composer);
                        // Changing ICON_SIZE changes the size in every body from 0 to 13 except 4
                        // and 5, which pass null instead of a modifier. The default body passes
                        // its own 24 and is not affected.
                        Modifier sizeModifier = androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a,
                                ICON_SIZE);
                        // Composer.consume reads the value currently provided for this local at
                        // this point in the tree, or the local's default when nothing above
                        // provides one.
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        // The provided value must be a y_2 or the cast throws ClassCastException;
                        // its field b becomes the tint argument. The trailing 48 and 0 belong to
                        // this argument list and must change with it.
                        androidx.compose.material3.l0_2.a(painter, "", sizeModifier,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 48, 0);
                    }
                    // Reached on both the skipped and the non-skipped path, so the caller always
                    // receives Unit.INSTANCE.
                    return Unit.INSTANCE;
                }
            // Same body as case 0; ScannerComposables2.composableContent10 wraps this instance.
            case 1:
                {
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode,
                                6, composer);
                        Modifier sizeModifier = androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a,
                                ICON_SIZE);
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        androidx.compose.material3.l0_2.a(painter, "", sizeModifier,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 48, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode,
                                6, composer);
                        Modifier sizeModifier = androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a,
                                ICON_SIZE);
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        androidx.compose.material3.l0_2.a(painter, "", sizeModifier,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 48, 0);
                    }
                    return Unit.INSTANCE;
                }
            // Wrapped by composableContent6 in ScannerComposables2.
            case 3:
                {
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode,
                                6, composer);
                        Modifier sizeModifier = androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a,
                                ICON_SIZE);
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        androidx.compose.material3.l0_2.a(painter, "", sizeModifier,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 48, 0);
                    }
                    return Unit.INSTANCE;
                }
            // Cases 4 and 5 are identical. They draw the barcode icon (AppIcons.Barcode) instead
            // of loading by id, with no size modifier, and use tint b from the same colour lookup.
            case 4:
                {
                    // Wrapped by composableContent4; case 5 is wrapped by composableContent11.
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        // AppIcons.Barcode is read on every non-skipped pass; its getResId() value
                        // takes the place of a fixed R.drawable id, and a null Barcode would throw
                        // NullPointerException there.
                        MenuIcon icon = AppIcons.Barcode;
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        // Here the Painter is built inline with a literal 0, null is passed as
                        // both the second and third arguments, and the trailing ints are 0 and 4
                        // rather than 48 and 0.
                        androidx.compose.material3.l0_2.a(androidx.datastore.preferences.a_2.B(icon.getResId(), 0, composer), null, null,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 0, 4);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        MenuIcon icon = AppIcons.Barcode;
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        androidx.compose.material3.l0_2.a(androidx.datastore.preferences.a_2.B(icon.getResId(), 0, composer), null, null,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 0, 4);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode,
                                6, composer);
                        Modifier sizeModifier = androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a,
                                ICON_SIZE);
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        androidx.compose.material3.l0_2.a(painter, "", sizeModifier,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 48, 0);
                    }
                    return Unit.INSTANCE;
                }
            // Wrapped by composableContent7.
            case 7:
                {
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode,
                                6, composer);
                        Modifier sizeModifier = androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a,
                                ICON_SIZE);
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        androidx.compose.material3.l0_2.a(painter, "", sizeModifier,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 48, 0);
                    }
                    return Unit.INSTANCE;
                }
            // Cases 8 and 11 differ from case 0 only in the id, which is R.drawable.ic_scan_mode_alt.
            case 8:
                {
                    // Wrapped by composableContent1.
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode_alt,
                                6, composer);
                        Modifier sizeModifier = androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a,
                                ICON_SIZE);
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        androidx.compose.material3.l0_2.a(painter, "", sizeModifier,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 48, 0);
                    }
                    return Unit.INSTANCE;
                }
            // Wrapped by composableContent9.
            case 9:
                {
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode,
                                6, composer);
                        Modifier sizeModifier = androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a,
                                ICON_SIZE);
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        androidx.compose.material3.l0_2.a(painter, "", sizeModifier,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 48, 0);
                    }
                    return Unit.INSTANCE;
                }
            // Wrapped by composableContent2.
            case 10:
                {
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode,
                                6, composer);
                        Modifier sizeModifier = androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a,
                                ICON_SIZE);
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        androidx.compose.material3.l0_2.a(painter, "", sizeModifier,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 48, 0);
                    }
                    return Unit.INSTANCE;
                }
            // Wrapped by composableContent0.
            case 11:
                {
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode_alt,
                                6, composer);
                        Modifier sizeModifier = androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a,
                                ICON_SIZE);
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        androidx.compose.material3.l0_2.a(painter, "", sizeModifier,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 48, 0);
                    }
                    return Unit.INSTANCE;
                }
            // Wrapped by composableContent8.
            case 12:
                {
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode,
                                6, composer);
                        Modifier sizeModifier = androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a,
                                ICON_SIZE);
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        androidx.compose.material3.l0_2.a(painter, "", sizeModifier,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 48, 0);
                    }
                    return Unit.INSTANCE;
                }
            // Wrapped by composableContent5.
            case 13:
                {
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan_mode,
                                6, composer);
                        Modifier sizeModifier = androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a,
                                ICON_SIZE);
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        androidx.compose.material3.l0_2.a(painter, "", sizeModifier,
                                ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).b,
                                composer, 48, 0);
                    }
                    return Unit.INSTANCE;
                }
            // Wrapped by ScannerPreviewComposables.previewContentA.
            case 14:
                {
                    // Empty content: only honours the skip request.
                    Composer composer = (Composer) obj;
                    // The nested form matches the other cases' combined test, because getSkipping
                    // is only asked when the low two bits equal 2. With flags 3, or with flags 2
                    // and a non-skipping composer, nothing else is called on the composer.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        Composer currentComposer = composer;
                        if (currentComposer.getSkipping()) {
                            currentComposer.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            // This body runs for id 15 and for any id outside 0 to 14. It loads id R.drawable.ic_scan,
            // passes null as the second argument and uses a fixed size of 24 instead of
            // AppDimens.iconSize.
            default:
                {
                    // Wrapped by ScannerPreviewComposables.previewContentB, which is also
                    // buttonContent.
                    Composer composer = (Composer) obj;
                    Composer currentComposer;
                    // Same skip test as the other cases, so id 15 does nothing beyond
                    // skipToGroupEnd when the flags give 2 and the composer is skipping.
                    if ((((Number) obj2).intValue() & 3) == 2 && (currentComposer = composer).getSkipping()) {
                        currentComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.datastore.preferences.a_2.B(R.drawable.ic_scan,
                                6, composer);
                        ProvidableCompositionLocal localColorScheme = androidx.compose.material3.A_2.a;
                        // Unlike every other body, the tint comes from field f of the provided
                        // value, not field b.
                        long tint = ((androidx.compose.material3.y_2) composer.consume(localColorScheme)).f;
                        // The literal 24 is numerically equal to ICON_SIZE, so the size matches
                        // now but does not follow later changes to that constant; the trailing 432
                        // and 0 belong to this argument list.
                        androidx.compose.material3.l0_2.a(painter, null,
                                androidx.compose.foundation.layout.o0_2.m(androidx.compose.ui.o_2.a, 24), tint, composer,
                                432, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
