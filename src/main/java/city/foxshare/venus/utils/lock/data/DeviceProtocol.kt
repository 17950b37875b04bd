package city.foxshare.venus.utils.lock.data

/**
 * Each command is keyed by a first-level identity (mIdentity) plus a second-level identity
 * (sIdentity). The enums below use mIdentity 0x0 to 0x4, one value per enum, so an (mIdentity,
 * sIdentity) pair should stay unique across all of them.
 */
class DeviceProtocol {
    companion object {
        // 协议头
        const val HEAD = "MSKJ"
        // 协议版本
        const val VERSION = 1
        // 超级密码 (reset password and factory commands): the setting venus.lockSuperPassword
        // (system property), by default the password the locks ship with
        val SUPER_PWD: String
            get() = System.getProperty("venus.lockSuperPassword", "MSKEJI")
        // 控制密码: the setting venus.lockPassword (system property), by default the password the
        // ready-made frames carry
        val CONTROL_PWD: String
            get() = System.getProperty("venus.lockPassword", "mskjgs")
    }

    /**
     * The identity values are fixed numbers, so reordering these constants does not change them.
     * Editing an identity changes the value the enum carries.
     */
    enum class Type(var desc: String, var identity: Int) {
        KEEP("保留", 0x0),
        READ("读操作", 0x1),
        WRITE("写操作", 0x2),
        /**
         * WRITE_ is 0x12, which matches WRITE (0x2) with 0x10 added. It is a separate constant, so
         * a lookup by identity must handle it on its own.
         */
        WRITE_("主机对从机正确应答写操作", 0x12)
    }

    /**
     * 一级标识: 设备信息
     */
    enum class Info(var desc: String, var mIdentity: Int, var sIdentity: Int) {
        TYPE("设备类型", 0x0, 0x0),
        NUMBER("设备编号", 0x0, 0x1),
        SOFT_VERSION("软件版本", 0x0, 0x2),
        HARDWARE_VERSION("硬件版本", 0x0, 0x3),
        CONTROL_PWD("设备控制密码", 0x0, 0x4),
        ICCID("物联网卡ICCID", 0x0, 0x5),

        /**
         * The reset and factory commands begin at 0x10, leaving 0x6 to 0xF unused in this group.
         */
        RESET_PWD("重置设备密码（超级密码+新密码）", 0x0, 0x10),
        WRITE_FACTORY("将设置数据写入出厂设置（超级密码）", 0x0, 0x11),
        RESTORE_FACTORY("从出厂设置恢复当前设置（超级密码）", 0x0, 0x12)
    }

    /**
     * 一级标识: 设备参数
     */
    enum class Param(var desc: String, var mIdentity: Int, var sIdentity: Int) {
        BATTERY_VOLTAGE("电池电压（浮点数保存，4字节）", 0x1, 0x0),
        BATTERY_VOLTAGE_ALARM("电池电压报警值（浮点数保存，4字节），根据此值设置报警位", 0x1, 0x1),
        DEVICE_LOCK("设备锁定值（浮点数保存，4字节），小于或等于电压报警值，根据此值设置锁定位", 0x1, 0x2),
        MOTOR_CURRENT_STALL("电机电流堵转值（浮点数保存，4字节），根据此值判断电机是否堵转", 0x1, 0x3),
        LIGHT_FLASH_COUNT("迎宾灯闪烁次数", 0x1, 0x4),
        GEOMAGNETIC_ACTIVE("订单开始后留给客户的停车入库时间，在此时间后，地磁开始工作(s)", 0x1, 0x5),
        ORDER_DELAY_RISE("结束订单命令之后，锁体延迟上升时间(s)", 0x1, 0x6),
        GEOMAGNETIC_DELAY_RISE("地磁检测车离开锁体延迟上升时间(s)", 0x1, 0x7),
        GEOMAGNETIC_DORMANT("业务开始后地磁检测的休眠时间，限定 1-10s", 0x1, 0x8),
        NB_DORMANT("NB模块休眠时间（半小时）", 0x1, 0x9),
        CALIBRATION_VOLTAGE("校准电压采集通道", 0x1, 0xA),
        CALIBRATION_CURRENT("校准电流通道", 0x1, 0xB),
        NO_STALL("电机启动时电流检测的延时(>120ms)", 0x1, 0xC),
        PANEL_1_VOLTAGE("电池板1电压（浮点数保存，4字节）", 0x1, 0xD),
        PANEL_2_VOLTAGE("电池板2电压（浮点数保存，4字节）", 0x1, 0xE),
        DG_FREQUENCY("地感频率（浮点数保存，4字节）", 0x1, 0xF),
        /**
         * The DG entries jump from 0xF to 0x23, so sIdentity values are not contiguous. Do not
         * derive them from ordinal.
         */
        DG_1("故障诊断频率下跳限值", 0x1, 0x23),
        DG_2("故障诊断频率上跳限值", 0x1, 0x24),
        DG_3("检测车辆门限值", 0x1, 0x25),
        DG_4("复位到有车状态时检测无车时预设门限值", 0x1, 0x26),
        DG_5("检测信号波动门限值", 0x1, 0x27),
        DG_6("退出有车状态门限值", 0x1, 0x28),
        DG_7("小信号车辆退出有车状态门限值", 0x1, 0x29),
        DG_8("小信号车辆退出有车状态最低门限值", 0x1, 0x2A),
        DG_9("小信号波动基准频率校正限值", 0x1, 0x2B),
        DG_10("故障恢复后或系统复位后或校正有车时是否允许自动恢复", 0x1, 0x2C),
        DG_11("地感频率数据是否上报", 0x1, 0x2D),
    }

    /**
     * 一级标识: 设备操作
     */
    enum class Control(var desc: String, var mIdentity: Int, var sIdentity: Int) {
        ACTION_STOP("锁体停止运动", 0x2, 0x0),
        ACTION_START("锁体上升或下降", 0x2, 0x1),
        FATIGUE("锁体疲劳测试", 0x2, 0x2),
        LIGHT("迎宾灯闪烁", 0x2, 0x3),
        GEOMAGNETIC("手动配置地磁（拉低地磁配置线，让地磁复位）", 0x2, 0x4),
        RESTORE("手动复位系统（CPU）", 0x2, 0x5),
        LIMIT_CALIBRATION("限位校准", 0x2, 0x7),
        DG_CALIBRATION("地感标定（1有车，0无车）", 0x2, 0x8),
        /**
         * STATUS uses 0xFF rather than the next value after 0x8.
         */
        STATUS("设备状态，设备定时主动上报，高位在前，低位在后", 0x2, 0xFF)
    }

    /**
     * 一级标识：业务流程
     */
    enum class Business(var desc: String, var mIdentity: Int, var sIdentity: Int) {
        ORDER_COMPLY("执行订单", 0x3, 0x0),
        DEVICE_REPORT("设备上报车离开信号", 0x3, 0x1)
    }

    /**
     * 一级标识：OTA 升级
     */
    enum class OTA(var desc: String, var mIdentity: Int, var sIdentity: Int) {
        UPGRADE("空中升级", 0x4, 0x0)
    }
}
