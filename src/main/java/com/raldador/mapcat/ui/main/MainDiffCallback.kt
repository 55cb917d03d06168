/*
 * Feeds DiffUtil two optional lists of main-page items, and a null list counts as empty. Two
 * positions are the same item when their holderType values match, and their contents are the same
 * when their uuid values match.
 */
package com.raldador.mapcat.ui.main

import androidx.recyclerview.widget.DiffUtil

import com.raldador.mapcat.ui.main.bean.MainAdapterBean

class MainDiffCallback (private val oldList: List<MainAdapterBean.Base>? = null,
                        private val newList: List<MainAdapterBean.Base>? = null
): DiffUtil.Callback() {

    override fun getOldListSize() = oldList?.size ?: 0

    override fun getNewListSize() = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items of one holderType always count as the same item even when their uuids differ, so
        // areContentsTheSame alone decides whether a kept row must be rebound.
        val oldType = oldList?.getOrNull(oldItemPosition)?.holderType
        val newType = newList?.getOrNull(newItemPosition)?.holderType
        return oldType == newType
    }


    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldUuid = oldList?.getOrNull(oldItemPosition)?.uuid
        val newUuid = newList?.getOrNull(newItemPosition)?.uuid
        return oldUuid == newUuid
    }

}
