package pl.velvolin.sellerreputation.realization.qualitymark

/**
 * Type of screen where experiment is active
 */
enum class QualityMarkExperimentScreenType(val value: Int) {
    /**
     * value is a stable integer code for each screen and is kept apart from the ordinal.
     */
    LISTING(0),
    DETAILS(1),
    DETAILS_USER(2),
    USER(3)
}
