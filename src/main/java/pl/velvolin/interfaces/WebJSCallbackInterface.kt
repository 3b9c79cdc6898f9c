package pl.velvolin.interfaces

/** What a web screen's host does for its page: step back, and allow or block the page's own back history. */
interface WebJSCallbackInterface {
    fun onBack()
    fun onSetWebViewBackAvailable(isAvailable: Boolean)
}
