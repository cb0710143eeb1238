// Row click of the user-type adapters, picked by kind: 1 hands a ContactAdapter's contact to its callback,
// 2 opens the profile of a follow notification's follower.
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torletor.memorial.domain.model.notification.FollowNotification;
import com.torletor.memorial.ui.view.user_profile.UserProfileActivity;

public final class UserClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object item;

    public UserClickListener(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((ContactAdapter) this.owner).callback.invoke(this.item);
                break;
            default:
                Context context = view.getContext();
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id", ((FollowNotification) this.item).getUserId());
                context.startActivity(intent);
                break;
        }
    }
}
