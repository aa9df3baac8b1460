/*
 * Builds one square ImageView per face path from that face's background.png and keeps the paths so
 * that setSelectedItem can match children by index. setItems must run before setSelectedItem,
 * because the highlight loop reads paths at each child's position. A tap reports only the
 * position, and the listener maps it back to a path.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import midatec.greeneryonwatch.natureplantwatchfaces.R

/** A row of face previews; the selected face is framed, and a tap hands its position to listener. */
class OptionPicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var paths: List<String> = emptyList()

    var listener: SelectionDialog.SelectionListener? = null

    fun setItems(items: List<String>) {
        paths = items
        removeAllViews()
        // 72dp converted to pixels: at density 2.0 each preview is 144 px square.
        val size = (72 * resources.displayMetrics.density).toInt()
        items.forEachIndexed { position, path ->
            val image = ImageView(context)
            // Raw pixels, leaving a 6 px rim where the selection colour set by setSelectedItem
            // shows around the image.
            image.setPadding(6, 6, 6, 6)
            image.setImageBitmap(loadPreview(context, path))
            // listener is read at tap time, so it may be set after setItems.
            image.setOnClickListener { listener?.onSelected(position) }
            addView(image, LayoutParams(size, size))
        }
    }

    fun setSelectedItem(path: String) {
        for (i in 0 until childCount) {
            // A child whose path equals path gets the marker colour and every other child goes
            // transparent, so the old selection clears in the same pass.
            getChildAt(i).setBackgroundColor(if (paths[i] == path) context.getColor(R.color.selected_marker) else Color.TRANSPARENT)
        }
    }

    /**
     * Shared with SelectionDialog's grid; open throws IOException when the folder has no
     * background.png, and use closes the stream either way.
     */
    companion object {
        /** A face's preview: its background image, background.png in the face's folder. */
        @JvmStatic
        fun loadPreview(context: Context, path: String): Bitmap? =
            context.assets.open("$path/background.png").use { BitmapFactory.decodeStream(it) }
    }
}
