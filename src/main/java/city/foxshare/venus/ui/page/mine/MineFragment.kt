/*
 * Shows the user's profile page with name, credit points and entries to other screens. A
 * ClickHandler is handed to the layout binding, and its methods open activities, most after
 * checkLogin(). The profile shown comes from mViewModel.userInfoLiveData, whose observer calls
 * showUserInfo; that LiveData is filled from UserManager on start, from fetchUserInfo on
 * pull-to-refresh, and from event-bus messages tagged refresh, login or logout. Successful fetches
 * are also written back with UserManager.saveUser.
 */
package city.foxshare.venus.ui.page.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseFragment
import city.foxshare.venus.ui.page.home.activity.ShareParkActivity
import city.foxshare.venus.ui.page.mine.activity.CarActivity
import city.foxshare.venus.ui.page.mine.activity.FeedbackActivity
import city.foxshare.venus.ui.page.mine.activity.SettingActivity
import city.foxshare.venus.ui.page.mine.activity.ShareActivity
import city.foxshare.venus.ui.page.mine.activity.UserGuideActivity
import city.foxshare.venus.ui.page.mine.activity.UserInfoActivity
import city.foxshare.venus.ui.page.mine.activity.VipActivity
import city.foxshare.venus.ui.page.mine.activity.VipOpenActivity
import city.foxshare.venus.ui.page.mine.activity.WalletActivity

import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import java.util.HashMap

import unnamed.DataBindingConfig
import unnamed.DialogHelper
import unnamed.ScreenUtils

/**
 * 个人中心
 */
class MineFragment : MBaseFragment() {

    private lateinit var mViewModel: MineViewModel

    /**
     * Bound to the layout as BR.click in getDataBindingConfig. The share-park, VIP, user info,
     * car, wallet and feedback entries start their activity only when checkLogin() returns true;
     * settings, user guide, share and the two call entries do not check.
     */
    inner class ClickHandler {

        fun toSharePark() {
            if (checkLogin()) {
                startActivity(Intent(requireContext(), ShareParkActivity::class.java))
            }
        }

        fun showPointsInfo() {
            DialogHelper
                .showDialog(
                    requireContext(),
                    message = "积分在使用小程序停车或者分享小程序给朋友产生,积分可以用来作为停车费用的抵扣,具体抵扣比例据本司的活动而定。",
                    positiveText = "朕已阅"
                )
        }

        fun openVip() {
            if (checkLogin()) {
                startActivity(Intent(requireContext(), VipActivity::class.java))
            }
        }

        fun openVipOpen() {
            if (checkLogin()) {
                startActivity(Intent(requireContext(), VipOpenActivity::class.java))
            }
        }

        fun openUserInfo() {
            if (checkLogin()) {
                startActivity(Intent(context, UserInfoActivity::class.java))
            }
        }

        fun openCar() {
            if (checkLogin()) {
                startActivity(Intent(context, CarActivity::class.java))
            }
        }

        fun openWallet() {
            if (checkLogin()) {
                startActivity(Intent(context, WalletActivity::class.java))
            }
        }

        fun openFeedback() {
            if (checkLogin()) {
                startActivity(Intent(context, FeedbackActivity::class.java))
            }
        }

        /**
         * The number is read from UserManager.getConfig(), the store that SplashActivity fills
         * with saveConfig.
         */
        fun callComplaint() {
            showCallDialog(UserManager.getConfig().complaintPhone)
        }

        fun openSetting() {
            startActivity(Intent(context, SettingActivity::class.java))
        }

        fun callCooperation() {
            showCallDialog(UserManager.getConfig().cooperationPhone)
        }

        fun openUserGuide() {
            startActivity(Intent(context, UserGuideActivity::class.java))
        }

        fun openShare() {
            startActivity(Intent(context, ShareActivity::class.java))
        }
    }

