/*
 * Computes SM3 digests and HMAC-SM3 with Bouncy Castle's digest classes. Strings are hashed as
 * UTF-8 bytes, and files are streamed in 8 KB chunks. Each hex result is lowercase and 64
 * characters long, because an SM3 digest is 32 bytes. The verify methods hash the input and
 * compare it with an expected hex string, ignoring case. Null input gives null from the hash
 * methods and false from the verify methods.
 */
package com.calbevik.driver.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Security;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

public class SMUtils {

    static {
        // 在静态代码块中注册依赖
        if (Security.getProvider("BC") == null) {
            // Checking for "BC" first avoids registering the provider twice. SM3Digest and HMac
            // are created directly, so they do not go through this provider lookup.
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /**
     * 对字符串进行SM3哈希
     *
     * @param input 输入字符串
     * @return 返回SM3哈希值（十六进制字符串）
     */
    public static String hash(String input) {
        if (input == null) {
            return null;
        }
        try {
            // Encoding as UTF-8 gives the same digest on every platform, whatever its default
            // charset. Java always supports UTF-8, so the catch below is practically unreachable
            // for this step.
            byte[] inputBytes = input.getBytes("UTF-8");
            byte[] hashBytes = hash(inputBytes);
            return Hex.toHexString(hashBytes);
        } catch (Exception e) {
            throw new RuntimeException("SM3 hash error", e);
        }
    }

    /**
     * 对字节数组进行SM3哈希
     *
     * @param inputBytes 输入字节数组
     * @return 返回SM3哈希值（字节数组）
     */
    public static byte[] hash(byte[] inputBytes) {
        if (inputBytes == null) {
            return null;
        }
        SM3Digest sm3Digest = new SM3Digest();
        sm3Digest.update(inputBytes, 0, inputBytes.length);
        // SM3 reports a digest size of 32 bytes.
        byte[] hashBytes = new byte[sm3Digest.getDigestSize()];
        sm3Digest.doFinal(hashBytes, 0);
        return hashBytes;
    }

    private static final int BUFFER_SIZE = 8192;

    /**
     * 对文件进行SM3哈希
     *
     * @param file 输入文件
     * @return 返回SM3哈希值（十六进制字符串）
     * @throws IOException 文件读取异常
     */
    public static String hashFile(File file) throws IOException {
        // A missing file returns null. A directory passes the exists check, but FileInputStream
        // then throws FileNotFoundException.
        if (file == null || !file.exists()) {
            return null;
        }
        try (InputStream inputStream = new FileInputStream(file)) {
            SM3Digest sm3Digest = new SM3Digest();
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                // Only bytesRead bytes are fed in, so a short final chunk does not hash stale data
                // from the previous read.
                sm3Digest.update(buffer, 0, bytesRead);
            }
            byte[] hashBytes = new byte[sm3Digest.getDigestSize()];
            sm3Digest.doFinal(hashBytes, 0);
            return Hex.toHexString(hashBytes);
        }
    }

    /**
     * HMAC-SM3
     *
     * @param key  密钥
     * @param data 数据
     * @return HMAC值（十六进制字符串）
     */
    public static String hmac(byte[] key, byte[] data) {
        if (key == null || data == null) {
            return null;
        }
        // A new HMac is built on every call, so no keyed state is shared between calls. The MAC
        // size equals the 32-byte digest size.
        HMac hMac = new HMac(new SM3Digest());
        hMac.init(new KeyParameter(key));
        hMac.update(data, 0, data.length);
        byte[] hmacBytes = new byte[hMac.getMacSize()];
        hMac.doFinal(hmacBytes, 0);
        return Hex.toHexString(hmacBytes);
    }

    /**
     * 验证数据完整性
     *
     * @param data         原始数据
     * @param expectedHash 期望的哈希值
     * @return 是否匹配
     */
    public static boolean verify(String data, String expectedHash) {
        if (data == null || expectedHash == null) {
            return false;
        }
        String actualHash = hash(data);
        // Ignoring case lets an uppercase expected hash match the lowercase hex output.
        return actualHash.equalsIgnoreCase(expectedHash);
    }

    /**
     * 验证文件完整性
     *
     * @param file         文件
     * @param expectedHash 期望的哈希值
     * @return 是否匹配
     */
    public static boolean verifyFile(File file, String expectedHash) throws IOException {
        if (file == null || !file.exists() || expectedHash == null) {
            return false;
        }
        // An IOException while reading the file is passed on to the caller.
        String actualHash = hashFile(file);
        return actualHash.equalsIgnoreCase(expectedHash);
    }

}
