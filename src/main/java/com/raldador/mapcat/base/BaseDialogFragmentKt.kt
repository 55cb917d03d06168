@file:JvmName("BaseDialogFragmentKt")

package com.raldador.mapcat.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * 快速创建  DialogFragment
 * @param inflate ((LayoutInflater) -> B)
 * @return FastDialogFragment
 */
fun <B : ViewBinding> dialog(inflate: ((
    LayoutInflater,
) -> B)) : FastDialogFragment<B> {
    // Builds a dialog from an inflate function alone, without defining a subclass.
    return FastDialogFragment<B>().also {
        it.bindingInflate = inflate
    }
}
