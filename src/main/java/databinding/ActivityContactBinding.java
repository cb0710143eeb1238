// Hand-written view binding of the contacts screen, built by app.auth2.ViewBindingSupplier kind 3.
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the contacts screen's views as final fields that the constructor sets once; it has no
 * inflate method, so the caller finds the views and passes them in, and nothing here checks them
 * for null.
 */
public final class ActivityContactBinding {
    public final RelativeLayout root;
    public final ImageView button;
    public final RecyclerView recyclerView;
    public final LottieAnimationView loadingAnimation;
    public final ConstraintLayout emptyView;
    public final ProgressBar placeholderView;

    /**
     * Each argument is stored one to one under its own field, with no aliases, so the parameter
     * order must stay in step with the supplier that calls this constructor.
     */
    public ActivityContactBinding(RelativeLayout root, ImageView button, RecyclerView recyclerView, LottieAnimationView loadingAnimation,
            ConstraintLayout emptyView, ProgressBar placeholderView) {
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
        this.loadingAnimation = loadingAnimation;
        this.emptyView = emptyView;
        this.placeholderView = placeholderView;
    }
}
