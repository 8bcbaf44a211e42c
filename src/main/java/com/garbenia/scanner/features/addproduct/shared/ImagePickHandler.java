/*
 * A result callback that takes a Boolean. Only when that Boolean is true does it pass the Uri held
 * in uriState to the launcher; false does nothing. Kind 0 wraps the Uri together with crop options
 * first. Any other kind passes the bare Uri.
 */
package com.garbenia.scanner.features.addproduct.shared;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePickHandler implements Function1 {
    // Selects which action this instance performs
    public final int kind;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    public final MutableState uriState;

    public ImagePickHandler(androidx.activity.compose.ManagedActivityResultLauncher launcher, MutableState mutableState, int i) {
        this.kind = i;
        this.launcher = launcher;
        this.uriState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is cast to Boolean, so a null or non-Boolean result throws.
                if (((Boolean) obj).booleanValue()) {
                    // Launch the cropper on the picked image with default options
                    this.launcher.a(new com.canhub.cropper.t_2((Uri) this.uriState.getValue(), new com.canhub.cropper.v_2(null, null, 0.0f, 0.0f, 0.0f, null, null, false, false, false, false, false, false, 0, 0.0f, false, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0.0f, 0, null, -1, -1, 63)));
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    // The Uri is read when the result arrives, so it must already be in uriState
                    // by then.
                    this.launcher.a((Uri) this.uriState.getValue());
                }
                return Unit.INSTANCE;
        }
    }
}
