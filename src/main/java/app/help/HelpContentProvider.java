/*
 * Turns string resources into help content: a styled CCPA notice carrying a privacy-policy link,
 * and a list of help items parsed line by line from tab-marked text. Each method reads resources
 * through the stored Context on every call.
 */
package app.help;

import android.content.Context;
import android.text.Spanned;

import com.peldatec.scanandtranslate.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class HelpContentProvider {
    private final Context context;

    public HelpContentProvider(Context context) {
        this.context = context;
    }

    public final Spanned getCcpaBody() {
        // The policy URL resource is formatted with the device language code, wrapped in an anchor
        // whose visible text is the policy name between right double quotes, and that anchor fills
        // the first format slot of the body.
        String apply = String.format(context.getString(R.string.ccpa_body), String.format("<a href=\"%s\">\u201d%s\u201d</a>", String.format(context.getString(R.string.privacy_policy_url, Locale.getDefault().getLanguage()))
                , context.getResources().getString(R.string.privacy_policy)));
        // 0: legacy HTML parsing mode
        return androidx.core.text.HtmlCompat.fromHtml(apply, 0);
    }

    public final List<HelpItem> getHelpItems() {
        String text = context.getString(R.string.help_text);
        List<String> lines = StringsKt.split(text, new String[]{"\n"}, false, 0);
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
        for (String it : lines) {
            // A double tab is tested first because such a line also contains a single tab; split
            // index 1 keeps only the text after the first marker and before any next one, so
            // "\t\tSetup" yields subtitle "Setup".
            if (StringsKt.contains(it, "\t\t", false)) {
                collection.add(new HelpItem.HelpSubtitle(StringsKt.split(it, new String[]{"\t\t"}, false, 0).get(1)));
            } else if (StringsKt.contains(it, "\t", false)) {
                collection.add(new HelpItem.HelpTitle(StringsKt.split(it, new String[]{"\t"}, false, 0).get(1)));
            } else {
                collection.add(new HelpItem.HelpText(it));
            }
        }
        return (List) collection;
    }
}
