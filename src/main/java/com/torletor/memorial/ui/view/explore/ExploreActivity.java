/*
 * Shows a two-page explore screen. A ViewPager2 backed by FragmentTabAdapter holds a
 * ZalmeVexFragment and a FollowingsPostFragment and is linked to a TabLayout through
 * TabLayoutMediator, with separate back and profile buttons. The binding is inflated lazily on the
 * first getBinding, which setContentView triggers in onCreate.
 */
package com.torletor.memorial.ui.view.explore;

import kotlin.Lazy;


import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.auth2.ClickHandler;
import actions.ExploreTabConfigurator;
import app.zalmevex.ZalmeVexFragment;
import kotlin.collections.CollectionsKt;
import app.ui.binding.ExploreBinding;
import app.explore.followingspost.FollowingsPostFragment;

import app.media.FragmentTabAdapter;
import app.click.GeneratedActivityBase;
import app.ui.fragments.BindingFactory;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Lifecycle;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ExploreActivity extends GeneratedActivityBase {

    public final Object binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 3));
    /**
     * Listed in the same order as the fragment list built in onCreate.
     */
    public final String[] tabTitles = {"Around Me", "Followings"};
    public static final int DEFAULT_CODE = 0;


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

        // List order fixes page order: position 0 is ZalmeVexFragment and position 1 is
        // FollowingsPostFragment.
        List tabFragments = CollectionsKt.listOf(new Object[]{
                new ZalmeVexFragment(),
                new FollowingsPostFragment()
        });

        final FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");

        Lifecycle lifecycle = getLifecycle();
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(fragmentManager, lifecycle, tabFragments);

        getBinding().viewPager.setAdapter(pagerAdapter);
        // Swiping is disabled, so the page changes only through tab selection or through code.
        getBinding().viewPager.setUserInputEnabled(false);

        TabLayout tabLayout = getBinding().tabLayout;
        ViewPager2 viewPager = getBinding().viewPager;

        // Attaches the tabs to the pager
        ExploreTabConfigurator tabConfigurator = new ExploreTabConfigurator(this, 6);
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, tabConfigurator);
        // attach() must run after the adapter is set on the pager; the mediator then creates one
        // tab per adapter item and keeps the selected tab and pager position in step.
        mediator.attach();

        getBinding().backButton.setOnClickListener(new ClickHandler(this, 12));
        getBinding().profileButton.setOnClickListener(new app.click.ClickHandler(this, 15));

    }
}
