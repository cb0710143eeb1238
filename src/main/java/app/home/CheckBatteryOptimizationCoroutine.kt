/*
 * Queues an InfoDialog on every third counted app open, but only while the app is not exempt from
 * battery optimizations. The exemption check runs first, so exempt installs never wait on
 * openCounted. Waiting on openCounted before reading the count keeps the count current for this
 * open.
 */
package app.home

import android.content.Context
import android.os.PowerManager
import app.binding2.ViewBindingFactory
import app.dialog.InfoDialog
import app.util.CoroutineUtils
import com.torletor.memorial.ui.view.home.HomeActivity

class CheckBatteryOptimizationCoroutine(private val activity: HomeActivity) {
    suspend operator fun invoke() {
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager

        val isIgnoringOptimizations = powerManager.isIgnoringBatteryOptimizations(activity.packageName)
        if (isIgnoringOptimizations) {
            return
        }

        // Waits until this open has been counted, so the third open reads 3.
        activity.viewModel.openCounted.join()
        // Get app opens count using flow
        val appOpenCount = CoroutineUtils.first(activity.preferences.appOpensCount) ?: 0
        // For example, counts 3, 6 and 9 queue the dialog, while 4 does not, and neither does 0,
        // which is also used when no count comes back.
        if (appOpenCount != 0 && appOpenCount % 3 == 0) {
            val gpsDialog = InfoDialog(ViewBindingFactory(activity, 7))
            // When dialogQueueManager is null, nothing is queued and the call is skipped.
            activity.dialogQueueManager?.enqueueDialog(gpsDialog)
        }
    }
}
