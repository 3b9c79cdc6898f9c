package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections

import com.norravia.delivery.sectionflow.SectionData

/**
 * Represents single case for Summary view, with annotation to be displayed on the screen
 */
interface AnnotatedCase {
    /**
     * The section this case displays on the summary, annotated by its qualifiers and desc.
     */
    val qualifiers: List<Qualifier>

    val sectionData: SectionData

    val desc: String
}
