/*
 * Keeps one boolean, fixed at construction, and uses it to gate flash checks on camera2 capture
 * requests. Three constructors set it: from the passed quirks together with
 * Preview3AThreadCrashQuirk, from a plain boolean, or from an int kind. The int constructor picks
 * StillCaptureFlashStopRepeatingQuirk for 3, TorchIsClosedAfterImageCapturingQuirk for 4 and
 * SurfaceOrderQuirk for any other kind, and sets the flag when the registry lookup for that quirk
 * is non-null. withFlashOffConfig is static and does not read the flag.
 */
package camera.capture;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.core.impl.C_2;
import androidx.camera.core.impl.D_2;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.h0_2;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import app.screen.Size2;
import camera2quirks.Camera2QuirkRegistry;
import coil.util.k_2;
import corequirks.CoreQuirkRegistry;
import interop.CaptureOptionConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class CameraQuirkFlags implements k_2 {
    /**
     * Both overrides return this unchanged, and it also gates the two request checks below.
     */
    public final boolean enabled;

    public CameraQuirkFlags(h0_2 quirks) {
        this.enabled = quirks.b(Preview3AThreadCrashQuirk.class);
    }

    @Override
    public final boolean a() {
        return this.enabled;
    }

    @Override
    public final boolean b(Size2 size) {
        // The size is not consulted, so every size gets the same answer.
        return this.enabled;
    }

    // True when any request uses an auto-flash or always-flash AE mode.
    public final boolean hasAutoFlashRequest(ArrayList requests, boolean shouldCheck) {
        // Both the flag and shouldCheck must be true; otherwise the method returns false without
        // reading the requests. An empty list also gives false.
        if (this.enabled && shouldCheck) {
            Iterator it = requests.iterator();
            while (it.hasNext()) {
                // Each request must carry CONTROL_AE_MODE, because the value is unboxed directly
                // and a missing key would throw NullPointerException.
                int intValue = ((CaptureRequest) it.next()).get(CaptureRequest.CONTROL_AE_MODE).intValue();
                // Modes 0 (off) and 1 (on) fall through, so a list holding only those gives false.
                if (intValue == 2 || intValue == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    // True when any request uses torch flash mode.
    public final boolean hasFlashRequest(ArrayList requests, boolean shouldCheck) {
        if (this.enabled && shouldCheck) {
            Iterator it = requests.iterator();
            while (it.hasNext()) {
                Integer num = ((CaptureRequest) it.next()).get(CaptureRequest.FLASH_MODE);
                // 2 is camera2's FLASH_MODE_TORCH. A request without FLASH_MODE is skipped rather
                // than unboxed.
                if (num != null && num.intValue() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    // Copies the capture config and forces the flash mode off.
    public static D_2 withFlashOffConfig(D_2 config) {
        C_2 builder = new C_2();
        builder.a = config.c;
        // Surfaces are read through an unmodifiable view and added to the builder's HashSet, so
        // duplicate surfaces collapse into one entry.
        Iterator it = Collections.unmodifiableList(config.a).iterator();
        while (it.hasNext()) {
            DeferrableSurface surface = (DeferrableSurface) it.next();
            ((HashSet) builder.c).add(surface);
        }
        builder.f(config.b);
        MutableOptionsBundle options = MutableOptionsBundle.p();
        // 0 is camera2's FLASH_MODE_OFF, stored under the option key derived from
        // CaptureRequest.FLASH_MODE.
        options.u(CaptureOptionConfig.optionKey(CaptureRequest.FLASH_MODE), 0);
        builder.f(new CaptureOptionConfig(b0_2.i(options), 11));
        return builder.h();
    }

    public CameraQuirkFlags(boolean enabled) {
        this.enabled = enabled;
    }

    public CameraQuirkFlags(int kind) {
        // Only 3 and 4 read Camera2QuirkRegistry; every other kind, including 0 and negatives,
        // reads SurfaceOrderQuirk from CoreQuirkRegistry.
        switch (kind) {
            case 3:
                this.enabled = ((StillCaptureFlashStopRepeatingQuirk) Camera2QuirkRegistry.quirks.d(StillCaptureFlashStopRepeatingQuirk.class)) != null;
                return;
            case 4:
                this.enabled = Camera2QuirkRegistry.quirks.d(TorchIsClosedAfterImageCapturingQuirk.class) != null;
                return;
            default:
                this.enabled = CoreQuirkRegistry.quirks.d(SurfaceOrderQuirk.class) != null;
                return;
        }
    }
}
