package com.valroren.common.constant
