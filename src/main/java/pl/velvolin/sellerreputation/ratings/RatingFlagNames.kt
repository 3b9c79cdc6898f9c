package pl.velvolin.sellerreputation.ratings

/**
 * The feature flags that turn the ratings on for private and for business sellers; ratings show
 * for a kind of seller when any of its flags is on.
 */
object RatingFlagNames {
    fun privateFlags(): List<String> = listOf("SRT-800", "SRT-801")

    fun businessFlags(): List<String> = listOf("SRT-802")
}
