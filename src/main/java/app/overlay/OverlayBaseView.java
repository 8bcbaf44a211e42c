/*
 * Base for overlay views, a FrameLayout whose subclasses supply start, stop and onResults, which
 * OverlayRegistry calls as overlays are registered, activated, deactivated and sent scan results.
 * It also holds a plugin type value and a raw list of result listeners.
 */
package app.overlay;

import android.content.Context;
import android.widget.FrameLayout;

import com.honeywell.plugins.SwiftPlugin;

import scan.ScanResult;

import results.ResultListener;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayBaseView extends FrameLayout {
    public SwiftPlugin.c pluginType;
    /**
     * Not assigned here, so getResultListeners returns null until it is set, and it returns the
     * raw list as a typed list without a check.
     */
    public ArrayList resultListeners;

    public OverlayBaseView(Context context) {
        super(context);
    }

    /**
     * start runs on register while active and on activate; stop runs on unregister and deactivate.
     */
    public abstract void start();
    public abstract void stop();
    public abstract void onResults(ScanResult[] results);

    public final List<ResultListener> getResultListeners() {
        return resultListeners;
    }

    public SwiftPlugin.c getPlugInType() {
        return pluginType;
    }

    public void setPluginType(SwiftPlugin.c plugInType) {
        this.pluginType = plugInType;
    }
}
