/*
 * Scans device images through MediaStore to list the folders that hold them, and publishes that
 * list as a state flow for a photo chooser. Selection limits, current photos and the camera flag
 * are read once from saved state at construction. Calling fetchImageBuckets runs the scan on the
 * I/O dispatcher and replaces the flow value when done; until then the flow holds an empty array.
 */
package pl.velvolin.data

import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.cee.R

@HiltViewModel
class MultiPhotoChooserViewModel @Inject constructor(
    application: Application,
    private val dispatchers: AppCoroutineDispatchers,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {
    var currentPhotosList: ArrayList<GalleryPhoto> = savedStateHandle["currentPhotos"] ?: arrayListOf()
    /**
     * Falls back to 8 when the saved state has no maxPhotosToSelectCount entry, while the overall
     * limit below has no fallback and stays null.
     */
    var maximumPhotosCount: Int = savedStateHandle["maxPhotosToSelectCount"] ?: 8
    var maximumPhotosOverallCount: Int? = savedStateHandle["maxPhotosCountOverall"]
    var cameraOnStartup: Boolean = savedStateHandle["cameraOnStartup"] ?: false
    private val _photoFolders = MutableStateFlow(emptyArray<ImageBucket>())
    val photoFolders: StateFlow<Array<ImageBucket>> = _photoFolders.asStateFlow()

    private suspend fun getImageBuckets(context: Context): Map<String, ImageBucket> {
        val imageBuckets = LinkedHashMap<String, ImageBucket>()
        val mediaStoreImageUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val stringArray = arrayOf(
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA
        )
        try {
            withContext(dispatchers.io) {
                val cursor = context.contentResolver.query(mediaStoreImageUri, stringArray, null, null, null)
                cursor?.let {
                    while (cursor.moveToNext()) {
                        val bucketName = cursor.getString(cursor.getColumnIndex(stringArray[0])) ?: ""
                        // Rows without a file path are skipped, while a missing bucket name
                        // becomes an empty string.
                        val imagePath = cursor.getString(cursor.getColumnIndex(stringArray[1])) ?: continue
                        val imageFile = File(imagePath)
                        val bucketPath = imageFile.parent ?: ""
                        // Folders are keyed by parent directory, so the first existing file in a
                        // directory creates its bucket; for example /sdcard/DCIM/Camera/a.jpg and
                        // b.jpg yield one bucket keyed /sdcard/DCIM/Camera.
                        if (imageFile.exists() && !imageBuckets.containsKey(bucketPath)) {
                            imageBuckets[bucketPath] = ImageBucket(bucketName, bucketPath)
                        }
                    }
                    cursor.close()
                }
            }
        } catch (exc: SecurityException) {
            // Media access denied; return the buckets collected so far
        }

        // Sorting by path discards the MediaStore row order.
        return imageBuckets.toSortedMap()
    }

    fun fetchImageBuckets() {
        viewModelScope.launch(dispatchers.io) {
            val context = getApplication<Application>()
            val imageBuckets = getImageBuckets(context).values.toMutableList()
            val allPhotosLabel = context.getString(R.string.all_photos)
            // The all-photos entry goes in at index 0 so it stays first, ahead of the path-sorted
            // folders.
            imageBuckets.add(0, ImageBucket(allPhotosLabel))
            _photoFolders.value = imageBuckets.toTypedArray()
        }
    }
}
