package app.media;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.raltefen.l_2;

public final class FragmentTabAdapter extends P0.a_2 {
    public final List<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fragmentManager, l_2 lifecycle, List<? extends Fragment> list) {
        j_2.f("lifecycle", lifecycle);
        super(fragmentManager, lifecycle);
        // The caller's list is kept without copying.
        this.fragments = (List<Fragment>) list;
    }

    @Override
    public final int f() {
        // The count is fixed at 2 rather than taken from fragments.
        return 2;
    }
}
