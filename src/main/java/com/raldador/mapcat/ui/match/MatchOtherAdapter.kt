/*
 * Banner adapter that picks a fixed drawable for each page by its position and never reads the
 * String data items. onCreateHolder inflates the item layout with the activity's inflater and
 * wraps it in ViewHolder. onBindView then sets that holder's image.
 */
package com.raldador.mapcat.ui.match

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.raldador.mapcat.R
import com.raldador.mapcat.databinding.ItemMatchOtherBenefitBinding
import com.youth.banner.adapter.BannerAdapter

class MatchOtherAdapter(val context: FragmentActivity) :
    BannerAdapter<String, MatchOtherAdapter.ViewHolder>(null) {

    inner class ViewHolder(val binding: ItemMatchOtherBenefitBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the item view itself.
         */
        val binding = ItemMatchOtherBenefitBinding.inflate(context.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindView(holder: ViewHolder?, data: String?, position: Int, size: Int) {
        // Positions 0 to 3 each get their own image; any other position leaves the reused
        // ImageView showing its previous image.
        when (position) {
            0 -> {
                holder?.binding?.ivImg?.setImageResource(R.drawable.img_match_other_00)
            }
            1 -> {
                holder?.binding?.ivImg?.setImageResource(R.drawable.img_match_other_01)
            }
            2 -> {
                holder?.binding?.ivImg?.setImageResource(R.drawable.img_match_other_02)
            }
            3 -> {
                holder?.binding?.ivImg?.setImageResource(R.drawable.img_match_other_03)
            }
        }
    }
}
