package com.raldador.mapcat.ui.buy.adapter

/**
 * Receives the adapter position of a newly selected card. It is not called when the current card
 * is tapped again.
 */
interface ItemSelectListener {
    fun onSel(pos: Int)
}
