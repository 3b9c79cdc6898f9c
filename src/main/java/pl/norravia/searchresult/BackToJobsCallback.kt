/*
 * Intercepts back presses on the search result screen: when the launching intent asks for it, the
 * user is sent to the jobs homepage and the current activity is closed.
 */
package pl.norravia.searchresult

import android.content.Intent

import androidx.activity.OnBackPressedCallback

import com.norravia.actions.Actions

internal class BackToJobsCallback(
    private val intent: Intent,
    private val fragment: SearchResultFragment
) : OnBackPressedCallback(true) {
    // Opens the jobs homepage instead of going back when the intent carries the return flag
    override fun handleOnBackPressed() {
        if (intent.getBooleanExtra("home.return.jobs.action", false)) {
            // Clearing the flag stops a later press on the same intent from taking this branch
            // again.
            intent.removeExtra("home.return.jobs.action")
            fragment.onBackPressedCallback.isEnabled = false
            fragment.onBackPressedCallback.remove()
            val context = fragment.requireContext()
            fragment.startActivity(Actions.jobsHomepageOpen(context))
            fragment.activity?.finish()
        }
    }
}
