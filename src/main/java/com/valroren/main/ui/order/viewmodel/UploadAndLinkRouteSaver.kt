/*
 * Overwrites the given file with route JSON text; a null file throws NullPointerException.
 */
package com.valroren.main.ui.order.viewmodel

import java.io.File

internal fun saveRouteJson(file: File?, content: String) {
    file!!.writeText(content)
}
