/*
 * Holds one feed post row. The constructor looks up every required child of the item view by id,
 * in a fixed order, and builds a PostItemBinding from them. It then creates a RaterSummaryAdapter
 * and a horizontal LinearLayoutManager for the row. The listener and the viewer id are stored for
 * the click and rating listeners in this package, which read holder.listener and holder.binding.
 * Each lookup runs only after the previous one has succeeded, and the first missing id stops
 * construction with a NullPointerException naming that id, so a holder either has all of these
 * views or is never created.
 */
package app.post.adapter;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RaterSummaryAdapter;
import app.feed.PostActionListener;
import app.ui.binding.PostItemBinding;

import com.torletor.memorial.R;
import com.torletor.memorial.util.customView.custom_ratingbar.BaseRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PostViewHolder extends RecyclerView.ViewHolder {

    /**
     * Views of the row, fixed at construction; listeners such as PostRatingBarListener reach the
     * rate bar and the root through this binding.
     */
    public final PostItemBinding binding;
    /**
     * Horizontal layout manager owned by this holder; a LayoutManager serves only one RecyclerView
     * at a time, so each row needs its own.
     */
    public final LinearLayoutManager layoutManager;
    /**
     * Typed Object, but only ever assigned the non-null PostActionListener from the constructor,
     * which is why every listener class casts it back.
     */
    public final Object listener;
    /**
     * One adapter per holder, created with the holder and kept while the holder is recycled across
     * posts.
     */
    public final RaterSummaryAdapter mediaAdapter;
    /**
     * The viewer's user id, which PostAdapter compares with each post owner's id.
     */
    public final int currentUserId;

    /**
     * The listener is null-checked before any view lookup, so a null listener fails at once even
     * when the layout is complete.
     */
    public PostViewHolder(View view, PostActionListener postActionListener, int i2) {
        super(view);
        Intrinsics.checkNotNullParameter(postActionListener, "listener");
        this.listener = postActionListener;
        this.currentUserId = i2;

        // i3 is set to each id just before its lookup, so when a lookup returns null it still
        // holds that id for the final error message.
        int i3 = R.id.feed_cl_hashtag;
        // findChildViewById searches the item view's descendants; a view with the right id but
        // another type passes the null check and then fails this cast with a ClassCastException,
        // not the missing-view error.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i3);
        if (constraintLayout2 != null) {
            i3 = R.id.feed_tv_category;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i3);
            if (textView != null) {
                i3 = R.id.feed_cl_dynamic_text;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i3);
                if (constraintLayout3 != null) {
                    i3 = R.id.feed_iv_edit;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i3);
                    if (imageView != null) {
                        i3 = R.id.feed_tv_edit;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
                        if (textView2 != null) {
                            i3 = R.id.feed_cv_expire;
                            // The expire card must be a CardView; a layout that uses another
                            // container under this id fails the cast here.
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, i3);
                            if (cardView != null) {
                                i3 = R.id.feed_tv_expire;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i3);
                                if (textView3 != null) {
                                    i3 = R.id.feed_cl_expire;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i3);
                                    if (constraintLayout4 != null) {
                                        i3 = R.id.feed_tv_hashtag;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i3);
                                        if (textView4 != null) {
                                            i3 = R.id.feed_tv_like_count;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i3);
                                            if (textView5 != null) {
                                                i3 = R.id.feed_tv_content;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i3);
                                                if (textView6 != null) {
                                                    i3 = R.id.feed_ll_like;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i3);
                                                    if (linearLayout != null) {
                                                        i3 = R.id.feed_iv_like;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i3);
                                                        if (imageView2 != null) {
                                                            i3 = R.id.feed_iv_like_mini;
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i3);
                                                            if (imageView3 != null) {
                                                                i3 = R.id.feed_cl_like;
                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, i3);
                                                                if (constraintLayout5 != null) {
                                                                    i3 = R.id.feed_tv_like;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i3);
                                                                    if (textView7 != null) {
                                                                        i3 = R.id.feed_cl_info;
                                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, i3);
                                                                        if (constraintLayout6 != null) {
                                                                            i3 = R.id.feed_iv_profile;
                                                                            // The profile picture must be the CircleImageView
                                                                            // widget from the circleimageview library, not a
                                                                            // plain ImageView.
                                                                            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i3);
                                                                            if (circleImageView != null) {
                                                                                i3 = R.id.feed_tv_name;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i3);
                                                                                if (textView8 != null) {
                                                                                    i3 = R.id.feed_cl_rate_bar;
                                                                                    ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, i3);
                                                                                    if (constraintLayout7 != null) {
                                                                                        i3 = R.id.feed_tv_range_bar;
                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i3);
                                                                                        if (textView9 != null) {
                                                                                            i3 = R.id.feed_tv_rate_count;
                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i3);
                                                                                            if (textView10 != null) {
                                                                                                i3 = R.id.feed_rl_like;
                                                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i3);
                                                                                                if (relativeLayout != null) {
                                                                                                    i3 = R.id.feed_v_line;
                                                                                                    // Looked up as a plain View with no cast, so any
                                                                                                    // widget with this id satisfies the requirement.
                                                                                                    View view2 = ViewBindings.findChildViewById(view, i3);
                                                                                                    if (view2 != null) {
                                                                                                        i3 = R.id.feed_rv_rater_summary;
                                                                                                        // The rater summary list is a RecyclerView nested
                                                                                                        // inside the row, which sits inside the feed's own
                                                                                                        // list.
                                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i3);
                                                                                                        if (recyclerView != null) {
                                                                                                            i3 = R.id.feed_rate_bar;
                                                                                                            // The rating bar must be the custom BaseRatingBar
                                                                                                            // type; a stock RatingBar with this id fails the
                                                                                                            // cast.
                                                                                                            BaseRatingBar baseRatingBar = (BaseRatingBar) ViewBindings.findChildViewById(view, i3);
                                                                                                            if (baseRatingBar != null) {
                                                                                                                i3 = R.id.feed_cl_media;
                                                                                                                ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, i3);
                                                                                                                if (constraintLayout8 != null) {
                                                                                                                    i3 = R.id.feed_cl_rating;
                                                                                                                    ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(view, i3);
                                                                                                                    if (constraintLayout9 != null) {
                                                                                                                        i3 = R.id.feed_iv_gift;
                                                                                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i3);
                                                                                                                        if (imageView4 != null) {
                                                                                                                            i3 = R.id.feed_cl_author;
                                                                                                                            ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(view, i3);
                                                                                                                            if (constraintLayout10 != null) {
                                                                                                                                i3 = R.id.feed_tv_gift_count;
                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i3);
                                                                                                                                if (textView11 != null) {
                                                                                                                                    i3 = R.id.feed_tv_time_stamp;
                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i3);
                                                                                                                                    // Last lookup; once it succeeds, every required id
                                                                                                                                    // has been found and the constructor cannot reach
                                                                                                                                    // the throw.
                                                                                                                                    if (textView12 != null) {
                                                                                                                                        // The root is cast only after all children are
                                                                                                                                        // found, so a layout missing a child reports the
                                                                                                                                        // missing id even if its root is not a
                                                                                                                                        // ConstraintLayout.
                                                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                                                                                        // Arguments follow PostItemBinding's parameter
                                                                                                                                        // order; many share a type, such as TextView or
                                                                                                                                        // ConstraintLayout, so a swapped pair would still
                                                                                                                                        // compile and bind the wrong view.
                                                                                                                                        this.binding = new PostItemBinding(constraintLayout, constraintLayout2, textView, constraintLayout3, textView2, cardView, textView3, textView4, textView5, textView6, imageView2, imageView3, constraintLayout5, textView7, constraintLayout6, circleImageView, textView8, constraintLayout7, textView9, textView10, view2, recyclerView, baseRatingBar, constraintLayout8, constraintLayout9, textView11, textView12);
                                                                                                                                        // Created once per holder rather than once per bind,
                                                                                                                                        // so the same adapter instance is reused each time
                                                                                                                                        // this row shows another post.
                                                                                                                                        this.mediaAdapter = new RaterSummaryAdapter();
                                                                                                                                        constraintLayout.getContext();
                                                                                                                                        // Orientation 0 is LinearLayoutManager.HORIZONTAL
                                                                                                                                        // and reverseLayout is false, so items run from
                                                                                                                                        // start to end in a single row.
                                                                                                                                        this.layoutManager = new LinearLayoutManager(constraintLayout.getContext(), 0, false);
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, a layout without
        // feed_tv_category stops at the second lookup, and the message ends with that id's full
        // resource name, in the form package:id/feed_tv_category.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
    }
}
