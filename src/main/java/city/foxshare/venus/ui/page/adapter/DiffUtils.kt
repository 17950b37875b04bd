/*
 * Supplies one RecyclerView DiffUtil.ItemCallback per list item type, built as an anonymous object
 * on demand for the adapter constructors in this package. Every getter has the same shape:
 * areItemsTheSame compares the two objects with equals, areContentsTheSame compares one key field,
 * and the new callback is stored in a private field before it is returned. DiffUtil calls
 * areContentsTheSame only for pairs that areItemsTheSame accepted, so here the key-field test runs
 * only on items already found equal.
 */
package city.foxshare.venus.ui.page.adapter

import androidx.recyclerview.widget.DiffUtil
import city.foxshare.venus.data.bean.FoxParkInfo
import city.foxshare.venus.data.bean.FoxParkItemInfo
import city.foxshare.venus.data.bean.InvoiceOrderInfo
import city.foxshare.venus.data.bean.MyParkItemApplyInfo
import city.foxshare.venus.data.bean.MyParkItemInfo
import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.bean.ProfitDetail
import city.foxshare.venus.data.bean.TrackUserInfo
import com.amap.api.services.help.Tip

/**
 * As a Kotlin object, DiffUtils is a single process-wide instance, so the fields below are shared
 * by every adapter that calls a getter.
 */
object DiffUtils {

    /**
     * Each field holds the latest callback its getter built; a later call to the same getter
     * overwrites it, and nothing here sets a field back to null.
     */
    private var trackUserInfoCallback: DiffUtil.ItemCallback<TrackUserInfo>? = null
    private var orderInfoCallback: DiffUtil.ItemCallback<OrderInfo>? = null
    private var parkInfoCallback: DiffUtil.ItemCallback<ParkItemInfo>? = null
    private var myParkInfoCallback: DiffUtil.ItemCallback<MyParkItemInfo>? = null
    private var myParkItemApplyInfoCallback: DiffUtil.ItemCallback<MyParkItemApplyInfo>? = null
    private var tipCallback: DiffUtil.ItemCallback<Tip>? = null
    private var invoiceOrderInfoCallback: DiffUtil.ItemCallback<InvoiceOrderInfo>? = null
    private var foxParkInfoCallback: DiffUtil.ItemCallback<FoxParkInfo>? = null
    private var foxParkItemInfoCallback: DiffUtil.ItemCallback<FoxParkItemInfo>? = null
    private var profitDetailCallback: DiffUtil.ItemCallback<ProfitDetail>? = null

    /**
     * Each call returns a new callback rather than the stored one, so two adapters never share an
     * instance; FoxParkAdapter passes this result to its base class.
     */
    fun getFoxParkInfoCallback() =
        object : DiffUtil.ItemCallback<FoxParkInfo>() {
            // Identity uses FoxParkInfo.equals, so what counts as the same row depends on how that
            // class defines equality.
            override fun areItemsTheSame(
                oldItem: FoxParkInfo,
                newItem: FoxParkInfo
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: FoxParkInfo,
                newItem: FoxParkInfo
            ): Boolean {
                // Reached only for pairs that passed the equals test above; returns true when the
                // ids match.
                return oldItem.id == newItem.id
            }
        }.also { foxParkInfoCallback = it }

    /**
     * Same pattern for FoxParkItemInfo rows, used by FoxParkItemAdapter; contents are judged by id
     * alone.
     */
    fun getFoxParkItemInfoCallback() =
        object : DiffUtil.ItemCallback<FoxParkItemInfo>() {
            override fun areItemsTheSame(
                oldItem: FoxParkItemInfo,
                newItem: FoxParkItemInfo
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: FoxParkItemInfo,
                newItem: FoxParkItemInfo
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }.also { foxParkItemInfoCallback = it }


    /**
     * Callback for InvoiceAdapter rows: equals decides identity, id decides contents.
     */
    fun getInvoiceOrderInfoCallback() =
        object : DiffUtil.ItemCallback<InvoiceOrderInfo>() {

            override fun areItemsTheSame(
                oldItem: InvoiceOrderInfo,
                newItem: InvoiceOrderInfo
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: InvoiceOrderInfo,
                newItem: InvoiceOrderInfo
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }.also { invoiceOrderInfoCallback = it }


    /**
     * Same pattern for MyParkItemInfo, with id as the contents key.
     */
    fun getMyParkInfoItemCallback() =
        object : DiffUtil.ItemCallback<MyParkItemInfo>() {

            override fun areItemsTheSame(
                oldItem: MyParkItemInfo,
                newItem: MyParkItemInfo
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MyParkItemInfo,
                newItem: MyParkItemInfo
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }.also { myParkInfoCallback = it }

    /**
     * Same pattern for MyParkItemApplyInfo, with id as the contents key.
     */
    fun getMyParkItemApplyInfoCallback() =
        object : DiffUtil.ItemCallback<MyParkItemApplyInfo>() {

            override fun areItemsTheSame(
                oldItem: MyParkItemApplyInfo,
                newItem: MyParkItemApplyInfo
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MyParkItemApplyInfo,
                newItem: MyParkItemApplyInfo
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }.also { myParkItemApplyInfoCallback = it }


    /**
     * Same pattern for OrderInfo, with id as the contents key.
     */
    fun getOrderInfoItemCallback() =
        object : DiffUtil.ItemCallback<OrderInfo>() {

            override fun areItemsTheSame(
                oldItem: OrderInfo,
                newItem: OrderInfo
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: OrderInfo,
                newItem: OrderInfo
            ): Boolean {
                return oldItem.id == newItem.id
            }

        }.also { orderInfoCallback = it }

    /**
     * Same pattern for ParkItemInfo, with id as the contents key.
     */
    fun getParkInfoItemCallback() =
        object : DiffUtil.ItemCallback<ParkItemInfo>() {

            override fun areItemsTheSame(
                oldItem: ParkItemInfo,
                newItem: ParkItemInfo
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ParkItemInfo,
                newItem: ParkItemInfo
            ): Boolean {
                return oldItem.id == newItem.id
            }

        }.also { parkInfoCallback = it }

    /**
     * Same pattern for ProfitDetail, with id as the contents key.
     */
    fun getProfitDetailItemCallback() =
        object : DiffUtil.ItemCallback<ProfitDetail>() {

            override fun areItemsTheSame(
                oldItem: ProfitDetail,
                newItem: ProfitDetail
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ProfitDetail,
                newItem: ProfitDetail
            ): Boolean {
                return oldItem.id == newItem.id
            }

        }.also { profitDetailCallback = it }

    /**
     * Tip is the AMap search suggestion type; its callback keys contents on the address field
     * instead of an id.
     */
    fun getTipItemCallback() =
        object : DiffUtil.ItemCallback<Tip>() {

            override fun areItemsTheSame(
                oldItem: Tip,
                newItem: Tip
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Tip,
                newItem: Tip
            ): Boolean {
                // Compared with ==, so two Tips whose addresses are both null count as having the
                // same contents.
                return oldItem.address == newItem.address
            }

        }.also { tipCallback = it }

    fun getTrackUserInfoItemCallback() =
        object : DiffUtil.ItemCallback<TrackUserInfo>() {

            override fun areItemsTheSame(
                oldItem: TrackUserInfo,
                newItem: TrackUserInfo
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: TrackUserInfo,
                newItem: TrackUserInfo
            ): Boolean {
                // Contents are keyed on terminalId, compared with equals rather than an id field.
                return oldItem.terminalId.equals(newItem.terminalId)
            }
        }.also { trackUserInfoCallback = it }
}
