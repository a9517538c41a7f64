/*
 * Click handler for SelectCity's city list: the action value chooses between asking the activity
 * to locate and selecting the adapter's location city.
 */
package com.valroren.main.ui.map

import android.view.View
import com.valroren.common.model.CityEntity
import com.valroren.common.model.CityEvent
import com.valroren.common.model.LocationEvent

class CityListClickListener(private val adapter: SelectCity.CityListAdapter, private val action: Int
) : View.OnClickListener {
    /**
     * adapter.context must be a SelectCity, or the cast throws ClassCastException.
     */
    override fun onClick(view: View) =
        when (action) {
            // Action 0 requests locating; any other value, not only 1, goes to the city branch.
            0 -> {
                (adapter.context as SelectCity).toLocation(LocationEvent(true))
            }
            else -> {
                (adapter.context as SelectCity).toCity(CityEvent(CityEntity().apply {
                    // The city is built from the adapter's current location code and name, not
                    // from a clicked row.
                    cityCode = adapter.locationCityCode
                    name = adapter.locationCityName
                }))
            }
        }
}
