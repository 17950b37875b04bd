/*
 * Lets an admin collect a route of map points for a park and upload it for one or more chosen park
 * items. Points are added at the latest location fix or loaded from the server, and each becomes a
 * draggable, numbered marker joined by a polyline. refreshMarkers rebuilds latLngs, the polyline
 * and the markers from the current marker positions, and moves any beacon info (major, minor,
 * remind) with a dragged point. On submit, the user picks park items in a dialog. Then, for each
 * selected item in turn, the item's points are cleared and each point is sent in order, with
 * callbacks chained through parkItemIndex and pointIndex.
 */
package city.foxshare.venus.ui.page.admin

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.FoxMapPointInfo
import city.foxshare.venus.model.entity.FoxMapPointRemindInfo
import city.foxshare.venus.model.entity.FoxParkItemInfo
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.donkingliang.labels.LabelsView
import com.kongzue.dialog.util.BaseDialog
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import unnamed.DataBindingConfig
import unnamed.DialogButtonListener
import unnamed.LayoutDialog
import unnamed.MenuDialog
import unnamed.OnMenuItemSelectedListener

class AdminGatherActivity : BaseAdminMapActivity() {
    private lateinit var title: String
    private lateinit var parkId: String
    private lateinit var parkItemId: String
    private lateinit var cityCode: String
    private lateinit var latLng: LatLng
    private lateinit var mViewModel: AdminViewModel
    private lateinit var dialog: Dialog
    /**
     * Markers in route order; their list position decides each point's number and its place in the
     * polyline and upload sequence.
     */
    private val markers = arrayListOf<Marker>()
    /**
     * Route positions rebuilt from markers by refreshMarkers; the beacon panel and the upload both
     * index into it, so it must be refreshed after any marker change.
     */
    private val latLngs = arrayListOf<LatLng>()
    /**
     * This is keyed by exact LatLng value. When markers are refreshed after a drag, the info
     * stored under a marker's old position is moved to its new position.
     */
    private val remindInfoMap = HashMap<LatLng, FoxMapPointRemindInfo>()
    /**
     * Index of the point whose beacon panel is open, set from the marker menu; stays -1 until a
     * point is chosen there.
     */
    private var curIndex: Int = -1
    /**
     * Points returned by loadMapPoints, kept only to number the loaded markers.
     */
    private val pointInfos = arrayListOf<FoxMapPointInfo>()
    /**
     * Park items offered as labels in the selection dialog; empty until loadParkItems succeeds.
     */
    private val parkItems = arrayListOf<FoxParkItemInfo>()
    /**
     * Ids chosen in the dialog, in the order they were selected; this is also the order in which
     * they are uploaded.
     */
    private val selectedParkItemIds = arrayListOf<String>()

    /**
     * Upload cursor into selectedParkItemIds; advanced only after every point has been sent for
     * the current item.
     */
    private var parkItemIndex: Int = 0
    /**
     * Upload cursor into latLngs for the current park item; reset to 0 when moving to the next
     * item or after a failure.
     */
    private var pointIndex: Int = 0

    private lateinit var mParkItemsDialog: LayoutDialog

    override fun initViewModel() {
        mViewModel = getActivityViewModel(AdminViewModel::class.java)
    }

