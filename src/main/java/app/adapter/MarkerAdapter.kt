/*
 * Shows a list of map markers in a RecyclerView, one row per marker, and passes a tapped row's
 * marker to an optional callback. The constructor copies the given markers into the adapter's own
 * list, so later changes to the caller's list do not reach it. Each row reads its marker's tag as
 * a MapMarkerInfo and picks an icon and caption from the type string: pictures, a playlist, or
 * otherwise the marker's user.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.MarkerItemRowBinding
import com.torletor.memorial.R
import com.torletor.memorial.domain.model.MapMarkerInfo
import com.torletor.memorial.util.CustomGlideModule
import app.ui.fragments.ActionCallback
import com.google.android.gms.maps.model.Marker

class MarkerAdapter(list: ArrayList<Marker>, private val listener: ActionCallback?) :
    RecyclerView.Adapter<MarkerAdapter.MarkerViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read only this copy.
     */
    private val items: ArrayList<Marker> = ArrayList()

    init {
        items.addAll(list)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MarkerViewHolder, position: Int) {
        // The marker is looked up by the holder's bindingAdapterPosition, not by the position
        // argument.
        items[holder.bindingAdapterPosition].let { item ->
            holder.binding.root.setOnClickListener {
                listener?.invoke(item)
            }
            // The cast throws if a marker's tag is null or not a MapMarkerInfo.
            val info : MapMarkerInfo = item.tag as MapMarkerInfo
            var text = ""
            // Matching uses contains, so "npg" is tested first: a type holding both "npg" and
            // "npl" gets the pictures icon.
            if (info.type.contains("npg")) {
                holder.binding.factory.setImageResource(R.drawable.ic_photos_icon)
                text = "Group of pictures"
            } else if (info.type.contains("npl")) {
                holder.binding.factory.setImageResource(R.drawable.ic_select_a_place)
                // For "npl" markers the playlist must be non-null, or the !! throws.
                text = "${info.playlist!!.title} by ${info.playlist.ownerName}"
            } else {
                // With no user, the row shows the person icon and an empty caption.
                if (info.user == null) {
                    holder.binding.factory.setImageResource(R.drawable.ic_person)
                } else {
                    CustomGlideModule.loadImage(info.user!!.profilePicture,holder.binding.factory)
                    text = info.user!!.nickname
                }
            }
            // The caption is always set, even to "", so a reused row never keeps the previous
            // marker's text.
            holder.binding.extras.text = text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.marker_item_row, parent, false)
        return MarkerViewHolder(view)
    }

    inner class MarkerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding : MarkerItemRowBinding = MarkerItemRowBinding.bind(itemView)
    }
}
