/*
 * A screen that reads and writes eleven parameters of one device, chosen by the deviceNo intent
 * extra, through a LockController, and keeps a timestamped log of every reply. Buttons bound to
 * ClickProxy pick a parameter and a mode. A read goes out through sendReadRequest together with
 * the index of the EditText its reply should fill. A write first parses that EditText, then goes
 * out through sendWriteRequest. Replies arrive in the listener's onChange, which resends the
 * stored request once on a "0305" reply, logs the reply, and passes any other content to
 * fillField. The fields lockParams, operationType, pendingIndex and awaitingReply tie one request
 * to its reply, so only the latest request is tracked.
 */
package city.foxshare.venus.ui.page.admin

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.config.ConfigViewModel
import city.foxshare.venus.utils.lock.LockController
import city.foxshare.venus.utils.lock.LockParams
import city.foxshare.venus.utils.lock.data.DeviceProtocol
import city.foxshare.venus.utils.lock.data.DeviceResponse
import city.foxshare.venus.utils.lock.utils.HexUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.text.SimpleDateFormat
import unnamed.DataBindingConfig

/**
[定频，向上滑动]<br>
[定频，向下滑动]<br>
[忽略自重]<br>
[定时上传高度步长]<br>
[定时上传高度时间间隔]<br>
[定时上传状态时间间隔]<br>
[定重点称重PBIT修正系数]<br>
[定量灵敏度]<br>
[点动灵敏度]<br>
[定重输出无效点数]<br>
[自动调零/秒]
 */
class AdminDgParamActivity : MBaseActivity() {
    /**
     * These are the mode values the layout passes to each onClickDgN. Any other value matches no
     * branch, so nothing is sent, but awaitingReply is still set.
     */
    companion object{
        const val READ_MODE = 0
        const val WRITE_MODE = 1
    }
    /**
     * This is used only as the binding variable in getDataBindingConfig.
     */
    private lateinit var viewModel: ConfigViewModel
    private lateinit var title:String
    private lateinit var deviceNo:String

    /**
     * Created in initView and released in onDestroy. Every request is sent through it.
     */
    private lateinit var lockController: LockController
    /**
     * Null until a request is sent. It is cleared again whenever awaitingReply is set to true, so
     * it only ever holds the latest request for a resend.
     */
    private var lockParams: LockParams?=null

    /**
     * Set by every click handler before its request goes out and cleared by the first "0305"
     * reply, which limits each request to one resend. Setting it drops the previous request
     * until a new one is stored.
     */
    private var awaitingReply:Boolean = false
        set(value) {
            field = value
            if (value) lockParams = null
        }

    /**
     * Every request builder reads this, and nothing here reassigns it.
     */
    private var password = DeviceProtocol.CONTROL_PWD
    //读取或设置：1 读取，2 设置
    private var operationType = 1
    /**
     * -1 means no field is waiting. The values 0 to 10 select et_1 to et_11 in fillField.
     */
    private var pendingIndex = -1

    /**
     * Decodes reply content into the EditText chosen by pendingIndex. It then clears the index, so
     * each read fills at most one field once.
     */
    private fun fillField(s: String){
        when(pendingIndex){
            // The Float's text goes through BigDecimal to avoid exponent form. For example, 1.0E-5
            // becomes "1.0E-5", and toPlainString gives "0.000010", while 12.5 stays "12.5". For
            // NaN or Infinity, toBigDecimalOrNull returns null, so the raw text such as "NaN" is
            // kept.
            0 -> { findViewById<EditText>(R.id.et_1).setText(HexUtil.decodeHexStrToFloat(s, true).toString().let { it.toBigDecimalOrNull()?.toPlainString() ?: it }) }
            1 -> { findViewById<EditText>(R.id.et_2).setText(HexUtil.decodeHexStrToFloat(s, true).toString().let { it.toBigDecimalOrNull()?.toPlainString() ?: it }) }
            2 -> { findViewById<EditText>(R.id.et_3).setText(HexUtil.decodeHexStrToFloat(s, true).toString().let { it.toBigDecimalOrNull()?.toPlainString() ?: it }) }
            3 -> { findViewById<EditText>(R.id.et_4).setText(HexUtil.decodeHexStrToFloat(s, true).toString().let { it.toBigDecimalOrNull()?.toPlainString() ?: it }) }
            4 -> { findViewById<EditText>(R.id.et_5).setText(HexUtil.decodeHexStrToFloat(s, true).toString().let { it.toBigDecimalOrNull()?.toPlainString() ?: it }) }
            5 -> { findViewById<EditText>(R.id.et_6).setText(HexUtil.decodeHexStrToFloat(s, true).toString().let { it.toBigDecimalOrNull()?.toPlainString() ?: it }) }
            6 -> { findViewById<EditText>(R.id.et_7).setText(HexUtil.decodeHexStrToFloat(s, true).toString().let { it.toBigDecimalOrNull()?.toPlainString() ?: it }) }
            7 -> { findViewById<EditText>(R.id.et_8).setText(HexUtil.decodeHexStrToFloat(s, true).toString().let { it.toBigDecimalOrNull()?.toPlainString() ?: it }) }
            8 -> { findViewById<EditText>(R.id.et_9).setText(HexUtil.decodeHexStrToFloat(s, true).toString().let { it.toBigDecimalOrNull()?.toPlainString() ?: it }) }
            // Indexes 9 and 10 decode as Int. This matches the one-byte integer writes in
            // onClickDg10 and onClickDg11.
            9 -> { findViewById<EditText>(R.id.et_10).setText(HexUtil.decodeHexStrToInt(s, true).toString())}
            10 -> { findViewById<EditText>(R.id.et_11).setText(HexUtil.decodeHexStrToInt(s, true).toString())}
        }
        // Resetting to -1 matches no branch, so a later reply that comes without a new read cannot
        // overwrite a field.
        pendingIndex = -1
    }

