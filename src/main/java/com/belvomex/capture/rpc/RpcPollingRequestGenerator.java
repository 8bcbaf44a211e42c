package com.belvomex.capture.rpc;

/**
 * Makes the request a transport sends each time it polls the service for events.
 */
public interface RpcPollingRequestGenerator {
    String getPollingRequest();
}
