package com.sollera.android

import android.view.View
import com.sollera.android.HomeTestSupport.click
import com.sollera.android.HomeTestSupport.fragment
import com.sollera.android.HomeTestSupport.idle
import com.sollera.android.HomeTestSupport.locate
import com.sollera.android.HomeTestSupport.next
import com.sollera.android.HomeTestSupport.nextForResult
import com.sollera.android.HomeTestSupport.server
import com.sollera.android.HomeTestSupport.signIn
import com.sollera.android.HomeTestSupport.text
import com.sollera.android.HomeTestSupport.until
import com.sollera.android.HomeTestSupport.later
import androidx.recyclerview.widget.RecyclerView
import com.sollera.android.HomeTestSupport.content
import com.sollera.android.HomeTestSupport.findText
import com.sollera.android.HomeTestSupport.rows
import com.sollera.android.HomeTestSupport.tap
import com.sollera.android.HomeTestSupport.tapRow
import com.sollera.android.data.DataManager
import com.sollera.android.module.home.view.ConfirmOrderActivity
import com.sollera.android.module.home.view.HomeFragment
import com.sollera.android.module.home.view.MapShopActivity
import com.sollera.android.module.home.view.PlaceMapActivity
import com.sollera.android.module.home.view.StoreDetailsActivity
import com.sollera.android.ui.pop.NavigationPopView
import com.sollera.android.ui.pop.ToPhonePopView
import com.sollera.android.data.bean.ConformOrderData
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.sollera.android.HomeTestSupport.api
import com.sollera.android.HomeTestSupport.popup
import com.sollera.android.HomeTestSupport.open
import com.sollera.android.module.home.view.PlaceSearchActivity
import com.sollera.android.module.home.view.SelectCityActivity
import com.sollera.android.module.home.view.SelectSiteActivity
import com.sollera.android.module.home.view.SelectTimeActivity
import com.sollera.android.module.home.view.StoreInquireActivity
import com.sollera.android.module.main.WebActivity
import java.time.LocalDate
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs K11–K42 of the home tab, from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class HomeJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = HomeTestSupport.startServer()
    }

    @Before
    fun setUp() = HomeTestSupport.freshApp()

    /** The launcher, then the main screen it opens after 2 s; its home tab. */
    private fun home(): Pair<MainActivity, HomeFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        later(2100)
        val main = next(splash, MainActivity::class.java)
        idle()
        return main to main.fragment(HomeFragment::class.java) as HomeFragment
    }

    @Test
    fun k11_homeFormPrefilledWithLocationTimesBannersAndMessageDot() {
        signIn("13800138000")
        locate(31.2397, 121.4998)
        val (_, home) = home()
        val v = home.mViewBinding
        until("the located city and address") { text(v.takeAddressAtv).isNotEmpty() && text(v.takeCityAtv) == "上海市" }
        assertEquals(server.state().nearestArea(31.2397, 121.4998).address, text(v.takeAddressAtv))
        val times = server.state().defaultTimes()
        until("the default times") { text(v.startDataAtv).isNotEmpty() }
        assertEquals(times[0].substring(5, 7) + "月" + times[0].substring(8, 10) + "日", text(v.startDataAtv))
        assertEquals("2天", text(v.dayAtv))
        until("the banners") { text(v.numAtv) == "1/2" }
        assertEquals(View.VISIBLE, v.discountsRiv.visibility)
        until("the message dot") { v.messageRed.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, v.alsoSwitch.visibility)
    }

    /** Home, located at Lujiazui, Shanghai, with the city and address shown. */
    private fun locatedHome(): Pair<MainActivity, HomeFragment> {
        locate(31.2397, 121.4998)
        val (main, home) = home()
        until("the located city and address") {
            text(home.mViewBinding.takeAddressAtv).isNotEmpty() && text(home.mViewBinding.takeCityAtv).isNotEmpty() && text(home.mViewBinding.startDataAtv).isNotEmpty()
        }
        return main to home
    }

    @Test
    fun k12_relocate() {
        val (_, home) = locatedHome()
        val v = home.mViewBinding
        assertEquals("上海市", text(v.takeCityAtv))
        locate(39.9087, 116.4605)
        click(v.locationAtv)
        until("Beijing") { text(v.takeCityAtv) == "北京市" }
        until("the Beijing address") { text(v.takeAddressAtv) == server.state().nearestArea(39.9087, 116.4605).address }
        assertEquals(2, DataManager.instance.homeTakeCityId)
    }

    @Test
    fun k13_openBanner() {
        val (main, home) = home()
        val banner = home.mViewBinding.banner
        until("the banners") { text(home.mViewBinding.numAtv) == "1/2" }
        val pager = banner.viewPager2
        val item = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        click(item)
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        val page = server.state().pages.first { it.name == web.getStringExtra("name") }
        assertEquals("banner", page.page_type)
        assertEquals(page.outer_url.replace("{base}", server.baseUrl()), web.getStringExtra("url"))
    }

    @Test
    fun k14_pickCity() {
        val (main, home) = locatedHome()
        val v = home.mViewBinding
        click(v.takeCityAtv)
        val pick = nextForResult(main, SelectCityActivity::class.java)
        until("the cities") { findText(content(pick.screen), "北京市").isNotEmpty() }
        tap(content(pick.screen), "北京市")
        pick.deliver()
        assertEquals("北京市", text(v.takeCityAtv))
        assertEquals("请选择取车地点", text(v.takeAddressAtv))
        assertEquals(2, DataManager.instance.homeTakeCityId)
        assertEquals("北京市", DataManager.instance.getCityHistory().first().area)
    }

    @Test
    fun k15_returnElsewhere() {
        val (main, home) = locatedHome()
        val v = home.mViewBinding
        until("the return switch") { v.alsoSwitch.visibility == View.VISIBLE }
        v.alsoSwitch.isChecked = true
        idle()
        assertEquals(View.VISIBLE, v.alsoGroup.visibility)
        assertEquals("上海市", text(v.alsoCityAtv))
        assertEquals(text(v.takeAddressAtv), text(v.alsoAddressAtv))
        click(v.alsoCityAtv)
        val pick = nextForResult(main, SelectCityActivity::class.java)
        until("the cities") { findText(content(pick.screen), "广州市").isNotEmpty() }
        tap(content(pick.screen), "广州市")
        pick.deliver()
        assertEquals("广州市", text(v.alsoCityAtv))
        assertEquals("请选择还车地点", text(v.alsoAddressAtv))
        assertEquals("上海市", text(v.takeCityAtv))
        assertTrue(DataManager.instance.homeIsAlsoSwitch)
        assertEquals(3, DataManager.instance.homeAlsoCityId)
    }

    @Test
    fun k16_pickAddressFromAreasOrStores() {
        val (main, home) = locatedHome()
        val v = home.mViewBinding
        click(v.takeAddressAtv)
        val site = nextForResult(main, SelectSiteActivity::class.java)
        until("the city's places") { findText(content(site.screen), "南京路步行街").isNotEmpty() }
        assertTrue(findText(content(site.screen), "浦东新区").isNotEmpty())
        tap(content(site.screen), "南京路步行街")
        site.deliver()
        assertEquals("南京路步行街", text(v.takeAddressAtv))

        click(v.takeAddressAtv)
        val stores = nextForResult(main, SelectSiteActivity::class.java)
        click(stores.screen.mViewBinding.storesAtv)
        val right = content(stores.screen).findViewById<RecyclerView>(R.id.rightRv)
        until("the nearby stores") { rows(right).any { findText(it, "人民广场店").isNotEmpty() } }
        tapRow(right, "人民广场店")
        stores.deliver()
        assertEquals("人民广场店", text(v.takeAddressAtv))
        assertEquals("上海市", text(v.takeCityAtv))
    }

    @Test
    fun k18_searchAddress() {
        val (main, home) = locatedHome()
        click(home.mViewBinding.takeAddressAtv)
        val site = nextForResult(main, SelectSiteActivity::class.java)
        click(site.screen.mViewBinding.searchAtv)
        val search = nextForResult(site.screen, PlaceSearchActivity::class.java)
        search.screen.mViewBinding.searchAet.setText("虹桥")
        until("the matches") { rows(search.screen.mViewBinding.searchRv).size == 2 }
        tapRow(search.screen.mViewBinding.searchRv, "上海虹桥站")
        search.deliver()
        site.deliver()
        assertEquals("上海虹桥站", text(home.mViewBinding.takeAddressAtv))
        assertEquals("上海虹桥站", DataManager.instance.getPlaceHistorys().first().title)
    }

    /** Taps a day of the calendar of SelectTimeActivity. */
    private fun tapDay(screen: SelectTimeActivity, day: LocalDate) {
        val months = screen.mViewBinding.timeRv
        val month = "%d年%02d月".format(day.year, day.monthValue)
        until("the calendar") { rows(months).isNotEmpty() }
        val index = (0 until months.adapter!!.itemCount).first { (months.adapter as com.sollera.android.module.home.adapter.SelectTimeAdapter).getItem(it).date == month }
        months.scrollToPosition(index)
        val row = rows(months).first { findText(it, month).isNotEmpty() }
        tapRow(row.findViewById(R.id.dayRv), day.dayOfMonth.toString())
    }

    @Test
    fun k19_pickDatesAndTimes() {
        val (main, home) = locatedHome()
        val v = home.mViewBinding
        click(v.timeV)
        val pick = nextForResult(main, SelectTimeActivity::class.java)
        val start = LocalDate.now().plusDays(3)
        val end = start.plusDays(3)
        tapDay(pick.screen, start)
        tapDay(pick.screen, end)
        assertEquals("3天", text(pick.screen.mViewBinding.totalAtv))
        click(pick.screen.mViewBinding.nextAbtn)
        pick.deliver()
        assertEquals("%02d月%02d日".format(start.monthValue, start.dayOfMonth), text(v.startDataAtv))
        assertEquals("%02d月%02d日".format(end.monthValue, end.dayOfMonth), text(v.endDataAtv))
        assertEquals("3天", text(v.dayAtv))
        assertTrue(DataManager.instance.homeStartTime.startsWith(start.toString()))
    }

    @Test
    fun k20_storeLookup() {
        val (main, home) = locatedHome()
        click(home.mViewBinding.queryAiv)
        val inquire = nextForResult(main, StoreInquireActivity::class.java)
        val left = content(inquire.screen).findViewById<RecyclerView>(R.id.leftRv)
        val right = content(inquire.screen).findViewById<RecyclerView>(R.id.rightRv)
        until("the districts") { rows(left).any { findText(it, "浦东新区").isNotEmpty() } }
        assertTrue(findText(rows(left).first(), "附近门店").isNotEmpty())
        tapRow(left, "浦东新区")
        until("the district's stores") { rows(right).size == 1 }
        tapRow(right, "陆家嘴店")
        inquire.deliver()
        assertEquals("陆家嘴店", text(home.mViewBinding.takeAddressAtv))
    }

    /** The map picker opened from the address picker, with the places near the located point listed. */
    private fun placeMap(): Pair<SelectSiteActivity, PlaceMapActivity> {
        val (main, home) = locatedHome()
        click(home.mViewBinding.takeAddressAtv)
        val site = nextForResult(main, SelectSiteActivity::class.java).screen
        click(site.mViewBinding.mapAiv)
        val map = nextForResult(site, PlaceMapActivity::class.java).screen
        until("the nearby places") { (map.mViewBinding.icBase.recyclerView.adapter as com.sollera.android.module.home.adapter.PlaceMapAdapter).data.isNotEmpty() }
        return site to map
    }

    @Test
    fun k17_pickAddressOnMap() {
        val (_, map) = placeMap()
        val tencent = map.mViewBinding.mapView.map
        assertEquals(LatLng(31.2397, 121.4998), tencent.cameraPosition.target)
        val list = map.mViewBinding.icBase.recyclerView
        val titles = { (list.adapter as com.sollera.android.module.home.adapter.PlaceMapAdapter).data.map { it.title } }
        assertTrue(titles().toString(), "陆家嘴店" in titles())
        // the user drags the map to Hongqiao: the centre marker follows and the list shows what is near there
        tencent.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(31.1979, 121.3363), 17.5f, 0f, 0f)))
        until("the places near Hongqiao") { "上海虹桥国际机场" in titles() }
        assertEquals(LatLng(31.1979, 121.3363), tencent.markers.first().position)
        assertTrue("陆家嘴店" !in titles())
        tapRow(list, "上海虹桥站")
        val shop = shadowOf(map).nextStartedActivity
        assertEquals(MapShopActivity::class.java.name, shop.component!!.className)
        assertEquals(1, shop.getIntExtra("cityId", 0))
        assertEquals(LatLng(31.1940, 121.3205), shop.getParcelableExtra<LatLng>("item"))
    }

    @Test
    fun k21_storesOnMap() {
        val (_, map) = placeMap()
        tapRow(map.mViewBinding.icBase.recyclerView, "人民广场地铁站")
        val shop = next(map, MapShopActivity::class.java)
        val v = shop.mViewBinding
        val tencent = v.mapView.map
        until("the stores around the point") { tencent.markers.isNotEmpty() }
        assertEquals("人民广场店", text(v.nameAtv))
        assertEquals(LatLng(31.2304, 121.4737), tencent.cameraPosition.target)
        tencent.performMarkerClick(tencent.markers.first { it.snippet == "1001" })
        idle()
        assertEquals("陆家嘴店", text(v.nameAtv))
        assertEquals("08:00-20:00", text(v.timeAtv))
        click(v.phoneAtv)
        assertTrue(findText(popup(shop, ToPhonePopView::class.java), "021-50001001").isNotEmpty())
        popup(shop, ToPhonePopView::class.java).dismiss()
        click(v.dhAtv)
        tapRow(popup(shop, NavigationPopView::class.java).findViewById(R.id.itemRv), "百度地图")
        assertEquals("请先安装百度地图", HomeTestSupport.latestToast())
        click(v.goAbtn)
        val details = shadowOf(shop).nextStartedActivity
        assertEquals(StoreDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("1001", details.getStringExtra("id"))
    }

    @Test
    fun k22_storeDetails() {
        // a member who rented at 陆家嘴店 and left a review
        val reviewer = server.state().signIn("13800138000")
        val state = server.state()
        val rented = state.createOrder(state.memberByMobile("13800138000").id, "12", "1001", "1001", "2024-05-01 10:00", "2024-05-03 10:00", null, null)
        state.markPaid(rented.id)
        state.takeCar(rented.id, "沪A12345", 1000, "")
        state.returnCar(rented.id, 1300, "")
        api("POST", "/api/v1/orders/${rented.id}/evaluate", reviewer, """{"evaluate_judge":"good","rent_purpose":"travel","use_car":"5","car_tidiness":"4","take_return_car":"5","service_efficiency":"4","desc":"车很干净"}""")

        signIn("13900139000")
        val (main, home) = locatedHome()
        click(home.mViewBinding.queryAiv)
        val inquire = nextForResult(main, StoreInquireActivity::class.java).screen
        val right = content(inquire).findViewById<RecyclerView>(R.id.rightRv)
        until("the nearby stores") { rows(right).any { findText(it, "陆家嘴店").isNotEmpty() } }
        val row = rows(right).first { findText(it, "陆家嘴店").isNotEmpty() }
        click(row.findViewById(R.id.nameAtv))
        val details = next(inquire, StoreDetailsActivity::class.java)
        val v = details.mViewBinding
        until("the store") { text(v.nameAtv) == "陆家嘴店" }
        until("its cars") { rows(v.carRv).size == 3 }
        assertEquals("上海市浦东新区陆家嘴环路1000号", text(v.locationAtv))
        assertEquals("4.5", text(v.fractionAtv))
        assertEquals("1条", text(v.pjTotalAtv))
        assertTrue(findText(v.pjRv, "车很干净").isNotEmpty())
        assertEquals(View.VISIBLE, v.moreAtv.visibility)
        click(v.moreAtv)
        assertEquals(4, rows(v.carRv).size)
        assertEquals("收起全部", text(v.moreAtv))
        assertEquals(LatLng(31.2397, 121.4998), v.mapView.map.cameraPosition.target)
        tapRow(v.carRv, "商务型")
        val confirm = shadowOf(details).nextStartedActivity
        assertEquals(ConfirmOrderActivity::class.java.name, confirm.component!!.className)
        val data = confirm.getSerializableExtra("data") as ConformOrderData
        assertEquals("14", data.car_category_id)
        assertEquals("1001", data.store_id)
        assertEquals(DataManager.instance.homeStartTime, data.expected_take_at)
    }
}
