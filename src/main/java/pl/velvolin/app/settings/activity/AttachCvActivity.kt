/*
 * Shows CvSettingFragment on its own screen. The companion can launch it plainly or for a result
 * from a fragment, and onCreate installs the fragment and attaches a resizing behaviour to the
 * content view.
 */
package pl.velvolin.app.settings.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import com.norravia.ui.common.ResizeScrollingViewBehavior

import dagger.hilt.android.AndroidEntryPoint

import pl.tablica.R
import pl.velvolin.app.settings.fragment.CvSettingFragment

@AndroidEntryPoint
class AttachCvActivity: Hilt_AttachCvActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AttachCvActivity::class.java))
        }
        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int) {
            val context = fragment.requireContext()
            // The same requestCode identifies the result and is also stored in the intent under
            // "requestCode".
            fragment.startActivityForResult(newIntent(context, requestCode), requestCode)
        }
        private fun newIntent(context: Context, requestCode: Int) =
            Intent(context, AttachCvActivity::class.java).apply {
                putExtra("requestCode", requestCode)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.cv_upload_settings)

        // After recreation the fragment manager restores the fragment itself, so adding it only on
        // a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.content, CvSettingFragment())
            }
        }

        // This cast throws if the content layout's params are not CoordinatorLayout params.
        val params = getContentLayout().layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = ResizeScrollingViewBehavior(this)
    }
}
