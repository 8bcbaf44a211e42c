/*
 * Carries JSON RPC text over HTTP POST to a single endpoint, in two ways. send() posts a command
 * asynchronously on one OkHttp client and passes the response body, or an error after retries, to
 * the callback. subscribe() starts a Consumer, which schedules a Wait task (wrapped in
 * ActionFailureState) on its own single-thread scheduler. Each run asks the polling request
 * generator for the next request and posts it synchronously on a second client. A non-empty body
 * is forwarded as a notification; any other outcome is reported as a connection failure.
 * unsubscribe() stops the schedule and cancels the polling calls.
 */
package com.belvomex.capture.rpc.http;

import tasks.ActionFailureState;

import com.google.common.base.Strings;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.belvomex.capture.rpc.RpcPollingRequestGenerator;
import com.belvomex.capture.rpc.RpcTransport;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public final class HttpRpcTransport implements RpcTransport {

    private static final Logger log = Logger.getLogger(HttpRpcTransport.class.getName());
    /**
     * Used when the Builder gets no endpoint. makeUrl turns a malformed string into a
     * RuntimeException while the class loads.
     */
    private static final URL DEFAULT_API_ENDPOINT =  makeUrl("http://localhost:18481/capture/v1/api");
    private static final MediaType JSON =
            MediaType.parse("application/json; charset=utf-8");

    private final URL apiEndpoint;
    private final OkHttpClient okClient;
    /**
     * Both clients share these timeouts: 600 ms to connect and 60 s to read.
     */
    private static final int CONNECTION_TIMEOUT_MS = 600;
    private static final int READ_TIMEOUT_MS = 60 * 1000;
    private final Consumer consumer;
    /**
     * The retry budget lives on the transport instance, so every send() call shares it. retrySend
     * resets it to 0 only when the budget runs out.
     */
    private static final int retrySendCount = 3;
    private int retrySendCounter = 0;

    /**
     * retryOnConnectionFailure(false) on the command client means that OkHttp does not retry
     * silently. Retries happen only through retrySend. The polling client is separate, so its
     * dispatcher and cancelAll() affect only polling calls.
     */
    private HttpRpcTransport(URL endpoint) {
        apiEndpoint = endpoint;

        // Sending commands
        okClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();

        // For polling, a separate client with a single-thread dispatcher is used.
        final OkHttpClient ok = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(Executors.newSingleThreadExecutor()))
                .connectTimeout(CONNECTION_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();

        // The consumer gets the polling client, not okClient, so stop() never cancels pending
        // command sends.
        consumer = new Consumer(endpoint, ok);
    }

    public static class Builder {
        private URL endpoint;

        public Builder setEndpoint(URL endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public HttpRpcTransport build() {
            // A null endpoint falls back to the default endpoint.
            if (endpoint == null) endpoint = DEFAULT_API_ENDPOINT;
            return new HttpRpcTransport(endpoint);
        }
    }

    private static URL makeUrl(String urlStr) {
        try {
            return new URL(urlStr);
        } catch (MalformedURLException e) {
            throw new RuntimeException("Invalid DEFAULT_API_ENDPOINT");
        }
    }

    @Override
    public void send(@Nonnull final String rpc, @Nonnull final Callback callback) {

        log.finer(String.format(Locale.US, "\u25b6\ufe0e REQ:  %s", rpc));

        // Build the request
        Request request = new Request.Builder()
                .url(apiEndpoint)
                .post(
                        RequestBody.create(JSON, rpc)
                )
                .build();

        // The Firebase Performance wrapper enqueues the call asynchronously. Both callbacks run on
        // OkHttp dispatcher threads, not on the caller's thread.
        FirebasePerfOkHttpClient.enqueue(okClient.newCall(request), new okhttp3.Callback() {
            @Override
            public void onFailure(@Nonnull Call call, @Nonnull IOException e) {

                log.finer(String.format(Locale.US, "\u25c0\ufe0e RES: onFailure %s", e.getMessage()));
                // A failure message containing "CLEARTEXT" throws from the callback thread instead
                // of retrying. In that case the caller's callback is never invoked.
                if(e.getMessage() != null && e.getMessage().contains("CLEARTEXT"))
                    throw new IllegalArgumentException("Cleartext traffic to localhost is not enabled");

                // Any other I/O failure re-sends the same rpc while the shared retry budget lasts.
                retrySend(rpc, callback);
            }
            @Override
            public void onResponse(@Nonnull Call call, @Nonnull Response response) {
                // Only a 2xx status with a non-empty body counts as success. readResponseBody
                // consumes the body, so the success path returns without an explicit close.
                if (response.isSuccessful()) {
                    String body = Ok.readResponseBody(response);

                    log.finer(String.format(Locale.US, "\u25c0\ufe0e RES: %s", body));
                    if (!Strings.isNullOrEmpty(body)) {
                        callback.onResponse(body);
                        return;
                    }
                }
                // HTTP error codes and empty bodies are closed and reported through onError at
                // once. They are not retried.
                response.close();
                callback.onError();
            }
        });
    }

    @Override
    public void subscribe( @Nonnull final RpcPollingRequestGenerator requestGenerator,
                           @Nonnull final Listener listener) {

        log.finer("subscribe() called with: RequestGenerator listener = [" + listener + "]");

        // A second subscribe() while polling is running is ignored. The new generator and listener
        // take effect only after unsubscribe().
        if (!consumer.isRunning()) {
            consumer.start(requestGenerator, listener);
        }
    }
    @Override
    public void unsubscribe() {

        log.finer("unsubscribe() called");

        consumer.stop();
    }

    /**
     * Example with a fresh counter: failures 1, 2 and 3 raise it to 1, 2 and 3 and each re-send.
     * On failure 4, 3 < 3 is false, so the counter goes back to 0 and onError fires. That makes
     * four attempts in total.
     */
    private void retrySend(final String rpc, final Callback callback)
    {
        if (retrySendCounter < retrySendCount)
        {
            retrySendCounter++;
            send(rpc, callback);
        }
        else {
            retrySendCounter=0;
            callback.onError();
        }
    }

    /**
     * The consumer is both the call generator and the result listener for its own Wait task. It
     * turns Wait results into RpcTransport listener events.
     */
    public static class Consumer implements Wait.Listener, HttpCallGenerator {

        private final URL endpoint;
        private final OkHttpClient okClient;
        /**
         * A non-null future means polling is scheduled; isRunning() relies only on this field.
         */
        private ScheduledFuture<?> thread;
        /**
         * Created once per consumer and reused across start/stop cycles, because stop() cancels
         * only the future.
         */
        private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        private Listener listener;
        private RpcPollingRequestGenerator requestGenerator;

        public Consumer(URL endpoint, OkHttpClient okClient) {
            this.endpoint = endpoint;
            this.okClient = okClient;
        }

        /**
         * Returns null when there is no generator or the generator has nothing to send. Wait then
         * skips that run without reporting an error.
         */
        @Override
        public Call getNextCall() {
            if (requestGenerator != null) {
                String pollingRequestRpc = requestGenerator.getPollingRequest();
                if (pollingRequestRpc != null) {
                    return okClient.newCall(new Request.Builder()
                            .url(endpoint)
                            .post(
                                    RequestBody.create(JSON, pollingRequestRpc)
                            )
                            .build());
                }
            }
            return null;
        }

        public boolean isRunning() {
            return thread != null;
        }

        @Override
        public void onError() {
            // stop() nulls the listener, so results from a run already in flight are dropped.
            if (listener != null) listener.transportConnectionFailure();
        }

        @Override
        public void onResponse(String responseBody) {
            if (listener != null) listener.transportReceivedNotification(responseBody);
        }

        public void start(RpcPollingRequestGenerator requestGenerator, Listener listener) {

            // The guard keeps a second start() from scheduling a parallel polling loop.
            if (isRunning()) return;

            this.listener = listener;
            this.requestGenerator = requestGenerator;

            // Fixed delay with no initial wait: each run starts 50 ms after the previous one
            // returns. A blocking poll of up to 60 s therefore never overlaps the next run.
            thread =  executor.scheduleWithFixedDelay(
                    new ActionFailureState(new Wait(this, this), 1),0,50,TimeUnit.MILLISECONDS);
        }

        /**
         * The listener is cleared first, so the IOException that cancelAll() causes in a running
         * Wait reaches onError with no listener to notify. cancel(true) interrupts the scheduled
         * task.
         */
        public void stop() {
            listener = null;

            okClient.dispatcher().cancelAll();

            if (isRunning()) {
                thread.cancel(true);
                thread = null;
            }
        }
    }

    /**
     * Performs one poll per run: it gets a call, executes it synchronously, and reports either a
     * body or an error.
     */
    public static class Wait implements Runnable {

        public interface Listener {
            void onResponse(String response);
            void onError();
        }

        private final Listener listener;
        private final HttpCallGenerator callGenerator;

        public Wait(HttpCallGenerator callGenerator, Listener listener) {
            this.listener = listener;
            this.callGenerator = callGenerator;
        }

        @Override
        public void run() {

            String body;
            Response response;
            Call call;

            if (callGenerator != null) {
                call = callGenerator.getNextCall();
                // A null call means nothing is due. The run returns quietly instead of signalling
                // failure.
                if (call == null) return;

                // The request body is read only for FINEST logging. The call itself is unchanged.
                String requestBody = Ok.readRequestBody(call);
                log.finest(String.format(Locale.US, "\u25b8 REQ: %s", requestBody));

                try {
                    // Clone is used because the call can be executed only once.
                    response = FirebasePerfOkHttpClient.execute(call.clone());
                    if (response.isSuccessful()) {
                        body = Ok.readResponseBody(response);
                        log.finest(String.format(Locale.US, "\u25c2 RES: %s", body));
                        if (!Strings.isNullOrEmpty(body)) {
                            listener.onResponse(body);
                            return;
                        }
                    }
                    // Reached on a non-2xx status or an empty body. The response is closed before
                    // onError is reported.
                    response.close();
                } catch (IOException ignore) { }
            }
            // Reached in four cases: there is no call generator, the status is non-2xx, the body
            // is empty, or an IOException was swallowed above.
            listener.onError();
        }
    }

    public interface HttpCallGenerator {
        Call getNextCall();
    }

    public static class Ok {

        private Ok() { }

        /**
         * Serialises the request body into an okio Buffer and decodes it as UTF-8. Returns "" when
         * there is no body or writing fails.
         */
        public static String readRequestBody(Call call) {
            final Buffer buffer = new Buffer();
            try {
                RequestBody requestBody = call.request().body();
                if (requestBody != null) {
                    requestBody.writeTo(buffer);
                    return buffer.readUtf8();
                }
            } catch (IOException ignore) { }
            return "";
        }

        /**
         * ResponseBody.string() reads the whole body and closes it. A missing body or a read
         * failure gives "", which callers treat like an empty response.
         */
        public static String readResponseBody(Response response) {
            String result;
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                try {
                    result = responseBody.string();
                    return result;
                } catch (IOException ignore) { }
            }
            return "";
        }
    }

}
