/*
 * Small encoding helpers: random ids, Base64 in and out in a chosen charset, and an MD5 hex digest
 * of a file. The Base64 methods use Android's Base64 class. decodeBase64 is decryptBASE64 fixed to
 * UTF-8, and both return an empty string for null or malformed input instead of throwing.
 */
package com.cyrabex.base.lib.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class SecurityUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String createUniqueId() {
        // A random UUID with its four hyphens removed, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String encodeBase64(String text) {
        // NO_WRAP keeps long output on one line with no trailing newline.
        return text == null ? "" : Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /**
     * Text that is no Base64 gives "".
     */
    public static String decodeBase64(String base64) {
        return decryptBASE64(base64, "UTF-8");
    }

    /**
     * Base64 text to text in the given charset (e.g. GBK for print orders).
     */
    public static String decryptBASE64(String base64, String charset) {
        if (base64 == null) {
            return "";
        }
        try {
            // An unknown charset name makes Charset.forName throw exceptions that subclass
            // IllegalArgumentException, so a bad charset also gives "" here.
            return new String(Base64.decode(base64, Base64.DEFAULT), Charset.forName(charset));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Bytes to Base64, the Base64 text read in the given charset.
     */
    public static String encyptBASE64(byte[] data, String charset) {
        return new String(Base64.encode(data, Base64.NO_WRAP), Charset.forName(charset));
    }

    /**
     * The file's MD5 as 32 lower-case hex digits.
     */
    public static String md5File(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5. The checked exception is rethrown
            // unchecked so callers only have to handle IOException.
            throw new IllegalStateException(e);
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } finally {
            // Closing in finally releases the stream even when a read throws.
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x pads each byte to two digits and prints negative bytes unsigned, so 0x0a gives
            // "0a" and 0xff gives "ff". The result is always 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
