/*
 * Bottom sheet offering an album choice and a camera choice. Each tap dismisses the dialog and
 * then fires its callback, which the caller assigns after construction. If a callback is left
 * null, the tap only closes the dialog.
 */
package com.raldador.mapcat.ui.views

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.raldador.mapcat.R
import com.raldador.mapcat.base.BaseDialogFragment
import com.raldador.mapcat.databinding.DialogAlbumBinding

class AlbumDialog(val hostActivity: Activity) : BaseDialogFragment<DialogAlbumBinding>() {

    var onAlbumClick: (() -> Unit)? = null
    var onCameraClick: (() -> Unit)? = null

    override fun getInflate(): (LayoutInflater) -> DialogAlbumBinding = DialogAlbumBinding::inflate

    override fun init() {
        // Placement and the slide-up animation style are set before the two options are wired.
        setGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.dialog_anim_bottom_up)
        initViews()
    }

    private fun initViews() {
        binding.tvAlbum.setOnClickListener {
            dismiss()
            onAlbumClick?.invoke()
        }
        binding.tvCamera.setOnClickListener {
            dismiss()
            onCameraClick?.invoke()
        }
    }

    override fun onClick(v: View) {

    }

    override fun setListeners() {
    }
}
