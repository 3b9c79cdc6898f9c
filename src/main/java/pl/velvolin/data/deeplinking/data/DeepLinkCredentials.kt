package pl.velvolin.data.deeplinking.data

/**
 * A link's data that carries the account it was sent for: the user's id and mail, which the
 * link's handling hands to the signed-in user's name provider.
 */
interface DeepLinkCredentials {
    val loggedUserId: String?
    val userEmail: String?
}
