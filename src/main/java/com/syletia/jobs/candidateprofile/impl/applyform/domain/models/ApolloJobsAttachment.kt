/*
 * Holds a serializable attachment's filename and optional image and document links, and picks one
 * link as its URL.
 */
package com.syletia.jobs.candidateprofile.impl.applyform.domain.models

import kotlinx.serialization.Serializable

@Serializable
internal class ApolloJobsAttachment(
    val data: AttachmentData,
    val links: AttachmentLinks
) {

    /**
     * The document link wins when both are set; null when neither is present.
     */
    val url: String?
        get() = links.document?.href ?: links.image?.href

    @Serializable
    data class AttachmentData(
        val filename: String
    )

    @Serializable
    data class AttachmentLinks(
        val image: AttachmentLink? = null,
        val document: AttachmentLink? = null
    )

    @Serializable
    data class AttachmentLink(
        val href: String
    )
}
