package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(val loadMore: () -> Unit) : RecyclerView.OnScrollListener() {

    // The minimum amount of items to have below your current scroll position before loading more.
    val visibleThreshold = 4

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Purely horizontal scrolls and layout passes never trigger loading.
        if (dy == 0) return
        val isLinear = recyclerView.layoutManager is LinearLayoutManager
        if (isLinear || recyclerView.layoutManager is GridLayoutManager) {
            val totalItemCount = recyclerView.adapter?.itemCount ?: 0
            val lastPosition = if (recyclerView.layoutManager is LinearLayoutManager) {
                (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            } else {
                (recyclerView.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
            }

            // This fires once the last fully visible item is within visibleThreshold of the
            // end. For example, with 20 items it fires from position 16 onward.
            if (lastPosition >= totalItemCount - visibleThreshold) {
                loadMore()
            }
        } else if (!recyclerView.canScrollVertically(1)) {
            loadMore()
        }
    }

}
