// Hand-written view binding of the explore screen, built by app.ui.fragments.BindingFactory kind 3.
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ExploreBinding {
    public final CoordinatorLayout root;
    public final ImageView backButton;
    /** The search field; a click opens the search screen. */
    public final EditText profileButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ExploreBinding(CoordinatorLayout root, ImageView backButton, EditText profileButton, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.backButton = backButton;
        this.profileButton = profileButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
