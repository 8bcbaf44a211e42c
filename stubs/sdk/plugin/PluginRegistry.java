package plugin;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Honeywell's SwiftDecoder SDK (not served): the plug-ins that receive decodes. */
public final class PluginRegistry {
    private static final List<ScannerPlugin> plugins = new ArrayList<>();

    private PluginRegistry() {
    }

    public static synchronized void register(ScannerPlugin plugin) {
        if (!plugins.contains(plugin)) {
            plugins.add(plugin);
        }
    }
}
