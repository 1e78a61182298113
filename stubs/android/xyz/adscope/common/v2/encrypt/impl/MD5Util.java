// Stand-in for the adscope common library's MD5 helper: lower-case hex digest of the UTF-8 bytes.
package xyz.adscope.common.v2.encrypt.impl;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Util {

    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
