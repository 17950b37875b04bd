/*
 * Base RecyclerView adapter that keeps a mutable ArrayList of items; subclasses supply the layout
 * for each view type and bind each item. Each add or remove edits the list first and then sends
 * the matching notify call with the same positions, so only the changed rows update. replaceItems,
 * and resetItems with orientation 0, swap in a new list and redraw everything. Click and
 * long-click listeners are attached to each holder when it is created and report its current
 * layout position.
 */
package city.foxshare.venus.ui.page.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

/**
 * 基础适配器
 *
 * @param list 数据列表
 */
open abstract class BaseRecyclerAdapter<T>(ctx: Context, list: ArrayList<T>) : RecyclerView.Adapter<RecyclerViewHolder>() {
    /**
     * This is the caller's ArrayList itself, so edits made here show in the caller's list, and
     * changes made outside need their own notify call.
     */
    var items = list
    var mClickListener: OnItemClickListener? = null
    var onItemLongClickListener: OnItemLongClickListener? = null
    val itemList: List<T>
        get() = items

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mClickListener = listener
    }

    /**
     * item添加
     *
     * @param position
     * @param item
     */
    fun addItem(position: Int, item: T) {
        // position must be within 0..size, or ArrayList throws IndexOutOfBoundsException.
        items.add(position, item)
        //1、添加了一条数据，所以执行这个
        notifyItemInserted(position)
    }

    fun appendItem(item: T) {
        val position = items.size
        items.add(item)
        //1、添加了一条数据，所以执行这个
        notifyItemInserted(position)
    }

    fun addItems(newItems: List<T>) {
        val start = items.size
        items.addAll(newItems)
        //1、添加了一条数据，所以执行这个
        notifyItemRangeInserted(start, newItems.size)
    }

    /**
     * item移除
     *
     * @param position
     */
    fun removeItemAt(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)//当发现数据移除了一位时，只会对position及其之后的item执行onBindViewHolder(),这样就解决了刷新问题
    }

    /**
     * 清空所有item
     */
    fun clearItems() {
        items.clear()
        //新数据替换原数据,刷新RecyclerView
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Holders are marked non-recyclable, so RecyclerView does not reuse them for other
        // positions and creates new ones instead.
        holder.setIsRecyclable(false)
        // A position past the end passes a null item, so bindItem implementations must accept
        // null.
        if (items.size > position) {
            bindItem(holder, position, items[position])
        } else {
            bindItem(holder, position, null)
        }
    }

    abstract fun bindItem(holder: RecyclerViewHolder?, position: Int, item: T?)

    /**
     * 加载完布局之后会调用这个方法,再调用onBindViewHolder（）
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = inflater.inflate(getLayoutResId(viewType), parent, false)
        val holder = RecyclerViewHolder(context, itemView)
        // Listeners are read when a holder is created, so a listener set afterwards reaches only
        // holders created later.
        if (mClickListener != null) {
            holder.itemView.setOnClickListener { v: View? -> mClickListener!!.onItemClick(holder.itemView, holder.layoutPosition) }
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener { v: View? ->
                onItemLongClickListener!!.onItemLongClick(holder.itemView, holder.layoutPosition)
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                true
            }
        }
        return holder
    }

    /**
     * 重置数据
     *
     * @param newItems
     */
    fun replaceItems(newItems: ArrayList<T>) {
        items = newItems
        //新数据替换原数据,刷新RecyclerView
        notifyDataSetChanged()
    }

    /**
     * 替换数据/添加数据
     *
     * @param newItems
     * @param orientation
     */
    fun resetItems(newItems: ArrayList<T>, orientation: Int) {
        // Any value other than 0 appends; for example, 10 items plus 5 new ones notifies an
        // insertion at position 10 with count 5.
        if (orientation == 0) {
            //下拉， 则替换原有的数据
            items = newItems
            notifyDataSetChanged()
        } else {
            //上拉，则追加数据
            val position = itemCount
            items.addAll(newItems)
            //插入 list.size的数据
            notifyItemRangeInserted(position, newItems.size)
        }
    }

    /**
     * 移除指定的某个数据
     *
     * @param obj
     * @return
     */
    fun removeItem(obj: T): Boolean {
        // indexOf compares by equals, and remove drops that same first match; when nothing
        // matches, the list is untouched and no notification is sent.
        val position = items.indexOf(obj)
        if (position >= 0) {
            items.remove(obj)
            notifyItemRemoved(position)
            return true
        }
        return false
    }

    /**
     * 获取某个数据
     *
     * @param position
     * @return
     */
    fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 返回Item的view布局文件
     * @param viewType
     * @return
     */
    protected abstract fun getLayoutResId(viewType: Int): Int

    protected var context: Context
    protected var inflater: LayoutInflater

    init {
        // Stored for subclasses and for creating holders; the inflater is built from ctx.
        this.context = ctx
        inflater = LayoutInflater.from(ctx)
    }

    fun interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(view: View?, position: Int)
    }
}
