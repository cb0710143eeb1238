/*
 * Shows one circular avatar per user who rated a post. setSummaries replaces the list with the
 * input minus repeat users and then redraws every row. Holders create their binding lazily, and
 * onBindViewHolder only loads the picture. When attached to a RecyclerView, the adapter adds a
 * spacing decoration if the view has no decorations yet.
 */
package app.adapter;

import app.ui.binding.RaterSummaryBinding;
import app.ui.decoration.SpacingItemDecoration;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.PostRaterSummary;
import com.torletor.memorial.util.CustomGlideModule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class RaterSummaryAdapter extends RecyclerView.Adapter {

    public final ArrayList<PostRaterSummary> summaries;

    public final class SummaryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds a Lazy typed as Object, which is unwrapped at bind time. LazyThreadSafetyMode.NONE
         * limits it to single-thread use.
         */
        public final Object binding;

        public SummaryViewHolder(View view) {
            super(view);
            this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                    new RaterSummaryBindingFactory(view, 1));
        }
    }

    public RaterSummaryAdapter() {
        this.summaries = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.summaries.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The count check stops repeated attaches from stacking spacing. It also skips the spacing
        // when any other decoration is already present.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration());
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SummaryViewHolder holder = (SummaryViewHolder) viewHolder;
        Object summary = this.summaries.get(holder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(summary, "get(...)");
        // Only the avatar is bound; no other field of the summary is shown.
        CustomGlideModule.ProfileImageLoader.loadCircle(((PostRaterSummary) summary).getProfilePicture(), ((RaterSummaryBinding) ((Lazy) holder.binding).getValue()).avatarImage);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new SummaryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_summary_huscomment, viewGroup, false));
    }

    public final void setSummaries(List<PostRaterSummary> list) {
        Intrinsics.checkNotNullParameter(list, "mList");
        this.summaries.clear();
        ArrayList arrayList = this.summaries;

        // keep only the first entry of each user
        HashSet seen = new HashSet();
        ArrayList filtered = new ArrayList();

        for (PostRaterSummary item : list) {
            // HashSet.add returns false for a user id already seen. For example, with input user
            // ids [4, 7, 4], only the first two entries stay, in input order.
            if (seen.add(item.getUserId())) {
                filtered.add(item);
            }
        }

        arrayList.addAll(filtered);
        notifyDataSetChanged();
    }
}
