/*
 * Forwards each delivery event name to the fragment's trackDeliveryEvent, returning nothing.
 */
package pl.velvolin.app.ad.fragment

internal class DeliveryEventHandler(
    private val fragment: AdFragment
) : Function1<String, Unit> {
    override fun invoke(eventName: String) {
        fragment.trackDeliveryEvent(eventName)
    }
}
