/*
 * Lists sluice gates from a given list through the project's BaseRecyclerAdapter, looking views up
 * by id in R.layout.item_admin_parkslicue. Each row shows the gate name and an entrance or exit
 * label. Its open button hands the row's info to OnSluiceOpenListener.onOpen.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.model.entity.FoxParkISluicetemInfo
import city.foxshare.venus.ui.page.base.BaseRecyclerAdapter
import city.foxshare.venus.ui.page.base.RecyclerViewHolder
import com.qmuiteam.qmui.alpha.QMUIAlphaButton

class ParkSliuesAdapter(ctx: Context, list: ArrayList<FoxParkISluicetemInfo>, listener: OnSluiceOpenListener) :
    BaseRecyclerAdapter<FoxParkISluicetemInfo>(
        ctx,
        list
    ) {
    private var listener: OnSluiceOpenListener = listener

    interface OnSluiceOpenListener {
        fun onOpen(info: FoxParkISluicetemInfo)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerViewHolder?, position: Int, info: FoxParkISluicetemInfo?) {
        // A row with a null holder or null info is left untouched.
        if (holder != null && info != null) {
            val nameText = holder.getView(R.id.tv_name) as TextView
            val statusText = holder.getView(R.id.tv_status) as TextView
            val openBtn = holder.getView(R.id.btn_open) as QMUIAlphaButton
            nameText.text = info.name
            // inFlag 1 means entrance; every other value, including 0, shows exit.
            statusText.text = if (info.inFlag == 1) "入口" else "出口"
            openBtn.setOnClickListener {
                listener.onOpen(info)
            }
        }
    }

    /**
     * Every view type inflates this same layout.
     */
    override fun getLayoutResId(viewType: Int) = R.layout.item_admin_parkslicue
}
