package com.syletia.jobs.homepage.impl.homepage.ui.helpers.config

/** How long typing must pause before suggestions are asked for, and the shortest text that asks. */
data class JobsHomepageUiConfig(
    val debounceTimeMs: Long,
    val minQueryLength: Int,
)
