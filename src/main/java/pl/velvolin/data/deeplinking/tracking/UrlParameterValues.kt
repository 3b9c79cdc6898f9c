/*
 * Holds one string constant that serves as a URL parameter value.
 */
package pl.velvolin.data.deeplinking.tracking

object UrlParameterValues {

    const val SIREN_DELIVERY_PL_BUYER_ENABLED_DELIVERY_FOR_AD = "siren_delivery_pl_buyer_enabled_delivery_for_ad"
}
