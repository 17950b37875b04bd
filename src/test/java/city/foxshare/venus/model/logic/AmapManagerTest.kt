/*
 * Checks that AmapManager.isFar uses a 500-metre threshold, with one point just inside it and one
 * just outside, both due north of a fixed space.
 */
package city.foxshare.venus.model.logic

import com.amap.api.maps.model.LatLng
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AmapManagerTest {

    @Test
    fun farMeansMoreThan500Metres() {
        val space = LatLng(30.27, 120.15)
        // 0.004 degrees of latitude is about 445 m, 0.005 about 556 m
        assertFalse(AmapManager.isFar(LatLng(30.274, 120.15), space))
        assertTrue(AmapManager.isFar(LatLng(30.275, 120.15), space))
    }
}
