/*
 * Holds one string constant that serves as a tracking key name.
 */
package pl.velvolin.data.deeplinking.tracking

object TrackingKeys {

    const val DELIVERY_CLICK_FROM_NOTIFICATION = "delivery_click_from_notification"
}
