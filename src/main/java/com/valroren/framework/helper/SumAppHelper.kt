package com.valroren.framework.helper

import android.app.Application
import com.valroren.airport.SumApplication

object SumAppHelper {

    private lateinit var app: SumApplication

    /**
     * Throws UninitializedPropertyAccessException until app is assigned.
     */
    fun getApp(): Application {
        return app
    }

}
