/*
 * Turns strings into lowercase hex digests, either plain SHA-256 or HMAC-SHA256. The HMAC key is a
 * string returned by a native method from the native-lib library, which is loaded once when the
 * class initializes. hmacSha256 fetches the key on each call and lets crypto errors reach the
 * caller, while sha256 returns null on any failure.
 */
package com.peldatec.scanandtranslate.data.billing.security;

import android.content.Context;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class HmacEncoder {
    private final Context context;

    public HmacEncoder(Context context) {
        this.context = context;
    }

    public final native String stringFromJNI(Context context);

    /**
     * %02x prints a byte as unsigned, so -1 becomes ff, and every byte yields exactly two digits.
     */
    private String formatHex(byte[] data) {
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // append the byte as two lowercase hex digits
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    private String toHexString(byte[] str) {
        char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexCharsNew = new char[str.length * 2];
        int v;
        for(int i = 0; i < str.length; i++) {
            // Masking turns a negative byte into the range 0 to 255: -1 becomes 255, and its
            // nibbles 15 and 15 map to ff.
            v = str[i] & 0xFF;
            hexCharsNew[i * 2] = hexArray[v >>> 4];
            hexCharsNew[i * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexCharsNew);
    }

    private String getNativeKey(Context context) {
        return stringFromJNI(context);
    }

    public String hmacSha256(String text) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA256");
        // The key string's UTF-8 bytes become the HMAC key, and the text is UTF-8 encoded too; the
        // 32-byte result becomes 64 hex characters.
        byte[] bytes = getNativeKey(context).getBytes(Charsets.UTF_8);
        mac.init(new SecretKeySpec(bytes, "HmacSHA256"));
        byte[] res = mac.doFinal(StringsKt.encodeToByteArray(text));
        return toHexString(res);
    }

    public String sha256(String text) {
        String hashString;
        try {
            // If the algorithm is missing this stays null, so the reset below throws and the outer
            // catch returns null; a null text ends the same way.
            MessageDigest sha256 = null;

            try {
                sha256 = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            // create hash from input encoded using utf_8
            sha256.reset();
            byte[] byteData = sha256.digest(text.getBytes(Charsets.UTF_8));

            // convert into hex
            hashString = this.formatHex(byteData);
        } catch (Exception ex) {
            hashString = null;
        }
        return hashString;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // If the library is missing, class initialization fails, so no instance can be made.
        System.loadLibrary("native-lib");
    }
}
