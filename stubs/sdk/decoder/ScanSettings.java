package decoder;

import android.content.Context;

import com.honeywell.barcode.ActiveCamera;
import com.honeywell.plugins.Mode;

import java.util.LinkedHashSet;
import java.util.Set;

import listener.ResultListener;
import plugin.ScannerPlugin;

/**
 * Stand-in for the decoder settings of Honeywell's SwiftDecoder SDK (not served): the enabled
 * symbologies, the camera facing and the overlay plug-in. Without the native decoder there is no
 * camera engine, so engine stays null.
 */
public final class ScanSettings {
    public final Context context;
    public final ScannerPlugin plugin = new ScannerPlugin(Mode.DEFAULT);
    public Object engine;
    private final Set<Integer> formats = new LinkedHashSet<>();
    private ActiveCamera cameraFacing = ActiveCamera.REAR_FACING;

    private ScanSettings(Context context) {
        this.context = context;
    }

    public static ScanSettings create(Context context) {
        return new ScanSettings(context);
    }

    public void addBarcodeFormats(int[] symbologies) {
        for (int symbology : symbologies) {
            formats.add(symbology);
        }
    }

    public void setCameraFacing(ActiveCamera facing) {
        cameraFacing = facing;
    }

    public void removeResultListener(ResultListener listener) {
        plugin.listeners.remove(listener);
    }
}
