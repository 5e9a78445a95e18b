package com.cyrabex.base.lib.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * AES/ECB/PKCS5Padding of content's UTF-8 bytes, as Base64. The key's UTF-8 bytes are cut
     * or zero-padded to 16 bytes (AES-128).
     */
    public static String aesEncrypt(String content, String key) throws GeneralSecurityException {
        Charset utf8 = Charset.forName("UTF-8");
        SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(key.getBytes(utf8), 16), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return Base64.encodeToString(cipher.doFinal(content.getBytes(utf8)), Base64.NO_WRAP);
    }
}
