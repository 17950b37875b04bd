/*
 * Shows a fixed company description. The layout is bound to a MineViewModel taken from the
 * activity scope, and one hard-coded text block is then written into a TextView once the view is
 * set up.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView

import city.foxshare.venus.R
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel

import unnamed.DataBindingConfig

class CompanyDescActivity : MBaseActivity() {

    private lateinit var mViewModel: MineViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        // This reads the lateinit mViewModel, so initViewModel must already have run; an earlier
        // read throws.
        return DataBindingConfig(R.layout.activity_setting_company_desc, 8, mViewModel)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(MineViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The text is set in code rather than through binding, and its newlines put the heading on
        // its own line above the body.
        findViewById<TextView>(R.id.tv_company_desc).text = "青禾智行集团\n" +
                "青禾智行自成立以来，一直致力于为全国智慧城市停车建设而努力。目前，自主研发的青禾停车智慧管理系统，利用线下终端加线上平台的运营模式，为个体或集体的车位增加收益，增强城市服务功能，在解决停车难、" +
                "交通拥堵的“痛点”、“难点”上，提供先进的解决方案。同时，公司是一家覆盖产品设计、制造、研发、销售、交付、服务、运营、为一体的专业智慧停车服务商。\n" +
                "公司总部设在遂宁，并同时成立了智慧停车究院，公司整合了奔驰、吉利、长城汽车等一批长期专业从事城市智慧管理应用的高级科研人才，公司拥有多项自主知识产权，累计创造了 20 余项核心专利技术" +
                "并取得国家高新技术企业证书。在车位共享、反向寻车、地下停车场末端导航、车牌识别、融合定位等技术领域具有较深的行业突破，是业内为数不多的具备核心算法、终端、支付、综合平台到移动应用的优质企业。"
    }
}
