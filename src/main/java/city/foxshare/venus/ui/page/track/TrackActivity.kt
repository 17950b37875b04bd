/*
 * Shows a terminal's position on a map in one of two modes, chosen by the "type" intent extra: its
 * latest reported point, or the tracks recorded between two times the user picks. onCreate sets up
 * the TrackManager, wires the toolbar, the track button and the two time fields, then starts one
 * query. Results come back through TrackListenerAdapter callbacks that draw on mapView. History
 * mode keeps the returned tracks with nonzero distance in the shared tracks list, which both the
 * picker labels and the picker's selected index read. startTime and endTime are shared between the
 * time picker and queryTracks, and each accepted change runs the query again.
 */
package city.foxshare.venus.ui.page.track

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.ui.page.base.BaseMapActivity
import city.foxshare.venus.ui.state.TrackViewModel

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.track.query.entity.Point
import com.amap.api.track.query.entity.Track
import com.amap.api.track.query.model.LatestPointResponse
import com.amap.api.track.query.model.QueryTrackResponse

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.activity_track.*

import unnamed.OnOptionsSelectListener
import unnamed.OnTimeSelectListener
import unnamed.OptionsPickerBuilder
import unnamed.DataBindingConfig
import unnamed.TimePickerBuilder
import unnamed.TrackListenerAdapter
import unnamed.TrackManager

/**
 * @desc 轨迹查询界面
 */
class TrackActivity : BaseMapActivity() {

    /**
     * Passed as the service id to every TrackManager query in this screen; TrackUserActivity uses
     * the same value.
     */
    private val SERVICE_ID = 175317L    // 轨迹服务id
    /**
     * Read from the "terminalId" extra and converted with toLong before each query, so the extra
     * must be present and numeric, or the !! or toLong throws.
     */
    private var terminalId: String? = ""
    private var type: String? = ""   // 查询类型

    private lateinit var trackViewModel: TrackViewModel
    private lateinit var aMap: AMap     // 高德地图控制
    lateinit var trackManager: TrackManager

    /**
     * Holds only the tracks kept by the last successful history query; the picker labels and the
     * picker's selected index both refer to this list by position.
     */
    private val tracks = mutableListOf<Track>() //轨迹集合

    /**
     * The default window is the last eight hours: 1000 * 60 * 60 * 8 = 28,800,000 ms before now,
     * which still fits in an Int.
     */
    private var startTime = System.currentTimeMillis() - 1000 * 60 * 60 * 8 // 查询轨迹开始时间
    private var endTime = System.currentTimeMillis()    // 查询轨迹结束时间

    override fun getDataBindingConfig(): DataBindingConfig {
        // Reads trackViewModel, so initViewModel must already have run; otherwise the lateinit
        // access throws.
        return DataBindingConfig(R.layout.activity_track, BR.vm, trackViewModel)
    }

