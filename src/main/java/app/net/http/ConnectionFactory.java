/*
 * Opens HTTPS connections with fixed timeouts, wrapped for Firebase Performance Monitoring,
 * through one shared instance created after the timeouts in the static block.
 */
package app.net.http;

import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import app.ui.common.ReceiveRoutes;

public final class ConnectionFactory {
    public static final ConnectionFactory instance;
    public static final int connectTimeoutMs;
    public static final int readTimeoutMs;

    static {
        // Converting from seconds gives 15 → 15000 ms for connect and 10 → 10000 ms for read;
        // these int casts cannot overflow at such sizes.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        connectTimeoutMs = (int) timeUnit.toMillis(15L);
        readTimeoutMs = (int) timeUnit.toMillis(10L);
        instance = new ConnectionFactory();
    }

    public final HttpURLConnection openConnection(Uri uri) throws IOException {
        ReceiveRoutes.requireNonNull(uri, "url must not be null");
        // Only the scheme is checked, and the comparison is case-sensitive, so a URI with a null
        // scheme or the scheme "HTTPS" fails the condition.
        ReceiveRoutes.requireCondition("only https connections are permitted", "https".equals(uri.getScheme()));
        HttpURLConnection httpURLConnection = (HttpURLConnection) (FirebasePerfUrlConnection.instrument(new URL(uri.toString()).openConnection()));
        httpURLConnection.setConnectTimeout(connectTimeoutMs);
        httpURLConnection.setReadTimeout(readTimeoutMs);
        // With automatic redirects off, a 3xx response comes back to the caller instead of being
        // followed, so the request cannot move to a target that never passed the https check.
        httpURLConnection.setInstanceFollowRedirects(false);
        return httpURLConnection;
    }
}
