/*
 * Like the other popup trackers, this passes "job_seeker" to jobsUserStatus on data.
 */
package com.syletia.jobs.ad.impl.tracking

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.jobsUserStatus

suspend fun trackCdbConsentDialogPopupClose(data:TrackerData){
	data.jobsUserStatus("job_seeker")
}
