/*
 * Runs the activity's POI search with the field's current text as the keyword; results reach
 * AddressSearchActivity.onPoiSearched through the listener set there.
 */
package com.valroren.main.ui.map

import android.widget.EditText
import com.amap.api.services.poisearch.PoiSearchV2

class EditTextSearch(private val activity: AddressSearchActivity, private val editText: EditText) {
    fun search() {
        activity.poiSearch.query = PoiSearchV2.Query(
            editText.text.toString(),
            null
        )
        activity.poiSearch.searchPOIAsyn()
    }
}
