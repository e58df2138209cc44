/*
 * Shows a full-screen, swipeable pager of photos from a copy of MainActivity.currentMediaItems,
 * opening at the page given by the "position" extra. The activity-scoped view model holds the list
 * and the current position. Pager swipes write the position back, and the next, previous and play
 * buttons call into the view model. Its showControls and isPlaying LiveData drive the header
 * visibility and the play icon. Ads load on create and again whenever billing purchases change,
 * and the close menu item clears SessionHolder's casting state before leaving.
 */
package solmenia.app.allcast.ui.activities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import solmenia.app.allcast.application.AllCastApplication
import solmenia.app.allcast.billing.BillingClientLifecycle
import solmenia.app.allcast.model.MediaItem
import l4.SlidePhotoAdapter
import n4.SlidePhotoBinding
import managers.AdsManager
import unnamed.PhotoSlideshowViewModel as SlidePhotoViewModel
import unnamed.CastController as SessionHolder
import tv.screen.cast.mirror.R

class SlidePhotoActivity : BaseActivity() {
    private lateinit var binding: SlidePhotoBinding
    /**
     * Created on first access and kept by ViewModelProvider across configuration changes, which
     * lets the position survive a rotation.
     */
    private val viewModel: SlidePhotoViewModel by lazy { ViewModelProvider(this).get(SlidePhotoViewModel::class.java) }
    private lateinit var billingClientLifecycle: BillingClientLifecycle

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slide_photo)
        toolbar = binding.toolbar
        binding.run {
            viewModel = this@SlidePhotoActivity.viewModel
            lifecycleOwner = this@SlidePhotoActivity
        }
        billingClientLifecycle = (application as AllCastApplication).billingClientLifecycle
        // clone() makes a shallow copy, so the pager's list stays fixed even if
        // MainActivity.currentMediaItems is later changed; the MediaItem objects themselves are
        // shared.
        val mediaItems = MainActivity.currentMediaItems.clone() as ArrayList<MediaItem>
        // Bundle.getInt returns 0 when the key is missing, so DEFAULT_INDEX is used only when the
        // intent has no extras at all.
        var position = intent?.extras?.getInt("position") ?: DEFAULT_INDEX
        viewModel.run {
            this.mediaList = mediaItems
            // On recreation the retained view model already holds the page the user reached, so
            // the extra is applied only on a fresh start.
            if (savedInstanceState == null) this.position = position
        }
        // setup action bar
        supportActionBar?.hide()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // height of the action bar from the theme
        binding.layoutHeader.layoutParams.let { layoutParams ->
            val styledAttributes = theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            // The theme's action bar height, or 0 if the attribute is absent, sizes the custom
            // header; the typed array must be recycled once read.
            val sizeOfActionBar = styledAttributes.getDimension(0, 0f)
            styledAttributes.recycle()
            layoutParams.height = sizeOfActionBar.toInt()
        }
        runOnUiThread(this@SlidePhotoActivity::loadAd)
        val adapter = SlidePhotoAdapter(viewModel.mediaList)
        binding.viewPager.run {
            this.adapter = adapter
            // Keeps three pages on each side of the current one built.
            offscreenPageLimit = 3
            // Jumps to the start page without the scroll animation.
            setCurrentItem(viewModel.position, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps the view model's position in step with swipes, so the buttons act from
                    // the page on screen.
                    viewModel.position = position
                }
            })
        }
        binding.run {
            buttonNext.setOnClickListener { viewModel.next() }
            buttonPrevious.setOnClickListener { viewModel.previous() }
            buttonPlay.setOnClickListener { viewModel.play() }
            // consume touch events on the overlay
            layoutOverlay.setOnTouchListener { _, _ -> true }
        }
        viewModel.run {
            showControls.observe(this@SlidePhotoActivity, Observer { binding.layoutHeader.visibility = if (it) View.VISIBLE else View.INVISIBLE })
            isPlaying.observe(this@SlidePhotoActivity, Observer { binding.buttonPlay.setImageResource(if (it) R.drawable.ic_pause_controller else R.drawable.ic_play_controller) })
        }
        with(billingClientLifecycle) {
            purchases.observe(this@SlidePhotoActivity, Observer {
                loadAd()
            })
        }
        viewModel.start()
        loadAd()
        val adsManager = AdsManager.instance
        adsManager?.showInterstitial(this, false, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Has no action of its own: it falls through to the super.onBackPressed() call below,
            // just like menu_close.
            android.R.id.home -> { //close activity
            }
            R.id.menu_close -> {
                // Stops the casting callback, server and session, then nulls each reference so a
                // later close finds nothing left to stop.
                SessionHolder.onStopCasting?.invoke()
                SessionHolder.mediaServer?.stop()
                SessionHolder.mediaServer = null
                SessionHolder.launchSession?.close(null)
                SessionHolder.launchSession = null
                SessionHolder.currentItem = null
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        super.onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.view_pager, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        supportActionBar?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        window.statusBarColor = Color.TRANSPARENT
        // Runs on every resume, re-applying the transparent bars and clearing the application's
        // mShowingInAppAds flag.
        AllCastApplication.getInstance().mShowingInAppAds = false
    }
}
