/*
 * Loads images with Glide, either straight into an ImageView or as a Bitmap fetched on the IO
 * dispatcher. Either path can crop the image to a circle with a border sized by Utils.dp2px, and
 * both attach one placeholder, fallback and error drawable when defaultRes is given. It also
 * renders a line of text into a Bitmap sized exactly to it.
 */
package com.raldador.mapcat.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.raldador.mapcat.R
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtil {

    fun loadCircle(
        context: Context?,
        url: String? = null,
        resId: Int? = null,
        borderWidth: Float = 0f,
        borderColor: String? = "#FF000000",
        target: ImageView?,
        defaultRes: Int? = null
    ) {
        // Nothing is loaded when either the context or the target view is null.
        if (context == null || target == null) return
        val glide = if (context is Activity) {
            // A non-null url takes precedence over resId; when both are null the model is null.
            Glide.with(context).load(url ?: resId)
        } else {
            Glide.with(context).load(url ?: resId)
        }
        defaultRes?.let { res ->
            glide.apply(RequestOptions().apply {
                placeholder(res)
                fallback(res)
                error(res)
            })
        }
        // Zero counts as a border width, so the default 0f still crops to a circle with no visible
        // ring; only a negative width loads the image uncropped.
        if (borderWidth >= 0) {
            glide.transform(
                CropCircleWithBorderTransformation(
                    Utils.dp2px(borderWidth),
                    Color.parseColor(borderColor)
                )
            ).into(target)
        } else {
            glide.into(target)
        }
    }

    suspend fun loadDrawableSuspend(
        context: Context,
        imageUrl: String?,
        width: Int,
        height: Int,
        borderWidth: Float = 0f,
        borderColor: String? = null,
        defaultRes: Int? = null
    ): Bitmap? {
        // The work runs on Dispatchers.IO because futureTarget.get() blocks the thread until Glide
        // has finished.
        return withContext(Dispatchers.IO) {
            try {
                val glide = Glide.with(context).asBitmap().override(width, height)
                if (imageUrl != null) {
                    glide.load(imageUrl)
                } else {
                    defaultRes?.let {
                        glide.load(it)
                    }
                }
                defaultRes?.let { res ->
                    glide.apply(RequestOptions().apply {
                        placeholder(res)
                        fallback(res)
                        error(res)
                    })
                }
                // Unlike loadCircle, the circle crop here needs a width above zero and a colour,
                // so the default 0f returns the plain image at width by height.
                val futureTarget = if (borderWidth > 0f && borderColor != null) {
                    glide.transform(
                        CropCircleWithBorderTransformation(
                            Utils.dp2px(borderWidth),
                            Color.parseColor(borderColor)
                        )
                    ).submit()
                } else {
                    glide.submit()
                }
                val bitmap = futureTarget.get()
                Glide.with(context).clear(futureTarget)
                bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun textToImage(
        context: Context,
        text: String,
        textSizeSp: Float,
        color: String,
        assetFontName: String
    ): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = Utils.dp2px(textSizeSp).toFloat()
        paint.color = Color.parseColor(color)
        try {
            paint.typeface = Typeface.createFromAsset(context.assets, assetFontName)
        } catch (e: Exception) {
            // keep the default typeface
        }
        paint.textAlign = Paint.Align.LEFT
        // Drawing at y = -ascent puts the top of the tallest glyph at row 0; with ascent -30 and
        // descent 8 the baseline is 30 and the height is (30 + 8 + 0.5).toInt() = 38.
        val baseline = -paint.ascent() // ascent is usually negative
        // Adding 0.5 before truncation rounds, so a measured 100.6 becomes 101.
        val width = (paint.measureText(text) + 0.5f).toInt() // round
        val height = (baseline + paint.descent() + 0.5f).toInt()
        // An empty string measures 0 wide, and createBitmap rejects a zero width.
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        canvas.drawText(text, 0f, baseline, paint)
        return image
    }


    val defHead: Int
        get() = R.drawable.icon_head_default_me

    val otherHead: Int
        get() = R.drawable.icon_head_default_other
}
