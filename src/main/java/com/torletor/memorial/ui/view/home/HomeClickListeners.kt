// Click listeners HomeActivity names; each runs the matching branch of the app.home click listeners.
package com.torletor.memorial.ui.view.home

import android.view.View
import app.home.HomeNavClickListener
import app.home.ToolbarClickListener

/**
 * Opens the notifications screen, as the notification button does (ActivityClickListener kind 13): switchTab(ONLINE) for
 * a push while Home is up and the stored should_open_notifications flag click the view that carries this listener.
 */
class MessagesClickListener(activity: HomeActivity) :
    View.OnClickListener by app.post.adapter.ActivityClickListener(activity, 13)

/** Opens the gift-card dialog that tops up the user's points. */
class HomeLimitsClickHandler(activity: HomeActivity, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    View.OnClickListener by ToolbarClickListener(activity, 0)

/** Opens the user's profile. */
class HomeProfileNav(activity: HomeActivity, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    View.OnClickListener by HomeNavClickListener(activity, 0)
