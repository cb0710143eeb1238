package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.NavigationClickListener
import app.click.ShareAndEditClickListener
import com.torletor.memorial.data.local.datastore.UserInfoDatastore
import app.ui.binding.CardBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.auth2.ClickHandler
import listeners.PlaylistActionListener
import app.network.api.PlaylistApi2 as PlaylistRepository

class PlaylistMoreBottomSheet (private val playlistRepository: PlaylistRepository?, val navigator: Navigator?, private val actionListener: PlaylistActionListener?) :
    BaseBottomSheetFragment() {

    /**
     * Inflated once on first access; NONE skips locking, so use it only from the main thread.
     */
    private val binding: CardBinding by lazy(LazyThreadSafetyMode.NONE) { CardBinding.inflate(layoutInflater) }

    /**
     * Must be assigned before onCreate, or the reads below throw.
     */
    lateinit var userInfoDatastore : UserInfoDatastore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runBlocking holds the main thread until the datastore emits; first() throws
        // NoSuchElementException if the flow completes empty.
        val currentUserName : String = runBlocking { userInfoDatastore.getUsername().first()  }
        val isUserAnonymous : String = runBlocking { userInfoDatastore.getNickName().first()  }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener receives this sheet itself.
        binding.shareButton.setOnClickListener(ShareAndEditClickListener(this));
        binding.navigationButton.setOnClickListener(NavigationClickListener(this))
        binding.actionButton.setOnClickListener(ClickHandler(this))
    }

}
