/*
 * Base for RecyclerView adapters that gives item clicks the same feedback as BaseActivity: a sound
 * from the adapter's own SoundPool, then a 100 ms vibration, each switched on or off by a flag in
 * Configs. The pool is created with the adapter and released when the adapter is detached from its
 * RecyclerView.
 */
package com.raldador.mapcat.base

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.utils.Configs

abstract class BaseAdapter<T : RecyclerView.ViewHolder>(mContext : Context) : RecyclerView.Adapter<T>() {

    private val soundPool = SoundPool(3, AudioManager.STREAM_MUSIC, 100)
    private var vibrator: Vibrator? = null
    var soundId = 0

    init {
        vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * 点击时播放音效并震动。
     */
    fun clickOperate() {
        val showInteractSound = Configs.getInstance().decodeBool("showInteractSound", true)
        if (showInteractSound) {
            // Plays whichever ID soundId holds at the time of the click.
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
        }

        val showVibrate = Configs.getInstance().decodeBool("showVibrate", false)
        if (showVibrate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val effect = VibrationEffect.createOneShot(100L, 100)
                vibrator?.vibrate(effect)
            } else {
                vibrator?.vibrate(100L)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Detaching releases the pool that was created with this adapter.
        soundPool.release()
    }

}
