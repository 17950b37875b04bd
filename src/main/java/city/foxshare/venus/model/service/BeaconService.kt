package city.foxshare.venus.model.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Region

/**
 * @Description 蓝牙信标服务
 */
class BeaconService : Service(), BeaconConsumer {

    /**
     * Becomes true on the first ranging pass that finds a matching beacon, and becomes false only
     * after 8 passes in a row find none.
     */
    private var inBeaconRange = false

    private lateinit var beaconManager: BeaconManager

    private lateinit var region: Region

    private val beacons = arrayListOf<Beacon>()

    /**
     * Counts ranging passes in a row with no matching beacon, and is reset to 0 whenever one is
     * seen.
     */
    private var goneCount = 0

    /**
     * Holds the chosen beacon across passes, so a beacon that drops out of view is replaced only
     * by one with a higher signal.
     */
    private var lastBeacon: Beacon? = null

    companion object {

        const val BEACON_ACTION = "city.foxshare.venus.beacon.action"

        const val FILTER_UUID = "fda50693-a4e2-4fb1-afcf-c6eb07647825"

        /**
         * The parser uses this layout, and the first identifier it yields is what id1 returns for
         * comparison with FILTER_UUID.
         */
        const val BEACON_FORMAT =
            "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"

        const val DEFAULT_FOREGROUND_SCAN_PERIOD: Long = 1000

        const val DEFAULT_FOREGROUND_BETWEEN_SCAN_PERIOD: Long = 1000

        /**
         * onCreate runs once per service instance, so calling this again while the service is
         * running does not bind the manager a second time.
         */
        fun startBeaconService(context: Context) {
            val intent = Intent(context, BeaconService::class.java)
            context.startService(intent)
        }

        fun stopBeaconService(context: Context) {
            val intent = Intent(context, BeaconService::class.java)
            context.stopService(intent)
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        initBeacon()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Skipped if onBeaconServiceConnect never ran, because region would be uninitialized.
            if (::region.isInitialized) {
                beaconManager.stopRangingBeaconsInRegion(region)
            }
        } catch (e: RemoteException) {
        }
        // Runs even when stopping the ranging throws, so the notifier is detached before unbind.
        beaconManager.removeAllRangeNotifiers()
        beaconManager.unbind(this)
    }

    override fun onBeaconServiceConnect() {
        // Called on each ranging pass, and rebuilds the shared beacons list from scratch with only
        // the beacons whose id1 string equals FILTER_UUID.
        beaconManager.setRangeNotifier { beacons, region ->
            this@BeaconService.beacons.clear()
            if (beacons.isNotEmpty()) {
                for (beacon in beacons) {
                    if (beacon.id1.toString() == FILTER_UUID) {
                        this@BeaconService.beacons.add(beacon)
                    }
                }
            }
            if (this@BeaconService.beacons.isNotEmpty()) {
                if (!inBeaconRange) {
                    inBeaconRange = true
                }
                goneCount = 0
                // strongest signal first
                this@BeaconService.beacons.sortWith(Comparator { o1, o2 ->
                    o2.rssi - o1.rssi
                })
                // Suppose the last pick is absent and the strongest beacon now reads -70 while the
                // last pick recorded -65: the last pick stays, because -70 is not greater.
                if (lastBeacon == null) {
                    lastBeacon = this@BeaconService.beacons[0]
                } else {
                    if (this@BeaconService.beacons.contains(lastBeacon)) {
                        lastBeacon = this@BeaconService.beacons[0]
                    } else {
                        if (this@BeaconService.beacons[0].rssi > lastBeacon!!.rssi) {
                            lastBeacon = this@BeaconService.beacons[0]
                        }
                    }
                }
                sendBroad()
            } else {
                // With a 1000 ms scan and a 1000 ms gap, eight empty passes cover about 16 seconds
                // before the flag clears.
                goneCount++
                if (goneCount >= 8) {
                    if (inBeaconRange) {
                        inBeaconRange = false
                    }
                }
            }
        }
        try {
            // The UUID serves only as the region's name, and all three identifiers are null, so
            // every parsed beacon is ranged and the filtering happens in the notifier.
            region = Region(FILTER_UUID, null, null, null)
            beaconManager.startRangingBeaconsInRegion(region)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    private fun initBeacon() {
        beaconManager = BeaconManager.getInstanceForApplication(this)
        beaconManager.setForegroundScanPeriod(DEFAULT_FOREGROUND_SCAN_PERIOD)
        beaconManager.setForegroundBetweenScanPeriod(DEFAULT_FOREGROUND_BETWEEN_SCAN_PERIOD)
        beaconManager.beaconParsers.add(BeaconParser().setBeaconLayout(BEACON_FORMAT))
        // bind leads to onBeaconServiceConnect once the library's service is ready, which is why
        // the parser and scan periods are set first.
        beaconManager.bind(this)
    }

    private fun sendBroad() {
        val intent = Intent(BEACON_ACTION)
        // Receivers get the filtered list, strongest first, under the key beacons, and a broadcast
        // goes out only on passes that found a match.
        intent.putParcelableArrayListExtra("beacons", beacons)
        sendBroadcast(intent)
    }
}
