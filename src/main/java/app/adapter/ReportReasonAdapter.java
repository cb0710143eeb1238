/*
 * Lists report reasons as single text rows. The reason list is a synchronized wrapper that starts
 * empty and has no setter here. Each holder wraps its root TextView in a binding and sets its
 * click listener once, passing the adapter and the holder to ClickActionListener with mode 1.
 * onBindViewHolder only sets the title text.
 */
package app.adapter;

import app.binding.ReportReasonBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.fragments.ActionCallback;
import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.ReportReason;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportReasonAdapter extends RecyclerView.Adapter
{

    public final ActionCallback callback;
    /**
     * Single calls on this list are synchronized, but iterating over it still needs a lock on the
     * list itself.
     */
    public final List<ReportReason> reasons;

    public final class ReportReasonViewHolder extends RecyclerView.ViewHolder
    {

        public final ReportReasonBinding binding;

        public ReportReasonViewHolder(View view)
        {
            super(view);

            // The inflated item view must itself be a TextView, or these casts fail.
            this.binding = new ReportReasonBinding((TextView) view, 4);
            ((TextView) view).setOnClickListener(new ClickActionListener(ReportReasonAdapter.this, 1, this));
        }
    }

    public ReportReasonAdapter(ActionCallback actionCallback)
    {
        this.callback = actionCallback;
        this.reasons = Collections.synchronizedList(new ArrayList<>());
    }

    @Override
    public final int getItemCount()
    {
        return this.reasons.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        ReportReasonViewHolder viewHolder2 = (ReportReasonViewHolder) viewHolder;
        // The reason is read at the holder's binding position, and checkNotNull throws on a null
        // entry.
        Object obj = this.reasons.get(viewHolder2.getBindingAdapterPosition());
        Intrinsics.checkNotNull(obj);
        ((TextView) viewHolder2.binding.title).setText(((ReportReason) obj).getTitle());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ReportReasonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_report, viewGroup, false));
    }
}
