/*
 * Static helpers: one creates a PriorityQueue ordered by the given comparator, and the other
 * completes a CompletableFuture with a Retrofit response.
 */
package app.net.tls;

import java.util.Comparator;
import java.util.PriorityQueue;

public final class AsyncUtils {

    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static void completeWith(java.util.concurrent.CompletableFuture sink, retrofit2.Response response) {
        sink.complete(response);
    }
}
