/*
 * Checks that the help provider makes one row per line of the help_text string, and that the first
 * three lines become a title, a subtitle and body text.
 */
package app.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import android.app.Application;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The help screen's rows come from the help text: a tab marks a title, two tabs a subtitle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpContentProviderTest {
    @Test
    public void helpTextSplitsIntoTitlesSubtitlesAndText() {
        HelpContentProvider provider = new HelpContentProvider(RuntimeEnvironment.getApplication());
        List<HelpItem> items = provider.getHelpItems();
        String text = RuntimeEnvironment.getApplication().getString(com.peldatec.scanandtranslate.R.string.help_text);
        // String.split drops trailing empty strings, so a final newline adds no expected row.
        assertEquals(text.split("\n").length, items.size());
        assertTrue(items.get(0) instanceof HelpItem.HelpTitle);
        // These texts come from the default-locale resources, so they depend on the opening lines
        // of that string.
        assertEquals("Scan text", items.get(0).getText());
        assertTrue(items.get(1) instanceof HelpItem.HelpSubtitle);
        assertEquals("Take a photo", items.get(1).getText());
        assertTrue(items.get(2) instanceof HelpItem.HelpText);
        assertTrue(items.get(2).getText().startsWith("Point the camera"));
    }
}
