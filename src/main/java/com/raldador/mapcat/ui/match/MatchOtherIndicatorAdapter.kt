/*
 * Supplies the pages of the indicator banner in MatchOtherDialog: every page inflates the same
 * indicator layout and binds nothing, so the entries serve only to set the page count.
 */
package com.raldador.mapcat.ui.match

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.R
import com.youth.banner.adapter.BannerAdapter

/**
 *<pre>
 * desc     : 配对码指示器
 *</pre>
 */
class MatchOtherIndicatorAdapter(val context: Context) :
    BannerAdapter<String, MatchOtherIndicatorAdapter.ViewHolder>(null) {

    /**
     * Left empty, so data and position never change an item's view.
     */
    override fun onBindView(holder: ViewHolder, data: String, position: Int, size: Int) {}

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root =
            LayoutInflater.from(context).inflate(R.layout.item_match_other_indicator, parent, false)
        return ViewHolder(root)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
