/*
 * Runs a background service that ranges beacons, keeps only those with one fixed UUID and
 * broadcasts them strongest first. onCreate configures and binds the beacon manager. startRanging,
 * the BeaconConsumer override, registers the range listener and starts ranging. Each result
 * updates shared state: the filtered list, the in-region flag, the nearest beacon and a miss
 * counter. onDestroy stops ranging, detaches listeners and unbinds.
 */
package city.foxshare.venus.domain.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException

import unnamed.BeaconConsumer
import unnamed.BeaconInfo
import unnamed.BeaconManager
import unnamed.BeaconParser
import unnamed.CollectionUtils
import unnamed.LogUtil
import unnamed.Region
import unnamed.SortUtils
import unnamed.ToastHelper

class BeaconService : Service(), BeaconConsumer {

    private lateinit var beaconManager: BeaconManager
    private lateinit var region: Region
    /**
     * Set on the first scan with matches and cleared on leaving, so each enter or leave toast
     * fires once per transition.
     */
    private var inRegion = false

    private var lastBeacon: BeaconInfo? = null
    private var missCount = 0
    /**
     * Cleared and refilled on every scan and passed as the broadcast extra, so it holds only the
     * latest scan's matches.
     */
    private val beacons = ArrayList<BeaconInfo>()


    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, BeaconService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, BeaconService::class.java))
        }
    }

    /**
     * 初始化Beacon管理服务
     */
    private fun initBeaconManager() {
        beaconManager = BeaconManager.getInstanceForApplication(this)
        beaconManager.setForegroundScanPeriod(1000L)
        beaconManager.setForegroundBetweenScanPeriod(1000L)
        val parsers = beaconManager.beaconParsers
        val iBeaconParser = BeaconParser ()
        iBeaconParser.setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24")
        parsers.add(iBeaconParser)
        beaconManager.bind(this)
    }

    override fun onCreate() {
        super.onCreate()
        initBeaconManager()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // region is only assigned in startRanging, so this check avoids an
            // uninitialized-property exception if the service stops before ranging began.
            if (::region.isInitialized) beaconManager.stopRangingBeaconsInRegion(region)
        } catch (e: RemoteException) {
            //NOOP
        }
        beaconManager.removeAllRangeNotifiers()
        beaconManager.unbind(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun startRanging() {
        beaconManager.addRangeNotifier { newBeacons: MutableCollection<BeaconInfo>, _ ->
            beacons.clear()
            if (newBeacons.isNotEmpty()) {
                newBeacons.forEach {
                    if (it.uuid().toString() == "fda50693-a4e2-4fb1-afcf-c6eb07647825") {
                        beacons.add(it)
                    }
                }
            }
            if (beacons.isNotEmpty()) {
                if (!inRegion) {
                    ToastHelper.show(applicationContext, "进入beacon区域")
                    inRegion = true
                    LogUtil.log("didRangeBeaconsInRegion: 进入beacon区域")
                }
                // Any hit resets the count, so only eight empty scans in a row mark leaving; seven
                // empty scans then one hit keeps inRegion true.
                missCount = 0
                //更新检测到的beacon
                SortUtils.sort(beacons, RssiComparator)
                // After sorting, beacons[0] has the highest rssi. lastBeacon takes it when unset,
                // when the previous nearest is still present, or when it beats the previous stored
                // rssi; otherwise the old one stays, e.g. previous -70 gone and best -80 keeps the
                // old beacon.
                when {
                    lastBeacon == null -> {
                        LogUtil.log("ceshi,didRangeBeaconsInRegion: last newBeacon is null")
                        lastBeacon = beacons[0]
                    }
                    //判断lastBeacon是否存在于newBeacons中
                    CollectionUtils.contains(beacons, lastBeacon) -> lastBeacon = beacons[0]
                    //判断lastBeacon的信号是否小于考察到的新beacon的rssi
                    beacons[0].rssi() > lastBeacon!!.rssi() -> lastBeacon = beacons[0]
                }

                // Broadcasts go out only for scans with matches; empty scans send nothing.
                broadcastBeacons()
            } else {
                //容错
                missCount++
                if (missCount >= 8 && inRegion) {
                    ToastHelper.show(applicationContext, "离开beacon区域")
                    inRegion = false
                    LogUtil.log("didRangeBeaconsInRegion: 离开了beacon区域")
                }
            }
        }
        try {    // 开始监听区域范围beacon信号
            // Assigning region here is what lets onDestroy stop ranging later.
            region = Region("fda50693-a4e2-4fb1-afcf-c6eb07647825", null, null, null)
            beaconManager.startRangingBeaconsInRegion(region)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * 广播beacon扫描结果
     */
    private fun broadcastBeacons() {
        // Receivers must match this action; the list goes under the key beacons, strongest first.
        val intent = Intent("city.foxshare.venus.beacon.action")
        intent.putParcelableArrayListExtra("beacons", beacons)
        sendBroadcast(intent)
    }

}
