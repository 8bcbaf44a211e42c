/*
 * Plain FrameLayout that OverlayRegistry keeps and removes unregistered overlay views from.
 */
package app.overlay;

import android.content.Context;
import android.widget.FrameLayout;

public final class OverlayContainer extends FrameLayout {
    public OverlayContainer(Context context) {
        super(context);
    }
}
