/*
 * Decides whether onPassed runs: kind 0 passes the value, cast to Boolean, to
 * MainActivity.onLocationChecked, and any other kind runs onPassed only for a non-null UserInfo.
 */
package com.valroren.main.ui.home

import com.valroren.common.model.UserInfo

class ConditionalCallback(val kind:Int,val onPassed:()->Unit):(Any?) ->Unit {

    override fun invoke(value: Any?) {
            if (kind==0){
                MainActivity.onLocationChecked(onPassed,value as Boolean)
            }else {
                val info = value as UserInfo?
                if(info!=null) {
                    onPassed.invoke()
                }
            }

    }
}
