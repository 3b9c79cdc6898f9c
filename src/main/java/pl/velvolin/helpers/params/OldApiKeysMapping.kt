package pl.velvolin.helpers.params

/**
 * Contains mapping of old API parameters (eg. query to q)
 *
 */
class OldApiKeysMapping : HashMap<String, String>() {
    init {
        // Old API parameters mapping
        this["search[query]"] = "search[q]"
        // Keys are the old parameter names, values the names that replace them.
        this["search[distance]"] = "search[dist]"
    }
}
