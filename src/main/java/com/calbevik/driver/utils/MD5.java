/*
 * Computes MD5 digests of a UTF-8 string or of a file's bytes and renders them as lowercase hex
 * through toHex, which MD5Utils also calls. Both digest methods print the exception and return an
 * empty string on any failure.
 */
package com.calbevik.driver.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5摘要，输出32位小写十六进制
 */
public class MD5 {

    public static String encrypt(String str) {
        return getMD5(str);
    }

    public static String getMD5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null str throws inside the try and so also yields the empty string.
            return toHex(md.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            // Reads the file in 8 KB chunks, so a large file is never held in memory at once.
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            return toHex(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns the signed byte into 0-255, so byte -1 prints as "ff"
            // instead of a sign-extended value; each byte gives exactly two characters, 32 for an
            // MD5 digest.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
