/*
 * Runs an action on a long press of a RecyclerView row, passing the holder's item view and its
 * current adapter position, and does nothing for a row with no position.
 */
package app.adapter.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.adapter.BaseViewHolder

internal class RecyclerLongClickListener(
    private val holder: BaseViewHolder,
    private val adapter: BaseRecyclerViewAdapter<*, *>,
    private val action: (View, Int) -> Unit,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return false

        action(holder.itemView, position)
        // Returns false even after running the action, so the long press is never reported as
        // consumed.
        return false
    }
}
