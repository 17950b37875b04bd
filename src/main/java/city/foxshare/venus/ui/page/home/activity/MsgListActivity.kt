package city.foxshare.venus.ui.page.home.activity

import android.os.Bundle
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.MsgInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.MsgAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import unnamed.DataBindingConfig

class MsgListActivity : MBaseActivity() {

    lateinit var mViewModel: HomeViewModel

    private var title = ""
    /**
     * "0" is only the initial value; initView replaces it before the first load.
     */
    private var msgType = "0"

    fun loadMessages() {
        val params = HashMap<String, String>()
        params["foxUserId"] = UserManager.user?.id!!
        params["msgType"] = msgType

        mViewModel.fetchMsgList(params, object : OnDataCallback<List<MsgInfo>> {
            override fun onSuccess(data: List<MsgInfo>?, msg: String?) {
                mViewModel.messages.postValue(data)

                if (data.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    showCoreState()
                }
            }

            // Failure only shows a toast; the previously posted messages and the screen state are
            // kept.
            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // binding variable ids: 8 for the view model, 1 for the list adapter
        return DataBindingConfig(R.layout.activity_msg_list, 8, mViewModel)
            .addBindingParam(1, MsgAdapter(this))
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title falls back to a fixed label when the extra is absent.
        title = intent.getStringExtra("title")?: "消息列表"
        // A missing "type" extra gives an empty msgType, not the "0" set at declaration.
        msgType = intent.getStringExtra("type")?: ""
        val mTvTitle = findViewById<TextView>(R.id.mTvTitle)!!
        mTvTitle.text = title

        loadMessages()
    }
}
