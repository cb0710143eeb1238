// Gift-card dialog opened from the home toolbar: the user types a 10-character code and redeems it.
package ui.giftcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding3.BindingFactory
import app.click.MixedClickListener
import app.click.ShareAndEditClickListener
import app.dialog.BaseDialog
import app.ui.binding.InputScreenBinding
import kotlinx.coroutines.launch

class PhoneInputFragment : BaseDialog("PhoneInputFragment") {
    @JvmField
    val state: Lazy<PhoneInputState> = viewModels<PhoneInputState>()
    val binding by lazy(LazyThreadSafetyMode.NONE) { BindingFactory(this, 5).invoke() as InputScreenBinding }

    /** The host activity's Hilt view-model factory, which holds this dialog's view model. */
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(ShareAndEditClickListener(this, 11))
        binding.submitButton.setOnClickListener(MixedClickListener(this, 10))
        viewLifecycleOwner.lifecycleScope.launch { ObserveStateLambda(this@PhoneInputFragment).invokeSuspend() }
    }
}
