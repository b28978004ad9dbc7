package jobs9

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsLogger
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RenameAlertTest {
    @Test
    fun aTakenNameIsRefusedAndAFreeOneRenames() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val alerts = CustomAlertUtils(activity, activity.lifecycle, AnalyticsLogger())
        val taken = setOf("Receipts")
        val renamed = mutableListOf<String>()
        alerts.showRenameAlert("Scan", { name, answer -> answer(name !in taken) }, { renamed.add(it) })

        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(R.id.alert_rename_edit_text)!!
        val error = dialog.findViewById<TextView>(R.id.alert_rename_error)!!
        assertEquals("Scan", field.text.toString())

        field.setText("Receipts")
        dialog.findViewById<View>(R.id.positiveButton)!!.performClick()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.this_name_exist), error.text.toString())

        field.setText("Letters")
        dialog.findViewById<View>(R.id.positiveButton)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("Letters"), renamed)
    }
}
