/*
 * Passes the fixed user status "job_seeker" to jobsUserStatus on the given tracker data.
 */
package com.syletia.jobs.ad.impl.tracking

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.jobsUserStatus

suspend fun trackCdbConsentDialogPopup(data:TrackerData){
	data.jobsUserStatus("job_seeker")
}
