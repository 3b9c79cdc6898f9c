/*
 * Values sent under the preferred outcome tracking key.
 */
package com.norravia.delivery.report.tracking

object TrackingParams {
    const val PREFERRED_OUTCOME_CS = "cs_case"
    const val PREFERRED_OUTCOME_RETURN = "return"
}
