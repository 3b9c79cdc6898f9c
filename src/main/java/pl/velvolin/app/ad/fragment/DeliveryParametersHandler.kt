/*
 * Passes a delivery event and its parameter map straight to the fragment's tracker helper, without
 * going through the fragment's own tracking methods.
 */
package pl.velvolin.app.ad.fragment

internal class DeliveryParametersHandler(
    private val fragment: AdFragment
) : Function2<String, Map<String, Any>, Unit> {
    override fun invoke(event: String, parameters: Map<String, Any>) {
        fragment.trackerHelper.eventDelivery(event, parameters = parameters)
    }
}
