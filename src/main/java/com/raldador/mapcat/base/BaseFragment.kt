/*
 * Base for fragments that build a SoundPool and a Vibrator each time their view is created, then
 * ask the subclass for its view through getContentView and hand it to initView, in that order. The
 * pool follows the lifecycle: once soundId is set, it is resumed on start and resume, paused on
 * pause and stopped on stop, and the pool is released on destroy. isCreated is true from
 * onActivityCreated until onDestroy, so subclasses can check whether the host activity has
 * finished creating.
 */
package com.raldador.mapcat.base

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    protected var isCreated = false
    private var soundPool: SoundPool? = null
    /**
     * Stays null until a subclass sets it; while it is null, every lifecycle hook below leaves the
     * pool alone.
     */
    var soundId: Int? = null

    /**
     * 震动器
     */
    private var vibrator: Vibrator? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The pool is built here, replacing an earlier view's, and released in onDestroy. It allows
        // at most 3 simultaneous streams on the music stream.
        soundPool?.release()
        soundPool = SoundPool(3, AudioManager.STREAM_MUSIC, 100)
        // requireContext throws if the fragment is not attached, which cannot happen this late in
        // view creation.
        vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // getContentView runs before initView, so initView always receives the view just built.
        val view = getContentView(container)
        initView(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCreated = true
    }

    protected abstract fun getContentView(container: ViewGroup?): View

    protected abstract fun initView(view: View)

    override fun onResume() {
        super.onResume()
        if (soundId != null)
            soundPool?.resume(soundId!!)
    }

    override fun onStart() {
        super.onStart()
        if (soundId != null)
            soundPool?.resume(soundId!!)
    }

    override fun onPause() {
        super.onPause()
        if (soundId != null)
            soundPool?.pause(soundId!!)
    }

    override fun onStop() {
        super.onStop()
        if (soundId != null)
            soundPool?.stop(soundId!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        isCreated = false
        soundPool?.release()
    }

    fun showSnackBar(toastType: Int, text: String, positionList: ArrayList<Int>) {
    }

}
