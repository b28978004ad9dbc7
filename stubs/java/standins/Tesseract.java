// Stand-in helper for the recognition services (online OCR endpoint and ML Kit text
// recognition): hands the image to Debian's tesseract (`tesseract img -`).
package standins;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Tesseract {
    private Tesseract() {
    }

    public static String recognize(byte[] image) throws IOException, InterruptedException {
        Path file = Files.createTempFile("ocr", ".img");
        try {
            Files.write(file, image);
            // one worker thread: tesseract's own threads compete on a busy machine (minutes a page)
            ProcessBuilder tesseract = new ProcessBuilder("tesseract", file.toString(), "-");
            tesseract.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = tesseract.start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("tesseract failed");
            return out.trim();
        } finally {
            Files.deleteIfExists(file);
        }
    }
}
