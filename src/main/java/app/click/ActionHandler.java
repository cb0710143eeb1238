/*
 * Adapts a single-argument Kotlin callback to several screens. The constructor stores a target
 * object and a kind number, and invoke casts both the target and its argument to the types that
 * kind expects before running that screen's action. Kinds 0 to 4 have their own branches, and
 * every other value takes the default branch. Any exception thrown inside, checked ones included,
 * leaves invoke unchanged through sneakyThrow.
 */
package app.click;

import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import app.post.adapter.PlaylistDetailAction;
import app.ui.fragments.NearestPostsFragment;

import com.torletor.memorial.data.local.db.dao.FollowingPostsDao_Impl;
import com.torletor.memorial.data.local.db.dao.PostDetailDao_Impl;
import com.torletor.memorial.domain.model.NearestPost;
import com.torletor.memorial.domain.model.PlaylistMusic;
import com.torletor.memorial.ui.view.contacts.ContactActivity;
import com.torletor.memorial.ui.view.home.HomeActivity;
import com.torletor.memorial.ui.view.playlist.PlaylistDetailActivity;
import com.torletor.memorial.ui.view.setting.SettingActivity;

/**
 * Single-argument callback that performs one of several actions on {@code target},
 * selected by {@code kind}.
 */
public final class ActionHandler implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the branch in invoke. It must match the runtime class of target, or the cast in that
     * branch throws ClassCastException.
     */
    public final int kind;
    /**
     * The activity, fragment or DAO that the chosen branch acts on; its class depends on kind.
     */
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // The catch is needed because runBlocking declares a checked InterruptedException, which
        // invoke cannot declare; sneakyThrow passes it on as is.
        try {
            switch (kind) {
                case 0: {
                    // SettingActivity: contacts permission callback
                    boolean granted = (Boolean) arg;
                    SettingActivity activity = (SettingActivity) target;
                    // Blocks the calling thread until the ContactsAction coroutine finishes, so it
                    // completes before any permission check or launch below.
                    kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new SettingsLogoutAction.ContactsAction(activity, null));
                    if (granted) {
                        // A result of 0 means the permission is held, so the contacts screen opens
                        // directly; otherwise it is requested again with request code 1542. When
                        // granted is false, nothing runs beyond the coroutine.
                        if (activity.checkSelfPermission("android.permission.READ_CONTACTS") == 0) {
                            ContactActivity.Launcher.start(activity);
                        } else {
                            activity.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 1542);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 1: {
                    // NearestPostsFragment: post selected
                    NearestPost it = (NearestPost) arg;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    NearestPostsFragment fragment = (NearestPostsFragment) target;
                    // The selected post is handed to the fragment's dao function first, and only
                    // then is the fragment dismissed.
                    fragment.dao.invoke(it);
                    fragment.dismiss();
                    return kotlin.Unit.INSTANCE;
                }
                case 2: {
                    // Kinds 2 and 3 pass arg on as the Continuation of a suspend call and return
                    // the helper's result unchanged.
                    return FollowingPostsDao_Impl.invokeResetTable((FollowingPostsDao_Impl) target, (kotlin.coroutines.Continuation) arg);
                }
                case 3: {
                    return PostDetailDao_Impl.resetTableDefault((PostDetailDao_Impl) target, (kotlin.coroutines.Continuation) arg);
                }
                case 4: {
                    // HomeActivity: onMarkerClicked
                    com.google.android.gms.maps.model.Marker selected = (com.google.android.gms.maps.model.Marker) arg;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selected, "selected");
                    HomeActivity activity = (HomeActivity) target;
                    activity.onMarkerClicked(selected);
                    return kotlin.Unit.INSTANCE;
                }
                // Reached by every kind other than 0 to 4. arg must be the PlaylistMusic to
                // confirm, and it is handed with kind 1 to the PlaylistDetailAction given to the
                // dialog.
                default: {
                    // PlaylistDetailActivity: confirmation dialog for a track
                    PlaylistMusic it = (PlaylistMusic) arg;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    PlaylistDetailActivity activity = (PlaylistDetailActivity) target;
                    BaseDialog dialog = new MessageDialog((int) (2131951775), new PlaylistDetailAction(activity, it, 1));
                    dialog.show(activity.getSupportFragmentManager());
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same Throwable object is thrown. The RuntimeException
        // return type only lets callers write throw; the method never returns.
        throw (T) thrown;
    }
}
