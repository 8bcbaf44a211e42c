/*
 * Remembers an activity and an orientation value so that, when the owning DisposableEffect is
 * disposed, that orientation is set on the activity.
 */
package com.garbenia.scanner.core.shared.ui.compose;

import android.app.Activity;

import androidx.compose.runtime.DisposableEffectResult;

public final class OrientationLock implements DisposableEffectResult {
    public final Activity activity;
    /**
     * Passed as is to setRequestedOrientation, so it takes the ActivityInfo screen-orientation
     * constants.
     */
    public final int requestedOrientation;

    public OrientationLock(Activity activity, int requestedOrientation) {
        this.activity = activity;
        this.requestedOrientation = requestedOrientation;
    }

    // Applies the stored orientation when the effect leaves the composition.
    @Override
    public final void dispose() {
        this.activity.setRequestedOrientation(this.requestedOrientation);
    }
}
