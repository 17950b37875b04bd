/*
 * Binds each OperationLog into an admin list row by data binding. It passes the record to the
 * layout and writes its creation time and content text straight into the time and status views.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemAdminOperationLogBinding
import city.foxshare.venus.model.entity.OperationLog
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class AdminOperationLogAdapter(val context: Context)
    : SimpleDataBindingAdapter<OperationLog, ItemAdminOperationLogBinding>(
    context, R.layout.item_admin_operation_log, DiffUtils.getOperationLogCallback()
) {

    override fun onBindItem(
        binding: ItemAdminOperationLogBinding?,
        item: OperationLog?,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.let {
            // The item must be non-null here. The status view shows the free-text content, not a
            // coded state.
            it.info = item!!
            it.tvTime.setText(item?.createTime)
            it.tvStatus.setText(item?.content)
        }
    }
}