    /**
     * Reads the required extras, builds the non-cancelable upload progress dialog, wires the
     * buttons and marker clicks, and then starts loading the saved points and the park items.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Each extra is required; a missing one makes the non-null assertion throw here.
        title = intent.getStringExtra("title")!!
        parkId = intent.getStringExtra("parkId")!!
        parkItemId = intent.getStringExtra("parkItemId")!!
        cityCode = intent.getStringExtra("cityCode")!!
        // Built once with a transparent window background, then shown by the dialog's submit
        // button and dismissed when the upload chain ends or fails.
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_dialog_progress)
        dialog.findViewById<TextView>(R.id.progress_tv)
            .text = "上传中,请等待..."
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        findViewById<TextView>(R.id.mTvTitle).text =
            "$title\n路径采集"
        findViewById<QMUIAlphaButton>(R.id.mTxtBtn)
            .text = "提交"
        findViewById<QMUIAlphaButton>(R.id.mTxtBtn)
            .visibility = View.VISIBLE
        findViewById<QMUIAlphaButton>(R.id.mTxtBtn)
            .setOnClickListener { view -> onSubmitClick(view) }
        findViewById<QMUIAlphaButton>(R.id.mBtnNewPoint)
            .setOnClickListener { view -> onNewPointClick(view) }
        findViewById<QMUIAlphaButton>(R.id.mBtnClearInfo)
            .setOnClickListener { view -> onClearInfoClick(view) }
        findViewById<QMUIAlphaButton>(R.id.mBtnSureInfo)
            .setOnClickListener { view -> onSureInfoClick(view) }

        aMap.showIndoorMap(false)
        aMap.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
        loadMapPoints()
        loadParkItems()
    }

    /**
     * Appends a point at the latest location fix, which is set by onPositionChanged or by
     * loadMapPoints; with no fix yet, it only shows a toast.
     */
    private fun onNewPointClick(view: View) {
        findViewById<LinearLayout>(R.id.layoutBeacon).visibility =
            View.GONE
        if (!::latLng.isInitialized) {
            showShortToast("正在定位,请稍候")
            return
        }
        // Passing the current size numbers the new point after the existing ones; with three
        // markers it is labelled 4.
        markers.also {
            addMarker(
                it.size,
                latLng
            )
        }
        // Refreshes so latLngs and the polyline include the new point.
        refreshMarkers()
    }

    /**
     * Empties the beacon fields and drops the info stored for the current point. This relies on
     * curIndex having been set by the marker menu.
     */
    private fun onClearInfoClick(view: View) {
        findViewById<LinearLayout>(R.id.layoutBeacon).visibility =
            View.GONE
        findViewById<EditText>(R.id.mEtMajor).setText("")
        findViewById<EditText>(R.id.mEtMinor).setText("")
        findViewById<EditText>(R.id.mEtHintText).setText("")
        // Lookup and removal use the point's exact position, the same key onSureInfoClick stored
        // it under.
        if (remindInfoMap[latLngs[curIndex]] != null) {
            remindInfoMap.remove(latLngs[curIndex])
        }
    }

    /**
     * Saves beacon info for the point chosen in the marker menu, but only when all three fields
     * are filled in.
     */
    private fun onSureInfoClick(view: View) {
        val major: String =
            findViewById<EditText>(R.id.mEtMajor).text.toString()
        val minor: String =
            findViewById<EditText>(R.id.mEtMinor).text.toString()
        val remind: String =
            findViewById<EditText>(R.id.mEtHintText).text.toString()
        if (major.isNotEmpty() && minor.isNotEmpty() && remind.isNotEmpty()) {
            val info = FoxMapPointRemindInfo()
            info.major = major
            info.minor = minor
            info.remind = remind
            // Overwrites any earlier info stored at the same position, so points sharing a
            // position share one entry.
            remindInfoMap[latLngs[curIndex]] = info
            findViewById<LinearLayout>(R.id.layoutBeacon).visibility =
                View.GONE
        } else {
            showShortToast("请填写完整的信标信息")
        }
    }

