// Focus listener of the new-post coordinates field: leaving the field closes the soft keyboard.
package app.focus

import android.app.Activity
import android.view.View
import app.ui.hideKeyboard

class FocusChangeHandler(private val host: Activity, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) host.hideKeyboard()
    }
}
