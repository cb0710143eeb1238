// Holds the activity a click handler opens its sheet on (ActivityClickListener kind 0).
package app.post.adapter;

import androidx.fragment.app.FragmentActivity;

public final class FragmentHost {
    public final FragmentActivity activity;

    public FragmentHost(FragmentActivity activity) {
        this.activity = activity;
    }
}
