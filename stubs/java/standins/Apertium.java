// Stand-in helper for the translation services (online translators and ML Kit on-device
// translation): hands the text to Debian's apertium (`apertium eng-spa`); language pairs are the
// installed modes in /usr/share/apertium/modes.
package standins;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class Apertium {
    private Apertium() {
    }

    /** "en" / "en_GB" / "eng" -> "eng". */
    public static String code3(String code) {
        String lang = code.split("[_-]")[0];
        return lang.length() == 3 ? lang : new Locale(lang).getISO3Language();
    }

    public static boolean hasPair(String from, String to) {
        return new File("/usr/share/apertium/modes/" + code3(from) + "-" + code3(to) + ".mode").exists();
    }

    public static String translate(String from, String to, String text) throws IOException, InterruptedException {
        String mode = code3(from) + "-" + code3(to);
        if (code3(from).equals(code3(to))) return text.trim();   // nothing to translate
        if (!hasPair(from, to)) throw new IOException("no apertium pair " + mode);
        Process p = new ProcessBuilder("apertium", "-u", mode).redirectErrorStream(true).start();
        p.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("apertium failed: " + out);
        return out.trim();
    }
}
