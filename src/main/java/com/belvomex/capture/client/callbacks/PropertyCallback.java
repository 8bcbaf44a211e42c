package com.belvomex.capture.client.callbacks;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.Property;

import javax.annotation.Nullable;

/**
 * Receives the outcome of a property get or set: a property on success, an error otherwise.
 */
public interface PropertyCallback {
    void onComplete(@Nullable CaptureError error, @Nullable Property property);
}
