/*
 * Shows a four-step guide of network GIF pages in a ViewPager2 that cannot be swiped, so only the
 * back and next buttons change the page. showPage is the single place that moves currentPage, the
 * pager position, the back button's visibility and the next button's label together. On the last
 * page, the next button stores the guide flag through UserManager and closes the screen.
 */
package city.foxshare.venus.ui.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.login.LoginViewModel
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_guide.*
import unnamed.DataBindingConfig

class GuideActivity : MBaseActivity() {

    /**
     * Index of the visible page, 0 to 3; only showPage assigns it.
     */
    private var currentPage = 0
    private lateinit var mViewModel: LoginViewModel
    //网络GIF图片列表
    private val imageUrls = listOf(
        "http://static.example/foxshare_image_e240ddbc-1795-42e9-af1b-97c1d735cae7.gif",
        "http://static.example/foxshare_image_2be78f51-7152-4e22-8fce-304137b9622b.gif",
        "http://static.example/foxshare_image_c9b44b1c-7238-4a4d-bd66-b9b6fbe64b9a.gif",
        "http://static.example/foxshare_image_1fc9745a-c1b9-4691-a714-f1a21056d112.gif"
    )

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, GuideActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun onNextClick(view: View) {
        // The literal 3 is the last index of the four imageUrls, so it has to stay equal to
        // imageUrls.size - 1. For example, the steps run 0, 1, 2, 3, then finish.
        if (currentPage == 3) {
            UserManager.saveHasShowGuide(false)
            finish()
        } else {
            showPage(currentPage + 1)
        }
    }

    fun onBackClick(view: View) {
        // The back button is hidden on page 0, so this can't take currentPage below 0.
        showPage(currentPage - 1)
    }

    /**
     * Returning without calling super makes the system back key do nothing, so the guide is left
     * only through the final next click.
     */
    override fun onBackPressed() {
        return
    }

    override fun isPortraitOnly(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        mBtnBack.setOnClickListener { onBackClick(it) }
        mBtnNext.setOnClickListener { onNextClick(it) }
        initViewPager()
    }

    private fun initViewPager() {
        // Turning off user input stops swipes from changing the page without updating currentPage
        // and the buttons.
        mViewPager.setUserInputEnabled(false)
        // A limit of 4 covers every page, so the other pages are bound and their GIFs start
        // loading before they are shown.
        mViewPager.offscreenPageLimit = 4
        mViewPager.adapter = PagerAdapter()
    }

    private fun showPage(page: Int) {
        currentPage = page
        mViewPager.setCurrentItem(currentPage)
        mBtnBack.visibility = if (currentPage == 0) View.GONE else View.VISIBLE
        mBtnNext.text = if (currentPage == 3) "完成" else "下一步"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_guide, 8, mViewModel)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(LoginViewModel::class.java)
    }

    inner class PagerAdapter : RecyclerView.Adapter<PagerAdapter.PagerViewHolder>() {
        inner class PagerViewHolder(item: View) : RecyclerView.ViewHolder(item) {
            val imageView: ImageView = item.findViewById(R.id.iv_guide) // 图片视图
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
            val view = LayoutInflater.from(this@GuideActivity).inflate(R.layout.item_guide, parent, false)
            return PagerViewHolder(view)
        }

        /**
         * getItemCount returns imageUrls.size, so position is always a valid index into the list.
         */
        override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
            // 使用Glide加载网络gif图片
            Glide.with(this@GuideActivity)
                .asGif()
                .load(imageUrls[position])
                .into(holder.imageView)
        }

        override fun getItemCount(): Int {
            return imageUrls.size
        }
    }
}
