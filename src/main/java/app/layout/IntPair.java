// Span size of one item in SpannedGridLayoutManager: columns (first) by rows (second).
package app.layout;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
