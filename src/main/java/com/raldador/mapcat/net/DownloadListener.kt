/*
 * Download callbacks: start, progress, finished file path, or a failure message that may be null.
 */
package com.raldador.mapcat.net

interface DownloadListener {
    fun onStart()
    fun onProgress(progress: Int)
    fun onFinish(path:String)
    fun onFail(errorInfo: String?)
}
