// Asks the user to allow location "all the time"; the positive button runs onOpenSettings (app details screen).
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.torletor.memorial.R

class AllTimeLocationDialog(private val onOpenSettings: () -> Unit) : BaseDialog("AllTimeLocationDialog") {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.all_time_location_title)
            .setMessage(R.string.all_time_location_message)
            .setPositiveButton(R.string.open_settings) { _, _ -> onOpenSettings() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
