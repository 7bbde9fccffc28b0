/*
 * A drop-down of cities whose filter never narrows the list: any typed text yields every city, and
 * both the rows and the field's text show the city's name.
 */
package adapters

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import cities.CityOption

/** The cities of a city field's drop-down, shown and typed by name; every city stays offered. */
class CityOptionAdapter(context: Context, private val cities: List<CityOption>) :
    ArrayAdapter<CityOption>(context, android.R.layout.simple_dropdown_item_1line, cities) {

    private val names = object : Filter() {
        // Ignores the constraint and returns the full list, so typing never hides a city.
        override fun performFiltering(constraint: CharSequence?) =
            FilterResults().apply { values = cities; count = cities.size }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) = notifyDataSetChanged()

        // Fills the field with the chosen city's name rather than its toString.
        override fun convertResultToString(resultValue: Any?): CharSequence = (resultValue as CityOption).name
    }

    override fun getView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup) =
        super.getView(position, convertView, parent).also { (it as android.widget.TextView).text = getItem(position)?.name }

    override fun getFilter(): Filter = names
}
