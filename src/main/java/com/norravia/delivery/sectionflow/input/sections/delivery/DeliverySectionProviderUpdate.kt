/*
 * Wraps a SectionAvailable list so it can be emitted as one SectionUpdateOutput.
 */
package com.norravia.delivery.sectionflow.input.sections.delivery

import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionUpdateOutput

data class DeliverySectionProviderUpdate(val sections: List<SectionAvailable>): SectionUpdateOutput
