/*
 * Starts loading a fullscreen photo page. The fragment's "url" argument is fetched with Coil's
 * app-wide image loader straight into the photo view, with a paging error drawable as the
 * fallback.
 */
package com.syletia.chat.impl.attachments.gallery

import coil.Coil
import coil.request.ImageRequest
import com.norravia.ui.R
import com.syletia.chat.impl.databinding.FragmentFullscreenPhotoPageBinding

internal class FullscreenPhotoPageSetup(private val fragment: FullscreenPhotoFragment) :
    (FragmentFullscreenPhotoPageBinding) -> Unit {

    override fun invoke(binding: FragmentFullscreenPhotoPageBinding) {
        with(binding) {
            val url = fragment.arguments?.getString("url").orEmpty()
            val imageLoader = Coil.imageLoader(photo.context)
            val imageRequest = ImageRequest.Builder(photo.context)
                .data(url)
                .target(photo)
                .apply {
                    error(R.drawable.olx_ic_paging_error)
                    // The same binding serves both outcomes, so the progress indicator goes away
                    // and the photo view shows either way.
                    listener(FullscreenPhotoImageListener(binding, binding))
                }.build()
            imageLoader.enqueue(imageRequest)
        }
    }
}
