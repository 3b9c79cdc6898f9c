/*
 * Configures a g0 builder for photo uploads by passing the api's port and protocol, the shared
 * base URL and the fixed temp-files path to q, r, o and m; the second argument is ignored.
 */
package com.syletia.posting

import f.a.b.g0
import kotlin.jvm.internal.Ref

class PostingApiUploadPhotoUrlConfigurer(
    private val api: PostingApi,
    private val apolloBaseUrl: Ref.ObjectRef<String>,
) : (g0, g0) -> Unit {
    override fun invoke(builder: g0, it: g0): Unit = builder.configureUrl()

    private fun g0.configureUrl() {
        q(api.port)

        r(api.protocol)

        // The reference is read on each call, so a base URL assigned after construction is used.
        o(apolloBaseUrl.element)

        m("/v1/temp-files")
    }
}
