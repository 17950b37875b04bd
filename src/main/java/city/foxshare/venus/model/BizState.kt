/*
 * Builds the prompt view in code when the StateLayout creates the state: a vertical, centered
 * LinearLayout that fills its parent and holds an icon, a title and a subtitle. setViewProperty
 * then copies a BizMo's icon, title and subtitle into those views and hides the subtitle when it
 * is empty. BizState and BizMo both return STATE, the key that pairs the property with this state.
 */
package city.foxshare.venus.model

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alipictures.statemanager.state.IState
import com.alipictures.statemanager.state.StateProperty

/**
 * The empty/prompt state of a page's StateLayout: an icon, a title and a subtitle, filled from the
 * [BizMo] it is shown with.
 */
class BizState : IState<BizState.BizMo> {
    /**
     * These are lateinit, so onStateCreate must run before getView or setViewProperty; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var view: LinearLayout
    private lateinit var icon: ImageView
    private lateinit var title: TextView
    private lateinit var subTitle: TextView

    override fun onStateCreate(context: Context, parent: ViewGroup) {
        icon = ImageView(context)
        // 0xFF333333 is an opaque dark grey written as a Long literal, and toInt converts it
        // because setTextColor takes an Int.
        title = TextView(context).apply { textSize = 15f; setTextColor(0xFF333333.toInt()) }
        // A lighter grey and a smaller size mark the subtitle as secondary to the title.
        subTitle = TextView(context).apply { textSize = 13f; setTextColor(0xFF999999.toInt()) }
        view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(icon)
            addView(title)
            addView(subTitle)
        }
    }

    override fun getState(): String = STATE

    override fun getView(): View = view

    override fun setViewProperty(stateProperty: BizMo) {
        icon.setImageResource(stateProperty.iconRes)
        title.text = stateProperty.title
        subTitle.text = stateProperty.subTitle
        // For example, BizMo(icon, "No orders", "") hides the subtitle, so only the icon and title
        // stay centered.
        subTitle.visibility = if (stateProperty.subTitle.isEmpty()) View.GONE else View.VISIBLE
    }

    class BizMo(val iconRes: Int, val title: String, val subTitle: String) : StateProperty {
        /**
         * Returns the same key as BizState, so the layout sends this property to that state.
         */
        override fun getState(): String = STATE
    }

    companion object {
        const val STATE = "BizState"
    }
}
