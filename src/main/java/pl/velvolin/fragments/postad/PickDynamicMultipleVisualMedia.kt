/*
 * Multiple-media picker contract whose item limit is read from the supplier each time an intent is
 * built, so the limit is not fixed at construction. The superclass gets the largest allowed limit,
 * and createIntent then overwrites the photo picker's max extra with the supplier's current value,
 * capped by the system limit.
 */
package pl.velvolin.fragments.postad

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi

class PickDynamicMultipleVisualMedia(
    private val maxItems: () -> Int
) : ActivityResultContracts.PickMultipleVisualMedia(limitedMaxItems(Int.MAX_VALUE)) {

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        val intent = super.createIntent(context, input)
        // The extra is set only for the photo picker action; intents with any other action are
        // returned unchanged.
        if (intent.action == MediaStore.ACTION_PICK_IMAGES) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, limitedMaxItems(maxItems()))
        }

        return intent
    }

    companion object {
        @SuppressLint("NewApi")
        private fun limitedMaxItems(maxItems: Int): Int {
            // Example: if the supplier gives 50 and the system limit is 100, the result is 50, and
            // a supplier value of 500 gives 100. Without the photo picker, the value passes
            // through uncapped.
            return if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                minOf(maxItems, MediaStore.getPickImagesMaxLimit())
            } else {
                maxItems
            }
        }
    }
}
