/*
 * Passes the same fixed "job_seeker" status as the other popup trackers, via jobsUserStatus.
 */
package com.syletia.jobs.ad.impl.tracking

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.jobsUserStatus

suspend fun trackCdbConsentDialogPopupNo(data:TrackerData){
	data.jobsUserStatus("job_seeker")
}
