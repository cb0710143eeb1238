// Result list of ExploreSearchActivity: a row per user (or post) found; a tap reports what to open.
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ContactAdapter
import com.bumptech.glide.Glide
import com.torletor.memorial.R
import com.torletor.memorial.domain.model.Post
import com.torletor.memorial.domain.model.UserProfile
import com.torletor.memorial.ui.view.explore_search.PostFoundAction
import com.torletor.memorial.ui.view.explore_search.ProfileFoundAction
import com.torletor.memorial.ui.view.explore_search.SearchAction

/**
 * Rows come from a mixed List<Any> of UserProfile and Post. Every row reuses ContactAdapter's
 * holder and the layout_contact_hus layout, and taps are not handled here: they only become a
 * SearchAction passed to onAction.
 */
class SearchAdapter(private val onAction: (SearchAction) -> Unit) :
    RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    /**
     * AsyncListDiffer computes the diff off the main thread and replaces currentList when it
     * finishes. getItemCount and onBindViewHolder therefore read only differ.currentList, never
     * the list handed to submitList.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Any>() {
        // Identity is decided per type: users by userId, posts by identifier. A user and a post
        // are never the same item, so a position that changes type is treated as a removal plus an
        // insertion.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is UserProfile && newItem is UserProfile -> oldItem.userId == newItem.userId
            oldItem is Post && newItem is Post -> oldItem.identifier == newItem.identifier
            else -> false
        }

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    })

    /**
     * If a new list arrives while an earlier diff is still running, AsyncListDiffer keeps only the
     * latest submission.
     */
    fun submitList(list: List<Any>) = differ.submitList(list)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactAdapter.ContactViewHolder =
        ContactAdapter.ContactViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_contact_hus, parent, false)
        )

    override fun onBindViewHolder(holder: ContactAdapter.ContactViewHolder, position: Int) {
        val item = differ.currentList[holder.bindingAdapterPosition]
        // A post row shows its owner and its text.
        val user = if (item is Post) item.owner else item as UserProfile
        val binding = holder.binding
        // An empty picture path shows the local placeholder and never reaches Glide.
        if (user.profilePicture.isNotEmpty()) {
            Glide.with(binding.avatarImage).load(user.profilePicture).circleCrop().into(binding.avatarImage)
        } else {
            binding.avatarImage.setImageResource(R.drawable.account_yellow)
        }
        // For example, a Post by nickname "ann" with body "hi" shows "hi" on the first line and
        // "ann" on the second, while a user row shows its nickname on both lines.
        binding.nameText.text = if (item is Post) item.body else user.nickname
        binding.nicknameText.text = user.nickname
        binding.usernameText.text = "@" + user.username
        binding.followBadge.visibility = if (user.isFollowed) View.VISIBLE else View.GONE
        // The lambda captures the item read at bind time, and a rebind of the recycled holder
        // replaces the listener.
        holder.itemView.setOnClickListener {
            // A post row reports the post itself, not its owner, while a user row reports the
            // profile.
            onAction(if (item is Post) PostFoundAction(item) else ProfileFoundAction(user))
        }
    }
}
