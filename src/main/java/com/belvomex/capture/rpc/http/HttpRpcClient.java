/*
 * Builds an RPC client that talks over HTTP. The nested Builder collects an optional formatter,
 * transport and listener. When the formatter or transport is unset, build() fills in a basic
 * formatter and an HTTP transport on the default endpoint, then hands all three to the base client
 * constructor.
 */
package com.belvomex.capture.rpc.http;

import com.belvomex.capture.jrpc.BasicRpcFormatter;
import com.belvomex.capture.jrpc.RpcFormatter;
import com.belvomex.capture.rpc.BaseRpcClient;
import com.belvomex.capture.rpc.RpcClient;

/**
 * The HttpRpcClient is a specialized RpcClient that speaks using HTTP.
 */
public final class HttpRpcClient extends BaseRpcClient {

    /**
     * The constructor is private, so instances come only from Builder.build().
     */
    private HttpRpcClient(HttpRpcTransport transport, RpcFormatter formatter, RpcClient.Listener listener) {
        super(transport, formatter, listener);
    }

    public static class Builder {
        private RpcFormatter formatter;
        private HttpRpcTransport transport;
        private RpcClient.Listener listener;

        /**
         * Defaults are written back into the builder fields. Calling build() twice therefore
         * reuses the same transport instance. The listener may stay null.
         */
        public HttpRpcClient build() {
            if (formatter == null) {
                formatter = new BasicRpcFormatter();
            }
            if (transport == null) transport = new HttpRpcTransport.Builder()
                    .build();
            return new HttpRpcClient(transport, formatter, listener);
        }

        public Builder setFormatter(RpcFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder setListener(RpcClient.Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTransport(HttpRpcTransport transport) {
            this.transport = transport;
            return this;
        }
    }
}
