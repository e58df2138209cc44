package unnamed

import android.os.CountDownTimer

/**
 * The slide show's countdown: it shows the time spent on the photo (positionMs), and when the time
 * is up the next photo comes; after the last one the show pauses.
 */
class CountdownTimer(private val viewModel: PhotoSlideshowViewModel) : CountDownTimer(SLIDE_MILLIS, 100) {
    override fun onTick(millisUntilFinished: Long) {
        viewModel.positionMs.value = SLIDE_MILLIS - millisUntilFinished
    }

    override fun onFinish() {
        viewModel.positionMs.value = SLIDE_MILLIS
        if (viewModel.index + 1 < viewModel.mediaList.size) viewModel.next() else viewModel.play()
    }

    companion object {
        const val SLIDE_MILLIS = 5000L
    }
}
