package app.net.tls;

import java.util.Comparator;
import java.util.PriorityQueue;

public final class AsyncUtils {

    /**
     * Ordering comes entirely from the comparator; null means natural ordering.
     */
    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static void completeWith(P7.g_2.b_2 sink, P7.B_2 response) {
        sink.complete(response);
    }
}
