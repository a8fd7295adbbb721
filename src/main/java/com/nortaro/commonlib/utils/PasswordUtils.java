/*
 * Produces the MD5 digest of a string's UTF-8 bytes as lowercase hex.
 */
package com.nortaro.commonlib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码与签名摘要
 */
public class PasswordUtils {

    /**
     * UTF-8 字符串的 MD5，32 位小写十六进制
     */
    public static String md5Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null text is hashed as an empty string instead of throwing.
            byte[] bytes = digest.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Each byte yields its high four bits and then its low four bits as lowercase hex
                // digits, so 16 digest bytes become 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
