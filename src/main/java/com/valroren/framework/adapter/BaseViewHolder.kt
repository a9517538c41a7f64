/*
 * Plain RecyclerView holder around an item view; it adds no behavior of its own.
 */
package com.valroren.framework.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
