/*
 * Carries the available sections as the section update output for the payout section.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payout

import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionUpdateOutput

data class PayoutSectionUpdate(val sections: List<SectionAvailable>) : SectionUpdateOutput
