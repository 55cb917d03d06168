/*
 * Dialog fragment over any ViewBinding type whose init, listener and click hooks are all left
 * empty.
 */
package com.raldador.mapcat.base

import android.view.View

import androidx.viewbinding.ViewBinding

/**
 * 快捷交互弹窗
 */
class FastDialogFragment<B : ViewBinding> : AbstractDialogFragment<B>() {

    override fun init() {

    }

    override fun setListeners() {

    }

    override fun onClick(v: View) {

    }
}
