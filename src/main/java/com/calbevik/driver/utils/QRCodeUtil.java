/*
 * Converts between text and QR code images using ZXing. encodeAsBitmap renders content into a
 * 400×400 bitmap. decode loads an image file, turns its ARGB pixels into a black-and-white bitmap
 * and returns the text of the first QR code found. Both methods return null on the failures they
 * catch instead of throwing.
 */
package com.calbevik.driver.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QRCodeUtil {
    public static Bitmap encodeAsBitmap(String content) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            // The output is 400 by 400 pixels. ZXing throws IllegalArgumentException for empty
            // content, and the second catch turns that into a null result.
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, 400, 400);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
//创建生成图片对象的时候出错
            return null;
        }
        // Still null here if WriterException was caught above.
        return bitmap;
    }

    /**
     * 从二维码的图片中获取其内容
     */
    public static String decode(final String photo_path) {
        Bitmap scanBitmap = BitmapFactory.decodeFile(photo_path);
        // 图片无法读取时没有内容可解析
        if (scanBitmap == null) {
            return null;
        }
        // Holds one int per pixel, so a 1080×1920 image needs 2,073,600 entries. The stride passed
        // to getPixels equals the width, so rows are packed with no gaps.
        int[] pixels = new int[scanBitmap.getWidth() * scanBitmap.getHeight()];
        scanBitmap.getPixels(pixels, 0, scanBitmap.getWidth(), 0, 0,
                scanBitmap.getWidth(), scanBitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(
                scanBitmap.getWidth(), scanBitmap.getHeight(), pixels);
        // HybridBinarizer decides black or white from local brightness thresholds, which copes
        // with uneven lighting better than one global cutoff.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeMultiReader reader = new QRCodeMultiReader();
        try {
            // Several codes may be found in one image. Only the first non-null result is returned.
            Result[] results = reader.decodeMultiple(bitmap);
            if (results != null && results.length > 0 && results[0] != null) {
                return results[0].getText();
            }
            return null;
        } catch (NotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
