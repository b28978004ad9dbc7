package app.help;

import android.content.Context;
import android.text.Spanned;

import com.peldatec.scanandtranslate.R;

import dg.m_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import xg.l_2;

public final class HelpContentProvider {
    private final Context context;

    public HelpContentProvider(Context context) {
        this.context = context;
    }

    public final Spanned getCcpaBody() {
        // The privacy URL takes the device language code, and the link fills the first placeholder
        // of ccpa_body.
        String apply = String.format(context.getString(R.string.ccpa_body), String.format("<a href=\"%s\">\u201d%s\u201d</a>", String.format(context.getString(R.string.privacy_policy_url, Locale.getDefault().getLanguage()))
                , context.getResources().getString(R.string.privacy_policy)));
        // 0: legacy HTML parsing mode
        return d1.c_2.a(apply, 0);
    }

    public final List<HelpItem> getHelpItems() {
        String text = context.getString(R.string.help_text);
        List<String> lines = l_2.o0(text, new String[]{"\n"}, false, 0, 6, null);
        Collection collection = new ArrayList(m_2.p(lines, 10));
        for (String it : lines) {
            // The double-tab test runs before the single-tab one, so a "\t\t" line becomes a
            // subtitle, never a title.
            if (l_2.I(it, "\t\t", false, 2, null)) {
                // Only element 1 is kept; anything before it and any later elements are dropped.
                collection.add(new HelpItem.HelpSubtitle(l_2.o0(it, new String[]{"\t\t"}, false, 0, 6, null).get(1)));
            } else if (l_2.I(it, "\t", false, 2, null)) {
                collection.add(new HelpItem.HelpTitle(l_2.o0(it, new String[]{"\t"}, false, 0, 6, null).get(1)));
            } else {
                // Lines with neither marker are kept unchanged as plain text.
                collection.add(new HelpItem.HelpText(it));
            }
        }
        return (List) collection;
    }
}
