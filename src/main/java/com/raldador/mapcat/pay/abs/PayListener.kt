/*
 * Callback for a payment outcome; onError keeps SDK-side and server-side messages apart, and both
 * are optional.
 */
package com.raldador.mapcat.pay.abs

interface PayListener<T> {
    fun onSuccess(t: T?)
    fun onError(sdkError: String? = null, serverError: String? = null)
}
