/*
 * Multiple-media picker contract whose selection cap comes from a lambda each time an intent is
 * built, not once at construction. The superclass gets the largest allowed cap, and createIntent
 * overwrites the Photo Picker extra with the current value.
 */
package pl.norravia.android.util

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
	override fun createIntent(
		context: Context,
		input: PickVisualMediaRequest
	): Intent {
		return super.createIntent(context, input).apply {
			// Intents with other actions are returned as the superclass built them.
			if (action == MediaStore.ACTION_PICK_IMAGES) {
				// Add a limit to Photo Picker. Set a dynamic value.
				putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, limitedMaxItems(maxItems()))
			}
		}
	}

	companion object {
		@SuppressLint("NewApi")
		private fun limitedMaxItems(maxItems: Int) =
			if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable())
				/**
				 * Example: a request for 200 with a system limit of 100 gives 100; without the
				 * Photo Picker the value passes through unchanged.
				 */
				minOf(maxItems, MediaStore.getPickImagesMaxLimit())
			else maxItems
	}
}
