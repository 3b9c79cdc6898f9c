package pl.velvolin.tracker2.extensions

/**
 * Holds only the key name; no setter for it appears in this package.
 */
object DeliveryExt {
    const val KEY_DELIVERY_VISIBILITY = "delivery_visibility"
}
