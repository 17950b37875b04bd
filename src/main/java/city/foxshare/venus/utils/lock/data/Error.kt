/*
 * Maps device return codes to descriptions. getMsg returns the description of the first constant
 * whose identity matches.
 */
package city.foxshare.venus.utils.lock.data

// 返回码
enum class Error constructor (private var desc: String, var identity: Int) {
    MSG("", 0xFF),//消息
    SUCCESS("操作成功，无错误",0x00),   // 命令执行成功，返回的数据无问题

    CMD_INVALID("错误或无效指令",0x01),   // 命令不支持

    PARAM("命令参数错误",0x02),   // 参数错误

    PWD("密码错误",0x03),   // 认证失败

    WRITE("设置或写操作失败，通常是存储器损坏",0x04),   // 写存储器错误

    READ("读取数据错误，不支持该参数读取",0x05),   // 读存储器错误

    LOCK("设备被锁定，因为电池电压过低",0x06);

    companion object {
        fun getMsg(identity: Int): String {
            // A code with no constant, such as 0x07, yields "未知返回码".
            return values().firstOrNull { it.identity == identity }?.desc ?: "未知返回码"
        }
    }
}
