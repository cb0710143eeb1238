/*
 * Wraps an HttpURLConnection so a failed request can be reported as text and the connection
 * released through close. readErrorBody turns any non-2xx response into a message naming the URL
 * and status code, followed by the error stream's lines. It returns null for a 2xx response.
 */
package net.eldatra;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponse implements Closeable {

    public final HttpURLConnection connection;

    public HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String readErrorBody() {
        HttpURLConnection connection = this.connection;
        boolean is2xx = false;
        try {
            // Integer division groups status codes by hundred: 204 / 100 is 2, but 404 / 100 is 4.
            // If reading the code throws, is2xx stays false and the error path runs.
            is2xx = (connection.getResponseCode() / 100) == 2;
        } catch (IOException ignored) {
        }
        if(!is2xx) {
            StringBuilder builder;
            try {
                builder = new StringBuilder()
                    .append("Unable to fetch ")
                    .append(connection.getURL())
                    .append(". Failed with ")
                    .append(connection.getResponseCode())
                    .append("\n");

                // The error stream is decoded with the platform default charset.
                BufferedReader reader =
                    new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                try {
                    StringBuilder body = new StringBuilder();
                    // Each line gets its own newline, so the text ends with one.
                    for (String line; (line = reader.readLine()) != null; ) {
                        body.append(line).append('\n');
                    }
                    return builder
                        .append(body.toString())
                        .toString();
                } finally {
                    try {
                        // A failure while closing is ignored, so it cannot replace the text
                        // already returned.
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
            } catch(IOException e) {
                // Any IOException from the status, the URL or the stream is logged, and its
                // message is returned instead of the report.
                com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
                return e.getMessage();
            }
        }
        return null;
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
