/*
 * Route path constants, grouped by module; TD_User holds the user screens.
 */
package com.valroren.user

/**
 * 路由路径
 */
object RouterPaths {

    object TD_User {
        const val ACTIVITY_MY = "/user/activity/my"
    }
}
