package com.valroren.main.ui.order.viewmodel
