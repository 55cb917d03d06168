package com.raldador.mapcat.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

object ImageUtil {
    /**
     * Writes src into dst as a JPEG of at most about maxBytes, lowering the quality and then the size.
     */
    fun compressImageToFile(src: File, dst: File, maxBytes: Int) {
        var bitmap = BitmapFactory.decodeFile(src.absolutePath) ?: return
        var quality = 90
        var out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        while (out.size() > maxBytes && (quality > 20 || bitmap.width > 100)) {
            if (quality > 20) {
                quality -= 10
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width * 3 / 4, bitmap.height * 3 / 4, true)
            }
            out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        dst.writeBytes(out.toByteArray())
    }
}
