/*
 * A Dialog whose whole content is a three-column GridView built in init. The adapter serves one
 * preview per entry of paths, decoded through OptionPicker.loadPreview. Picking a cell first
 * dismisses the dialog and then reports the position.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView

/** A dialog with a grid of every face in paths; a tap hands its position to listener and closes the dialog. */
class SelectionDialog(context: Context, val paths: List<String>, val listener: SelectionListener) : Dialog(context) {

    fun interface SelectionListener {
        fun onSelected(position: Int)
    }

    init {
        val grid = GridView(context)
        grid.numColumns = 3
        grid.adapter = object : BaseAdapter() {
            override fun getCount() = paths.size
            override fun getItem(position: Int) = paths[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuses the cell the grid offers when there is one, but each bind still decodes
                // the bitmap again from assets.
                val image = convertView as ImageView? ?: ImageView(context)
                image.setPadding(8, 8, 8, 8)
                image.adjustViewBounds = true
                image.setImageBitmap(OptionPicker.loadPreview(context, paths[position]))
                return image
            }
        }
        // Dismiss comes before the callback, so the listener runs with the dialog already closing.
        grid.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            listener.onSelected(position)
        }
        setContentView(grid)
    }
}