    override fun initViewModel() {
        trackViewModel = getViewModel(TrackViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackManager = TrackManager()
        // The manager is initialised here, before either query below can use it.
        trackManager.init(this)
        setupToolbar()

        btn_right.setOnClickListener {
            showTrackPicker(tracks)
        }

        tv_startTime.setOnClickListener {
            showTimePicker("开始时间选择", false)
        }

        tv_endTime.setOnClickListener {
            showTimePicker("结束时间选择", true)
        }

        // 开始时间、结束时间赋初始值
        trackViewModel.plateNumber.postValue(formatTime(startTime))
        // The formatted start time goes into plateNumber and the end time into statusText; the
        // time picker updates the same two fields.
        trackViewModel.statusText.postValue(formatTime(endTime))


        aMap = mapView.map
        type = intent.getStringExtra("type")
        val mType = type
        terminalId = intent.getStringExtra("terminalId")
        // equals on a nullable String is null-safe, so a missing "type" extra falls through to the
        // history-track branch.
        if (mType.equals("LatestPoint")) {
            trackViewModel.mapEnabled.set(false)
            toolbar.title = "实时位置"
            queryLatestPoint(SERVICE_ID, terminalId!!.toLong())   // 查询最新位置
        } else {
            trackViewModel.mapEnabled.set(true)
            toolbar.title = "历史轨迹"
            queryTracks(SERVICE_ID, terminalId!!.toLong(), startTime, endTime)    // 查询轨迹
        }
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * 查询最新位置，只有实时位置功能才会触发
     */
    private fun queryLatestPoint(serviceId: Long, terminalId: Long) {
        trackManager.queryLatestPoint(serviceId, terminalId,
            object : TrackListenerAdapter() {
                override fun onLatestPointCallback(latestPointResponse: LatestPointResponse) {
                    if (latestPointResponse.isSuccess) {
                        val mTrackPoint = latestPointResponse.latestPoint
                        val point = mTrackPoint.point
                        // Only the single latest point is drawn; on failure the SDK's error detail
                        // is shown instead.
                        trackManager.drawPoint(mapView, LatLng(point.lat, point.lng))
                    } else {
                        showToast(latestPointResponse.errorDetail)
                    }
                }
            })
    }

    /**
     * 查询轨迹，只有历史轨迹功能才会触发
     */
    private fun queryTracks(
        serviceId: Long,
        terminalId: Long,
        startTime: Long,
        endTime: Long
    ) {
        trackManager.queryTrack(serviceId, terminalId, startTime, endTime,
            object : TrackListenerAdapter() {
                override fun onQueryTrackCallback(queryTrackResponse: QueryTrackResponse) {
                    if (queryTrackResponse.isSuccess) {
                        val tracks = queryTrackResponse.tracks
                        // A null or empty result clears the map and the stored list and hides the
                        // picker button, so no stale track stays selectable.
                        if (null == tracks || tracks.isEmpty()) {
                            aMap.clear()
                            this@TrackActivity.tracks.clear()
                            btn_right.visibility = View.GONE
                            trackViewModel.trackEnabled.set(false)
                            showToast("未获取到轨迹")
                            return
                        }

                        showToast("轨迹获取成功")

                        // 如果轨迹点数都为0则无轨迹点返回
                        var allPointEmpty = true
                        for (trackItem in tracks) {
                            val mTrackPoints: List<Point> = trackItem.points
                            if (!mTrackPoints.isEmpty()) {
                                allPointEmpty = false
                            }
                        }
                        if (allPointEmpty) {
                            showToast("所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式")
                            // Returns before the stored list or the map is touched, so whatever
                            // was shown before stays.
                            return
                        }

                        // 只保留行驶距离大于0的轨迹
                        this@TrackActivity.tracks.clear()
                        // For example, distances of 0, 1200 and 350 keep the second and third
                        // tracks, and the list then holds two entries.
                        for (track in tracks) {
                            if (track.distance > 0) {
                                this@TrackActivity.tracks.add(track)
                            }
                        }
                        if (this@TrackActivity.tracks.isNotEmpty()) {
                            btn_right.visibility = View.VISIBLE
                            trackViewModel.trackEnabled.set(true)
                            // 默认绘制第一个轨迹
                            drawTrack(this@TrackActivity.tracks.first())
                            val sb = StringBuilder()
                            sb.append("共查询到").append(tracks.size)
                                .append("条轨迹，每条轨迹行驶距离分别为：")
                            for (track in tracks) {
                                sb.append(track.distance).append("m,")
                            }
                            sb.deleteCharAt(sb.length - 1)

                        } else {
                            showToast("未获取到轨迹")
                        }
                    } else {
                        showToast(queryTrackResponse.errorDetail)
                    }
                }
            })
    }

    /**
     * 轨迹选择器
     */
    private fun showTrackPicker(mTracks: MutableList<Track>) {
        val mTrackDisplayLabels: MutableList<String> = ArrayList()
        for (track in mTracks) {
            // indexOf returns the first match, so the label number is the track's position in the
            // list plus one.
            mTrackDisplayLabels.add(
                " 轨迹" + (mTracks.indexOf(track) + 1) + " ID:" + track.trid + " 轨迹距离:" + track.distance + "m"
            )
        }

        val mOptionsPvView = OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1, option2, options3, v ->
                drawTrack(tracks[options1]) // 画轨迹
            })
            .h("确定")
            .c("取消")
            .l("轨迹记录")
            .f(18)
            .k(20)
            .d(18)
            .j(ContextCompat.getColor(this, R.color.blue))
            .g(ContextCompat.getColor(this, R.color.blue))
            .b(ContextCompat.getColor(this, R.color.gary))
            .e(false).build<Any>()
        mOptionsPvView.z(mTrackDisplayLabels)
        mOptionsPvView.u()
    }

    /**
     * 绘制此条轨迹
     */
    private fun drawTrack(track: Track) {
        // Clearing first removes the earlier point, track or markers, so only the chosen track is
        // drawn.
        aMap.clear()
        trackManager.drawTrack(
            mapView,
            track.points,
            track.startPoint,
            track.endPoint
        )
    }

    /**
     * 时间选择器
     */
    private fun showTimePicker(title: String, isEnd: Boolean) {
        val mTimePickerView = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v ->
                if (!isEnd) {
                    // Rejects a start later than the current end; equal times are accepted.
                    if (endTime < date.time) {
                        showToast("开始时间不能大于结束时间")
                        return@OnTimeSelectListener
                    }
                    startTime = date.time
                    trackViewModel.plateNumber.postValue(formatTime(date.time))
                } else {
                    // Rejects an end earlier than the current start; equal times are accepted.
                    if (startTime > date.time) {
                        showToast("结束时间不能小于开始时间")
                        return@OnTimeSelectListener
                    }
                    endTime = date.time
                    trackViewModel.statusText.postValue(formatTime(date.time))
                }

                // The query runs only for a strictly positive window: with start and end both at
                // the same minute, the fields update but nothing is queried.
                if (startTime < endTime) {
                    queryTracks(SERVICE_ID, terminalId!!.toLong(), startTime, endTime)    // 查询轨迹
                }
            })
            .m(booleanArrayOf(false, true, true, true, true, false))
            .i("确定")
            .c("取消")
            .l(title)
            .g(18)
            .k(20)
            .d(18)
            .j(ContextCompat.getColor(this, R.color.blue))
            .h(ContextCompat.getColor(this, R.color.blue))
            .b(ContextCompat.getColor(this, R.color.gary))
            .e("年", "月", "日", "时", "分", "秒")
            .f(false)
            .a()

        mTimePickerView.u()
    }

    /**
     * 格式化时间
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTime(time: Long): String {
        // A new formatter is made on each call and uses the default time zone; seconds are
        // dropped, so two times in the same minute format the same.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return format.format(time)
    }
}
