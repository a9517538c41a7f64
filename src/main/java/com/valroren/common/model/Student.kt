/*
 * Observable student model whose stuName property mirrors name and alerts data-binding listeners
 * when set.
 */
package com.valroren.common.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class Student(var name: String) : BaseObservable() {
    var age: String? = null

    @get:Bindable
    var stuName: String
        get() = name
        set(value) {
            // Writing name before notifying means listeners that read stuName already see the new
            // value.
            name = value
            // data binding property id
            notifyPropertyChanged(1)
        }
}
