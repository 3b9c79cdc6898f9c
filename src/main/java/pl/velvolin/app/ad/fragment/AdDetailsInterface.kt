package pl.velvolin.app.ad.fragment

/**
 * An ad's details screen that a single ad screen hosts: told when the observed ads are known again, or when saving
 * one failed.
 */
interface AdDetailsInterface {
    fun onFavouriteReady()

    fun onFavouriteError()
}
