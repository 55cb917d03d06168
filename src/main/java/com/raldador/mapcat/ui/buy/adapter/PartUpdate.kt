package com.raldador.mapcat.ui.buy.adapter

/**
 * This is the payload for partial rebinds. countDown is read only for TYPE_COUNT_DOWN.
 */
data class PartUpdate(
    val type: Int,
    val countDown: String? = null,
) {
    companion object {
        const val TYPE_COUNT_DOWN = 1
        const val TYPE_ANIM = 2
    }
}
