package com.syletia.jobs.common.jobad.models

/** The kind of a job ad's category: delivery (courier) jobs, or any other. */
enum class JobAdCategoryType {
    DELIVERY,
    OTHER,
}