    /**
     * Sends a read and records what onChange needs to handle the reply: the mode, the request for
     * a resend, and the target field.
     */
    private fun sendReadRequest(params: LockParams, fieldIndex: Int){
        operationType = 1
        // Stored so that a "0305" reply can resend this same object.
        lockParams = params
        // Records which EditText the reply fills. fillField uses this value and then clears it.
        pendingIndex = fieldIndex
        params.setDeviceNo(deviceNo)
        params.setDeviceMac("")
        lockController.control(params)
    }
    /**
     * Sends a write, using the same bookkeeping as sendReadRequest but with no target field.
     */
    private fun sendWriteRequest(params: LockParams){
        operationType = 2
        lockParams = params
        // A write drops any read still waiting, so that read's field is no longer filled.
        pendingIndex = -1
        params.setDeviceNo(deviceNo)
        params.setDeviceMac("")
        lockController.control(params)
    }

    /**
     * ClickProxy is bound as the click variable, which lets the layout call onClickDg1 to
     * onClickDg11 with a mode. viewModel is lateinit, so initViewModel must run before this, or
     * the access throws UninitializedPropertyAccessException.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_admin_dg_param, 8, viewModel)
            .addBindingParam(BR.click, ClickProxy())
    }

    /**
     * Releases the controller before the base activity tears down. Because lockController is
     * lateinit, this needs initView to have run.
     */
    override fun onDestroy() {
        lockController.onDestroy()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes the text "null" through the string template, not an error, so
        // both fields are always non-null strings.
        title = "${intent.getStringExtra("title")}"
        deviceNo = "${intent.getStringExtra("deviceNo")}"
        findViewById<TextView>(R.id.mTvTitle).text = "$title-地感参数配置"
        // Emptying the log makes the next appendLog call write the device-number header line
        // again.
        findViewById<FloatingActionButton>(R.id.btn_clear).setOnClickListener {
            findViewById<TextView>(R.id.tv_response).text = ""
        }
        // 创建获取控制菌通信信息对象
        lockController = LockController(this@AdminDgParamActivity, object :LockController.OnLockStatusListener{
            // Raw data is ignored here. Only parsed responses are handled, in onChange.
            override fun onOriginalData(data: String?) {
            }
            // For each parsed reply this resends on "0305" if needed, then logs the reply, then
            // fills a field. A failure with no response is only logged.
            override fun onChange(response: DeviceResponse?, e: Throwable?) {
                if(response != null){
                    if(response.getIdentity() != null){
                        // A "0305" reply is acted on only while a request is stored. After a
                        // refused write, lockParams stays null, so nothing is resent.
                        if("0305"==response.getIdentity() && lockParams != null){
                            if (awaitingReply) {
                                // Assigning false leaves lockParams in place, so the stored
                                // request is still there for the resend just below. Any later
                                // "0305" finds the flag false.
                                awaitingReply = false
                                if (operationType == 1) {
                                    // The current pendingIndex is passed again, so a resent read
                                    // still targets the same field.
                                    lockParams?.let { sendReadRequest(it,pendingIndex) }
                                } else {
                                    lockParams?.let { sendWriteRequest(it) }
                                }
                            }
                        }
                    }
                    // Every response is logged, including "0305" ones, after any resend has
                    // already gone out.
                    appendLog("数据解析->\n$response")
                    val content = response.getContent()
                    // Any non-"0305" response carrying content is offered to fillField; after a
                    // write pendingIndex is -1, so no field is filled and the content only shows up
                    // in the log.
                    if(content != null && "0305" != response.getIdentity()){
                        fillField(content)
                    }

                }else{
                    // When there is no response, only the error message is logged. If e is also
                    // null, the template prints "null".
                    appendLog("数据解析->${e?.message}")
                }
            }
        })

    }

