/*
 * Suspending search over two strings, returning service points or failure as a Result.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker

import com.norravia.delivery.sectionflow.api.models.response.ServicePoint

interface SearchServicePoints : suspend (String, String) -> Result<List<ServicePoint>>
