/*
 * A dialog anchored at the top with a top-down animation. It shows a "content" string from the
 * fragment arguments, or a built-in permission notice when that argument is missing.
 */
package com.raldador.mapcat.ui.views

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.raldador.mapcat.R
import com.raldador.mapcat.base.BaseDialogFragment
import com.raldador.mapcat.databinding.LayoutPermissionBinding

class PermissionDialog : BaseDialogFragment<LayoutPermissionBinding>() {

    override fun getInflate(): (LayoutInflater) -> LayoutPermissionBinding = LayoutPermissionBinding::inflate

    private var content: String = "确认要删除吗？"

    override fun init() {
        // Whatever the field held is overwritten here before the text is bound.
        content = arguments?.getString("content") ?: "读写外部存储及相机权限使用说明：\n" +
                "用于拍照、设置头像、上传图片备注、保存图片等场景"
        setGravity(Gravity.TOP)
        setWindowAnimations(R.style.dialog_anim_top_down)
        binding.content.text = content
    }

    override fun onClick(view: View) {

    }

    override fun setListeners() {
    }

}
