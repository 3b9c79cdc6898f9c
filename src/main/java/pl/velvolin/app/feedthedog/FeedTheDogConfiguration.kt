package pl.velvolin.app.feedthedog

/** The names under which the feed-the-dog module provides its sounds, its API's address and its switch. */
object FeedTheDogConfiguration {
    const val DATA_DOG = "dog"
    const val DATA_CAT = "cat"
    const val DATA_PIG = "pig"
    const val FEED_THE_DOG_API_URL = "feed_the_dog_api_url"
    const val FEED_THE_DOG_FEATURE_ENABLED = "feed_the_dog_feature_enabled"
}
