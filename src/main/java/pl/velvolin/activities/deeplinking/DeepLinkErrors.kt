package pl.velvolin.activities.deeplinking

/** The decoding service could not resolve [url]; [category] names the failure for the bug tracker. */
fun Throwable.toDeepLinkError(url: String, category: String): DeepLinkDecodingServiceError =
    DeepLinkDecodingServiceError("$category: $url", this)

/** A resolved link's redirection could not be built; [extra] holds the link's type and data. */
fun Throwable.toDeepLinkError(url: String, errorType: String, extra: Map<String, String>): DeepLinkViewRedirectionError =
    DeepLinkViewRedirectionError("$errorType: $url $extra", this)
