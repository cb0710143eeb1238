/*
 * Shows a list of contact profiles in a RecyclerView. The adapter owns a list that starts empty,
 * and getItemCount reports its size. onCreateViewHolder inflates a row, and the holder looks up
 * its five child views once. onBindViewHolder then fills those views from the profile at the
 * holder's current position and attaches a row click listener that captures this adapter and that
 * profile. The action callback is kept alongside the list as a public field.
 */
package app.adapter;

import app.binding2.ActionDispatchFunction;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ContactProfileBinding;
import androidx.viewbinding.ViewBindings;
import app.view.ViewVisibility;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.memorial.R;
import com.torletor.memorial.domain.model.UserContactProfile;
import com.torletor.memorial.util.CustomGlideModule;

import android.view.LayoutInflater;
import android.widget.ImageView;

import java.util.ArrayList;

public final class ContactAdapter extends RecyclerView.Adapter {

    public final ActionDispatchFunction callback;

    /**
     * The class has no method that fills this list, so rows come only from code that edits this
     * public list. RecyclerView sees those edits only after the matching notify call on the
     * adapter.
     */
    public final ArrayList<UserContactProfile> contacts;

    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned only when all five child views are found. Otherwise the constructor throws, so
         * every holder that is built has a complete binding.
         */
        public final ContactProfileBinding binding;

        public ContactViewHolder(View view)
        {
            super(view);
            // i always holds the id currently being looked up. When a lookup fails, the error
            // message below names exactly the view that was missing.
            int i = R.id.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, i);
            if (nameText != null) {
                i = R.id.followBadge;
                TextView followBadge = (TextView) ViewBindings.findChildViewById(view, i);
                if (followBadge != null) {
                    i = R.id.nicknameText;
                    TextView nicknameText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (nicknameText != null) {
                        i = R.id.avatarImage;
                        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (avatarImage != null) {
                            i = R.id.usernameText;
                            TextView usernameText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (usernameText != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                binding = new ContactProfileBinding(nameText, followBadge, nicknameText, avatarImage, usernameText);
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. For example, if the follow badge is
            // absent, i still equals R.id.followBadge and that resource name goes into the
            // message.
            String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
            throw new NullPointerException(missingId);
        }
    }

    public ContactAdapter(ActionDispatchFunction actionDispatchFunction)
    {
        this.callback = actionDispatchFunction;
        this.contacts = new ArrayList<>();
    }

    @Override
    public final int getItemCount()
    {
        return this.contacts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        ContactViewHolder viewHolder2 = (ContactViewHolder) viewHolder;
        // The entry is read at the holder's binding position; the index argument i is not used.
        Object obj = this.contacts.get(viewHolder2.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");

        UserContactProfile contactProfile = (UserContactProfile) obj;
        // An empty picture string means there is no picture. The yellow account drawable is set
        // instead, which also replaces any avatar left over from a recycled row.
        if (contactProfile.getProfilePicture().length() > 0) {
            CustomGlideModule.ProfileImageLoader.loadCircle(contactProfile.getProfilePicture(), viewHolder2.binding.avatarImage);
        }
        else {
            viewHolder2.binding.avatarImage.setImageResource(R.drawable.account_yellow);
        }
        viewHolder2.binding.nameText.setText(contactProfile.getContactName());
        viewHolder2.binding.nicknameText.setText(contactProfile.getNickname());

        // For example, the username "user1" is shown as "@user1".
        String concat = "@".concat(contactProfile.getUsername());
        viewHolder2.binding.usernameText.setText(concat);

        // The badge is set both ways on every bind, so a recycled row never keeps the badge state
        // of the profile it showed before.
        if (contactProfile.isFollowed()) {
            ViewVisibility.show(viewHolder2.binding.followBadge);
        }
        else {
            ViewVisibility.hide(viewHolder2.binding.followBadge);
        }
        // The listener is replaced on every bind, so a click reports the profile the row shows now
        // rather than one it held before recycling.
        viewHolder2.itemView.setOnClickListener(new UserClickListener(this, 1, contactProfile));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        return new ContactViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_contact_hus, viewGroup, false));

    }
}
