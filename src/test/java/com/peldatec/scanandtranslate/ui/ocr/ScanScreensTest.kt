/*
 * Robolectric tests that run the app from its start past the paywall, using the Screens helpers to
 * wait, draw and read the shown fragment. setUp draws a PNG page into a temp file and grants
 * permissions. It also saves a signed-in id and empties the backend's user counters. The page then
 * reaches the OCR screen in one of three ways: through the camera (its path is put in a system
 * property before start), as a gallery result, or as a shared image. recognise waits for the crop
 * frame and taps the action. assertRecognised then checks the translate screen's text, the saved
 * database rows and the single backend counter. tearDown clears the property and deletes the file.
 */
package com.peldatec.scanandtranslate.ui.ocr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.language2.LastUsedLanguageCache
import app.menu.AppSettings
import app.mldb.ImageDaoFactory
import app.mldb.MlDatabaseFactory
import app.mldb.TranslateInfoDaoFactory
import camera.device.FrameCamera
import com.peldatec.scanandtranslate.AppStart
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.Screens
import com.peldatec.scanandtranslate.customview.CameraPerformerV2
import com.peldatec.scanandtranslate.customview.bounds.BoundsView
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerFragment
import com.peldatec.scanandtranslate.ui.camera.CameraFragment
import com.peldatec.scanandtranslate.ui.ocr.OcrFragment
import com.peldatec.scanandtranslate.ui.ocr.OcrFragmentViewModel
import com.peldatec.scanandtranslate.ui.splash.ExternalImportSplashActivity
import com.peldatec.scanandtranslate.ui.translate.TranslateFragment
import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import signin.SignInCache
import standins.BackendServer
import java.io.File
import java.security.MessageDigest

