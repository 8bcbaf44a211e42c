package com.belvomex.capture.rpc;

/**
 * Carries JSON-RPC text to the Capture service and back, and polls it for events.
 */
public interface RpcTransport {
    void send(String request, Callback callback);

    void subscribe(RpcPollingRequestGenerator generator, Listener listener);

    void unsubscribe();

    interface Callback {
        void onError();

        void onResponse(String responseBody);
    }

    interface Listener {
        void transportConnectionFailure();

        void transportReceivedNotification(String notificationBody);
    }
}
