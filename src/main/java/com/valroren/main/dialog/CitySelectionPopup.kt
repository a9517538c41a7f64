/*
 * Popup window that shows a grid of cities and reports the one tapped. When its view is created,
 * it flags the city whose id matches selectedCity, binds the list to a four-column adapter, and
 * makes an adapter click call listener.onCityClick and then dismiss. Tapping the popup's root
 * layout also dismisses it, and showing and dismissing fade in and out.
 */
package com.valroren.main.dialog

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.valroren.common.model.City
import com.valroren.framework.ext.addSpaceDecoration
import com.valroren.framework.ext.dpToPx
import com.valroren.main.R
import com.valroren.main.databinding.PopupCitySelectionBinding
import com.valroren.main.ui.order.adapter.CitySelectionAdapter
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class CitySelectionPopup(
    context: FragmentActivity,
    private val selectedCity: City?,
    val cities: List<City>? = ArrayList()
) : BasePopupWindow(context) {
    private lateinit var mCityAdapter: CitySelectionAdapter
    private lateinit var mBindView: PopupCitySelectionBinding
    var listener: OnClickLayoutListener? = null

    init {
        // The lateinit binding and adapter are assigned only in onViewCreated, so they must not be
        // read before the view has been created.
        setContentView(R.layout.popup_city_selection)
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBindView = PopupCitySelectionBinding.bind(contentView)
        cities?.let {
            // For example, with cities of ids 1, 2 and 3 and a selected id of 2, only city 2 ends
            // up with isSelected true. When selectedCity is null, the existing flags are left
            // unchanged.
            if (selectedCity != null) {
                it.forEach { i ->
                    i.isSelected = i.id == selectedCity.id
                }
            }
        }
        mCityAdapter = CitySelectionAdapter()
        mBindView.rvCitySelection.apply {
            // The grid has four columns, so eight cities fill two rows.
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@CitySelectionPopup.mCityAdapter
            addSpaceDecoration(0, 12.dpToPx(), true)
        }
        mCityAdapter.setData(cities)
        // A null listener still dismisses the popup; the tap is just not reported.
        mCityAdapter.certifyCallback = { city ->
            listener?.onCityClick(city)
            dismiss()
        }

        mBindView.clPopupCitySelection.setOnClickListener(

        ) { dismiss() }
    }


    interface OnClickLayoutListener {
        fun onCityClick(city: City)
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
