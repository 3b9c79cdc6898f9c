package com.norravia.delivery.sectionflow

/**
 * Marks a summary section that is hidden, rather than shown read-only, when the summary is
 * read-only.
 */
interface HidesOnReadOnly
