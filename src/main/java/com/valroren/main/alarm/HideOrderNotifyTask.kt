/*
 * Hides the order notification image of FloatingWindowService whenever this Runnable runs.
 */
package com.valroren.main.alarm

import com.valroren.framework.ext.gone

class HideOrderNotifyTask(private val service: FloatingWindowService) : Runnable {


    override fun run() {

        service.ivOrderNotify.gone()

    }

}