    /**
     * Rebuilds the whole log text to append one timestamped line. When the log is empty, a header
     * line with the device number comes first, for example "10:15:02: 设备编号->…" followed by
     * "10:15:02: 数据解析->…".
     */
    @SuppressLint("SetTextI18n")
    private fun appendLog(s:String){
        // The current text is read back from the view, so the view itself is the only store of the
        // log.
        val res = findViewById<TextView>(R.id.tv_response).text.toString()
        val currentTime = "${currentTime()}: $s"

        if(res.isNotEmpty()){
            findViewById<TextView>(R.id.tv_response).text = "${res}\n${currentTime}"
        }else{
            // currentTime() is called a second time here, so the header and the first entry can
            // differ by a second if the clock ticks between the two calls.
            findViewById<TextView>(R.id.tv_response).text =  "${currentTime()}: 设备编号->${deviceNo}\n${currentTime}"
        }
    }
    /**
     * Formats the current time as 24-hour HH:mm:ss in the default time zone. A new formatter is
     * made on each call, so no SimpleDateFormat instance is shared.
     */
    @SuppressLint("SimpleDateFormat")
    fun currentTime():String{
        val format = SimpleDateFormat("HH:mm:ss")
        return format.format(System.currentTimeMillis())
    }
    /**
     * Gets the activity-scoped ConfigViewModel that getDataBindingConfig binds to the layout.
     */
    override fun initViewModel() {
        viewModel = getActivityViewModel(ConfigViewModel::class.java)
    }

