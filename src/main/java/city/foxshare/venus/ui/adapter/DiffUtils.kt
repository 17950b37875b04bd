/*
 * Supplies the DiffUtil item callbacks that list adapters use to work out which rows were
 * inserted, removed, moved or changed when a new list arrives, with one getter per element type.
 * Each getter builds a new anonymous ItemCallback on every call, stores it in its private nullable
 * field (replacing any earlier one) and returns it. DiffUtil first calls areItemsTheSame to pair
 * an old entry with a new one. Only for pairs that pass does it call areContentsTheSame, which
 * decides whether that row is rebound. The callbacks differ only in what each step compares:
 * equals, an id, a nested id, or selected fields.
 */
package city.foxshare.venus.ui.adapter

import androidx.recyclerview.widget.DiffUtil.ItemCallback
import city.foxshare.venus.model.entity.CapitalDetailInfo
import city.foxshare.venus.model.entity.CarNumInfo
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.entity.FoxParkInfo
import city.foxshare.venus.model.entity.FoxParkItemInfo
import city.foxshare.venus.model.entity.GeoLog
import city.foxshare.venus.model.entity.InvoiceInfo
import city.foxshare.venus.model.entity.InvoiceOrderInfo
import city.foxshare.venus.model.entity.MsgInfo
import city.foxshare.venus.model.entity.MsgTypeInfo
import city.foxshare.venus.model.entity.MyParkItemApplyInfo
import city.foxshare.venus.model.entity.MyParkItemInfo
import city.foxshare.venus.model.entity.OperationLog
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.entity.ParkRentInfo
import city.foxshare.venus.model.entity.PrivateParkInfo
import city.foxshare.venus.model.entity.ProfitDetail
import city.foxshare.venus.model.entity.RechargeInfo
import city.foxshare.venus.model.entity.TrackUserInfo
import city.foxshare.venus.model.entity.UserGuideInfo
import com.amap.api.services.help.Tip

/**
 * Being an object, all fields sit in one shared instance, and each stays null until its own getter
 * is first called.
 */
object DiffUtils {


    /**
     * Holds the callback built by the most recent getTrackUserInfoItemCallback call. Nothing else
     * in this object reads it.
     */
    private var trackUserInfoCallback: ItemCallback<TrackUserInfo>? = null

    fun getTrackUserInfoItemCallback(): ItemCallback<TrackUserInfo> {
        // A fresh object is created on every call, so two adapters calling this getter get
        // distinct callback instances, and the field keeps only the later one.
        trackUserInfoCallback = object : ItemCallback<TrackUserInfo>() {
            // Pairing relies on TrackUserInfo's equals. When equals fails for an old and new
            // entry, DiffUtil treats them as one removal plus one insertion, not as an update of
            // the same row.
            override fun areItemsTheSame(oldItem: TrackUserInfo, newItem: TrackUserInfo): Boolean {
                return oldItem == newItem
            }

            // Reached only for pairs that already passed equals. It then compares id, so a pair
            // with id 7 on both sides counts as unchanged and the row is not rebound.
            override fun areContentsTheSame(oldItem: TrackUserInfo, newItem: TrackUserInfo): Boolean =
                oldItem.id == newItem.id
        }
        // The !! unwraps the field assigned a few lines above in this same call.
        return trackUserInfoCallback!!
    }

    // 订单
    private var orderInfoCallback: ItemCallback<OrderInfo>? = null

    /**
     * Follows the track-user pattern: a new callback per call, equals to pair orders, then id to
     * decide whether the paired row needs rebinding.
     */
    fun getOrderInfoItemCallback(): ItemCallback<OrderInfo> {
        orderInfoCallback = object : ItemCallback<OrderInfo>() {
            override fun areItemsTheSame(oldItem: OrderInfo, newItem: OrderInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: OrderInfo, newItem: OrderInfo): Boolean =
                oldItem.id == newItem.id
        }
        return orderInfoCallback!!
    }


    // 停车处
    private var parkItemInfoCallback: ItemCallback<ParkItemInfo>? = null

    /**
     * Pairs parking entries by equals and then checks id. An entry is therefore rebound only when
     * equals holds and the ids differ.
     */
    fun getParkInfoItemCallback(): ItemCallback<ParkItemInfo> {
        parkItemInfoCallback = object : ItemCallback<ParkItemInfo>() {
            override fun areItemsTheSame(oldItem: ParkItemInfo, newItem: ParkItemInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ParkItemInfo, newItem: ParkItemInfo): Boolean =
                oldItem.id == newItem.id
        }
        return parkItemInfoCallback!!
    }

