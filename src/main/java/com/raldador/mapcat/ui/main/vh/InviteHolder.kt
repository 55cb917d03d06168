package com.raldador.mapcat.ui.main.vh

import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.databinding.ItemMainPageInviteBinding

/**
 * Shown while unmatched; each of its match buttons opens the pairing dialog.
 */
class InviteHolder(val binding: ItemMainPageInviteBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(onMatchClick: (() -> Unit)?) {
        binding.btnMatch.setOnClickListener { onMatchClick?.invoke() }
        binding.matchOther.setOnClickListener { onMatchClick?.invoke() }
        binding.matchOther1.setOnClickListener { onMatchClick?.invoke() }
    }
}
