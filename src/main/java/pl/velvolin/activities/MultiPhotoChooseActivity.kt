/*
 * Lets the user pick several gallery photos and returns the chosen list to the calling fragment as
 * an activity result. A caller opens it with startForResult, which puts the current photos and the
 * limits into the intent. The view model holds the running selection in currentPhotosList and the
 * folder list in photoFolders. The hosted GalleryWithCameraFragment reports taps through
 * onImageAdded and onImageRemoved, which edit that list, and the folder spinner tells the fragment
 * which bucket path to load. The done action turns the list into three parallel result extras and
 * finishes.
 */
package pl.velvolin.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.norravia.common.core.android.collectLatestLifecycleFlow
import dagger.hilt.android.AndroidEntryPoint
import pl.norravia.cee.R
import pl.velvolin.data.GalleryPhoto
import pl.velvolin.data.ImageBucket
import pl.velvolin.data.MultiPhotoChooserViewModel
import pl.velvolin.fragments.GalleryWithCameraFragment
import pl.velvolin.interfaces.GallerySelectionListener

@AndroidEntryPoint
class MultiPhotoChooseActivity : Hilt_MultiPhotoChooseActivity(), GallerySelectionListener {

    companion object {
        const val DEFAULT_MAX_COUNT = 8
        const val RESULT_IMAGE_OBJECT = "imageObject"
        const val RESULT_IMAGE_URI = "imageUri"
        const val RESULT_IMAGE_PATH = "imagePath"
        /**
         * startForResult passes this code, so the calling fragment can match the reply in
         * onActivityResult.
         */
        const val PHOTO_CHOOSE_REQUEST_CODE = 12396
        private const val TAG_GALLERY_FRAGMENT = "galleryFragment"

        @JvmStatic
        fun startForResult(
            fragment: Fragment,
            currentPhotos: java.util.ArrayList<GalleryPhoto>?,
            maxPhotosToSelectCount: Int,
            maxPhotosOverallCount: Int? = null
        ) {
            // The fragment must be attached here, because the intent's target component is built
            // from its context.
            val intent = Intent(fragment.context, MultiPhotoChooseActivity::class.java)
            intent.putParcelableArrayListExtra("currentPhotos", currentPhotos)
            intent.putExtra("maxPhotosToSelectCount", maxPhotosToSelectCount)
            intent.putExtra("maxPhotosCountOverall", maxPhotosOverallCount)
            fragment.startActivityForResult(intent, PHOTO_CHOOSE_REQUEST_CODE)
        }
    }

    private val viewModel by viewModels<MultiPhotoChooserViewModel>()
    private val folderSpinner by lazy { findViewById<Spinner>(R.id.folderSpinner) }
    /**
     * The fragment is built from the view model's state, so it opens with any photos already
     * chosen and with the same limits.
     */
    private fun createGalleryFragment() = GalleryWithCameraFragment.newInstance(
        viewModel.currentPhotosList,
        viewModel.maximumPhotosCount,
        viewModel.maximumPhotosOverallCount,
        viewModel.cameraOnStartup
    ).apply {
        setOnPermissionGranted(this@MultiPhotoChooseActivity::onGalleryPermissionGranted)
    }
    private var galleryFragment: GalleryWithCameraFragment? = null

    /**
     * Loading the buckets makes photoFolders emit, and setupFolderSpinner refills the spinner from
     * each emission.
     */
    internal fun onGalleryPermissionGranted() = viewModel.fetchImageBuckets()

    private fun returnSelectedPhotos() {
        val intent = Intent()
        val imageUri = ArrayList<Uri>()
        val imagePath = ArrayList<String>()
        viewModel.currentPhotosList.forEach {
            // For an imageId of 42 this gives the media store content URI ending in /42. The
            // object, URI and path lists keep the same order, so index i refers to the same photo
            // in all three.
            val uri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${it.imageId}")
            imageUri.add(uri)
            imagePath.add(it.path)
        }
        intent.putParcelableArrayListExtra(RESULT_IMAGE_OBJECT, viewModel.currentPhotosList)
        intent.putParcelableArrayListExtra(RESULT_IMAGE_URI, imageUri)
        intent.putStringArrayListExtra(RESULT_IMAGE_PATH, imagePath)
        // Only this path sets RESULT_OK. Every other way of finishing leaves the default cancelled
        // result.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupFolderSpinner() {
        folderSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Indexes the current folder list directly. This works because the adapter is
                // built from that same list, so spinner positions match list positions.
                val bucket = viewModel.photoFolders.value[position]
                galleryFragment?.loadData(bucket.path)
            }
        }
        collectLatestLifecycleFlow(viewModel.photoFolders) { buckets ->
            folderSpinner.apply {
                // Each emission replaces the whole adapter. The themed wrapper styles the spinner
                // for the toolbar.
                adapter = ArrayAdapter(
                    ContextThemeWrapper(this@MultiPhotoChooseActivity, com.norravia.ui.R.style.Theme_Olx_Toolbar_Spinner),
                    android.R.layout.simple_spinner_item,
                    buckets
                ).apply { setDropDownViewResource(android.R.layout.simple_dropdown_item_1line) }
            }
        }
    }

    /**
     * Back closes without setting a result, so the caller sees a cancellation.
     */
    override fun onBackPressed() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_obs_tab)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // After recreation the fragment manager has already restored the fragment under its tag.
        // Reusing it avoids adding a second copy, and the permission callback is set again on the
        // restored instance.
        if (savedInstanceState != null) {
            galleryFragment = supportFragmentManager.findFragmentByTag(TAG_GALLERY_FRAGMENT) as? GalleryWithCameraFragment
            if (galleryFragment != null) {
                galleryFragment?.setOnPermissionGranted(this::onGalleryPermissionGranted)
                setupFolderSpinner()
                return
            }
        }
        galleryFragment = createGalleryFragment()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, galleryFragment!!, TAG_GALLERY_FRAGMENT)
            // commitNow applies the replace synchronously, so the fragment is in place before the
            // spinner starts calling loadData on it.
            commitNow()
        }
        setupFolderSpinner()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.photo_chooser, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Adds the photo without checking for duplicates or limits and always reports success.
     */
    override fun onImageAdded(fragmentName: String, photo: GalleryPhoto): Boolean {
        viewModel.currentPhotosList.add(photo)
        return true
    }

    override fun onImageRemoved(fragmentName: String, photo: GalleryPhoto): Boolean {
        // remove matches by equality and leaves the list unchanged if the photo is absent.
        viewModel.currentPhotosList.remove(photo)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Falls through to the superclass call instead of returning true.
                finish()
            }
            R.id.action_done -> {
                returnSelectedPhotos()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

}
