/*
 * A bottom sheet that attaches click listener objects to its share, navigation and action buttons,
 * each built with this fragment. Its view comes from a CardBinding that is created lazily on first
 * access in onCreateView. onCreate first injects dependencies through the Hilt fragment component,
 * then reads two values from UserInfoDatastore. Each read blocks the calling thread until its flow
 * emits a first value.
 */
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
import app.binding.ViewBindingFactory
import app.network.api.PlaylistApi2 as PlaylistRepository

class PlaylistMoreBottomSheet (@JvmField val playlistRepository: () -> Unit, @JvmField val navigator: () -> Unit, @JvmField val actionListener: () -> Unit) :
    BaseBottomSheetFragment() {

    /**
     * NONE skips locking, because the binding is only used from lifecycle callbacks on the main
     * thread.
     */
    private val binding: CardBinding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 3).invoke() as CardBinding }

    /**
     * Assigned by the injection in onCreate, so the datastore reads must come after it.
     */
    lateinit var userInfoDatastore : UserInfoDatastore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent() as app.playlistsheet.BottomSheetInjector).injectFragment(this)
        // first() throws if the flow completes without emitting a value.
        val currentUserName : String = runBlocking { userInfoDatastore.getUsername().first()  }
        val isUserAnonymous : String = runBlocking { userInfoDatastore.getNickName().first()  }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so the lazy binding already exists here.
        binding.shareButton.setOnClickListener(ShareAndEditClickListener(this, 6));
        binding.navigationButton.setOnClickListener(NavigationClickListener(this, 4))
        binding.actionButton.setOnClickListener(ClickHandler(this, 4))
    }

}
