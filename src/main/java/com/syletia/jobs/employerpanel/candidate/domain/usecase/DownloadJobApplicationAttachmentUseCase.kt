/*
 * Starts a download of a job application attachment through the download manager helper, choosing
 * between a plain URL and a token-protected secure URL. A non-blank plain URL always wins.
 * Otherwise the secure URL is used with a bearer authorization header and the locale taken from
 * the employer panel config.
 */
package com.syletia.jobs.employerpanel.candidate.domain.usecase

import com.norravia.common.network.download.DownloadManagerHelper
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.network.EmployerPanelConfig
import javax.inject.Inject

class DownloadJobApplicationAttachmentUseCase @Inject constructor(
    private val downloadManager: DownloadManagerHelper,
    private val employerPanelConfig: EmployerPanelConfig,
) {

    operator fun invoke(
        attachment: JobApplicationAttachment
    ) {
        // If there is no plain URL and the secure URL lacks either its url or its token, no branch
        // matches and the call does nothing, without any error. For example, url "" and token ""
        // enqueue nothing.
        when {
            attachment.url.isNotBlank() ->
                downloadManager.enqueue(
                    url = attachment.url,
                    fileName = attachment.fileName,
                    allowRoaming = true,
                )
            // Both parts must be non-blank, so no request is sent with an empty "Bearer " header.
            attachment.secureUrl.url.isNotBlank() && attachment.secureUrl.token.isNotBlank() -> downloadManager.enqueue(
                    url = attachment.secureUrl.url,
                    fileName = attachment.fileName,
                    headers = mapOf(
                        "authorization" to "Bearer ${attachment.secureUrl.token}",
                        "olx-locale" to employerPanelConfig.config.olxLocale
                    ),
                    allowRoaming = true,
                )
        }
    }
}
