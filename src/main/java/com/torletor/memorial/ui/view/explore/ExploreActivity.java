package com.torletor.memorial.ui.view.explore;

import kotlin.Lazy;
import runtime.LazyMode;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import actions.ClickHandler;
import actions.ExploreTabConfigurator;
import app.zalmevex.ZalmeVexFragment;
import collections.Lists;
import app.ui.binding.ExploreBinding;
import app.explore.followingspost.FollowingsPostFragment;
import lazyutil.LazyKt;
import app.media.FragmentTabAdapter;
import screenkit.ClickRouter;
import screenkit.ScreenActivity;
import sheets.ExploreBindingFactory;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import lifecycle.Lifecycle;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ExploreActivity extends ScreenActivity {

    public final Object binding = LazyKt.lazy(LazyMode.NONE, new ExploreBindingFactory(this, 3));
    /**
     * Two titles, in the same order as the two fragments built in onCreate.
     */
    public final String[] tabTitles = {"Around Me", "Followings"};

    public ExploreActivity() {
        super(2);
    }

    public final ExploreBinding getBinding() {
        return (ExploreBinding) ((Lazy) binding).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        List tabFragments = Lists.listOf(new Object[]{
                new ZalmeVexFragment(),
                new FollowingsPostFragment()
        });

        final FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue("getSupportFragmentManager(...)", fragmentManager);

        Lifecycle lifecycle = getLifecycle();
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(fragmentManager, lifecycle, tabFragments);

        getBinding().viewPager.setAdapter(pagerAdapter);
        // Swiping between pages is off, so pages change only through the tabs.
        getBinding().viewPager.setUserInputEnabled(false);

        TabLayout tabLayout = getBinding().tabLayout;
        ViewPager2 viewPager = getBinding().viewPager;

        // Attaches the tabs to the pager
        ExploreTabConfigurator tabConfigurator = new ExploreTabConfigurator(this, 6);
        // The mediator's attach steps follow. The pager must already have its adapter, as set
        // above, or the second check throws.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, tabConfigurator);
        // Attaching the same mediator twice is rejected.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        TabLayoutMediator.TabLayoutOnPageChangeCallback pageChangeCallback = new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout);
        // Moves the tab indicator as the pager scrolls.
        viewPager.mExternalPageChangeCallbacks.mCallbacks.add(pageChangeCallback);
        // Selecting a tab switches the pager to that page.
        TabLayoutMediator.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager);
        ArrayList<TabLayout.BaseOnTabSelectedListener> selectedListeners = tabLayout.selectedListeners;
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }
        TabLayoutMediator.PagerAdapterObserver adapterObserver = mediator.new PagerAdapterObserver();
        // Rebuilds the tabs whenever the adapter's data changes.
        mediator.adapter.registerAdapterDataObserver(adapterObserver);
        // Creates one tab per page now, each set up by the configurator.
        mediator.populateTabsFromPagerAdapter();
        // Selects the tab for the page the pager currently shows, so tabs and pages start in step.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0f, true, true, true);

        getBinding().backButton.setOnClickListener(new ClickHandler(this, 12));
        getBinding().profileButton.setOnClickListener(new ClickRouter(this, 15));
    }
}
