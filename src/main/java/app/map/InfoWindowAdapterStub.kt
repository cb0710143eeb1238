/*
 * Builds the contents of a map marker's info window from the user data attached to that marker.
 * getInfoContents inflates a layout with the holder's activity and looks up each required child
 * view in turn. It wraps those views in an InfoWindowBinding, stores the binding on the holder as
 * its presenter, and fills it from the marker's MapMarkerInfo tag. The outer window frame stays
 * the map's default, because getInfoWindow returns null. If any required child view is missing,
 * the call ends in a NullPointerException that names that view's resource.
 */
package app.map

import app.ui.binding.InfoWindowBinding
import app.adapter.HomeActivityRef
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import android.os.Parcel
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.torletor.memorial.domain.model.MapMarkerInfo
import com.torletor.memorial.util.CustomGlideModule

/**
 * The holder supplies the activity used for inflation and receives the binding built on each call.
 */
class InfoWindowAdapterStub(
    @JvmField val infoWindowHolder: HomeActivityRef
) : GoogleMap.InfoWindowAdapter {

    /** No custom window frame; the default one is used. */
    override fun getInfoWindow(marker: Marker): View? = null

    /**
     * Each call inflates a fresh view tree and replaces the holder's presenter, so nothing is
     * reused between calls.
     */
    override fun getInfoContents(marker: Marker): View {
                val infoWindow = LayoutInflater.from(infoWindowHolder.activity)
                    .inflate(2131558599, null)

                // missingId is set before each lookup, so when the chain stops at a null result it
                // holds the ID of the view that was not found; the exception at the end reports
                // it.
                var missingId = 2131362230
                val content = ViewBindings.findChildViewById<ConstraintLayout>(infoWindow, 2131362230)
                if (content != null) {
                    missingId = 2131362279
                    val placeholder = ViewBindings.findChildViewById<ConstraintLayout>(infoWindow, 2131362279)
                    if (placeholder != null) {
                        missingId = 2131362390
                        val nickname = ViewBindings.findChildViewById<TextView>(infoWindow, 2131362390)
                        if (nickname != null) {
                            missingId = 2131362496
                            val avatar = ViewBindings.findChildViewById<ShapeableImageView>(infoWindow, 2131362496)
                            if (avatar != null) {
                                missingId = 2131362507
                                val rate = ViewBindings.findChildViewById<TextView>(infoWindow, 2131362507)
                                if (rate != null) {
                                    missingId = 2131362508
                                    // This view is only checked for presence and is not handed to
                                    // the binding.
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(infoWindow, 2131362508) != null) {
                                        missingId = 2131362510
                                        val ratingCount = ViewBindings.findChildViewById<TextView>(infoWindow, 2131362510)
                                        if (ratingCount != null) {
                                            missingId = 2131362753
                                            val username = ViewBindings.findChildViewById<TextView>(infoWindow, 2131362753)
                                            if (username != null) {
                                                // The layout's root must be a LinearLayout
                                                infoWindow as LinearLayout
                                                val binding = InfoWindowBinding(
                                                    content,
                                                    placeholder,
                                                    nickname,
                                                    avatar,
                                                    rate,
                                                    ratingCount,
                                                    username
                                                )

                                                // The binding is stored before the views are filled,
                                                // and it stays on the holder until the next call
                                                // overwrites it.
                                                infoWindowHolder.presenter = binding

                                                val tag: Any? = marker.tag
                                                // The cast is unchecked, so a marker whose tag is
                                                // null or not a MapMarkerInfo makes this line throw.
                                                val mapMarkerInfo = tag as MapMarkerInfo

                                                // With no user, the placeholder is shown and the
                                                // content group is hidden; the content's text and
                                                // image views are left as inflated.
                                                if (mapMarkerInfo.user == null) {
                                                    binding.placeholder.visibility = View.VISIBLE
                                                    binding.content.visibility = View.GONE
                                                } else {
                                                    val user = mapMarkerInfo.user!!

                                                    // The avatar image comes from the user's
                                                    // profilePicture through CustomGlideModule.
                                                    CustomGlideModule.load(
                                                        user.profilePicture,
                                                        binding.avatar
                                                    )

                                                    binding.nickname.text = user.nickname
                                                    // The handle is prefixed with "@", so a username
                                                    // "abc" displays as "@abc".
                                                    binding.username.text = StringBuilder().append("@").append(user.username)

                                                    // The returned pair is used as display text: first
                                                    // goes to the rate view and second to the rating
                                                    // count view.
                                                    val userRate = user.extractUserRate()

                                                    binding.rate.text = userRate.first
                                                    binding.ratingCount.text = userRate.second

                                                    // Visibility is switched only after all fields are
                                                    // set, so the content group becomes visible already
                                                    // filled.
                                                    binding.placeholder.visibility = View.GONE
                                                    binding.content.visibility = View.VISIBLE
                                                }

                                                return infoWindow
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This point is reached only when some lookup returned null; getResourceName turns
                // missingId into its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + infoWindow.resources.getResourceName(missingId)
                )
    }
}