    /**
     * Offers two actions for the tapped marker: editing its beacon info or deleting it.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        findViewById<LinearLayout>(R.id.layoutBeacon).visibility =
            View.GONE
        MenuDialog.build(this)
            .setMenuItems(arrayOf("配置信标", "删除点位"))
            .setOnItemClickListener(object : OnMenuItemSelectedListener {
                override fun onItemSelected(text: String?, i: Int) {
                    when (i) {
                        0 -> {
                            // The marker's place in markers matches its index in latLngs because
                            // both lists are rebuilt together in refreshMarkers.
                            curIndex = markers.indexOf(marker)
                            findViewById<LinearLayout>(R.id.layoutBeacon).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tvBeaconTitle)
                                .text = "${curIndex + 1}号位信标设置"
                            // Fills the fields from the stored info or blanks them, so values
                            // typed for another point never carry over.
                            if (remindInfoMap[latLngs[curIndex]] != null) {
                                val info: FoxMapPointRemindInfo? =
                                    remindInfoMap[latLngs[curIndex]]
                                findViewById<EditText>(R.id.mEtMajor)
                                    .setText(info?.major.toString())
                                findViewById<EditText>(R.id.mEtMinor)
                                    .setText(info?.minor.toString())
                                findViewById<EditText>(R.id.mEtHintText)
                                    .setText(info?.remind.toString())
                            } else {
                                findViewById<EditText>(R.id.mEtMajor)
                                    .setText("")
                                findViewById<EditText>(R.id.mEtMinor)
                                    .setText("")
                                findViewById<EditText>(R.id.mEtHintText)
                                    .setText("")
                            }
                        }

                        // After removal, refreshMarkers clears the map, which drops the deleted
                        // marker and renumbers the remaining points from 1.
                        1 -> {
                            if (markers.contains(marker)) {
                                markers.remove(marker)
                                refreshMarkers()
                            }
                        }
                    }
                }
            })
            .show()
        // Returning false leaves the map's default marker-click handling in place.
        return false
    }

    /**
     * Fills the dialog's LabelsView from parkItems, using each item's name as the label text, and
     * tracks selection changes.
     */
    private fun onParkItemDialogBind(parkItemsDialog: LayoutDialog, view: View) {
        val labelsView = view.findViewById<LabelsView>(R.id.label_parkitems)
        labelsView.setLabels(
            parkItems
        ) { label: TextView, position: Int, data: FoxParkItemInfo ->
            getParkItemName(
                label,
                position,
                data
            )
        }
        labelsView.setOnLabelSelectChangeListener { label: TextView?, data: Any, isSelect: Boolean, position: Int ->
            onParkItemSelectChanged(
                label,
                data,
                isSelect,
                position
            )
        }
    }

    /**
     * Maps the label's position back to parkItems and keeps selectedParkItemIds in step with the
     * selection, without duplicates.
     */
    private fun onParkItemSelectChanged(
        label: TextView?,
        data: Any,
        isSelect: Boolean,
        position: Int
    ) {
        // The position matches parkItems because the labels were built from that same list.
        val id: String = parkItems[position].id.toString()
        if (isSelect && !selectedParkItemIds.contains(id)) {
            selectedParkItemIds.add(id)
        }
        if (!isSelect && selectedParkItemIds.contains(id)) {
            selectedParkItemIds.remove(id)
        }
    }

    /**
     * Refreshes first so that dragged markers are taken at their current positions before the
     * route is checked and uploaded.
     */
    private fun onSubmitClick(view: View) {
        findViewById<LinearLayout>(R.id.layoutBeacon).visibility =
            View.GONE
        // uploadPark starts the chain at latLngs[0], so a route needs at least one point
        refreshMarkers()
        if (latLngs.isEmpty()) {
            showShortToast("还未采集点位")
            return
        }
        // Uploading begins only from the dialog's submit button, after at least one park item is
        // chosen.
        showParkItemDialog()
    }

