/*
 * Shows a WebView under a toolbar, with JavaScript, DOM storage, images and file and content
 * access enabled, and page events handled by InstallWebViewClient and InstallWebChromeClient.
 * Toolbar navigation, the action button and the system back press each go through a small callback
 * object built from this activity and a numeric code. The main-looper handler, the timeout
 * runnable and the loaded flag are shared state that onDestroy resets, so nothing scheduled on the
 * handler runs against the destroyed WebView.
 */
package solmenia.app.allcast.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil

import solmenia.app.allcast.R

import unnamed.ActivityInstallRokuChannelBinding
import unnamed.BackClickCallback
import unnamed.BackPressedCallback
import unnamed.BaseActivity
import unnamed.InstallWebChromeClient
import unnamed.InstallWebViewClient
import unnamed.NavigationClickListener
import unnamed.TimeoutRunnable

class InstallRokuChannelActivity : BaseActivity() {
    lateinit var binding: ActivityInstallRokuChannelBinding
    var loaded = false
    val handler = Handler(Looper.getMainLooper())
    /**
     * removeCallbacks matches by instance, so removal in onDestroy only works if this same field
     * is the object posted on handler.
     */
    val timeoutRunnable = TimeoutRunnable(this, 26)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_install_roku_channel)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 0))
        binding.actionButton.setOnClickListener(NavigationClickListener(this, 1))
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            webViewClient = InstallWebViewClient(this@InstallRokuChannelActivity)
            webChromeClient = InstallWebChromeClient(this@InstallRokuChannelActivity)
        }
        // Registering with this activity as lifecycle owner removes the back callback
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(BackClickCallback(this, 0)))
    }

    override fun onDestroy() {
        super.onDestroy()
        loaded = false
        handler.removeCallbacks(timeoutRunnable)
        // stopLoading runs before destroy so no page load is in progress when the WebView is torn
        // down; the view must not be touched after destroy.
        binding.webView.apply {
            stopLoading()
            destroy()
        }
    }
}
