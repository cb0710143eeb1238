/*
 * Holds three unrelated Kotlin Function1 callbacks, chosen by kind, that cast a fixed host. Kind 0
 * opens the profile screen for a parcelled UserProfile. Kind 1 forwards a coroutine continuation
 * to the DAO's default resetTable implementation. Any other kind clears a view-model upload flag.
 */
package app.binding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import setuserinfo.SetUserInfoViewModel;

import android.content.Intent;
import android.os.Bundle;

/**
 * Function1 lambdas selected by kind:
 *   0 → UserListActivity: opens UserProfileActivity for the given UserProfile
 *   1 → NotificationDAO_Impl.invokeResetTable with the given continuation
 *   other → takes an int result and clears SetUserInfoViewModel.uploadingPicture
 */
public final class ProfileNavigationFunction implements Function1 {
    /**
     * Receiver whose type depends on kind: UserListActivity, NotificationDAO_Impl, or
     * SetUserInfoViewModel.
     */
    public final Object host;
    public final int kind;

    public ProfileNavigationFunction(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                com.torletor.memorial.domain.model.UserProfile profile =
                        (com.torletor.memorial.domain.model.UserProfile) arg;
                int defaultValue = com.torletor.memorial.ui.view.user_list.UserListActivity.initialValue;
                com.torletor.memorial.ui.view.user_list.UserListActivity activity =
                        (com.torletor.memorial.ui.view.user_list.UserListActivity) this.host;
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_profile", profile);
                // -1 in user_id marks that the profile parcel, not a numeric id, identifies the
                // user to show.
                bundle.putInt("user_id", -1);
                Intent intent = new Intent(activity, com.torletor.memorial.ui.view.user_profile.UserProfileActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                // The continuation argument is handed to resetTable and whatever it returns is
                // passed back to the caller unchanged.
                return com.torletor.memorial.data.local.db.dao.NotificationDAO.DefaultImpls.resetTable(
                        (com.torletor.memorial.data.local.db.dao.NotificationDAO_Impl) this.host,
                        (kotlin.coroutines.Continuation) arg);
            }
            default: {
                ((Integer) arg).intValue();
                ((SetUserInfoViewModel) this.host).uploadingPicture = false;
                return Unit.INSTANCE;
            }
        }
    }
}
