package city.foxshare.venus.model.entity

/** 车牌 */
data class CarNumInfo(
        val id: Int,
        /** 车牌号 */ val carLicense: String,
        /** 列表处于编辑状态 (本地) */ var isModify: Boolean = false
) {
    // Pickers show this text and send it back as the carLicense.
    override fun toString() = carLicense
}
