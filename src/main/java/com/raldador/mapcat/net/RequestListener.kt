/*
 * Request callbacks: a success value or a RequestException, both nullable.
 */
package com.raldador.mapcat.net

interface RequestListener<T> {
    fun onSuccess(value: T?)
    fun onError(e: RequestException?)
}
