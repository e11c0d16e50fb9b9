/*
 * Shows details for one car model whose id comes from the intent. When the view model emits the
 * detail, the screen sets the full model name, adds one coloured tag view per vehicle tag, and
 * builds two lists of label/value CarInfoData rows. One list goes to jbAdapter and the other to
 * pzAdapter, each on its own RecyclerView. Every value read from car_category_extend_attribute is
 * guarded, so a missing attribute object gives empty strings. Tag colours cycle through three
 * matching background/text pairs.
 */
package com.sollera.android.module.order.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.data.bean.CarInfoData
import com.sollera.android.databinding.ActivityCarDetailBinding
import com.sollera.android.databinding.CarFlexItemTextViewBinding
import com.sollera.android.module.order.adapter.CarJbAdapter
import com.sollera.android.module.order.model.CarDetailViewModel
import com.sollera.android.util.ext.getCompatColor
import com.sollera.android.util.ext.isNotNull
import com.sollera.android.util.ext.isNull
import com.sollera.android.util.ext.toNullString

class CarDetailActivity : BaseActivity<CarDetailViewModel, ActivityCarDetailBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, CarDetailActivity::class.java).putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * backcolors and textcolors are parallel: the entry at index i in each styles the same tag.
     * Both hold three entries because addTag picks with index % 3.
     */
    var backcolors: MutableList<Int> = mutableListOf(
        R.color.colorF5FFF0,
        R.color.colorF2F7FF,
        R.color.colorFFF7F2
    )
    var textcolors: MutableList<Int> = mutableListOf(
        R.color.color51D614,
        R.color.color2680FF,
        R.color.colorFF7626
    )

    /**
     * Each RecyclerView gets its own CarJbAdapter instance, because one adapter cannot back two
     * lists.
     */
    private val jbAdapter: CarJbAdapter by lazy { CarJbAdapter() }
    private val pzAdapter: CarJbAdapter by lazy { CarJbAdapter() }
    private var id = ""

    override fun init() {
        setToolbar("车型详情")
        id = intent.getStringExtra("id") ?: ""
        mViewBinding.jbRv.setRvAdapter(LinearLayoutManager(this), jbAdapter)
        mViewBinding.pzRv.setRvAdapter(LinearLayoutManager(this), pzAdapter)
    }

    override fun initRequest() {
        mViewModel.sendCarDetail(id)
    }

    override fun initObserve() {
        mViewModel.detail.observe(this) {
            it?.run {
                mViewBinding?.nameAtv?.setText(full_model_name)
                // addTag only appends views to flex and never removes earlier ones.
                addTag(vehicle_tags)
                //参数
                val jbList = mutableListOf(
                    CarInfoData("品牌", brand.toNullString()),
                    CarInfoData("车系", name.toNullString()),
                    CarInfoData(
                        "年代款",
                        if (car_category_extend_attribute.isNull()) "" else car_category_extend_attribute.nian_dai.toNullString()
                    ),
                    CarInfoData(
                        "配置款",
                        if (car_category_extend_attribute.isNull()) "" else car_category_extend_attribute.pei_zhi.toNullString()
                    )
                )
                val pzList = mutableListOf(
                    CarInfoData("排量", displacement.toNullString() + "L"),
                    CarInfoData("燃油类型", pertrol_name.toNullString()),
                    CarInfoData("座位数", seat_qty.toNullString()),
                    CarInfoData("变速箱类型", gear_name.toNullString()),
                    CarInfoData(
                        "驱动方式",
                        if (car_category_extend_attribute.isNull()) "" else car_category_extend_attribute.qu_dong_fang_shi.toNullString()
                    ),
                    CarInfoData(
                        "气囊",
                        if (car_category_extend_attribute.isNull()) "" else car_category_extend_attribute.qi_nang.toNullString()
                    ),
                    CarInfoData(
                        "进气形式",
                        if (car_category_extend_attribute.isNull()) "" else car_category_extend_attribute.jin_qi_xing_shi.toNullString()
                    ),
                    CarInfoData(
                        "GPS导航",
                        if (car_category_extend_attribute.isNull()) "" else car_category_extend_attribute.gps.toNullString()
                    ),
                    CarInfoData("邮箱容量", volume_box.toNullString()),

                    CarInfoData(
                        "音箱",
                        if (car_category_extend_attribute.isNull()) "" else car_category_extend_attribute.yin_xiang.toNullString()
                    ),
                    CarInfoData(
                        "座椅",
                        if (car_category_extend_attribute.isNull()) "" else car_category_extend_attribute.zuo_yi.toNullString()
                    ),
                    CarInfoData(
                        "倒车雷达",
                        if (car_category_extend_attribute.isNull()) "" else car_category_extend_attribute.lei_da.toNullString()
                    ),
                    CarInfoData(
                        "天窗",
                        if (car_category_extend_attribute.isNull()) "" else car_category_extend_attribute.tian_chuang.toNullString()
                    ),
                    CarInfoData(
                        "DVD/CD",
                        if (car_category_extend_attribute.isNull()) "" else car_category_extend_attribute.dvd_cd.toNullString()
                    )

                )
                // setNewInstance replaces each adapter's whole data set with the freshly built
                // list on every emission.
                jbAdapter.setNewInstance(jbList)
                pzAdapter.setNewInstance(pzList)
            }
        }
    }

    private fun addTag(vehicleTags: List<String>) {
        // Both checks must pass; with no tags, the flex container is left as it is.
        if (vehicleTags.isNotNull() && vehicleTags.isNotEmpty()) {
            vehicleTags.forEachIndexed { index, name ->
                val itemTextView =
                    CarFlexItemTextViewBinding.inflate(layoutInflater, mViewBinding.flex, false)
                // The colour pair repeats every three tags. For example, index 4 gives 4 % 3 = 1,
                // so the tag gets colorF2F7FF behind color2680FF text, the same as index 1.
                itemTextView.root.delegate.setRvbackgroundColor(getCompatColor(backcolors[index % 3]))
                itemTextView.root.setTextColor(getCompatColor(textcolors[index % 3]))
                itemTextView.root.text = name
                mViewBinding.flex.addView(itemTextView.root)
            }
        }

    }
}