    // 个人停车处
    private var myParkItemInfoCallback: ItemCallback<MyParkItemInfo>? = null

    /**
     * Same equals-then-id scheme for personal parking entries. The stored field is replaced on
     * each call.
     */
    fun getMyParkInfoItemCallback(): ItemCallback<MyParkItemInfo> {
        myParkItemInfoCallback = object : ItemCallback<MyParkItemInfo>() {
            override fun areItemsTheSame(oldItem: MyParkItemInfo, newItem: MyParkItemInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: MyParkItemInfo, newItem: MyParkItemInfo): Boolean =
                oldItem.id == newItem.id
        }
        return myParkItemInfoCallback!!
    }

    // 个人停车处申请记录
    private var myParkItemApplyInfoCallback: ItemCallback<MyParkItemApplyInfo>? = null

    /**
     * Same equals-then-id scheme for personal parking application records.
     */
    fun getMyParkItemApplyInfoCallback(): ItemCallback<MyParkItemApplyInfo> {
        myParkItemApplyInfoCallback = object : ItemCallback<MyParkItemApplyInfo>() {
            override fun areItemsTheSame(oldItem: MyParkItemApplyInfo, newItem: MyParkItemApplyInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: MyParkItemApplyInfo, newItem: MyParkItemApplyInfo): Boolean =
                oldItem.id == newItem.id
        }
        return myParkItemApplyInfoCallback!!
    }

    // Tip
    private var tipItemCallback: ItemCallback<Tip>? = null

