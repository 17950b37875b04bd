/*
 * Holds a single order value as a Double, with no further behaviour.
 */
package city.foxshare.venus.data.bean

class AliPayInfo(val order: Double)
