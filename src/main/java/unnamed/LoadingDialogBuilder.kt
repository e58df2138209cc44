package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small loading dialog: a progress bar (mode 1 spinning, 2 a bar filling up to maxValue) and a
 * label under it.
 */
class LoadingDialogBuilder private constructor(context: Context) {
    val progressDialog = ProgressDialog(context)
    var maxValue: Int
        get() = progressDialog.progressBar.max
        set(value) {
            progressDialog.progressBar.max = value
        }

    fun setMode(mode: Int) {
        progressDialog.progressBar.isIndeterminate = mode != 2
    }

    class ProgressDialog(context: Context) : Dialog(context) {
        val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        val labelView: TextView? = TextView(context)
        var label: String? = null

        init {
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.VERTICAL
            layout.setPadding(48, 48, 48, 48)
            layout.addView(progressBar)
            layout.addView(labelView)
            setContentView(layout)
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = LoadingDialogBuilder(context)
    }
}
