/*
 * Holds one process-wide Application given through setApp; reading it before that throws
 * UninitializedPropertyAccessException.
 */
package com.valroren.framework.helper

import android.app.Application

object SumAppHelper {

    private lateinit var app: Application

    fun getApp(): Application {
        return app
    }

    fun getApplication(): Application = app

    fun setApp(application: Application) {
        app = application
    }

}
