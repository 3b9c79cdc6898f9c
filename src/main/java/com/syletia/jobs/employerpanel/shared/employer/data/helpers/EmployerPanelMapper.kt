package com.syletia.jobs.employerpanel.shared.employer.data.helpers

import com.syletia.jobs.employerpanel.shared.apollo.type.EmployerSegment

class EmployerPanelMapper {
    /** The segment as the server names it (the trackers send it as employer_segment). */
    fun mapEmployerSegment(segment: EmployerSegment): String = segment.rawValue
}