/**
 * The scan jobs from the app's start: camera (or gallery, or an image shared into the app) -> OCR screen with the
 * crop frame -> recognise online with the free-scan quota (backend stand-in) -> translate screen, saved in history.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanScreensTest {
    /**
     * The application context, shared by Screens, the settings classes and the database factories.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Created when the test instance is built; setUp fills it with the page and tearDown deletes
     * it.
     */
    private val page = File.createTempFile("page", ".png")

    @Before
    fun setUp() {
        // a page: "Hello world" large on white
        val bitmap = Bitmap.createBitmap(800, 240, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        // The baseline sits at y=150 of the 240-pixel height, so the 96-pixel glyphs stay inside
        // the bitmap.
        Canvas(bitmap).drawText("Hello world", 40f, 150f, Paint().apply { color = Color.BLACK; textSize = 96f; isAntiAlias = true })
        // For PNG the quality argument is only a hint, because PNG is lossless.
        page.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Camera for the preview and shutter; external storage for the gallery import.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        SignInCache(context).saveId("user-1")           // the backend counts a signed-in user's free scans
        // Without this, counters left by an earlier test would break the single-value check in
        // assertRecognised and the zero-changed check for the offline case.
        AppStart.backend().users.clear()
    }

    @After
    fun tearDown() {
        // Cleared so that a test which does not photograph starts without a frame path set.
        System.clearProperty(FrameCamera.FRAME_PROPERTY)
        page.delete()
    }

    /**
     * The !! fails the test if no fragment is shown.
     */
    private fun view(activity: FragmentActivity): View = Screens.shown(activity)!!.requireView()

    /** Starts the app, the device online, and takes a photo of the page on the camera screen. */
    private fun photographPage(): FragmentActivity {
        // Set before startPastPaywall, so the path is already in place when the camera screen
        // opens.
        System.setProperty(FrameCamera.FRAME_PROPERTY, page.path)
        val activity = Screens.startPastPaywall(null)
        Screens.networkUp(context)
        // The message is the shown fragment, so a failure names the screen that appeared instead.
        assertTrue(Screens.shown(activity).toString(), Screens.shown(activity) is CameraFragment)
        // A lambda, so each call looks the view up again in the screen shown at that moment.
        val shutter = { view(activity).findViewById<View>(R.id.camera_shutter)!! }
        Screens.until { shutter().hasOnClickListeners() }      // the screen's bindings run on its first frames
        // the preview shows what the camera sees (the permission placeholder is gone)
        assertTrue(Screens.firstOfType(view(activity), CameraPerformerV2::class.java)!!.isShown)
        // Taking the photo leads to the OCR screen; the loop below waits for it.
        shutter().performClick()
        Screens.until { Screens.shown(activity) is OcrFragment }
        return activity
    }

    /** The OCR screen's action button (the middle of its language card) once the crop frame is ready. */
    private fun recognise(activity: FragmentActivity) {
        val crop = Screens.firstOfType(view(activity), BoundsView::class.java)!!
        // the crop frame takes its shape on the frames the display draws
        Screens.until { Screens.draw(activity); crop.buildResult() is BoundsView.CropResult.Success }
        // The action button is the first child of the centre container; it is looked up again on
        // each call.
        val button = { view(activity).findViewById<ViewGroup>(R.id.centerButtonContainer)!!.getChildAt(0) }
        Screens.until { button().hasOnClickListeners() }
        button().performClick()
    }

    /** Recognised: the translate screen opens with the page's text, saved in the history. */
    private fun assertRecognised(activity: FragmentActivity) {
        Screens.until { Screens.shown(activity) is TranslateFragment }
        // A ViewModelProvider on the shown fragment returns the instance that the fragment itself
        // uses.
        val translate = ViewModelProvider(Screens.shown(activity)!!).get(TranslateViewModel::class.java)
        Screens.until { translate.inputTextViewModel.text.get()?.isNotEmpty() == true }
        assertEquals("Hello world", translate.inputTextViewModel.text.get()!!.trim())
        runBlocking {
            val db = MlDatabaseFactory.provide(context)
            // single() also asserts that exactly one translation was saved.
            assertEquals("Hello world", TranslateInfoDaoFactory.provide(db).getAllTranslateInfos().single().inputText!!.trim())
            assertEquals(1, ImageDaoFactory.provide(db).getAllImages().size)     // the scan (auto-save on)
        }
        // Exactly one backend user record, with one attempt consumed by this scan: DAILY_ATTEMPTS
        // minus 1.
        assertEquals(listOf(BackendServer.DAILY_ATTEMPTS - 1), AppStart.backend().users.values.map { it.remainingAttempts })
    }

    @Test
    fun photographAPageRecogniseItAndSeeItsTextSaved() {
        LastUsedLanguageCache(context).apply { setFirstLanguage(-666); setSecondLanguage(24) }   // Auto-detect -> Spanish (Spain)
        val activity = photographPage()
        // the recognition language's box names Auto-detect as the languages bar does
        Screens.until { Screens.firstOfType(view(activity).findViewById(R.id.bottom_bar_ml_first)!!, TextView::class.java)!!.text.toString() == "AUTO" }
        // its action button shows the recognise art, not the translate one
        val action = view(activity).findViewById<ViewGroup>(R.id.centerButtonContainer)!!.getChildAt(0) as ImageView
        // createdFromResId compares by resource id, not by pixels.
        assertEquals(R.drawable.ic_ocr, shadowOf(action.drawable).createdFromResId)
        recognise(activity)
        assertRecognised(activity)
        // its translation is saved with the pair shown
        val translate = ViewModelProvider(Screens.shown(activity)!!).get(TranslateViewModel::class.java)
        val shownPair = { translate.inputTextViewModel.language().get()!!.nameRes to translate.outputTextViewModel.language().get()!!.nameRes }
        // The saved row's language ids are compared with the nameRes values of the shown pair. The
        // loop retries because the row may be stored after the screen shows the pair.
        Screens.until { runBlocking { TranslateInfoDaoFactory.provide(MlDatabaseFactory.provide(context)).getAllTranslateInfos().single().let { it.inputLanguageId to it.outputLanguageId } } == shownPair() }
        // the scan's own translation is the first display only: the text edited, translate translates it
        Screens.firstOfType(view(activity), EditText::class.java)!!.setText("Good morning my friend")
        view(activity).findViewById<ViewGroup>(R.id.centerButtonContainer)!!.getChildAt(0).performClick()
        // The wait only ends once the edited text's translation has replaced the scan's output.
        Screens.until { translate.outputTextViewModel.text.get() == "Buenos días Mi amigo" }
    }

    @Test
    fun theSettingsAreUsedAFrameOfTheChosenColourAndNoScanKeptWithoutAutoSave() {
        // Stored before the app starts, so the screens read these values when they open.
        AppSettings(context).apply { isAutoSave = false; borderColor = AppSettings.BorderColor.BLUE_COLOR }
        val activity = photographPage()
        val crop = Screens.firstOfType(view(activity), BoundsView::class.java)!!
        Screens.until { Screens.draw(activity); crop.buildResult() is BoundsView.CropResult.Success }
        // The crop view is rendered into a bitmap of its own size, so its pixels can be searched
        // for the frame colour.
        val drawn = Bitmap.createBitmap(crop.width, crop.height, Bitmap.Config.ARGB_8888).also { crop.draw(Canvas(it)) }
        val pixels = IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) }
        // The blue resource colour must appear somewhere and the red one nowhere.
        assertTrue(pixels.contains(ContextCompat.getColor(context, AppSettings.BorderColor.BLUE_COLOR.colorRes)))
        assertFalse(pixels.contains(ContextCompat.getColor(context, AppSettings.BorderColor.RED_COLOR.colorRes)))
        recognise(activity)
        // Waiting for the translation row ensures the save step has run before the image count is
        // checked.
        Screens.until { runBlocking { TranslateInfoDaoFactory.provide(MlDatabaseFactory.provide(context)).getAllTranslateInfos().isNotEmpty() } }
        assertEquals(0, runBlocking { ImageDaoFactory.provide(MlDatabaseFactory.provide(context)).getAllImages().size })
    }

    @Test
    fun withoutTheCameraPermissionTheCameraAsksForIt() {
        // Overrides the camera grant from setUp for this test only.
        shadowOf(context).denyPermissions(Manifest.permission.CAMERA)
        val activity = Screens.startPastPaywall(null)
        val shutter = { view(activity).findViewById<View>(R.id.camera_shutter)!! }
        Screens.until { shutter().hasOnClickListeners() }
        shutter().performClick()
        Screens.run(500)
        // The request asks for the camera permission and nothing else.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(Screens.shown(activity) is CameraFragment)
        // the user says no; the system's prompt closes and the screen resumes: it is not asked again and again
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The shadow keeps its ActivityController in a private field named controller; pausing and
        // resuming it replays the screen's return after the system prompt.
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").pause().resume()
        Screens.run(500)
        // The same request object as before means no new permission request was made on resume.
        assertSame(asked, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun theFlashButtonShowsWhetherTheTorchIsOn() {
        val activity = Screens.startPastPaywall(null)
        // Found by content description; single() requires exactly one view with it.
        val flash = ArrayList<View>().also { view(activity).findViewsWithText(it, context.getString(R.string.camera_flash), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        Screens.until { (flash.parent as View).hasOnClickListeners() }
        // draw renders any painter into a bitmap the size of the flash view.
        val draw = { paint: (Canvas) -> Unit -> Bitmap.createBitmap(flash.width, flash.height, Bitmap.Config.ARGB_8888).also { paint(Canvas(it)) } }
        // looksLike compares the flash view pixel for pixel with the drawable set to the same
        // bounds.
        val looksLike = { art: Int -> draw { flash.draw(it) }.sameAs(draw { AppCompatResources.getDrawable(context, art)!!.apply { setBounds(0, 0, flash.width, flash.height) }.draw(it) }) }
        (flash.parent as View).performClick()
        Screens.run(300)
        assertTrue(looksLike(R.drawable.ic_flash_off))      // the torch is on: the button offers to turn it off
        (flash.parent as View).performClick()
        Screens.run(300)
        assertTrue(looksLike(R.drawable.ic_flash))
    }

    /** The camera screen's gallery button tapped: storage granted, the picker opens. */
    private fun openThePicker(activity: FragmentActivity): ShadowActivity.IntentForResult {
        // The clickable view is the parent of the browse view.
        val gallery = { view(activity).findViewById<View>(R.id.camera_fragment_browse)!!.parent as View }
        Screens.until { gallery().hasOnClickListeners() }
        gallery().performClick()
        Screens.run(500)
        // The picker intent started by the click; the callers read its action and pass it back
        // with a result.
        return shadowOf(activity).nextStartedActivityForResult
    }

    @Test
    fun importAPageFromTheGalleryIntoOcr() {
        val activity = Screens.startPastPaywall(null)
        // the user picks the page
        val picker = openThePicker(activity)
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // RESULT_OK with the page's file Uri is delivered as the picker's answer.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(page)))
        Screens.until { Screens.shown(activity) is OcrFragment }
        val shown = ViewModelProvider(Screens.shown(activity)!!).get(OcrFragmentViewModel::class.java)
        Screens.until { shown.bitmap.get() != null }
        // 800 is the width of the page drawn in setUp, so the imported bitmap was not resized.
        assertEquals(800, shown.bitmap.get()!!.width)
    }

    @Test
    fun theGalleryIsNotOpenedAgainWhenTheScreenTurns() {
        val activity = Screens.startPastPaywall(null)
        // the user cancels the picker, then turns the screen
        val picker = openThePicker(activity)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        val turned = Screens.turn(activity)
        assertTrue(Screens.shown(turned) is CameraFragment)
        // generateSequence stops at the first null, so this drains every activity started for a
        // result after the turn.
        val opened = generateSequence { shadowOf(turned).nextStartedActivityForResult }.map { it.intent.action }.toList()
        assertFalse(opened.contains(Intent.ACTION_GET_CONTENT))
    }

    @Test
    fun anImageSharedIntoTheAppIsRecognised() {
        // Addressed to ExternalImportSplashActivity, as a share from another app would be.
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(page))
            .setClassName(context, ExternalImportSplashActivity::class.java.name)
        val activity = Screens.startPastPaywall(share)
        Screens.networkUp(context)
        Screens.until { Screens.shown(activity) is OcrFragment }
        recognise(activity)
        assertRecognised(activity)
    }

    @Test
    fun noFreeScansLeftOpensThePaywall() {
        // the five free scans of today used up on the backend
        val id = MessageDigest.getInstance("SHA-256").digest("user-1".toByteArray()).joinToString("") { "%02x".format(it) }
        // No attempts remain, and firstConsume is the current time.
        AppStart.backend().users[id] = BackendServer.Counters().apply { remainingAttempts = 0; firstConsume = System.currentTimeMillis() }
        val activity = photographPage()
        recognise(activity)
        Screens.until { Screens.shown(activity) is SubscriptionBannerFragment }
        // The paywall learns why it opened from its openedType argument.
        assertEquals("_5_tries", Screens.shown(activity)!!.requireArguments().getString("openedType"))
    }

    @Test
    fun offlineAFreeUserGetsTheNoInternetAlert() {
        val activity = photographPage()
        // The network drops after the photo, so the camera steps above ran online.
        Screens.networkLost(context)
        recognise(activity)
        Screens.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(Screens.hasText(ShadowDialog.getLatestDialog().window!!.decorView, context.getString(R.string.alert_no_internet_text)))
        assertTrue(Screens.shown(activity) is OcrFragment)
        // The filter keeps only counters that differ from DAILY_ATTEMPTS. An empty list means no
        // attempt was consumed, which also holds when no record exists.
        assertEquals(emptyList<Int>(), AppStart.backend().users.values.map { it.remainingAttempts }.filter { it != BackendServer.DAILY_ATTEMPTS })
    }
}
