/*
 * Creates or reuses a named file in the cache directory, and turns a Uri into a filesystem path.
 * File and scheme-less Uris give their own path. Content Uris are resolved by querying the DATA
 * column, with a second query over all columns when the first yields nothing.
 */
package com.raldador.mapcat.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import java.io.File
import java.io.IOException

object FileUtil {

    /**
     * 在cache目录下创建文件
     */
    fun createCacheFile(context: Context?, fileName: String): File? {
        if (context == null) {
            return null
        }
        val cacheDir = context.cacheDir
        val file = File(cacheDir, fileName)
        try {
            // An existing file of the same name is returned as it is, with its contents; if
            // createNewFile throws, the error is printed and the File object is still returned.
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        val scheme = uri.scheme
        // Starts as "", so a Uri whose scheme is neither file nor content, such as http, yields an
        // empty string.
        var realPath: String? = ""

        if (scheme == null) {
            realPath = uri.path
        } else if ("file" == scheme) {
            // uri is "file"
            realPath = uri.path
        } else if ("content" == scheme) {
            // uri is "content://"
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = context.contentResolver.query(uri, proj, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    realPath = cursor.getString(columnIndex)
                }
                cursor.close()
            }
            // Runs when the first query returned no row, a null path or an empty one; the fallback
            // query reads the same DATA column.
            if (TextUtils.isEmpty(realPath)) {
                realPath = getFilePathForNonMediaUri(context, uri)
            }
        }
        return realPath
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the DATA column is absent.
     * Returns "" when the cursor is null, has no rows or no path.
     */
    private fun getFilePathForNonMediaUri(context: Context, uri: Uri): String {
        var realPath = ""
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                realPath = cursor.getString(columnIndex) ?: ""
            }
            cursor.close()
        }
        return realPath
    }

}
