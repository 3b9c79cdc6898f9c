/*
 * Suspend function from two strings to a Result of service points.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import com.norravia.delivery.sectionflow.api.models.response.ServicePoint

internal interface SearchServicePoints : suspend (
    String,
    String
) -> Result<List<ServicePoint>>
