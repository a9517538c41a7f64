/*
 * Base list adapter for a single item layout. Subclasses supply createBinding and bindItem, and
 * the adapter owns the items, creates the holders and wires up item clicks. setData and its
 * aliases replace every item and refresh the whole list. addData and addAll append items and
 * notify only the range that was inserted.
 */
package com.valroren.framework.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 单一布局的列表适配器：子类创建每项的 ViewBinding 并绑定数据
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseRecyclerViewAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseBindViewHolder>() {

    /**
     * The one backing list; data and dataList are read-only views of it, so they show later
     * changes too.
     */
    val items: MutableList<T> = mutableListOf()

    val data: List<T> get() = items

    val dataList: List<T> get() = items

    /** 点击某项，回调该项的 View 与位置 */
    var onItemClickListener: ((view: View?, position: Int) -> Any?)? = null

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding

    abstract fun bindItem(holder: BaseBindViewHolder, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindViewHolder {
        val holder = BaseBindViewHolder(createBinding(LayoutInflater.from(parent.context), parent))
        holder.itemView.setOnClickListener { view ->
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.invoke(view, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseBindViewHolder, position: Int) {
        bindItem(holder, items[position], position)
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): T = items[position]

    /**
     * Wraps a listener that only takes a position, replacing any earlier onItemClickListener.
     */
    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClickListener = { _, position -> listener(position) }
    }

    /** 替换全部数据 */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: Collection<*>?) {
        items.clear()
        // The cast is unchecked, so elements are not tested against T here; a null list just
        // leaves the adapter empty.
        if (list != null) items.addAll(list as Collection<T>)
        notifyDataSetChanged()
    }

    fun setList(list: Collection<*>?) = setData(list)

    fun setNewData(list: Collection<*>?) = setData(list)

    fun replace(list: Collection<*>?) = setData(list)

    /** 追加到末尾 */
    fun addData(list: Collection<*>?) {
        // A null or empty list changes nothing and sends no notification.
        if (list.isNullOrEmpty()) return
        val start = items.size
        items.addAll(list as Collection<T>)
        // Example: with 5 items and 3 added, the inserted range starts at 5 and has 3 items.
        notifyItemRangeInserted(start, list.size)
    }

    fun addAll(list: Collection<*>?) = addData(list)
}