    /**
     * Tip comes from the AMap search library, and both steps use its equals. A tip stays in place
     * without rebinding only when equals holds; otherwise DiffUtil sees a removal and an
     * insertion.
     */
    fun getTipItemCallback(): ItemCallback<Tip> {
        tipItemCallback = object : ItemCallback<Tip>() {
            override fun areItemsTheSame(oldItem: Tip, newItem: Tip): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Tip, newItem: Tip): Boolean =
                oldItem == newItem
        }
        return tipItemCallback!!
    }


    // 开票订单
    private var invoiceOrderInfoCallback: ItemCallback<InvoiceOrderInfo>? = null

    /**
     * Invoice order rows pair through equals, and only then is the id compared to decide on
     * rebinding.
     */
    fun getInvoiceOrderInfoCallback(): ItemCallback<InvoiceOrderInfo> {
        invoiceOrderInfoCallback = object : ItemCallback<InvoiceOrderInfo>() {
            override fun areItemsTheSame(oldItem: InvoiceOrderInfo, newItem: InvoiceOrderInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: InvoiceOrderInfo, newItem: InvoiceOrderInfo): Boolean =
                oldItem.id == newItem.id
        }
        return invoiceOrderInfoCallback!!
    }


    private var foxParkInfoCallback: ItemCallback<FoxParkInfo>? = null

    /**
     * Same equals-then-id scheme for FoxParkInfo entries.
     */
    fun getFoxParkInfoCallback(): ItemCallback<FoxParkInfo> {
        foxParkInfoCallback = object : ItemCallback<FoxParkInfo>() {
            override fun areItemsTheSame(oldItem: FoxParkInfo, newItem: FoxParkInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: FoxParkInfo, newItem: FoxParkInfo): Boolean =
                oldItem.id == newItem.id
        }
        return foxParkInfoCallback!!
    }


    private var geoLogCallback: ItemCallback<GeoLog>? = null

    /**
     * Geo log rows pair through equals and then compare id. Two log objects with equal ids but
     * failing equals are still diffed as separate rows.
     */
    fun getGeoLogsCallback(): ItemCallback<GeoLog> {
        geoLogCallback = object : ItemCallback<GeoLog>() {
            override fun areItemsTheSame(oldItem: GeoLog, newItem: GeoLog): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: GeoLog, newItem: GeoLog): Boolean =
                oldItem.id == newItem.id
        }
        return geoLogCallback!!
    }
    private var operationLogCallback: ItemCallback<OperationLog>? = null

    /**
     * Same equals-then-id scheme for operation log entries.
     */
    fun getOperationLogCallback(): ItemCallback<OperationLog> {
        operationLogCallback = object : ItemCallback<OperationLog>() {
            override fun areItemsTheSame(oldItem: OperationLog, newItem: OperationLog): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: OperationLog, newItem: OperationLog): Boolean =
                oldItem.id == newItem.id
        }
        return operationLogCallback!!
    }

    private var foxParkItemInfoCallback: ItemCallback<FoxParkItemInfo>? = null

    /**
     * Same equals-then-id scheme for FoxParkItemInfo entries.
     */
    fun getFoxParkItemInfoCallback(): ItemCallback<FoxParkItemInfo> {
        foxParkItemInfoCallback = object : ItemCallback<FoxParkItemInfo>() {
            override fun areItemsTheSame(oldItem: FoxParkItemInfo, newItem: FoxParkItemInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: FoxParkItemInfo, newItem: FoxParkItemInfo): Boolean =
                oldItem.id == newItem.id
        }
        return foxParkItemInfoCallback!!
    }


    // 收益
    private var profitDetailItemCallback: ItemCallback<ProfitDetail>? = null

    /**
     * Profit detail rows pair through equals, then id decides whether a paired row is rebound.
     */
    fun getProfitDetailItemCallback(): ItemCallback<ProfitDetail> {
        profitDetailItemCallback = object : ItemCallback<ProfitDetail>() {
            override fun areItemsTheSame(oldItem: ProfitDetail, newItem: ProfitDetail): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ProfitDetail, newItem: ProfitDetail): Boolean =
                oldItem.id == newItem.id
        }
        return profitDetailItemCallback!!
    }

    private var deviceCmdInfoCallback: ItemCallback<String>? = null

    /**
     * Device command strings are compared by value in both steps. Changing one command's text
     * therefore never counts as an update of the same row, only as removing the old string and
     * inserting the new one.
     */
    fun getDeviceCmdInfoCallback(): ItemCallback<String> {
        deviceCmdInfoCallback = object : ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem == newItem
        }
        return deviceCmdInfoCallback!!
    }


    //城市
    private var cityInfoCallback: ItemCallback<CityInfo>? = null

    /**
     * Both steps use CityInfo's equals. A paired city row is always reported as unchanged, because
     * the contents check repeats the test that paired it.
     */
    fun getCityInfoCallback(): ItemCallback<CityInfo> {
        cityInfoCallback = object : ItemCallback<CityInfo>() {
            override fun areItemsTheSame(oldItem: CityInfo, newItem: CityInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CityInfo, newItem: CityInfo): Boolean =
                oldItem == newItem
        }
        return cityInfoCallback!!
    }

    private var userGuideInfoCallback: ItemCallback<UserGuideInfo>? = null

    /**
     * Same equals-then-id scheme for user guide entries.
     */
    fun getUserGuideInfoCallback(): ItemCallback<UserGuideInfo> {
        userGuideInfoCallback = object : ItemCallback<UserGuideInfo>() {
            override fun areItemsTheSame(oldItem: UserGuideInfo, newItem: UserGuideInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: UserGuideInfo, newItem: UserGuideInfo): Boolean =
                oldItem.id == newItem.id
        }
        return userGuideInfoCallback!!
    }

    private var carInfoCallback: ItemCallback<CarNumInfo>? = null

    /**
     * Both steps compare only id. For example, if the new list holds a car with the same id but a
     * different plate, both checks return true and the row keeps its old binding.
     */
    fun getCarInfoCallback(): ItemCallback<CarNumInfo> {
        carInfoCallback = object : ItemCallback<CarNumInfo>() {
            override fun areItemsTheSame(oldItem: CarNumInfo, newItem: CarNumInfo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CarNumInfo, newItem: CarNumInfo): Boolean =
                oldItem.id == newItem.id
        }
        return carInfoCallback!!
    }

    private var rechargeInfoCallback: ItemCallback<RechargeInfo>? = null

    /**
     * Recharge entries are paired and compared by id alone. Changes to any other field leave the
     * displayed row as it was.
     */
    fun getRechargeInfoCallback(): ItemCallback<RechargeInfo> {
        rechargeInfoCallback = object : ItemCallback<RechargeInfo>() {
            override fun areItemsTheSame(oldItem: RechargeInfo, newItem: RechargeInfo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: RechargeInfo, newItem: RechargeInfo): Boolean =
                oldItem.id == newItem.id
        }
        return rechargeInfoCallback!!
    }


    private var parkInfoCallback: ItemCallback<ParkInfo>? = null

    /**
     * Identity is read through the nested foxPark, so every ParkInfo handed to the diff must carry
     * a foxPark for its id to be reached. Entries whose foxPark ids match are treated as the same,
     * unchanged row, whatever else differs.
     */
    fun getParkInfoCallback(): ItemCallback<ParkInfo> {
        parkInfoCallback = object : ItemCallback<ParkInfo>() {
            override fun areItemsTheSame(oldItem: ParkInfo, newItem: ParkInfo): Boolean {
                return oldItem.foxPark.id == newItem.foxPark.id
            }

            override fun areContentsTheSame(oldItem: ParkInfo, newItem: ParkInfo): Boolean =
                oldItem.foxPark.id == newItem.foxPark.id
        }
        return parkInfoCallback!!
    }


    private var dealDetailInfoCallback: ItemCallback<CapitalDetailInfo>? = null

    /**
     * Capital detail entries are paired and compared by id alone, so a paired row is never
     * rebound.
     */
    fun getDealDetailInfoCallback(): ItemCallback<CapitalDetailInfo> {
        dealDetailInfoCallback = object : ItemCallback<CapitalDetailInfo>() {
            override fun areItemsTheSame(oldItem: CapitalDetailInfo, newItem: CapitalDetailInfo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CapitalDetailInfo, newItem: CapitalDetailInfo): Boolean =
                oldItem.id == newItem.id
        }
        return dealDetailInfoCallback!!
    }

    private var msgTypeInfoCallback: ItemCallback<MsgTypeInfo>? = null

    /**
     * Message types are keyed by typeName, not by id. Two entries with the same typeName count as
     * one item.
     */
    fun getMsgTypeInfoCallback(): ItemCallback<MsgTypeInfo> {
        msgTypeInfoCallback = object : ItemCallback<MsgTypeInfo>() {
            override fun areItemsTheSame(oldItem: MsgTypeInfo, newItem: MsgTypeInfo): Boolean {
                return oldItem.typeName == newItem.typeName
            }

            // Contents use equals on the whole object. An entry that keeps its typeName but
            // changes any field covered by equals returns false here, and that row is rebound in
            // place rather than removed and reinserted.
            override fun areContentsTheSame(oldItem: MsgTypeInfo, newItem: MsgTypeInfo): Boolean =
                oldItem == newItem
        }
        return msgTypeInfoCallback!!
    }

    private var msgInfoCallback: ItemCallback<MsgInfo>? = null

    /**
     * Message entries are paired and compared by id alone. Updating any other field of a message
     * with the same id does not rebind its row.
     */
    fun getMsgInfoCallback(): ItemCallback<MsgInfo> {
        msgInfoCallback = object : ItemCallback<MsgInfo>() {
            override fun areItemsTheSame(oldItem: MsgInfo, newItem: MsgInfo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MsgInfo, newItem: MsgInfo): Boolean =
                oldItem.id == newItem.id
        }
        return msgInfoCallback!!
    }


    // 长租
    private var parkRentCallback: ItemCallback<ParkRentInfo>? = null

    /**
     * Long-term rental rows pair through equals, then id decides whether a paired row is rebound.
     */
    fun getParkRentCallback(): ItemCallback<ParkRentInfo> {
        parkRentCallback = object : ItemCallback<ParkRentInfo>() {
            override fun areItemsTheSame(oldItem: ParkRentInfo, newItem: ParkRentInfo): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ParkRentInfo, newItem: ParkRentInfo): Boolean =
                oldItem.id == newItem.id
        }
        return parkRentCallback!!
    }


    // 停车处
    private var privateParkInfoItemCallback: ItemCallback<PrivateParkInfo>? = null

    /**
     * Private parking entries are paired and compared by id alone, so only insertions, removals
     * and moves are reported for them.
     */
    fun getPrivateParkInfoItemCallback(): ItemCallback<PrivateParkInfo> {
        privateParkInfoItemCallback = object : ItemCallback<PrivateParkInfo>() {
            override fun areItemsTheSame(oldItem: PrivateParkInfo, newItem: PrivateParkInfo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PrivateParkInfo, newItem: PrivateParkInfo): Boolean =
                oldItem.id == newItem.id
        }
        return privateParkInfoItemCallback!!
    }


    // 开票中记录
    private var invoiceInfoCallback: ItemCallback<InvoiceInfo>? = null

    fun getInvoiceInfoCallback(): ItemCallback<InvoiceInfo> {
        invoiceInfoCallback = object : ItemCallback<InvoiceInfo>() {
            // Invoice rows pair by id, so an edited invoice keeps its position instead of being
            // removed and reinserted.
            override fun areItemsTheSame(oldItem: InvoiceInfo, newItem: InvoiceInfo): Boolean {
                return oldItem.id == newItem.id
            }

            // Only the title and default flag count as content. For example, for id 3, isDefault
            // changing from false to true returns false and the row is rebound. A change to any
            // other field with the same title and flag returns true, and the old view stays.
            override fun areContentsTheSame(oldItem: InvoiceInfo, newItem: InvoiceInfo): Boolean =
                oldItem.invoiceTitle == newItem.invoiceTitle && oldItem.isDefault == newItem.isDefault
        }
        return invoiceInfoCallback!!
    }

}
