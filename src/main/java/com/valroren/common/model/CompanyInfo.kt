package com.valroren.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 公司信息
 */
@Parcelize
class CompanyInfo: Parcelable
