/*
 * Lists notifications of five kinds, each with its own row layout and holder type. getItemViewType
 * returns the notification's own type code, and onCreateViewHolder maps that code to a layout and
 * holder; unknown codes get the login layout. onBindViewHolder switches on the same code to cast
 * the holder, take the matching payload out of the notification and fill the views. Every holder
 * is created with the owning activity. The list starts empty and has no setter here, so its
 * contents and change notices come from outside this class.
 */
package app.adapter;

import app.click.ClickHandler;
import app.click.NavigationClickListener;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.media.AppUtilsKt;
import app.post.adapter.CommentItemClickListener;
import app.post.adapter.CommentViewHolder;
import app.post.adapter.FollowViewHolder;
import app.post.adapter.PostRateViewHolder;
import app.post.adapter.ViewHolder;
import app.ui.binding.TitleBinding;
import android.view.LayoutInflater;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.notification.CommentNotification;
import com.torletor.memorial.domain.model.notification.FollowNotification;
import com.torletor.memorial.domain.model.notification.LoginNotification;
import com.torletor.memorial.domain.model.notification.Notification;
import com.torletor.memorial.domain.model.notification.PostRateNotification;
import com.torletor.memorial.domain.model.notification.ProfileRateNotification;
import com.torletor.memorial.ui.view.notification.NotificationActivity;
import com.torletor.memorial.util.CustomGlideModule;

