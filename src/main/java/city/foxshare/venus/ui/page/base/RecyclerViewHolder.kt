/*
 * Row holder that caches child views by id in a SparseArray and offers chainable setters and typed
 * getters built on that cache.
 */
package city.foxshare.venus.ui.page.base

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A null itemView fails here with NullPointerException.
 */
class RecyclerViewHolder(ctx: Context?, itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    private val views: SparseArray<View?> =
        SparseArray<View?>()

    fun <T : View> findViewById(viewId: Int): T? {
        var view: View? = views.get(viewId)
        if (view == null) {
            view = itemView.findViewById<View>(viewId)
            // A null result is stored too, but get returns null for it, so the lookup simply
            // repeats next time.
            views.put(viewId, view)
        }
        // The cast to T is erased, so a wrong type fails with ClassCastException where the caller
        // uses the result, not here.
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    fun <T : View> getView(viewId: Int): T {
        // Throws NullPointerException when the id is not in the row.
        return findViewById<T>(viewId)!!
    }

    fun setBackground(viewId: Int, resId: Int): RecyclerViewHolder {
        val view: View = findViewById<View>(viewId)!!
        view.setBackgroundResource(resId)
        // Returning this lets calls chain, for example setBackground(a, r).setOnClick(b, l).
        return this
    }

    fun setOnClick(viewId: Int, listener: View.OnClickListener?): RecyclerViewHolder {
        val view: View = findViewById<View>(viewId)!!
        view.setOnClickListener(listener)
        return this
    }

    fun setText2(viewId: Int, value: String?): RecyclerViewHolder {
        val view: View = findViewById<View>(viewId)!!
        (view as TextView).text = value
        return this
    }

    fun getButton(viewId: Int): Button {
        return getView(viewId) as Button
    }

    fun getCheckedTextView(viewId: Int): CheckedTextView {
        return getView(viewId) as CheckedTextView
    }

    fun getEditText(viewId: Int): EditText {
        return getView(viewId) as EditText
    }

    fun getImageButton(viewId: Int): ImageButton {
        return getView(viewId) as ImageButton
    }

    fun getImageView(viewId: Int): ImageView {
        return getView(viewId) as ImageView
    }

    fun getTextView(viewId: Int): TextView {
        return getView(viewId) as TextView
    }
}
