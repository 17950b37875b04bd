/*
 * Orders beacons by descending rssi, e.g. -60 before -70.
 */
package city.foxshare.venus.domain.service

import org.altbeacon.beacon.Beacon

object RssiComparator : Comparator<Beacon> {
    override fun compare(b1: Beacon, b2: Beacon): Int = b2.rssi - b1.rssi
}
