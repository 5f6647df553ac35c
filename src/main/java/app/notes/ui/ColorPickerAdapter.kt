/*
 * Shows NoteColor entries as round swatches in a RecyclerView. The size is fixed at construction
 * from smallCircles. Each bind sizes the item to it, fills the image background with the color and
 * marks selected entries with a check. Clicks go to a ToggleClickListener given the holder and
 * color. setColors rewrites the very list passed to the constructor, then redraws.
 */
package app.notes.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ItemListener
import app.databinding.ResourceIds
import app.model.NoteColor
import sk.zallarix.simplenotesreminder.AndroidApp
import sk.zallarix.simplenotesreminder.R

class ColorPickerAdapter(
    val colors: MutableList<NoteColor>,
    val onItemClickListener: ItemListener,
    val smallCircles: Boolean,
) :
    RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>() {

    val circleSize: Int

    init {
        // Read once in pixels, so every swatch of this adapter shares one size.
        circleSize = AndroidApp.getInstance().resources.getDimensionPixelSize(if (smallCircles) R.dimen.color_circle_small else R.dimen.color_circle)
    }

    inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField val adapter = this@ColorPickerAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_color_picker,
            parent,
            false
        )
        return ColorViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]
        val itemView = holder.itemView
        val params = itemView.layoutParams
        params.height = circleSize
        params.width = circleSize
        itemView.layoutParams = params

        val image = holder.itemView.findViewById<AppCompatImageView>(ResourceIds.image)
        // Assumes the image background is a GradientDrawable; any other drawable throws
        // ClassCastException.
        val background = image.background as GradientDrawable
        background.setColor(
            Color.parseColor(
                if (color.color.isEmpty()) "#00000000" else color.color
            )
        )
        if (color.selected) {
            image.setImageResource(R.drawable.ic_done)
        } else {
            // Resource id 0 clears the check mark left on a recycled view.
            image.setImageResource(0)
        }

        holder.itemView.setOnClickListener(
            ToggleClickListener(
                holder,
                color
            )
        )
    }

    fun setColors(colors: List<NoteColor>) {
        this.colors.clear()
        this.colors.addAll(colors)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = colors.size
}
