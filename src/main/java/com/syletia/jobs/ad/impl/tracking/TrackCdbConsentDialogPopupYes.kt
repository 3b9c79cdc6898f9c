/*
 * Passes "job_seeker" to jobsUserStatus, exactly as the other three popup trackers do.
 */
package com.syletia.jobs.ad.impl.tracking

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.jobsUserStatus

suspend fun trackCdbConsentDialogPopupYes(data:TrackerData){
	data.jobsUserStatus("job_seeker")
}
