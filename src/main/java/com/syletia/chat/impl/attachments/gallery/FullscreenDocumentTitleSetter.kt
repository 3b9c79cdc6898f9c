/*
 * Shows the fragment's "name" argument as the attachment name on a fullscreen document page;
 * requireArguments throws when the fragment has no arguments.
 */
package com.syletia.chat.impl.attachments.gallery

import com.syletia.chat.impl.databinding.FragmentFullscreenDocumentPageBinding

internal class FullscreenDocumentTitleSetter(private val fragment: FullscreenDocumentFragment) :
    (FragmentFullscreenDocumentPageBinding) -> Unit {

    override fun invoke(binding: FragmentFullscreenDocumentPageBinding) {
        with(binding) {
            attachmentName.text = fragment.requireArguments().getString("name")
        }
    }
}