import java.util.ArrayList;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Passed to every view holder when it is created; the adapter does nothing else with it.
     */
    public final NotificationActivity activity;
    public final ArrayList<Notification> notifications;

    public NotificationAdapter(NotificationActivity activity)
    {
        this.activity = activity;
        this.notifications = new ArrayList<>();
    }

    @Override
    public final int getItemCount()
    {
        return this.notifications.size();
    }

    /**
     * This value drives holder choice. RecyclerView only reuses a holder for rows of the same view
     * type, so the casts in onBindViewHolder hold as long as a notification's type stays the same
     * while it is listed.
     */
    @Override
    public final int getItemViewType(int i)
    {
        return this.notifications.get(i).getType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int adapterPosition)
    {
        // The entry is read at the holder's binding position; the adapterPosition argument is not
        // used.
        Object get = this.notifications.get(viewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(get, "get(...)");
        // A type outside 1 to 5 matches no case below. Such a row gets the login layout from
        // onCreateViewHolder, but its views are left unfilled.
        Notification notification = (Notification) get;

        // 1 = login, 2 = comment, 3 = follow, 4 = post rate, 5 = profile rate
        switch (notification.getType()) {
            case 1 : {
                ViewHolder viewHolder2 = (ViewHolder) viewHolder;
                LoginNotification loginNotification = notification.getLogin();
                // Throws if a notification marked as a login carries no login payload. Each branch
                // below guards its own payload the same way.
                Intrinsics.checkNotNull(loginNotification);

                // The localized template takes three string arguments, filled in order with the
                // device type, the device model and the API version name.
                String string = ((ConstraintLayout) viewHolder2.binding.first).getContext().getString(R.string.not_session_user_agent);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                String device = loginNotification.getUserAgent().getDeviceType();
                String deviceModel = loginNotification.getUserAgent().getDevice();
                String apiVersionName = loginNotification.getUserAgent().getApiVersionName();
                String formatted = String.format(string, device, deviceModel, apiVersionName);

                ((TextView) viewHolder2.binding.second).setText(formatted);

                // The stored login time is turned into relative "time ago" text for the third
                // view.
                String durationText = AppUtilsKt.formatTimeAgo(loginNotification.getTime());

                ((TextView) viewHolder2.binding.third).setText(durationText);
                ((ConstraintLayout) viewHolder2.binding.first).setOnClickListener(new NavigationClickListener(viewHolder2, 2));
                break;
            }
            case 2 : {
                CommentViewHolder holder = (CommentViewHolder) viewHolder;
                CommentNotification comment = notification.getComment();
                // Throws if a comment-type notification has no comment payload.
                Intrinsics.checkNotNull(comment);
                // Only a non-empty thumbnail is loaded. With an empty one the image view shows the placeholder.
                if (comment.getThumbnail().length() > 0) {
                    CustomGlideModule.ProfileImageLoader.load(comment.getThumbnail(), holder.binding.playButton);
                } else {
                    holder.binding.playButton.setImageResource(R.drawable.ic_placeholder);
                }
                // Shown as "<nickname>: <summary>".
                String formatted = String.format("%s: %s", comment.getNickname(), comment.getSummary());
                holder.binding.timeText.setText(formatted);
                // The comment's millis are turned into relative time text, shown in the view that
                // the binding names seekBar.
                String time = AppUtilsKt.formatTimeAgo(comment.getMillis());
                ((TextView) holder.binding.seekBar).setText(time);
                // Listener mode 0 captures this holder and this comment, so a click acts on the
                // comment currently bound to the row.
                CommentItemClickListener clickListener = new CommentItemClickListener(holder, 0, comment);
                holder.binding.rootLayout.setOnClickListener(clickListener);
                break;
            }
            case 3 : {
                FollowViewHolder holder = (FollowViewHolder) viewHolder;
                FollowNotification follow = notification.getFollow();
                Intrinsics.checkNotNull(follow);
                // The follow time is turned into relative text for the subtitle.
                String durationText = AppUtilsKt.formatTimeAgo(follow.getMillis());
                // holder.binding is a Lazy. The TitleBinding is built on the first getValue call,
                // and the later calls below return that same instance.
                String string = ((TitleBinding) ((Lazy) holder.binding).getValue()).rootLayout.getContext().getString(R.string.not_start_following);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                // The template's single placeholder takes the nickname of the user who followed.
                String formatted = String.format(string, follow.getNickname());

                ((TitleBinding) ((Lazy) holder.binding).getValue()).subtitleText.setText(durationText);
                ((TitleBinding) ((Lazy) holder.binding).getValue()).titleText.setText(formatted);

                ((TitleBinding) ((Lazy) holder.binding).getValue()).rootLayout.setOnClickListener(
                        new UserClickListener(holder, 2, follow));
                break;
            }
            case 4 : {
                PostRateViewHolder holder = (PostRateViewHolder) viewHolder;
                PostRateNotification notification2 = notification.getPostRate();
                Intrinsics.checkNotNull(notification2);

                // Listener mode 2 captures this holder and this post-rate payload.
                holder.getBinding().rootLayout.setOnClickListener(new ClickActionListener(holder, 2, notification2));

                // An empty thumbnail falls back to the placeholder drawable, which also clears any
                // image left from a recycled row.
                if (notification2.getThumbnail().length() > 0) {
                    CustomGlideModule.ProfileImageLoader.load(notification2.getThumbnail(), holder.getBinding().thumbnailImage);
                } else {
                    holder.getBinding().thumbnailImage.setImageResource(R.drawable.ic_placeholder);
                }

                String durationText = AppUtilsKt.formatTimeAgo(notification2.getMillis());
                String string = holder.getBinding().rootLayout.getContext().getString(R.string.not_post_was_rated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                String string2 = holder.getBinding().rootLayout.getContext().getString(R.string.not_your_comment);
                // The template gets three arguments in order: the rater's nickname, the
                // not_your_comment text and the rate value.
                String formatted = String.format(string, notification2.getNickname(), string2, notification2.getRate());
                holder.getBinding().timeText.setText(durationText);
                holder.getBinding().messageText.setText(formatted);
                break;
            }
            case 5 : {
                // Profile rates reuse the post-rate holder, so onCreateViewHolder gives codes 4
                // and 5 the same layout.
                PostRateViewHolder holder = (PostRateViewHolder) viewHolder;
                ProfileRateNotification notification2 = notification.getProfileRate();
                Intrinsics.checkNotNull(notification2);

                String durationText = AppUtilsKt.formatTimeAgo(notification2.getMillis());
                String string = holder.getBinding().rootLayout.getContext().getString(R.string.not_post_was_rated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                String string2 = holder.getBinding().rootLayout.getContext().getString(R.string.not_profile_rate_message);
                // Uses the same template as case 4, but with the profile-rate message in the
                // middle slot.
                String formatted = String.format(string, notification2.getNickname(), string2, notification2.getRate());
                holder.getBinding().timeText.setText(durationText);
                holder.getBinding().messageText.setText(formatted);
                // This listener is built from the row's context and mode 4 only. It receives no
                // payload, so a click does not depend on which rating was tapped.
                holder.getBinding().rootLayout.setOnClickListener(new ClickHandler(new app.post.adapter.ContextOwner(holder.itemView.getContext()), 4));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        NotificationActivity activity = this.activity;

        // Codes 4 and 5 both inflate the rating layout into a PostRateViewHolder. The default case
        // returns the login row, so an unknown code never yields null.
        switch (i) {
            case 1 : {
                return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_action_with_summary, viewGroup, false), activity);
            }
            case 2 : {
                return new CommentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_comment_huscomment, viewGroup, false), activity);
            }
            case 3 : {
                return new FollowViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_follow_db, viewGroup, false), activity);
            }
            case 4 : {
                return new PostRateViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_rating_db, viewGroup, false), activity);
            }
            case 5 : {
                return new PostRateViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_rating_db, viewGroup, false), activity);
            }
            default : {
                return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_action_with_summary, viewGroup, false), activity);
            }
        }

    }
}
