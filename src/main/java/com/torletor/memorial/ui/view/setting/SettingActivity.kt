/*
 * Turns each row of the settings screen into an action: the system notification settings, a share
 * chooser, the FAQ page, closing the screen, logging out, and a consent dialog that can lead to
 * the contact page. Logging out clears the session through the datastore inside lifecycleScope,
 * then hands over to phone login. When the contacts permission result arrives, the stored
 * contact-page flag is read once and cleared before the page opens, so one flag setting opens it
 * at most once.
 */
package com.torletor.memorial.ui.view.setting

import app.network.api.AccountApi
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import app.click.GeneratedActivityBase as BaseActivity
import com.torletor.memorial.data.local.datastore.AppSettingDatastore
import com.torletor.memorial.ui.view.contacts.ContactActivity
import com.torletor.memorial.ui.view.register.phone_verify.PhoneVerifyActivity
import app.ui.binding.ActivitySettingBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity(0) {

    /**
     * Both injected fields are lateinit, so reading either one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authRepository: AccountApi

    @Inject
    lateinit var appSettingDatastore: AppSettingDatastore

    /**
     * The binding is inflated on first use, which is setContentView in onCreate, so every listener
     * below works on the same view tree that is shown.
     */
    val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.versionText.text = "v1.0.5"

        binding.item3.setOnClickListener {
            // The consent callback (ActionHandler kind 0) marks the contact page, then opens it or asks with 1542, the
            // code onRequestPermissionsResult handles.
            app.dialog.ConsentDialog { app.click.ActionHandler(this, 0).invoke(it) }.show(supportFragmentManager)
        }

        binding.blockedUsers.setOnClickListener(app.click.MixedClickListener(this, 0)) // UserListActivity, list_type 4

        binding.item2.setOnClickListener {
            // EXTRA_APP_PACKAGE tells the system notification page which app's settings to show.
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            )
        }

        binding.item5.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "https://invite.example/invite")
            }
            // createChooser with a null title shows the system picker on every share instead of
            // using a remembered default app.
            startActivity(Intent.createChooser(share, null))
        }

        binding.item4.setOnClickListener {
            // ACTION_VIEW hands the URL to whichever installed app handles web links.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://faq.example/faq/")))
        }

        binding.item1.setOnClickListener {
            // Acts as the back row and simply closes this screen.
            finish()
        }

        binding.item6.setOnClickListener {
            // openPhoneLogin runs only after logUserOut returns, and the coroutine is cancelled if
            // the activity is destroyed first.
            lifecycleScope.launch {
                appSettingDatastore.logUserOut()
                openPhoneLogin()
            }
        }
    }

    /** After logout: the phone login screen replaces the whole task, so back cannot return here. */
    fun openPhoneLogin() {
        startActivity(
            Intent(this, PhoneVerifyActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    companion object {
        // read by the Java click listeners of this screen before they cast their target
        const val defaultFlag = 0
        const val componentFlag = 0
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // request code of the contacts permission
            1542 -> {
                // Any granted entry counts. An empty array, as from a cancelled request, matches
                // nothing and does nothing.
                if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                    lifecycleScope.launch {
                        // first() takes the current flag value and stops collecting. The flag is
                        // nullable, so the check treats null as false.
                        val shouldShow = appSettingDatastore.shouldShowContactPage.first()
                        if (shouldShow == true) {
                            // The flag is cleared before launching, so a later grant does not open
                            // the contact page a second time.
                            appSettingDatastore.setShouldShowContactPage(false)
                            ContactActivity.Launcher.start(this@SettingActivity)
                        }
                    }

                }
            }
        }
    }
}