    /**
     * Each onClickDgN follows one pattern: set awaitingReply, then either read parameter N or
     * parse et_N and write it. Parameters 1 to 9 are written as four-byte Floats and parameters 10
     * and 11 as one-byte Ints, all with setReverse(true). Reads use the buildParams defaults.
     */
    inner class ClickProxy{
        /**
         * [定频，向上滑动]
         */
        fun onClickDg1(mode: Int){
            // Set before the mode check, so it stays true even when a write is refused for invalid
            // input; the refused write stores no lockParams, so a later "0305" reply resends nothing.
            awaitingReply = true
            // READ_MODE sends right away. WRITE_MODE sends only if the field parses.
            when(mode){
                READ_MODE -> {
                    // A read carries empty data with the buildParams defaults: one byte and no
                    // reverse. Index 0 sends the reply into et_1.
                    sendReadRequest(buildParams(DeviceProtocol.Type.READ,DeviceProtocol.Param.DG_1,""),0)
                }
                WRITE_MODE -> {
                    var content = findViewById<EditText>(R.id.et_1).text.toString()
                    // toFloatOrNull also accepts forms such as "1e3", "NaN" or "Infinity", so
                    // those values are sent as they parse.
                    if(content.toFloatOrNull() != null){
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.DG_1.mIdentity)
                            setSIdentity(DeviceProtocol.Param.DG_1.sIdentity)
                            setPwd(password)
                            // toFloat throws NumberFormatException on text that is not a number,
                            // such as "-" or "."; such text is refused before, like empty input.
                            setData(content.toFloat())
                            // A Float goes out as four bytes with setReverse(true). Reads at
                            // indexes 0 to 8 decode with decodeHexStrToFloat(s, true).
                            setDataByteCount(4)
                            setReverse(true)
                        }
                        // sendWriteRequest sets pendingIndex to -1, so the reply's content only
                        // reaches the log.
                        sendWriteRequest(params)
                    }else{
                        showShortToast("请输入值")
                    }
                }
            }
        }
        /**
         * [定频，向下滑动]
         */
        fun onClickDg2(mode: Int){
            awaitingReply = true
            // Any mode other than READ_MODE or WRITE_MODE matches no branch. awaitingReply stays
            // true, and with lockParams just cleared, nothing is sent or resent.
            when(mode){
                READ_MODE -> {
                    // Index 1 sends the reply into et_2. Each handler's index is its own number
                    // minus one.
                    sendReadRequest(buildParams(DeviceProtocol.Type.READ,DeviceProtocol.Param.DG_2,""),1)
                }
                WRITE_MODE -> {
                    var content = findViewById<EditText>(R.id.et_2).text.toString()
                    if(content.toFloatOrNull() != null){
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.DG_2.mIdentity)
                            setSIdentity(DeviceProtocol.Param.DG_2.sIdentity)
                            setPwd(password)
                            setData(content.toFloat())
                            setDataByteCount(4)
                            setReverse(true)
                        }
                        sendWriteRequest(params)
                    }else{
                        showShortToast("请输入值")
                    }
                }
            }
        }
        /**
         * [忽略自重]
         */
        fun onClickDg3(mode: Int){
            awaitingReply = true
            when(mode){
                READ_MODE -> {
                    sendReadRequest(buildParams(DeviceProtocol.Type.READ,DeviceProtocol.Param.DG_3,""),2)
                }
                WRITE_MODE -> {
                    var content = findViewById<EditText>(R.id.et_3).text.toString()
                    if(content.toFloatOrNull() != null){
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.DG_3.mIdentity)
                            setSIdentity(DeviceProtocol.Param.DG_3.sIdentity)
                            setPwd(password)
                            setData(content.toFloat())
                            setDataByteCount(4)
                            setReverse(true)
                        }
                        sendWriteRequest(params)
                    }else{
                        showShortToast("请输入值")
                    }
                }
            }
        }
        /**
         * [定时上传高度步长]
         */
        fun onClickDg4(mode: Int){
            awaitingReply = true
            when(mode){
                READ_MODE -> {
                    sendReadRequest(buildParams(DeviceProtocol.Type.READ,DeviceProtocol.Param.DG_4,""),3)
                }
                WRITE_MODE -> {
                    var content = findViewById<EditText>(R.id.et_4).text.toString()
                    if(content.toFloatOrNull() != null){
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.DG_4.mIdentity)
                            setSIdentity(DeviceProtocol.Param.DG_4.sIdentity)
                            setPwd(password)
                            setData(content.toFloat())
                            setDataByteCount(4)
                            setReverse(true)
                        }
                        sendWriteRequest(params)
                    }else{
                        showShortToast("请输入值")
                    }
                }
            }
        }
        /**
         * [定时上传高度时间间隔]
         */
        fun onClickDg5(mode: Int){
            awaitingReply = true
            when(mode){
                READ_MODE -> {
                    sendReadRequest(buildParams(DeviceProtocol.Type.READ,DeviceProtocol.Param.DG_5,""),4)
                }
                WRITE_MODE -> {
                    var content = findViewById<EditText>(R.id.et_5).text.toString()
                    if(content.toFloatOrNull() != null){
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.DG_5.mIdentity)
                            setSIdentity(DeviceProtocol.Param.DG_5.sIdentity)
                            setPwd(password)
                            setData(content.toFloat())
                            setDataByteCount(4)
                            setReverse(true)
                        }
                        sendWriteRequest(params)
                    }else{
                        showShortToast("请输入值")
                    }
                }
            }
        }
        /**
         * [定时上传状态时间间隔]
         */
        fun onClickDg6(mode: Int){
            awaitingReply = true
            when(mode){
                READ_MODE -> {
                    sendReadRequest(buildParams(DeviceProtocol.Type.READ,DeviceProtocol.Param.DG_6,""),5)
                }
                WRITE_MODE -> {
                    var content = findViewById<EditText>(R.id.et_6).text.toString()
                    if(content.toFloatOrNull() != null){
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.DG_6.mIdentity)
                            setSIdentity(DeviceProtocol.Param.DG_6.sIdentity)
                            setPwd(password)
                            setData(content.toFloat())
                            setDataByteCount(4)
                            setReverse(true)
                        }
                        sendWriteRequest(params)
                    }else{
                        showShortToast("请输入值")
                    }
                }
            }
        }
        /**
         * [定重点称重PBIT修正系数]
         */
        fun onClickDg7(mode: Int){
            awaitingReply = true
            when(mode){
                READ_MODE -> {
                    sendReadRequest(buildParams(DeviceProtocol.Type.READ,DeviceProtocol.Param.DG_7,""),6)
                }
                WRITE_MODE -> {
                    var content = findViewById<EditText>(R.id.et_7).text.toString()
                    if(content.toFloatOrNull() != null){
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.DG_7.mIdentity)
                            setSIdentity(DeviceProtocol.Param.DG_7.sIdentity)
                            setPwd(password)
                            setData(content.toFloat())
                            setDataByteCount(4)
                            setReverse(true)
                        }
                        sendWriteRequest(params)
                    }else{
                        showShortToast("请输入值")
                    }
                }
            }
        }
        /**
         * [定量灵敏度]
         */
        fun onClickDg8(mode: Int){
            awaitingReply = true
            when(mode){
                READ_MODE -> {
                    sendReadRequest(buildParams(DeviceProtocol.Type.READ,DeviceProtocol.Param.DG_8,""),7)
                }
                WRITE_MODE -> {
                    var content = findViewById<EditText>(R.id.et_8).text.toString()
                    if(content.toFloatOrNull() != null){
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.DG_8.mIdentity)
                            setSIdentity(DeviceProtocol.Param.DG_8.sIdentity)
                            setPwd(password)
                            setData(content.toFloat())
                            setDataByteCount(4)
                            setReverse(true)
                        }
                        sendWriteRequest(params)
                    }else{
                        showShortToast("请输入值")
                    }
                }
            }
        }
        /**
         * [点动灵敏度]
         */
        fun onClickDg9(mode: Int){
            awaitingReply = true
            when(mode){
                READ_MODE -> {
                    sendReadRequest(buildParams(DeviceProtocol.Type.READ,DeviceProtocol.Param.DG_9,""),8)
                }
                WRITE_MODE -> {
                    var content = findViewById<EditText>(R.id.et_9).text.toString()
                    if(content.toFloatOrNull() != null){
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.DG_9.mIdentity)
                            setSIdentity(DeviceProtocol.Param.DG_9.sIdentity)
                            setPwd(password)
                            setData(content.toFloat())
                            setDataByteCount(4)
                            setReverse(true)
                        }
                        sendWriteRequest(params)
                    }else{
                        showShortToast("请输入值")
                    }
                }
            }
        }
        /**
         * [定重输出无效点数]
         */
        fun onClickDg10(mode: Int){
            awaitingReply = true
            when(mode){
                READ_MODE -> {
                    sendReadRequest(buildParams(DeviceProtocol.Type.READ,DeviceProtocol.Param.DG_10,""),9)
                }
                WRITE_MODE -> {
                    var content = findViewById<EditText>(R.id.et_10).text.toString()
                    // Parameters 10 and 11 take integer text only. Input like "2.5" fails
                    // toIntOrNull and gets the toast. No range is checked before the one-byte
                    // write.
                    if(content.toIntOrNull() != null){
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.DG_10.mIdentity)
                            setSIdentity(DeviceProtocol.Param.DG_10.sIdentity)
                            setPwd(password)
                            setData(content.toInt())
                            // One data byte. Reads of this parameter decode with decodeHexStrToInt
                            // into et_10.
                            setDataByteCount(1)
                            setReverse(true)
                        }
                        sendWriteRequest(params)
                    }else{
                        showShortToast("请输入值")
                    }
                }
            }
        }
        /**
         * [自动调零/秒]
         */
        fun onClickDg11(mode: Int){
            awaitingReply = true
            when(mode){
                READ_MODE -> {
                    // Index 10 sends the reply into et_11, the last branch in fillField.
                    sendReadRequest(buildParams(DeviceProtocol.Type.READ,DeviceProtocol.Param.DG_11,""),10)
                }
                WRITE_MODE -> {
                    var content = findViewById<EditText>(R.id.et_11).text.toString()
                    if(content.toIntOrNull() != null){
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.DG_11.mIdentity)
                            setSIdentity(DeviceProtocol.Param.DG_11.sIdentity)
                            setPwd(password)
                            setData(content.toInt())
                            setDataByteCount(1)
                            setReverse(true)
                        }
                        sendWriteRequest(params)
                    }else{
                        showShortToast("请输入值")
                    }
                }
            }
        }


        /**
         * In the shown code only reads use this builder. Writes are built inline with an explicit
         * byte count and reverse flag. The operationType parameter shadows the activity field of
         * the same name, so inside this method it means this DeviceProtocol.Type, not the 1/2
         * flag.
         */
        private fun buildParams(operationType: DeviceProtocol.Type, paramType: DeviceProtocol.Param, content:Any, byteCount: Int = 1, reverse: Boolean = false) : LockParams{
            return LockParams.build {
                setOType(operationType.identity)
                setMIdentity(paramType.mIdentity)
                setSIdentity(paramType.sIdentity)
                setPwd(password)
                // content is typed Any, so setData receives whatever the caller passes. Every read
                // passes an empty string.
                setData(content)
                setDataByteCount(byteCount)
                setReverse(reverse)
            }
        }

    }

}
