/*
 * Replaces an ad view's report button with a report control inflated from a stub, which opens the
 * abuse screen for the given ad id.
 */
package pl.velvolin.abtests.reportad

import android.app.Activity
import android.view.View
import android.view.ViewStub
import pl.norravia.cee.R
import pl.velvolin.activities.abuse.AbuseActivity

object ReportAdHelper {
    fun setupReportAd(
        view: View,
        activity: Activity,
        adId: String
    ) {
        // Skipped when no stub is found; the old button below is hidden either way.
        view.findViewById<ViewStub>(R.id.reportAdViewStub)?.let { viewStub ->
            viewStub.inflate()?.also { reportView ->
                reportView.findViewById<View>(R.id.report_ad)?.setOnClickListener {
                    AbuseActivity.startAbuseActivity(activity, adId)
                }
            }
        }
        view.findViewById<View>(R.id.btnReport).visibility = View.GONE
    }
}
