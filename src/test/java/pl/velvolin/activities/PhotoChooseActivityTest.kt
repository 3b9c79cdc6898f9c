/*
 * Tests the single and multi photo choosers against TestMediaStore, a content provider registered
 * under the media authority whose images table is an in-memory SQLite database. Before each test,
 * three files are written into a temporary folder and inserted with rising DATE_ADDED, so their
 * row ids are 1 to 3 and the newest, c, is shown first. The media read permission is granted so
 * the choosers can query. The tests launch a chooser for a result, click cells of the
 * GalleryWithCameraFragment's GridView and read the returned paths, uris and GalleryPhoto objects.
 * The helpers idle the main looper before each look, and the folder list is polled because it
 * comes from a background query.
 */
package pl.velvolin.activities

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.data.GalleryPhoto
import pl.velvolin.fragments.GalleryWithCameraFragment
import pl.velvolin.start.AppStartRunner

/** The photo choosers over the device's media store (a SQLite images table here), with the media permission granted. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class PhotoChooseActivityTest {

    /**
     * Holds the photo files and is removed after each test.
     */
    @get:Rule val folder = TemporaryFolder()
    private lateinit var paths: List<String>
    private lateinit var store: TestMediaStore

    @Before
    fun photos() {
        // create("media") registers the provider under the authority of MediaStore's uris, so the
        // choosers' queries reach it.
        store = Robolectric.buildContentProvider(TestMediaStore::class.java).create("media").get()
        // Newest first in the gallery: c (downloads), b and a (camera).
        paths = listOf("camera/a.jpg", "camera/b.jpg", "downloads/c.jpg").mapIndexed { index, name ->
            val file = File(folder.root, name).apply { parentFile!!.mkdirs(); writeText("jpeg") }
            // The rows get ids 1, 2, 3 in insert order, with DATE_ADDED 0, 1, 2, so in
            // newest-first order grid position 0 is id 3.
            store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DATA, file.path)
                // The bucket name is the parent folder, camera or downloads, which the folder list
                // groups by.
                put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.parentFile!!.name)
                put(MediaStore.Images.Media.DATE_ADDED, index)
            })
            file.path
        }
        // Granted on the application, so the choosers find it already held when they start.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun closeStore() = store.shutdown()

    @Test
    fun `the single chooser returns the photo picked, with its media store uri`() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Under Robolectric the start is only recorded, so the scenario launches the recorded
        // intent.
        PhotoChooseActivity.startForResult(host, arrayListOf())
        ActivityScenario.launchActivityForResult<PhotoChooseActivity>(shadowOf(host).nextStartedActivity).use { scenario ->
            scenario.onActivity { click(grid(it), 0) }
            // One click in the single chooser finishes it, so the result can be read without a
            // done action.
            val result = scenario.result
            assertEquals(Activity.RESULT_OK, result.resultCode)
            // Cell 0 is the newest photo, c, which is paths[2] with id 3.
            assertEquals(paths[2], result.resultData.getStringExtra("imagePath"))
            // The uri is the images content uri with the row id appended.
            assertEquals(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/3"), result.resultData.getParcelableExtra<Uri>("imageUri"))
            assertEquals(GalleryPhoto(3, paths[2]), result.resultData.getParcelableExtra<GalleryPhoto>("imageObject"))
        }
    }

    @Test
    fun `the multi chooser returns the photos picked in their order`() {
        launchMulti(maxToSelect = 3).use { scenario ->
            scenario.onActivity { activity ->
                click(grid(activity), 1)
                // Cell 1 (b, id 2) is picked before cell 0 (c, id 3), and the result keeps that
                // order.
                click(grid(activity), 0)
                // RoboMenuItem lets the test call the done handler without inflating a menu.
                activity.onOptionsItemSelected(RoboMenuItem(R.id.action_done))
            }
            val data = scenario.result.resultData
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals(listOf(paths[1], paths[2]), data.getStringArrayListExtra("imagePath"))
            // parseId takes the trailing id from each uri.
            assertEquals(listOf(2L, 3L), data.getParcelableArrayListExtra<Uri>("imageUri")!!.map(ContentUris::parseId))
            assertEquals(listOf(GalleryPhoto(2, paths[1]), GalleryPhoto(3, paths[2])), data.getParcelableArrayListExtra<GalleryPhoto>("imageObject"))
        }
    }

    @Test
    fun `a second tap unpicks a photo and the limit refuses one more, naming the overall maximum`() {
        launchMulti(maxToSelect = 2).use { scenario ->
            scenario.onActivity { activity ->
                val grid = grid(activity)
                click(grid, 0)
                click(grid, 1)
                // With a limit of two, the third tap is refused.
                click(grid, 2)
                // Each badge shows its photo's place in the pick order, 1 and 2, and cell 2 has no
                // badge.
                assertEquals(listOf("1", "2", null), (0..2).map { badge(grid, it) })
                shadowOf(Looper.getMainLooper()).idle()
                // The refusal names 9, the overall maximum passed to multiPhotoChooseOpen, not
                // this screen's limit of 2.
                assertTrue(texts(activity.window.decorView).contains("You can choose at most 9 photos"))

                // Tapping cell 0 again unpicks it, so the remaining pick becomes 1 and cell 2 now
                // fits as 2.
                click(grid, 0)
                click(grid, 2)
                assertEquals(listOf(null, "1", "2"), (0..2).map { badge(grid, it) })
                activity.onOptionsItemSelected(RoboMenuItem(R.id.action_done))
            }
            // The picks are b (cell 1) and then a (cell 2), which are paths[1] and paths[0].
            assertEquals(listOf(paths[1], paths[0]), scenario.result.resultData.getStringArrayListExtra("imagePath"))
        }
    }

    @Test
    fun `with the camera on startup, the photo taken joins the selection`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The true argument asks for the camera on startup, and the class is set directly.
        val intent = Actions.multiPhotoChooseOpen(context, 2, true, 9).setClass(context, MultiPhotoChooseActivity::class.java)
        ActivityScenario.launchActivityForResult<MultiPhotoChooseActivity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val camera = shadowOf(activity).nextStartedActivityForResult
                // After the looper idles, the chooser has started the camera capture intent on its
                // own.
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
                // The output uri is a new media store row, id 4, to which TestMediaStore.insert
                // gave a camera-folder path.
                assertEquals(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/4"), camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
                // Returns RESULT_OK with no data, as a camera app that wrote to EXTRA_OUTPUT does.
                shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
                val grid = grid(activity)
                // The grid now holds the three prepared photos and the new one.
                assertEquals(4, grid.count)
                activity.onOptionsItemSelected(RoboMenuItem(R.id.action_done))
            }
            val photos = scenario.result.resultData.getParcelableArrayListExtra<GalleryPhoto>("imageObject")!!
            // Only the photo taken is selected.
            assertEquals(listOf(4L), photos.map { it.imageId })
            assertTrue(photos.single().path.startsWith("/storage/DCIM/Camera/"))
        }
    }

    @Test
    fun `the folder list shows all photos first, then each folder with only its own photos`() {
        launchMulti(maxToSelect = 2).use { scenario ->
            val spinner = waitFor(scenario) { it.findViewById<Spinner>(R.id.folderSpinner).takeIf { spinner -> spinner.count == 3 } }
            scenario.onActivity { activity ->
                assertEquals(listOf("All photos", "camera", "downloads"), (0..2).map { spinner.getItemAtPosition(it).toString() })
                assertEquals(3, grid(activity).count)
                // Position 1 is the camera folder.
                spinner.setSelection(1)
            }
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                assertEquals(listOf(paths[1], paths[0]), (0..1).map { (grid(activity).getItemAtPosition(it) as android.database.Cursor).getString(1) })
                assertEquals(2, grid(activity).count)
            }
        }
    }

    /**
     * Resolves the action's intent through the manifest and checks that it lands on
     * MultiPhotoChooseActivity before launching that class explicitly.
     */
    private fun launchMulti(maxToSelect: Int): ActivityScenario<MultiPhotoChooseActivity> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val intent = Actions.multiPhotoChooseOpen(context, maxToSelect, false, 9)
        val resolved = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(MultiPhotoChooseActivity::class.java.name, resolved.name)
        // Idles once after the launch so the first query has run.
        return ActivityScenario.launchActivityForResult<MultiPhotoChooseActivity>(intent.setClassName(context, resolved.name))
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Idles first so the fragment is attached; single fails if the screen holds no such fragment
     * or more than one.
     */
    private fun grid(activity: androidx.fragment.app.FragmentActivity): GridView {
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<GalleryWithCameraFragment>().single()
        return fragment.requireView() as GridView
    }

    private fun click(grid: GridView, position: Int) {
        // Goes through the grid's item click handling with the adapter's id, as a tap would.
        grid.performItemClick(null, position, grid.adapter.getItemId(position))
    }

    /**
     * Builds a fresh cell view from the adapter and reads its badge; a hidden badge counts as no
     * pick, which is null.
     */
    private fun badge(grid: GridView, position: Int): String? =
        grid.adapter.getView(position, null, grid).findViewById<TextView>(R.id.icon)
            .takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * Collects every text in the view tree, depth first, so the refusal message is found wherever
     * it is shown.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Idles the main looper until [find] gives a value: the folders come from a background query. */
    private fun <T : Any> waitFor(scenario: ActivityScenario<MultiPhotoChooseActivity>, find: (MultiPhotoChooseActivity) -> T?): T {
        // Up to 100 rounds with 50 ms sleeps, about five seconds, before failing.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            var found: T? = null
            scenario.onActivity { found = find(it) }
            // Both repeat and let are inline, so this return leaves waitFor with the value found.
            found?.let { return it }
            Thread.sleep(50)
        }
        error("not found in time")
    }

    /** The media store's images table, queried with the choosers' own projection, selection and order. */
    class TestMediaStore : ContentProvider() {
        /**
         * Open from onCreate until shutdown.
         */
        private lateinit var images: SQLiteDatabase

        override fun onCreate(): Boolean {
            // A null path makes an in-memory database.
            images = SQLiteDatabase.create(null)
            images.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, date_added INTEGER, mime_type TEXT)")
            return true
        }

        /**
         * A uri whose last segment is all digits reads one row by _id; any other uri reads the
         * whole table with the caller's selection and order.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            if (uri.lastPathSegment!!.all(Char::isDigit)) images.query("images", projection, "_id = ?", arrayOf(uri.lastPathSegment), null, null, null)
            else images.query("images", projection, selection, selectionArgs, null, null, sortOrder)

        /** A row without a file gets one in the camera folder, as the media store names the file a camera app writes. */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Works on a copy, so the caller's values are not changed when a path is added.
            val row = ContentValues(values)
            if (!row.containsKey(MediaStore.Images.Media.DATA)) row.put(MediaStore.Images.Media.DATA, "/storage/DCIM/Camera/${System.nanoTime()}.jpg")
            // The row id that SQLite assigns becomes the uri's last segment; for example, the
            // fourth insert gives .../4.
            return ContentUris.withAppendedId(uri, images.insert("images", null, row))
        }

        /**
         * Every row reports a JPEG type.
         */
        override fun getType(uri: Uri): String = "image/jpeg"
        override fun shutdown() = images.close()
        /**
         * Deletes and updates change nothing and report zero rows.
         */
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
