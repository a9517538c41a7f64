/*
 * Two nullable strings passed between Android components as a Parcelable.
 */
package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SceneBean(var taxi2: String?, var list: String?) : Parcelable
