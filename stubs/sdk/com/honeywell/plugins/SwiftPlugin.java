package com.honeywell.plugins;

/**
 * Stand-in for the plug-in base of Honeywell's SwiftDecoder SDK (not served). Its mode type,
 * named SwiftPlugin.c by the callers, is the SDK's {@link Mode}.
 */
public abstract class SwiftPlugin {
    public abstract Mode getPlugInType();
}
