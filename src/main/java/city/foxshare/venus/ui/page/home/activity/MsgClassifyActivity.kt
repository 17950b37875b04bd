package city.foxshare.venus.ui.page.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.MsgTypeInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.MsgTypeAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import unnamed.DataBindingConfig

class MsgClassifyActivity : MBaseActivity() {

    lateinit var mViewModel: HomeViewModel

    /**
     * Both outcomes run the same refresh: reload the types, recheck the unread button, and post a
     * "msgNum" event. The screen therefore re-reads server state whether or not marking as read
     * succeeded.
     */
    fun clearUnread(msgType: String) {
        val params = HashMap<String, String>()
        params["foxUserId"] = UserManager.user?.id!!
        params["msgType"] = msgType

        mViewModel.markMsgRead(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, msg: String?) {
                loadMsgTypes()
                loadUnreadButton()
                val event = Event("msgNum", true)
                EventBusManager.post(event)
            }

            override fun onFail(code: Int, msg: String) {
                loadMsgTypes()
                loadUnreadButton()
                val event = Event("msgNum", true)
                EventBusManager.post(event)
            }
        })
    }

    fun loadMsgTypes() {
        val params = HashMap<String, String>()
        params["foxUserId"] = UserManager.user?.id!!

        mViewModel.fetchMsgTypes(params, object : OnDataCallback<List<MsgTypeInfo>> {
            override fun onSuccess(data: List<MsgTypeInfo>?, msg: String?) {
                mViewModel.msgTypes.postValue(data)

                if (data.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    showCoreState()
                }
            }

            // Failure only shows a toast; the previous list and empty/core state stay as they
            // were.
            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    fun loadUnreadButton() {
        val params = HashMap<String, String>()
        params["foxUserId"] = UserManager.user?.id!!

        mViewModel.fetchMsgUnreadCount(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                // The count arrives as text and is compared with the literal "0", so the button
                // shows for any other non-empty value.
                if (!data.isNullOrEmpty() && data != "0") {
                    val mTxtBtn = findViewById<QMUIAlphaButton>(R.id.mTxtBtn)!!
                    mTxtBtn.visibility = View.VISIBLE
                    mTxtBtn.text = "清除未读"
                    mTxtBtn.setOnClickListener {
                        // The clear-all button passes an empty msgType rather than a specific
                        // type.
                        clearUnread("")
                    }
                } else {
                    val mTxtBtn = findViewById<QMUIAlphaButton>(R.id.mTxtBtn)!!
                    mTxtBtn.visibility = View.GONE
                }
            }

            // A failed count request hides the button instead of keeping its previous state.
            override fun onFail(code: Int, msg: String) {
                val mTxtBtn = findViewById<QMUIAlphaButton>(R.id.mTxtBtn)!!
                mTxtBtn.visibility = View.GONE
            }
        })
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // click event
        val onItemClickListener = object : MsgTypeAdapter.OnItemClickListener {
            override fun onItemClick(item: MsgTypeInfo) {
                // The mark-read request is not awaited, so the message list may open before that
                // call returns.
                clearUnread(item.type.toString())

                val intent = Intent(this@MsgClassifyActivity, MsgListActivity::class.java)
                intent.putExtra("title", item.typeName)
                // The type is sent as a string; MsgListActivity reads the "title" and "type"
                // extras.
                intent.putExtra("type", item.type.toString())
                startActivity(intent)
            }
        }

        // binding variable ids: 8 for the view model, 1 for the list adapter
        return DataBindingConfig(R.layout.activity_msg, 8, mViewModel)
            .addBindingParam(1, MsgTypeAdapter(this, onItemClickListener))
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

        loadMsgTypes()
        loadUnreadButton()
    }
}
