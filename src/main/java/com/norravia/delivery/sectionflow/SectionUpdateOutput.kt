package com.norravia.delivery.sectionflow

/**
 * An update that a master section sends to the rest of the screen (see [MasterSectionViewModel]).
 */
interface SectionUpdateOutput
