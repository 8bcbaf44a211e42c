package plugin;

import com.honeywell.plugins.Mode;
import com.honeywell.plugins.SwiftPlugin;

import java.util.ArrayList;
import java.util.List;

import listener.ResultListener;

/**
 * Stand-in for the scanning overlay plug-in of Honeywell's SwiftDecoder SDK (not served): its
 * look and its result listeners.
 */
public class ScannerPlugin extends SwiftPlugin {
    public boolean borderVisible = true;
    public boolean aimerVisible;
    public final List<ResultListener> listeners = new ArrayList<>();
    private int aimerColor;
    private String text = "";
    private int textColor;
    private final Mode mode;

    public ScannerPlugin(Mode mode) {
        this.mode = mode;
    }

    public void setAimerColor(int color) {
        aimerColor = color;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public List<ResultListener> getResultListeners() {
        return listeners;
    }

    @Override
    public Mode getPlugInType() {
        return mode;
    }
}
