// List of a post's comments on the post-detail screen; the viewer's own comments get a delete button.
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AppUtilsKt;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.Comment;
import com.torletor.memorial.domain.model.UserProfile;
import com.torletor.memorial.util.CustomGlideModule;

import kotlin.jvm.functions.Function1;

/**
 * Comments enter only through the public differ's submitList. Each row forwards its taps: the
 * delete button goes to onDeleteClick, and the avatar and nickname go to onProfileClick. Whether
 * the delete button shows is decided per row by comparing usernames.
 */
public final class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {

    /**
     * Static and stateless, so one callback serves every adapter instance.
     */
    private static final DiffUtil.ItemCallback<Comment> DIFF = new DiffUtil.ItemCallback<Comment>() {
        @Override
        public boolean areItemsTheSame(Comment oldItem, Comment newItem) {
            // An item is the same only when both id and identifier match. The old comment's
            // identifier must be non-null, because equals is called on it.
            return oldItem.getId() == newItem.getId() && oldItem.getIdentifier().equals(newItem.getIdentifier());
        }

        @Override
        public boolean areContentsTheSame(Comment oldItem, Comment newItem) {
            // A comment is rebound only when Comment.equals reports a change.
            return oldItem.equals(newItem);
        }
    };

    /**
     * Compared with each owner's username. A null value matches no owner, because equals(null) is
     * false, so every delete button stays hidden.
     */
    public final String myUsername;
    /** Called with the comment whose delete button was tapped. */
    public final Function1<Comment, ?> onDeleteClick;
    /** Called with the comment owner's profile when the avatar or name is tapped. */
    public final Function1<UserProfile, ?> onProfileClick;
    /**
     * Public so the screen can submit lists. getItemCount and onBindViewHolder read its
     * currentList, which changes only once a background diff completes.
     */
    public final AsyncListDiffer<Comment> differ = new AsyncListDiffer<>(this, DIFF);

    public CommentAdapter(String myUsername, Function1<Comment, ?> onDeleteClick, Function1<UserProfile, ?> onProfileClick) {
        this.myUsername = myUsername;
        this.onDeleteClick = onDeleteClick;
        this.onProfileClick = onProfileClick;
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        final Comment comment = differ.getCurrentList().get(position);
        final UserProfile owner = comment.getOwner();
        holder.nickname.setText(owner.getNickname());
        holder.body.setText(AppUtilsKt.unescapeNewlines(comment.getComment()));
        // createdAt is stored as a string and must parse as a long. An empty or non-numeric value
        // throws NumberFormatException and aborts this bind.
        holder.date.setText(AppUtilsKt.formatTimeAgo(Long.parseLong(comment.getCreatedAt())));
        CustomGlideModule.loadProfilePicture(owner.getProfilePicture(), holder.avatar);
        // One listener serves both the avatar and the nickname, and it captures this row's owner.
        View.OnClickListener openProfile = v -> onProfileClick.invoke(owner);
        holder.avatar.setOnClickListener(openProfile);
        holder.nickname.setOnClickListener(openProfile);
        // For example, with myUsername "ann", a comment by "ann" shows the delete button and one
        // by "bob" hides it.
        if (owner.getUsername().equals(myUsername)) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(v -> onDeleteClick.invoke(comment));
        } else {
            holder.deleteButton.setVisibility(View.GONE);
            // Holders are recycled, so clearing the listener drops the comment captured by an
            // earlier bind of this holder.
            holder.deleteButton.setOnClickListener(null);
        }
    }

    /**
     * Looks the five views up once per holder, so binds do no findViewById work.
     */
    public static final class CommentHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nickname;
        final TextView body;
        final TextView date;
        final View deleteButton;

        CommentHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.commentAvatar);
            nickname = view.findViewById(R.id.commentNickname);
            body = view.findViewById(R.id.commentBody);
            date = view.findViewById(R.id.commentDate);
            deleteButton = view.findViewById(R.id.commentDelete);
        }
    }
}
