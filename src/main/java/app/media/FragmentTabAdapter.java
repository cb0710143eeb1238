/*
 * A ViewPager2 adapter that serves fragments by position from a list fixed at construction.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentTabAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<? extends Fragment> list) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.fragments = (List<Fragment>) list;
    }

    /**
     * The count is always 2 whatever the list size. createFragment indexes the list directly, so a
     * list with fewer than two fragments throws IndexOutOfBoundsException.
     */
    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        return fragments.get(position);
    }
}
