package pl.velvolin.data

/**
 * Class for holding images' bucket data (directory path and name)
 */
class ImageBucket( private val displayName: String, val path: String? = null){

    /**
     * String rendering shows the display name, never the path.
     */
    override fun toString() = displayName
}
