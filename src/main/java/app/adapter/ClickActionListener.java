// Row click of the list adapters, picked by kind: 1 hands the ReportReasonAdapter row's reason to the adapter's
// callback, 2 opens the rated post of a post-rate notification.
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.domain.model.notification.PostRateNotification;
import com.torletor.memorial.ui.view.post_detail.PostDetailActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object item;

    public ClickActionListener(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                ReportReasonAdapter adapter = (ReportReasonAdapter) this.owner;
                // The row's position is read at click time.
                int position = ((RecyclerView.ViewHolder) this.item).getBindingAdapterPosition();
                adapter.callback.invoke(adapter.reasons.get(position));
                break;
            }
            default:
                PostDetailActivity.Starter.start(view.getContext(), ((PostRateNotification) this.item).getIdentifier());
                break;
        }
    }
}
