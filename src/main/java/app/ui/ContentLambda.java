/*
 * Wraps one of four composable calls as a two-argument Kotlin function, taking the Composer from
 * the first argument and ignoring the second. The kind field picks the call, and the captured text
 * and value are forwarded to it.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import app.ui.components.ActionButtonGroup;
import app.ui.util.UiHelpers;

import com.garbenia.scanner.features.count.ui.finish.FinishScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * 0 draws the avatar, 1 the action button content, 2 the no-data view, and any other value the
     * product search screen.
     */
    public final int kind;
    public final int value;
    public final String text;

    public ContentLambda(String text, int value, int kind) {
        this.kind = kind;
        this.text = text;
        this.value = value;
    }
    
    // Constructor for NoDataView
    public ContentLambda(int value, String text, int unusedKind) {
        // Ignores its third argument and always sets kind 2, the no-data branch.
        this.kind = 2;
        this.value = value;
        this.text = text;
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Composer composer = (Composer) p0;
        
        switch (i) {
            case 1: {
                int intValue2 = b_2.x(value | 1);
                ActionButtonGroup.ActionButtonContent(text, composer, intValue2);
                return Unit.INSTANCE;
            }
            case 0: {
                int intValue2 = b_2.x(value | 1);
                UserItemViews.AvatarWithInitials(text, composer, intValue2);
                return Unit.INSTANCE;
            }
            case 2: {
                // NoDataView
                int intValue2 = b_2.x(7);
                // Only this branch passes value itself as data and uses a fixed 7 as the b_2.x
                // argument; the other branches pass value with its low bit set to b_2.x instead.
                FinishScreens.NoDataView(value, text, composer, intValue2);
                return Unit.INSTANCE;
            }
            default: {
                // ProductSearchScreen
                int intValue2 = b_2.x(value | 1);
                UiHelpers.ProductSearchScreen(text, composer, intValue2);
                return Unit.INSTANCE;
            }
        }
    }
}
