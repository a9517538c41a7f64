/*
 * List item listener that forwards every item click, with the adapter view, item view, position
 * and row id, to one of two static SelectCity handlers chosen by its id.
 */
package com.valroren.main.ui.map;

import android.view.View;
import android.widget.AdapterView;

public final class SelectCityItemClickListener implements AdapterView.OnItemClickListener {

    public final int $id;
    public final SelectCity city;


    public SelectCityItemClickListener(SelectCity city, int val) {
        this.$id = val;
        this.city = city;
    }

    @Override
    public final void onItemClick(AdapterView view, View view2, int val, long val2) {
        switch (this.$id) {
            case 0:
                SelectCity.onTotalItemClick(this.city, view, view2, val, val2);
                return;
            // Any id but 0 goes to the search handler.
            default:
                SelectCity.onSearchItemClick(this.city, view, view2, val, val2);
                return;
        }
    }
}
