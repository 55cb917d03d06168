/*
 * Wraps a non-cancelable AlertDialog showing the loading layout. show sets a transparent
 * background and centre gravity on the window each time before displaying it.
 */
package com.raldador.mapcat.ui.views

import android.app.Activity
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.raldador.mapcat.R

class LoadingAlertDialog(private val activity: Activity){
    private val view = View.inflate(activity, R.layout.layout_loading, null)
    private val loadingDialog: AlertDialog =
        AlertDialog.Builder(activity, R.style.commonDialog)
            .setCancelable(false)
            .setView(view).create()


    init {
        initView()
    }

    fun show() {
        loadingDialog.window?.setBackgroundDrawableResource(R.color.transparent)
        loadingDialog.window?.setGravity(Gravity.CENTER)
        loadingDialog.show()
    }


    fun dismiss() {
        loadingDialog.dismiss()
    }

    private fun initView() {

    }
}
