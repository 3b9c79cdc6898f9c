/*
 * Serializable model of an application attachment: a filename plus optional image and document
 * links, from which url picks one address.
 */
package com.syletia.jobs.applyform.impl.applyform.domain.model.attachments

import kotlinx.serialization.Serializable

@Serializable
class ApolloJobsAttachment(
    val data: AttachmentData,
    val links: AttachmentLinks
) {

    /**
     * Prefers the document href, falls back to the image href, and returns an empty string when
     * neither link is present.
     */
    val url
        get() =
            links.document?.href
                ?: links.image?.href
                ?: ""

    @Serializable
    class AttachmentData(
        val filename: String
    )

    @Serializable
    class AttachmentLinks(
        val image: AttachmentLink? = null,
        val document: AttachmentLink? = null
    )

    @Serializable
    class AttachmentLink(
        val href: String
    )
}