    /**
     * Stores the newest fix for the next point and starts an address lookup for it.
     */
    override fun onPositionChanged(latLng: LatLng) {
        this.latLng = latLng
        reverseGeocode(latLng)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_admin_gather, 8, mViewModel)
    }

    // Uploads the collected points one after another; after the last point,
    // moves on to the next selected park item.
    private fun uploadPoint(latLng: LatLng) {
        // Info is found only if a point's position equals the stored key exactly; points without
        // info are sent with empty strings.
        val info = remindInfoMap[latLng] ?: null
        val params: MutableMap<String, String> =
            HashMap()
        params["foxParkId"] = parkId
        // Every point of this pass goes to the park item at the current cursor.
        params["foxParkItemId"] = selectedParkItemIds[parkItemIndex]
        params["cityCode"] = cityCode
        params["latitude"] = latLng.latitude.toString()
        params["longitude"] = latLng.longitude.toString()
        params["major"] = info?.major ?: ""
        params["minor"] = info?.minor ?: ""
        params["remind"] = info?.remind ?: ""
        // Each request starts only after the previous one succeeds, so points reach the server in
        // route order.
        mViewModel.addMap(params, object : OnDataCallback<String?> {
            override fun onSuccess(result: String?, message: String?) {
                // Example with 2 items and 3 points: clear item 0, send points 0, 1 and 2, move to
                // item 1, clear it, send points 0, 1 and 2 again, and then finish.
                pointIndex++
                if (pointIndex < latLngs.size) {
                    uploadPoint(latLngs[pointIndex])
                } else {
                    parkItemIndex++
                    if (parkItemIndex < selectedParkItemIds.size) {
                        // Resets the point cursor before the next item's clear-and-upload pass.
                        pointIndex = 0
                        uploadPark()
                    } else {
                        dialog.dismiss()
                        showShortToast("上传成功")
                        finish()
                    }
                }
            }

            // On failure the chain stops where it is, the progress dialog is dismissed and the
            // indexes are reset so a later submit starts over.
            override fun onFail(errorCode: Int, msg: String) {
                dialog.dismiss()
                pointIndex = 0
                parkItemIndex = 0
                showShortToast(msg)
            }
        })
    }

    // Clears the existing points of the current park item before uploading new ones.
    private fun uploadPark() {
        // These key names differ from the ones used by addMap in uploadPoint.
        val params = HashMap<String, String>()
        params["id"] = parkId
        params["parkItemId"] = selectedParkItemIds[parkItemIndex]
        params["city_code"] = cityCode
        mViewModel.clearMaps(
            params, object : OnDataCallback<String?> {
                override fun onSuccess(result: String?, message: String?) {
                    // This starts at index 0; onSubmitClick lets no empty route through.
                    uploadPoint(latLngs[0])
                }

                // A failed clear stops the whole chain, just as a failed point upload does, and
                // resets both cursors.
                override fun onFail(errorCode: Int, msg: String) {
                    dialog.dismiss()
                    pointIndex = 0
                    parkItemIndex = 0
                    showShortToast(msg)
                }
            })
    }

    /**
     * Fetches the points already saved for the launching park item and draws them as the starting
     * route.
     */
    private fun loadMapPoints() {
        val params: MutableMap<String, String> =
            HashMap()
        params["id"] = parkId
        params["parkItemId"] = parkItemId
        params["city_code"] = cityCode
        mViewModel.loadMapPoints(
            params, object : OnDataCallback<List<FoxMapPointInfo>?> {
                override fun onSuccess(
                    result: List<FoxMapPointInfo>?,
                    message: String?
                ) {
                    // Clears the old list first, so a null result leaves no loaded points.
                    pointInfos.clear()
                    if (result != null) {
                        pointInfos.addAll(result)
                        for (info in pointInfos) {
                            // Also sets the latLng field, so a new point can be added at the last
                            // loaded position before any location fix arrives.
                            latLng = LatLng(info.latitude, info.longitude)
                            val index: Int = pointInfos.indexOf(info)
                            // refreshMarkers runs after each point, so the polyline grows one
                            // point at a time and the numbers are rebuilt from list order.
                            addMarker(index, latLng)
                            refreshMarkers()
                        }
                    }
                }

                override fun onFail(errorCode: Int, msg: String) {
                    showShortToast(msg)
                }
            })
    }

    /**
     * Opens the park-item selection dialog. Its submit button starts the upload only when at least
     * one item is selected.
     */
    private fun showParkItemDialog() {
        // Clears any earlier selection, since each dialog builds its labels fresh.
        selectedParkItemIds.clear()
        mParkItemsDialog = LayoutDialog.show(
            this,
            R.layout.layout_parkitem_select
        ) { parkItemsDialog, view ->
            onParkItemDialogBind(
                parkItemsDialog,
                view
            )
        }
        mParkItemsDialog.setCancelButton("返回")
        mParkItemsDialog.setTitle("车位选择")
        mParkItemsDialog.setOkButton(
            "提交",
            object : DialogButtonListener {
                override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                    if (selectedParkItemIds.isNotEmpty()) {
                        mParkItemsDialog.dismiss()
                        // Shows the progress dialog before the first request; the upload callbacks
                        // dismiss it when the chain ends or fails.
                        dialog.show()
                        uploadPark()
                    } else {
                        showShortToast("还未选择车位")
                    }
                    return true
                }
            })
    }

    // Rebuilds the polyline and numbered markers from the current marker positions.
    private fun refreshMarkers() {
        // Collects positions before aMap.clear(), because clearing removes the markers whose
        // positions are read here.
        latLngs.clear()
        for (marker in markers) {
            // The object holds the position the marker was added at; a mismatch means it was
            // dragged, so its beacon info moves to the new key.
            val oldLatLng = marker.`object` as? LatLng
            if (oldLatLng != null && oldLatLng != marker.position) {
                remindInfoMap.remove(oldLatLng)?.let { remindInfoMap[marker.position] = it }
            }
            latLngs.add(marker.position)
        }
        // Removes every overlay, including the old polyline and markers, so they can be rebuilt
        // from latLngs without duplicates.
        aMap.clear()
        markers.clear()
        // Draws the route as one polyline through the points in list order, 20 pixels wide, in the
        // theme color.
        aMap.addPolyline(
            PolylineOptions()
                .addAll(latLngs)
                .width(20f)
                .color(
                    ContextCompat.getColor(
                        this,
                        R.color.app_theme_color_FF6E00
                    )
                )
        )
        // Each point is numbered by its place in the route, so points at the same position still
        // get distinct numbers. For example, with points A, B, A the labels read 1, 2, 3.
        for ((i, latLng) in latLngs.withIndex()) {
            addMarker(i, latLng)
        }

    }

    /**
     * Draws one draggable marker whose icon is a view showing index + 1, and appends it to
     * markers.
     */
    private fun addMarker(index: Int, latLng: LatLng) {
        val view = ViewGroup.inflate(this@AdminGatherActivity, R.layout.view_marker_location, null)
        (view.findViewById<View>(R.id.tv_num) as TextView).text = (index + 1).toString()
        val options = MarkerOptions()
            .position(latLng)
            .draggable(true)
            .icon(BitmapDescriptorFactory.fromView(view))
        val marker = aMap.addMarker(options)
        // Records the marker's starting position so refreshMarkers can notice a drag and move its
        // beacon info.
        marker.`object` = latLng
        markers.add(marker)
    }

    /**
     * Looks up the address near the fix and shows it as the current-location text.
     */
    private fun reverseGeocode(latLng: LatLng) {
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            @SuppressLint("SetTextI18n")
            override fun onRegeocodeSearched(result: RegeocodeResult?, resultCode: Int) {
                // Drops the result if a newer fix has replaced this one, so a slow reply cannot
                // overwrite a newer address.
                if (latLng != this@AdminGatherActivity.latLng) return
                if (result != null) {
                    val address: String = result.regeocodeAddress.formatAddress
                    findViewById<TextView>(R.id.mTvCurLoc)
                        .text = Html.fromHtml(
                        "当前位置：<font color= '#333333'> <b>$address</b></font>"
                    )
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, resultCode: Int) {}
        })
        // Asks for addresses within 200 meters of the point, with the coordinates given in the
        // map's own coordinate system.
        val regeocodeQuery = RegeocodeQuery(
            LatLonPoint(
                latLng.latitude,
                latLng.longitude,
            ),
            200f,
            GeocodeSearch.AMAP
        )
        geocodeSearch.getFromLocationAsyn(regeocodeQuery)
    }

    /**
     * Fetches the park items offered in the selection dialog; the list stays empty until this
     * succeeds.
     */
    private fun loadParkItems() {
        val params: MutableMap<String, String> =
            HashMap()
        params["id"] = parkId
        params["city_code"] = cityCode
        mViewModel.loadParkItems(
            params, object : OnDataCallback<List<FoxParkItemInfo>?> {
                override fun onSuccess(
                    result: List<FoxParkItemInfo>?,
                    message: String?
                ) {
                    parkItems.clear()
                    if (result != null) {
                        parkItems.addAll(result)
                    }
                }

                override fun onFail(errorCode: Int, msg: String) {
                    showShortToast(msg)
                }
            })
    }

    /**
     * Used as the label text provider; only the item's name is shown, so the label and position
     * arguments are ignored.
     */
    private fun getParkItemName(
        label: TextView,
        position: Int,
        data: FoxParkItemInfo
    ): CharSequence {
        return data.name
    }

    override fun shouldLocateOnStart(): Boolean {
        return false
    }
}
