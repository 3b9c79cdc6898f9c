/*
 * Holds display text plus a map from each link label to its target address.
 */
package com.norravia.delivery.optin.kyc.consent

class TextWithLinks(
    val text: String,
    val links: Map<String, String>
)
