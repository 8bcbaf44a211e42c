/*
 * Collects the replies of several property writes that share one callback and reports them as one
 * completion. Each reply is queued and counted with an atomic counter, so replies can arrive from
 * more than one thread. The reply that brings the count to the expected number scans the queue
 * once and calls the wrapped callback.
 */
package com.belvomex.capture.client;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.Property;
import com.belvomex.capture.client.callbacks.PropertyCallback;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

class MultiSetCallback implements PropertyCallback {
    private final int expectedResponseCount;
    private final PropertyCallback callback;
    private final ConcurrentLinkedQueue<CompleteParams> responses;
    private final AtomicInteger receivedCount = new AtomicInteger();

    public MultiSetCallback(int count, PropertyCallback callback) {
        // A count of zero or less is refused, because the counter starts at 1 on the first reply
        // and could never equal it.
        if (count <= 0) {
            throw new IllegalArgumentException(getClass().getSimpleName()
                    + ": count must be larger than 0");
        }
        expectedResponseCount = count;
        this.callback = callback;
        responses = new ConcurrentLinkedQueue<CompleteParams>();
    }

    @Override
    public void onComplete(
            @Nullable CaptureError error,
            @Nullable Property property
    ) {
        responses.add(new CompleteParams(error, property));
        // Only the call that makes the count exactly equal fires; with count 2 the second reply
        // fires, and any extra replies push the count past 2 and are only queued.
        if (receivedCount.incrementAndGet() == expectedResponseCount) {
            CompleteParams lastCompleteParams = null;
            for (CompleteParams completeParams : responses) {
                /* the first error wins; otherwise the last response is reported */
                lastCompleteParams = completeParams;
                if (completeParams.hasError()) {
                    callback.onComplete(
                            CompleteParams.getError(completeParams),
                            CompleteParams.getProperty(completeParams)
                    );
                    return;
                }
            }
            // Example: two replies without error report the second reply's null error and its
            // property.
            if (lastCompleteParams != null) { /* guard against NPE */
                callback.onComplete(
                        CompleteParams.getError(lastCompleteParams),
                        CompleteParams.getProperty(lastCompleteParams)
                );
            }
        }
    }

    public static class CompleteParams {
        private final CaptureError error;
        private final Property property;

        public CompleteParams(
                @Nullable CaptureError error,
                @Nullable Property property
        ) {
            this.error = error;
            this.property = property;
        }

        public boolean hasError() {
            return error != null;
        }

        public static CaptureError getError(CompleteParams params) {
            return params.error;
        }

        public static Property getProperty(CompleteParams params) {
            return params.property;
        }
    }
}
