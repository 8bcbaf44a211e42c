package com.belvomex.capture.troy;

/**
 * Where a Capture extension's devices are visible: to this app only, or to every app.
 */
public enum ExtensionScope {
    LOCAL,
    GLOBAL
}
