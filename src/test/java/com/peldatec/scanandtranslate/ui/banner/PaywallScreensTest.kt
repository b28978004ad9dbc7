package com.peldatec.scanandtranslate.ui.banner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.adsprefs.AdsPreferences
import app.databinding.FragmentOcrBinding
import app.databinding.SubscriptionBannerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.Screens
import com.peldatec.scanandtranslate.ui.main.DrawerViewModel
import com.peldatec.scanandtranslate.ui.ocr.OcrFragment
import com.peldatec.scanandtranslate.ui.splash.ExternalImportSplashActivity
import consent.RegulationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The paywall and free-scan jobs from the app's start, a free user who is not signed in: the drawer's
 * premium card and the OCR screen's quota stop open the paywall; a purchase or a scan pack stops at
 * Google Sign-In (its stand-in: not signed in), so nothing is bought; AdMob has no rewarded video.
 */
@RunWith(RobolectricTestRunner::class)
// the OCR screen's crop frame is checked on a real Path (Path.isConvex) when the window draws
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private val attempts = context.getSharedPreferences("local_attempts_store", 0)

    private fun banner(activity: FragmentActivity) =
        DataBindingUtil.findBinding<SubscriptionBannerBinding>(Screens.shown(activity).requireView())!!

    /** Start, close the start paywall, drawer -> the premium card; the paywall's rows are bound. */
    private fun paywallFromDrawer(): FragmentActivity {
        val activity = Screens.startPastPaywall(null)
        Screens.networkUp(activity)
        Screens.drawer(activity, R.string.get_premium)
        Screens.until { Screens.shown(activity) is SubscriptionBannerFragment && Screens.hasText(Screens.shown(activity).requireView(), "1 month") }
        return activity
    }

    /**
     * A user who has used today's free scans shares a page to the app; the OCR screen's recognise
     * button stops at the quota and opens the paywall, whose bonus-scans button opens the scan packs.
     */
    private fun scanPacksFromQuotaStop(): Pair<FragmentActivity, android.app.Dialog> {
        attempts.edit().putInt("attempts_count", 0).putLong("time_of_first_consume", System.currentTimeMillis()).commit()
        val page = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val shared = File(context.cacheDir, "shared.png")
        shared.outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Screens.startPastPaywall(Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared))
            .setClassName(context, ExternalImportSplashActivity::class.java.name))
        Screens.networkUp(activity)
        Screens.until { Screens.shown(activity) is OcrFragment }
        repeat(2) { Screens.draw(activity); Screens.run(100) } // the crop frame takes its shape when the window draws
        DataBindingUtil.findBinding<FragmentOcrBinding>(Screens.shown(activity).requireView())!!.bottomBar.imageView.performClick()
        Screens.until { Screens.shown(activity) is SubscriptionBannerFragment && Screens.hasText(Screens.shown(activity).requireView(), "1 month") }
        assertEquals("_5_tries", Screens.shown(activity).requireArguments().getString("openedType"))

        val bonus = banner(activity).offerOldDesignLayout.planBinding.root
        assertTrue(bonus.isShown)
        bonus.performClick()
        Screens.until { ShadowDialog.getLatestDialog()?.let { Screens.hasText(it.window!!.decorView, "Get more scans 10") } == true }
        assertEquals(R.id.attemptsBottomSheetFragment, NavHostFragment.findNavController(Screens.shown(activity)).currentDestination!!.id)
        // the sheet opens expanded, all its rows in view
        val sheet = ShadowDialog.getLatestDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        Screens.until { BottomSheetBehavior.from<View>(sheet).state != BottomSheetBehavior.STATE_SETTLING } // it slides open
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from<View>(sheet).state)
        return activity to ShadowDialog.getLatestDialog()
    }

    /** The Google Sign-In screen the app opened answers as its stand-in does: not signed in. */
    private fun signInAnswersNotSignedIn(activity: Activity) {
        var request: ShadowActivity.IntentForResult? = null
        Screens.until {
            request = shadowOf(activity).nextStartedActivityForResult
            request?.intent?.action == "com.google.android.gms.auth.GOOGLE_SIGN_IN"
        }
        shadowOf(activity).receiveResult(request!!.intent, Activity.RESULT_CANCELED, null)
        Screens.run(500)
    }

    @Test
    fun drawerPremiumCardOpensThePaywall() {
        val activity = paywallFromDrawer()
        assertEquals("_Deck", Screens.shown(activity).requireArguments().getString("openedType"))
        assertTrue(Screens.hasText(Screens.shown(activity).requireView(), "12 months"))
    }

    @Test
    fun aPurchaseEndsUnpaid() {
        val activity = paywallFromDrawer()
        Screens.tap(Screens.shown(activity).requireView(), "1 month")
        banner(activity).offerOldDesignLayout.bannerIncludeBinding.footerLayout.performClick() // "get now"
        // not signed in: the paywall asks for a login before the store
        Screens.until { ShadowDialog.getLatestDialog()?.let { Screens.hasText(it.window!!.decorView, context.getString(R.string.login_to_purchase)) } == true }
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, context.getString(R.string.login), View.FIND_VIEWS_WITH_TEXT)
        found.single { (it as TextView).text.toString() == context.getString(R.string.login) }.performClick()
        signInAnswersNotSignedIn(activity)

        assertTrue(Screens.shown(activity) is SubscriptionBannerFragment)
        assertFalse(ViewModelProvider(activity).get(DrawerViewModel::class.java).premiumStatus.get())
        val entry = NavHostFragment.findNavController(Screens.shown(activity)).getBackStackEntry(R.id.subscription_banner_nav_graph)
        assertFalse(ViewModelProvider(entry).get(SubscriptionBannerViewModel::class.java).isLoading.get())
    }

    @Test
    fun aRewardedVideoWithNoAdGrantsNoScans() {
        val (activity, sheet) = scanPacksFromQuotaStop()
        val cycles = attempts.getInt("cycles_count", -1)
        val list = Screens.firstOfType(sheet.window!!.decorView, RecyclerView::class.java)!!
        val video = list.getChildAt(list.childCount - 1) as ViewGroup // the rewarded-video row follows the packs
        val icon = Screens.firstOfType(video, androidx.appcompat.widget.AppCompatImageView::class.java)!!
        video.getChildAt(0).performClick()
        // AdMob has no ad: the row stops loading (its icon is back) and nothing is granted
        Screens.until { AdsPreferences(context).zoneType != RegulationType.UNKNOWN && icon.visibility == View.VISIBLE }
        assertTrue(sheet.isShowing)
        assertEquals(0, attempts.getInt("attempts_count", -1))
        assertEquals(cycles, attempts.getInt("cycles_count", -1))
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(Screens.shown(activity) is SubscriptionBannerFragment)
    }
}
