// Click listeners HomeActivity names; each runs the matching branch of the app.home click listeners.
package com.torletor.memorial.ui.view.home

import android.content.Intent
import android.view.View
import com.torletor.memorial.ui.view.direct.DirectActivity
import app.home.HomeNavClickListener
import app.home.ToolbarClickListener

/** Opens the direct messages screen. */
class MessagesClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, DirectActivity::class.java))
    }
}

/** Opens the gift-card dialog that tops up the user's points. */
class HomeLimitsClickHandler(activity: HomeActivity, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    View.OnClickListener by ToolbarClickListener(activity, 0)

/** Opens the user's profile. */
class HomeProfileNav(activity: HomeActivity, @Suppress("UNUSED_PARAMETER") unused: Any?) :
    View.OnClickListener by HomeNavClickListener(activity, 0)
