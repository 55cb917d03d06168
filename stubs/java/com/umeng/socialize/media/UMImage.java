/*
 * Stand-in for com.umeng.socialize.media.UMImage (UMeng share), which the registry does not serve:
 * an image from the app's resources, handed to the other app as PNG bytes.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

public class UMImage {

    private static final int MAX_SIZE = 150;

    private final Context context;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    /** The image as PNG bytes, at most 150 px a side, or null when the resource cannot be drawn. */
    public byte[] toByte() {
        Drawable drawable;
        try {
            drawable = context.getDrawable(resId);
        } catch (RuntimeException e) {
            return null;
        }
        if (drawable == null) {
            return null;
        }
        int w = Math.min(MAX_SIZE, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : MAX_SIZE);
        int h = Math.min(MAX_SIZE, drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : MAX_SIZE);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
