/*
 * Dropdown adapter that colors the row at selectedPosition with selected_color and every other row
 * with text_color. It relies on ArrayAdapter to build each row from dropdown_menu_popup_item.
 */
package app.ui

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat

import midatec.greeneryonwatch.natureplantwatchfaces.R

class ColorDropdownAdapter(
    context: Context,
    items: Array<String>
) : ArrayAdapter<String>(context, R.layout.dropdown_menu_popup_item, items) {

    @JvmField
    var selectedPosition = -1 // -1 means no selection

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast requires the row layout's root to be a TextView; otherwise it throws
        // ClassCastException.
        val view = super.getView(position, convertView, parent) as TextView
        Log.e("ItemPosition__","getView: ${selectedPosition}")
        // Apply different text color for selected item
        val textColor =
            if (position == selectedPosition) {
                ContextCompat.getColor(context, R.color.selected_color)
            } else {
                ContextCompat.getColor(context, R.color.text_color) // Default color
            }

        view.setTextColor(textColor)
        return view
    }
}
