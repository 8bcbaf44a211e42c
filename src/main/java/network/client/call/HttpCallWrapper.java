/*
 * Concrete Ktor HttpClientCall bound to the given HttpClient, adding no behavior of its own.
 */
package network.client.call;

import io.ktor.client.HttpClient;
import io.ktor.client.call.HttpClientCall;

public final class HttpCallWrapper extends HttpClientCall {
    public HttpCallWrapper(HttpClient client) {
        super(client);
    }
}