    /**
     * Tags other than refresh, login and logout are ignored. For refresh, the cached user is
     * posted at once while loadUserInfo runs; if that fetch succeeds, its fresher data is posted
     * after it.
     */
    private fun handleEvent(event: Event) {
        when (event.tag) {
            "refresh" -> {
                loadUserInfo()
                mViewModel.userInfoLiveData.postValue(UserManager.getUser())
            }
            "login" -> {
                mViewModel.userInfoLiveData.postValue(UserManager.getUser())
            }
            "logout" -> {
                // Logout clears the LiveData and sets the views directly. A later post,
                // such as on login, overwrites these fields.
                mViewModel.userInfoLiveData.postValue(null)
                // showUserInfo returns early on null, so posting null alone would leave the old
                // name and points on screen; the views are reset here by hand.
                requireView().findViewById<QMUIRadiusImageView>(R.id.mIvAvatar)
                    .setImageResource(R.mipmap.ic_launcher)
                requireView().findViewById<TextView>(R.id.mTvNickname)
                    .text = "未登录"
                requireView().findViewById<TextView>(R.id.mTvXyjf)
                    .text = ""
            }
        }
    }

    /**
     * Only the name and points line are written; the avatar is not touched. For example, integral
     * 90 gives the text 信用积分:90.
     */
    private fun showUserInfo(data: UserInfo?) {
        if (data == null) {
            return
        }
        requireView().findViewById<TextView>(R.id.mTvNickname)
            .text = data.userName
        requireView().findViewById<TextView>(R.id.mTvXyjf)
            .text = "信用积分:${data.integral}"
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call is placed until the
     * user confirms there.
     */
    private fun showCallDialog(phone: String) {
        DialogHelper
            .showDialog(
                requireContext(),
                message = "是否拨打：$phone",
                positiveText = "拨打",
                positiveListener = { _, _ ->
                    val dialIntent = Intent(Intent.ACTION_DIAL)
                    dialIntent.data = Uri.parse("tel:$phone")
                    startActivity(dialIntent)
                },
                negativeText = "取消"
            )
    }

    private fun initRefresh() {
        // The spinner starts 20 px above the top and comes to rest 100 dp down, for example 300 px
        // at density 3; scale true makes it grow as it appears.
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout)
            .setProgressViewOffset(true, -20, ScreenUtils.dp2px(requireContext(), 100))
        // Both entries are the same color, so the spinner does not cycle colors.
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout)
            .setColorSchemeResources(R.color.app_theme_color_FF6E00, R.color.app_theme_color_FF6E00)
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout).setOnRefreshListener {
            loadUserInfo()
        }
    }

    private fun loadUserInfo() {
        // Every path ends by setting isRefreshing to false, so a pull's spinner stops whether the
        // user is logged out, the fetch fails or it succeeds.
        if (checkLogin()) {
            val params = HashMap<String, String>()
            // Once checkLogin() passes, getUser() and its id must be non-null, because !! throws
            // on null.
            params["foxUserId"] = UserManager.getUser()?.id!!
            mViewModel.fetchUserInfo(params, object : OnDataCallback<UserInfo?> {
                override fun onSuccess(data: UserInfo?, message: String?) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout)
                        .isRefreshing = false
                    // A null result is neither saved nor posted, leaving the current profile in
                    // place.
                    if (data != null) {
                        UserManager.saveUser(data)
                        mViewModel.userInfoLiveData.postValue(data)
                    }
                }

                // On failure the shown profile stays as it was.
                override fun onFail(code: Int, msg: String) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout)
                        .isRefreshing = false
                }
            })
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout)
                .isRefreshing = false
        }
    }

    override fun initViewModel() {
        mViewModel = getFragmentViewModel(MineViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8: binding variable id of the view model
        return DataBindingConfig(R.layout.fragment_mine, 8, mViewModel)
            .addBindingParam(BR.click, ClickHandler())
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The user is posted before the observer is attached; LiveData keeps the latest value and
        // hands it over once the observer is active, so the profile still appears.
        if (UserManager.isLogin()) {
            mViewModel.userInfoLiveData.postValue(UserManager.getUser())
        } else {
            requireView().findViewById<TextView>(R.id.mTvNickname)
                .text = "未登录"
            requireView().findViewById<TextView>(R.id.mTvXyjf)
                .text = ""
        }
        // The fragment is the lifecycle owner, so updates arrive only while it is started.
        mViewModel.userInfoLiveData.observe(this) {
            showUserInfo(it)
        }
        observeEvents()
        initRefresh()
    }

    private fun observeEvents() {
        // Each bus message goes to handleEvent, which dispatches on its tag.
        EventBusManager.observe().observe(this) {
            handleEvent(it)
        }
    }
}
