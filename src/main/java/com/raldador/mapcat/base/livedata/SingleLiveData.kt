/*
 * Passes a value to an observer only once: setValue raises a shared pending flag, and each wrapped
 * observer forwards a value only if it can clear that flag with compareAndSet. As a result, a
 * value is not replayed when a lifecycle owner becomes active again.
 */
package com.raldador.mapcat.base.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that delivers each value set through it to observers only once.
 */
class SingleLiveData<T> : MutableLiveData<T>() {
    /**
     * There is one flag for all observers, so with several observers only the first wrapper to run
     * passes the value on.
     */
    private val mPending: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
        }

        super.observe(owner) { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }


    companion object {
        private const val TAG = "SingleLiveData"
    }

    @MainThread
    fun call() {
        // This goes through setValue, so observers get null once, as an event with no payload.
        value = null
    }

}
