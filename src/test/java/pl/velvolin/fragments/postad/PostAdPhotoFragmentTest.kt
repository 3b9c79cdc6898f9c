package pl.velvolin.fragments.postad

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.syletia.posting.viewmodels.PhotoBottomSheetViewModel
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.data.NewAdvertPhoto
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.settings.profile.phone.ChangePhoneNumberActivity
import pl.velvolin.start.StandInServerRunner

/**
 * The posting form's photo step, added as the form adds it (a child in its photo container): photos chosen in the
 * system picker upload to the stand-in server's image store, and a category's lower photo limit removes the last. A
 * photo's full preview loads its photo once it has a size.
 */
@RunWith(StandInServerRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class PostAdPhotoFragmentTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** The form's photo container, as the posting form holds it. */
    class FormHost : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.photoFragmentContainer }
    }

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun photoFile(name: String) = File(application.cacheDir, "$name.jpg").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun `photos chosen in the picker upload to the server, and a lower photo limit removes the last one`() {
        UserNameManager(application).apply { setUserId("1001"); setUserType("private") }
        val activity = Robolectric.buildActivity(ChangePhoneNumberActivity::class.java).setup().get()
        val form = FormHost()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        val photos = PostAdPhotoFragment.newInstance(null)
        form.childFragmentManager.beginTransaction().add(R.id.photoFragmentContainer, photos, "postAdPhotoFragment_tag").commitNow()
        photos.setMaxPhotoCount(8)

        // The add box opens the form's photo sheet; its gallery row opens the picker.
        photos.requireView().findViewById<View>(R.id.photos_add_box).performClick()
        val sheet = ViewModelProvider(activity)[PhotoBottomSheetViewModel::class.java]
        waitFor { sheet.isVisible().value }
        sheet.openPhotoChooser()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        val chosen = listOf(Uri.fromFile(photoFile("first")), Uri.fromFile(photoFile("second")))
        val result = Intent().apply { clipData = ClipData.newRawUri(null, chosen[0]).apply { addItem(ClipData.Item(chosen[1])) } }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result)

        val tiles = photos.requireView().findViewById<LinearLayout>(R.id.photos_container)
        waitFor { photos.photosList.size == 2 && photos.photosStatus == PhotoSendStatus.AllPhotosSent }
        assertEquals(2, tiles.childCount)
        assertEquals(View.GONE, photos.requireView().findViewById<View>(R.id.photos_add_box).visibility)
        val names = photos.orderedApolloImages.split(" ")
        assertTrue(names.toString(), names.size == 2 && names.all { it.startsWith("photo-") } && names[0] != names[1])

        // A category that allows one photo: the second is removed, from the server too.
        photos.setMaxPhotoCount(1)
        waitFor { form.childFragmentManager.findFragmentByTag("delete_dialog") == null }
        assertEquals(listOf(names[0]), photos.photosList.map { it.apolloName })
        assertEquals(1, tiles.childCount)
    }

    @Test
    fun `a full photo preview in a collapsed container loads its photo once the container is shown`() {
        val activity = Robolectric.buildActivity(ChangePhoneNumberActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId(); visibility = View.GONE }
        activity.findViewById<ViewGroup>(android.R.id.content).addView(container)
        val path = photoFile("preview").path
        val preview = FullPhotoPreviewFragment.newInstance(NewAdvertPhoto(localPath = path))
        activity.supportFragmentManager.beginTransaction().add(container.id, preview).commitNow()
        // The first layout pass finds the preview without a size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(0, preview.requireView().width)

        // The photo view is tagged with the photo's path when its load starts.
        container.visibility = View.VISIBLE
        waitFor { preview.requireView().tag == path }
    }
}
