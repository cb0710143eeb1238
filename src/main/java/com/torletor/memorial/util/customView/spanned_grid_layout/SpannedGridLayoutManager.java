// Vertical grid layout manager of square cells (3 columns) in which an item may span several columns and rows.
package com.torletor.memorial.util.customView.spanned_grid_layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.layout.IntPair;
import kotlin.jvm.functions.Function1;

/**
 * Places items with a first-fit scan over a grid of square cells and caches each item's rectangle,
 * in content coordinates, in itemRects. It scrolls by moving a single vertical offset, and each
 * layout or scroll rebuilds the visible children from that cache.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }

    /** Gives the span size (columns, rows) of the item at a position. */
    public static class SpanSizeLookup {
        /**
         * Maps an adapter position to an IntPair whose first value is the column span and whose
         * second value is the row span.
         */
        public final Function1<? super Integer, IntPair> lookupFunction;

        public SpanSizeLookup(Function1<? super Integer, IntPair> lookupFunction) {
            this.lookupFunction = lookupFunction;
        }

        public IntPair getSpanSize(int position) {
            // A null function makes every item one cell.
            return lookupFunction == null ? new IntPair(1, 1) : lookupFunction.invoke(position);
        }
    }

    public final Orientation orientation = Orientation.VERTICAL;
    public final int spans = 3;
    public SpanSizeLookup spanSizeLookup;

    /**
     * Item rectangles in content coordinates, indexed by adapter position. They are emptied by
     * invalidateSpans, onItemsChanged and an empty layout, and refilled by computeRects.
     */
    private final List<Rect> itemRects = new ArrayList<>();
    /**
     * Pixels by which the content is scrolled up, kept within 0..maxScroll() by onLayoutChildren
     * and scrollVerticallyBy.
     */
    private int scrollOffset;
    /**
     * Height in pixels of all occupied rows, set by computeRects.
     */
    private int contentHeight;

    public SpannedGridLayoutManager() {
    }

    /** Drops the computed cell positions, so the next layout asks spanSizeLookup again. */
    public void invalidateSpans() {
        itemRects.clear();
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter drops all views and cached cells and resets the scroll.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            itemRects.clear();
            scrollOffset = 0;
            return;
        }
        // Rectangles are recomputed on every layout pass, so width changes and new span sizes take
        // effect even without invalidateSpans.
        computeRects(state.getItemCount());
        // Re-clamps the offset because the content may have become shorter. With a content height
        // of 900, a visible height of 600 and a previous offset of 500, the offset becomes 300.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        fill(recycler);
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        itemRects.clear();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no attached children nothing is laid out, so no scroll is consumed.
        if (getChildCount() == 0) {
            return 0;
        }
        // Example: offset 280, dy 50 and maxScroll 300 give target 300 and consumed 20. Returning
        // less than dy tells RecyclerView the edge was reached.
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position < itemRects.size()) {
            // Uses the cached rectangle's top, so a position is found only after a layout has
            // filled itemRects; otherwise the list returns to the top. The next layout clamps the
            // offset.
            scrollOffset = itemRects.get(position).top;
        } else {
            scrollOffset = 0;
        }
        requestLayout();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return visibleHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Zero when the content fits in the visible area.
     */
    private int maxScroll() {
        return Math.max(0, contentHeight - visibleHeight());
    }

    /** Places every item in the first free cells, row by row, and records its rectangle. */
    private void computeRects(int itemCount) {
        itemRects.clear();
        // The cell side is the inner width divided by 3. With 1000 px of inner width, cells are
        // 333 px and the rightmost pixel column stays empty.
        int cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / spans;
        // One boolean[] per grid row marks its taken columns. Rows are appended only as items are
        // placed into them.
        List<boolean[]> rows = new ArrayList<>();
        // All rows above this one are full, so the search starts here instead of at row 0.
        int firstOpenRow = 0;
        for (int position = 0; position < itemCount; position++) {
            IntPair size = spanSizeLookup == null ? new IntPair(1, 1) : spanSizeLookup.getSpanSize(position);
            // The column span is clamped to 1..3 so that the search below always finds a fit. The
            // row span has only a lower bound.
            int columnSpan = Math.max(1, Math.min(size.first, spans));
            int rowSpan = Math.max(1, size.second);
            int row = firstOpenRow;
            int column = 0;
            search:
            for (; ; row++) {
                for (column = 0; column + columnSpan <= spans; column++) {
                    if (isFree(rows, row, column, rowSpan, columnSpan)) {
                        break search;
                    }
                }
            }
            for (int r = row; r < row + rowSpan; r++) {
                while (rows.size() <= r) {
                    rows.add(new boolean[spans]);
                }
                for (int c = column; c < column + columnSpan; c++) {
                    rows.get(r)[c] = true;
                }
            }
            while (firstOpenRow < rows.size() && isFull(rows.get(firstOpenRow))) {
                firstOpenRow++;
            }
            // Example: with 300 px cells, a 2x2 item placed at row 1, column 1 gets Rect(300, 300,
            // 900, 900).
            itemRects.add(new Rect(column * cell, row * cell, (column + columnSpan) * cell, (row + rowSpan) * cell));
        }
        // Counts every row, even partly empty ones, so a trailing half-filled row still adds a
        // full cell of height.
        contentHeight = rows.size() * cell;
    }

    private boolean isFree(List<boolean[]> rows, int row, int column, int rowSpan, int columnSpan) {
        // Rows beyond rows.size() are not checked because they have no taken cells yet.
        for (int r = row; r < row + rowSpan && r < rows.size(); r++) {
            for (int c = column; c < column + columnSpan; c++) {
                if (rows.get(r)[c]) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isFull(boolean[] row) {
        for (boolean taken : row) {
            if (!taken) {
                return false;
            }
        }
        return true;
    }

    /** Lays out the items whose cells are inside the visible window and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        // Detaches every child into scrap first. Views that are still visible are picked back up
        // by getViewForPosition, and the rest stay in scrap.
        detachAndScrapAttachedViews(recycler);
        int top = scrollOffset;
        int bottom = scrollOffset + visibleHeight();
        // Also bounded by getItemCount(), because after removals the cache can be longer than the
        // adapter until the next computeRects.
        for (int position = 0; position < itemRects.size() && position < getItemCount(); position++) {
            Rect rect = itemRects.get(position);
            // Rectangles that merely touch the window edge are skipped.
            if (rect.bottom <= top || rect.top >= bottom) {
                continue;
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            // Each child is measured to exactly its cell rectangle, regardless of its layout
            // params.
            view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + rect.left;
            // Converts content coordinates to view coordinates by adding the padding and
            // subtracting the scroll offset.
            int viewTop = getPaddingTop() + rect.top - scrollOffset;
            layoutDecorated(view, left, viewTop, left + rect.width(), viewTop + rect.height());
        }
        // Copied because recycleView removes holders from the scrap list that is being iterated.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }
}
