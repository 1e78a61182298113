/*
 * Reads a whole file into memory and returns its contents as a single Base64 string with no line
 * breaks.
 */
package com.calbevik.driver.utils;

import android.util.Base64;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 图片转Base64
 */
public class Base64Utils {

    // 读取失败返回null
    public static String imageToBase64(String path) {
        // Returns null early when StringUtils reports the path empty, without opening any file.
        if (StringUtils.isEmpty(path)) return null;
        try (InputStream in = new FileInputStream(path)) {
            // The buffer is sized once from available(). The loop fills it until it is full or the
            // stream ends.
            byte[] data = new byte[in.available()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                // read returns -1 at end of stream; the loop then stops and keeps the bytes read
                // so far.
                if (n < 0) break;
                read += n;
            }
            // Only the first read bytes are encoded. For example, a 10-byte buffer with 6 bytes
            // read encodes 6 bytes.
            return Base64.encodeToString(data, 0, read, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
