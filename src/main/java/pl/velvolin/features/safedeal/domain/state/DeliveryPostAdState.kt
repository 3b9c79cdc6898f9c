/*
 * Ad posting state: Uninitialized holds nothing, while Success wraps the PostingResult.
 */
package pl.velvolin.features.safedeal.domain.state

import pl.velvolin.data.PostingResult

sealed class DeliveryPostAdState {
    object Uninitialized : DeliveryPostAdState()
    class Success(val postingResult: PostingResult) : DeliveryPostAdState()
}
