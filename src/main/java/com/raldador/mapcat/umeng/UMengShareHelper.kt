/*
 * Shares a web link through the Umeng share SDK. shareTypeWeb builds a UMWeb card from a title,
 * description, URL and optional drawable thumbnail. It then sends the card to one chosen platform,
 * with the app name as the text. Each share reports to one listener held in the companion object.
 */
package com.raldador.mapcat.umeng

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.raldador.mapcat.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class UMengShareHelper {


    companion object {

        var splashShareIntent: Intent? = null

        private val shareListener = object : UMShareListener {

            override fun onStart(platform: SHARE_MEDIA) {

            }

            override fun onResult(platform: SHARE_MEDIA) {
                Handler().postDelayed({

                }, 50)
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                if (t.message != null && t.message!!.contains("2004")) {

                }
            }

            override fun onCancel(platform: SHARE_MEDIA) {

            }
        }


        /**
         * 分享 Web 形式问题
         */
        fun shareTypeWeb(activity: Activity?, title: String?, description: String?, url: String?,
                         thumbResId: Int = -1, platform: SHARE_MEDIA) {
            // A null activity turns the whole call into a no-op, because both the thumbnail and
            // the ShareAction need it.
            activity?.let {
                val web = UMWeb(url)
                web.title = title
                web.description = description
                // The value -1 means no thumbnail; any other value is loaded as a drawable
                // resource id.
                if (thumbResId != -1) {
                    web.setThumb(UMImage(it, thumbResId))
                }
                ShareAction(it).apply {
                    withText(it.getString(R.string.app_name))
                    withMedia(web)
                    setCallback(shareListener)
                    setPlatform(platform)
                }.share()
            }
        }

    }
}
