package city.foxshare.venus.domain.service

import unnamed.BeaconInfo

object RssiComparator : Comparator<BeaconInfo> {
    override fun compare(b1: BeaconInfo, b2: BeaconInfo): Int = b2.rssi() - b1.rssi()
}
