/*
 * Renders text as a QR code bitmap, optionally with a logo over its centre and a JPEG copy on
 * disk. createQRImage has ZXing encode the content into a bit matrix of the requested size and
 * paints each module black or white into an ARGB pixel array. It then hands the bitmap to addLogo
 * if a logo is given and writes it to filePath if a path is given. Any exception along the way is
 * printed and gives a null result.
 */
package com.evlenia.android.util

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

object QRCodeUtil {
    /**
     * 生成二维码
     * @param content 二维码信息
     * @param widthPix 二维码图片宽度
     * @param heightPix 二维码图片高度
     * @param logoBm logo
     * @param filePath 存储路径
     * @return 二维码
     */
    fun createQRImage(content: String?, widthPix: Int, heightPix: Int, logoBm: Bitmap?, filePath: String?): Bitmap? {
        try {
            // Null or empty content yields null before any encoding work.
            if (content == null || "" == content) {
                return null
            }
            // 配置参数
            val hashMap = HashMap<EncodeHintType, Any>()
            hashMap[EncodeHintType.CHARACTER_SET] = "utf-8"
            /*
            参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
             */
            hashMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            // Level H, set just above, is ZXing's highest error-correction level, so the most
            // modules can be lost, as happens where addLogo paints over the centre.
            val qrCodeWriter = QRCodeWriter()
            val bitMatrix = qrCodeWriter.encode(
                content,
                BarcodeFormat.QR_CODE,
                widthPix,
                heightPix,
                hashMap
            )
            // The array is row-major, so pixel (x, y) sits at y * widthPix + x; with widthPix 200,
            // the pixel (3, 2) is at index 403.
            val pixels = IntArray(widthPix * heightPix)
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (y in 0 until heightPix) {
                for (x in 0 until widthPix) {
                    // In ARGB, -0x1000000 is opaque black (0xFF000000) and -0x1 is opaque white
                    // (0xFFFFFFFF).
                    if (bitMatrix[x, y]) {
                        pixels[y * widthPix + x] = -0x1000000
                    } else {
                        pixels[y * widthPix + x] = -0x1
                    }
                }
            }

            //生成二维码图片的格式，使用ARGB_8888
            var bitmap: Bitmap? = Bitmap.createBitmap(
                widthPix, heightPix,
                Bitmap.Config.ARGB_8888
            )
            if (bitmap != null) {
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
            }
            // addLogo returns a new bitmap; if it returns null, nothing is saved and null is
            // returned.
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm)
            }

            if (filePath != null && bitmap != null) {
                // The FileOutputStream is opened here and closed once compression finishes; JPEG at
                // quality 100 drops the alpha channel.
                val out = FileOutputStream(filePath)
                try {
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        out
                    )
                } finally {
                    out.close()
                }
            }
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only through one of the catches above, so every failure gives null.
        return null
    }

    /**
     * 在二维码中间添加logo图案
     * 将图片插入到二维码中间
     */
    private fun addLogo(src: Bitmap?, logo: Bitmap?): Bitmap? {
        // A null or zero-sized source gives null, while a null or zero-sized logo returns the
        // source unchanged.
        if (src == null) {
            return null
        }
        if (logo == null) {
            return src
        }

        //获取图片的宽高
        val srcWidth = src.width
        val srcHeight = src.height
        val logoWidth = logo.width
        val logoHeight = logo.height
        if (srcWidth == 0 || srcHeight == 0) {
            return null
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src
        }

        //logo大小为二维码整体大小的1/6
        val scaleFactor = srcWidth * 1.0f / 6 / logoWidth
        var bitmap: Bitmap? = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        try {
            val canvas = bitmap?.let { Canvas(it) }
            canvas?.drawBitmap(src, 0f, 0f, null)
            // Scaling about the centre, then drawing the logo centred in unscaled coordinates,
            // keeps it centred: the 200 px logo spans 200..400 before scaling and 250..350 after.
            canvas?.scale(scaleFactor, scaleFactor, srcWidth / 2f, srcHeight / 2f)
            canvas?.drawBitmap(
                logo,
                (srcWidth - logoWidth) / 2f,
                (srcHeight - logoHeight) / 2f,
                null
            )
            canvas?.restoreToCount(canvas.save())
        } catch (e: Exception) {
            // If drawing fails, null is returned instead of a partly drawn bitmap.
            bitmap = null
            e.stackTrace
        }
        return bitmap
    }
}
