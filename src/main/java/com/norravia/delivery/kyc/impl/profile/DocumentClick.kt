/*
 * Profile-card tracking event for a click on a document; as a data class, events with the same
 * DocumentType are equal.
 */
package com.norravia.delivery.kyc.impl.profile

import com.norravia.delivery.kyc.impl.api.DocumentType

internal data class DocumentClick(
    val documentType: DocumentType
) : ProfileCardTrackingEvent()
