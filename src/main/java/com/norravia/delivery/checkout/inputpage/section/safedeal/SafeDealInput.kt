/*
 * Lists the safe deal section's inputs as a sealed, closed set: a terms-and-exclusions object, and
 * an Init that holds a link plus the claim and verification windows.
 */
package com.norravia.delivery.checkout.inputpage.section.safedeal

import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import com.norravia.delivery.sectionflow.input.InputSectionInput

internal sealed interface SafeDealInput : InputSectionInput {

    data object TermsAndExclusions : SafeDealInput

    data class Init(
        val link: String,
        val claimWindow: DurationWindow,
        val verificationWindow: DurationWindow
    ) : SafeDealInput
}
