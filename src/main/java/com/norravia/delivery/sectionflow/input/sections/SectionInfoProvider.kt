package com.norravia.delivery.sectionflow

/**
 * Service point returns the concrete type because callers need its extra strings.
 */
interface SectionInfoProvider {
    fun deliveryMethod() : SectionInfo

    fun personalDetails() : SectionInfo

    fun servicePoint() : ServicePointInfo
}
