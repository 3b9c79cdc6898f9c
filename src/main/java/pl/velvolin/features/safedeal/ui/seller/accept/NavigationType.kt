/*
 * Selects which chain NavigationController starts a flow with.
 */
package pl.velvolin.features.safedeal.ui.seller.accept

enum class NavigationType {
    SUMMARY,
    CONTACT,
    TRANSFER
}
