package com.valroren.main.ui.order.viewmodel

import com.valroren.network.manager.ApiManager

/**
 * Always passes a fixed 20 and an empty string alongside the page.
 */
internal suspend fun getOrderWaitList(page: Int) =
    ApiManager.getApi().getOrderWaitList(page, 20, "")
