/*
 * Finishes the activity it was created with whenever a broadcast it is registered for arrives. It
 * holds that activity only weakly, so once the activity is collected, onReceive does nothing.
 */
package com.raldador.mapcat.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.lang.ref.WeakReference

class ExitReceiver(activity: Activity) : BroadcastReceiver() {
    private val mWeakReference: WeakReference<Activity>

    init {
        mWeakReference = WeakReference(activity)
    }

    override fun onReceive(context: Context, intent: Intent) {
        mWeakReference?.let {
            val activity = it.get()
            activity?.finish()
        }
    }
}
