package city.foxshare.venus.utils.lock.data

/**
 * The lock's status report (Control.STATUS, 0x02 0xFF) as the texts the screens show. A lock
 * command has succeeded when deviceStatus reads "上位" (raised) or "下位" (lowered).
 * LockResultHandler fills it in; the bit layout is written there.
 */
data class DeviceStatus(
    val deviceStatus: String,   // 锁体位置: 上位 / 下位 / 中间位 / 异常
    val motorStatus: String,    // 电机: 正常 / 堵转
    val voltageStatus: String,  // 电池电压: 正常 / 电压低
    val lockingStatus: String,  // 设备锁定: 正常 / 已锁定
    val lightStatus: String,    // 迎宾灯: 正常 / 故障
    val switchStatus: String,   // 限位开关: 正常 / 故障
    val lteStatus: String,      // 4G模块: 正常 / 故障
    val hasCar: String,         // 车辆检测: 无车 / 有车
    val jsStatus: String,       // 浸水: 未浸水 / 浸水
    val ylkgStatus: String,     // 压力开关: 常开 / 闭合
    val dgStatus: String,       // 地感: 正常 / 故障
    val xhqdStatus: String      // 4G信号强度, decimal
)
