/*
 * Maps a home button press to a navigation destination and diverts premium destinations to
 * MainActivity's upgrade screen instead of navigating. Each instance holds the fragment it
 * navigates from and one fixed index, so every button gets its own listener.
 */
package j5

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import managers.PremiumHolder
import solmenia.app.allcast.ui.activities.MainActivity
import tv.screen.cast.mirror.R
import utils.PremiumUtils

/**
 * The home buttons, by index: 0 photos, 1 videos, 2 music, 3 IPTV, 4 Google Drive, 5 Google Photos,
 * 6 screen mirror, 7 YouTube, 8 online images, 9 the upgrade screen. Screen mirror, YouTube and
 * online images are premium: a free user gets the upgrade screen instead (the screen mirror only
 * once the day's free openings are used), and MainActivity opens the screen (its pendingRequestCode
 * 1, 2, 3) once the purchase has made the user premium.
 */
class HomeClickListener(private val fragment: Fragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // If the fragment is no longer attached to a MainActivity, the press does nothing.
        val activity = fragment.activity as? MainActivity ?: return
        val destination = when (index) {
            0 -> R.id.photos_fragment
            1 -> R.id.videos_fragment
            2 -> R.id.audio_fragment
            3 -> R.id.iptv_fragment
            4 -> R.id.google_drive_fragment
            5 -> R.id.google_photos_fragment
            6 -> R.id.screen_mirror_fragment
            7 -> R.id.youtube_fragment
            8 -> R.id.image_online_fragment
            else -> {
                // Any index outside 0 to 8, such as 9, opens the upgrade screen with false and
                // code 0 and never navigates.
                activity.openUpgradePremium(false, 0, true)
                return
            }
        }
        // A free user may open the screen mirror FREE_MIRRORS_PER_DAY times a day (the mirror screen
        // counts its openings in "mirror_per_day", MainActivity starts the count again each day)
        val freeMirror = index == 6 && com.bumptech.glide.manager.e_2.i()!!.getMirrorPerDay().count < FREE_MIRRORS_PER_DAY
        // Indexes 0 to 5 are never gated. For 6, 7 and 8 the user passes only when premium or, for
        // 6 alone, while under the daily free count: a count of 2 passes and a count of 3 does
        // not.
        if (index >= 6 && !freeMirror && !PremiumUtils.isPremium(PremiumHolder.status)) {
            // index - 5 gives the pending code, so 7 becomes 2.
            activity.openUpgradePremium(true, index - 5, true)
            return
        }
        fragment.findNavController().navigate(destination)
    }

    companion object {
        const val FREE_MIRRORS_PER_DAY = 3
    }
}
