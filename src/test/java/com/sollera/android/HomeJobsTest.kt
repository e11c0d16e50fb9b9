/*
 * Robolectric tests of the home tab's journeys against the class's test server, run on a 360 by
 * 3000 dp screen. Most of them start from the launcher. Helpers build the path step by step: home
 * opens the splash and then the main screen, locatedHome waits for the located city, carList opens
 * the car list, confirmOrder opens the order form and payScreen opens the payment screen. Pickers
 * started for a result are handed back with deliver. Server state is read or changed directly,
 * both to set up a case and to check what the app sent. Changes to shared server records are
 * undone within the test, because the server lives for the whole class.
 */
package com.sollera.android

import android.view.View
import com.sollera.android.HomeTestSupport.click
import com.sollera.android.HomeTestSupport.fragment
import com.sollera.android.AppTesting.settle
import com.sollera.android.AppTesting.idle
import com.sollera.android.HomeTestSupport.locate
import com.sollera.android.HomeTestSupport.gpsOff
import com.sollera.android.HomeTestSupport.next
import com.sollera.android.HomeTestSupport.nextForResult
import com.sollera.android.AppTesting.server
import com.sollera.android.AppTesting.signIn
import com.sollera.android.HomeTestSupport.text
import com.sollera.android.AppTesting.until
import com.sollera.android.AppTesting.later
import androidx.recyclerview.widget.RecyclerView
import com.sollera.android.HomeTestSupport.content
import com.sollera.android.HomeTestSupport.findText
import com.sollera.android.HomeTestSupport.rows
import com.sollera.android.HomeTestSupport.tap
import com.sollera.android.HomeTestSupport.tapRow
import com.sollera.android.data.DataManager
import com.sollera.android.module.home.view.ConfirmOrderActivity
import com.sollera.android.module.mine.view.AddInvoiceActivity
import com.sollera.android.module.mine.view.PerfectMineActivity
import com.sollera.android.module.home.view.DiscountsActivity
import com.sollera.android.module.home.view.HomeMessageActivity
import com.sollera.android.module.home.view.NearbyHdActivity
import com.sollera.android.module.home.view.OrderMessageActivity
import com.sollera.android.module.home.view.SettleInActivity
import com.sollera.android.module.home.view.SystemMessageActivity
import com.sollera.android.module.home.adapter.HomeMessageAdapter
import com.sollera.android.module.home.view.LeaveSaidActivity
import com.sollera.android.module.home.view.OrderPayActivity
import com.sollera.android.module.home.view.OrderStatusActivity
import com.sollera.android.module.mine.view.coupon.CouponsActivity
import com.sollera.android.module.order.view.CarDetailActivity
import com.sollera.android.module.order.view.OrderDetailActivity
import com.sollera.android.ui.pop.BottomStatePopView
import com.sollera.android.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import android.content.Intent
import android.content.pm.PackageInfo
import org.robolectric.RuntimeEnvironment
import com.sollera.android.module.home.view.SelectModelsActivity
import com.sollera.android.module.home.adapter.SelectModelsRightAdapter
import com.sollera.android.ui.pop.BottomCouponPopView
import com.sollera.android.ui.pop.BrandPopView
import com.sollera.android.ui.pop.CompanyPopView
import com.sollera.android.ui.pop.MorePopView
import com.sollera.android.ui.pop.RecommendPopView
import com.sollera.android.ui.pop.TimePopView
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
import com.sollera.android.MineTesting.lastToast
import com.sollera.android.AppTesting.open
import com.sollera.android.module.home.view.PlaceSearchActivity
import com.sollera.android.module.home.view.SelectCityActivity
import com.sollera.android.module.home.view.SelectSiteActivity
import com.sollera.android.module.home.view.SelectTimeActivity
import com.sollera.android.module.home.view.StoreInquireActivity
import com.sollera.android.module.main.WebActivity
import com.sollera.android.module.mine.view.InvoiceActivity
import java.time.LocalDate
import com.sollera.android.module.main.MainActivity
import com.sollera.android.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Jobs K11–K42 of the home tab, from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class HomeJobsTest {
    /**
     * One server serves the whole class; each test still starts from a fresh app through the rule
     * below.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() = AppTesting.startServer()
        @AfterClass @JvmStatic fun down() = AppTesting.stopServer()
    }

    @get:Rule val app = AppTesting.Fresh()

    /** The app as a user left it: privacy terms accepted. */
    @Before
    fun setUp() { DataManager.instance.isAgree = true }

    /** The launcher, then the main screen it opens after 2 s; its home tab. */
    private fun home(): Pair<MainActivity, HomeFragment> {
        val splash = open(SplashActivity::class.java).get()
        // The splash opens the main screen after 2 s; 2100 ms on the fake clock passes that delay
        // with a margin.
        later(2100)
        val main = next(splash, MainActivity::class.java)
        idle()
        // The home tab is looked up by its class among the main screen's fragments and returned
        // together with its screen.
        return main to main.fragment(HomeFragment::class.java) as HomeFragment
    }

    @Test
    fun k11_homeFormPrefilledWithLocationTimesBannersAndMessageDot() {
        // Signed in before the app starts, so the home tab loads as this member.
        signIn("13800138000")
        // Fixes the device location to a point in Shanghai before the home tab asks for it.
        locate(31.2397, 121.4998)
        val (_, home) = home()
        val v = home.mViewBinding
        until("the located city and address") { text(v.takeAddressAtv).isNotEmpty() && text(v.takeCityAtv) == "上海市" }
        // The address shown must be the server's nearest area to the fixed point.
        assertEquals(server.state().nearestArea(31.2397, 121.4998).address, text(v.takeAddressAtv))
        val times = server.state().defaultTimes()
        until("the default times") { text(v.startDataAtv).isNotEmpty() }
        // The first default time has the form yyyy-MM-dd HH:mm; characters 5–6 are the month and
        // 8–9 the day, and they are joined as "MM月dd日".
        assertEquals(times[0].substring(5, 7) + "月" + times[0].substring(8, 10) + "日", text(v.startDataAtv))
        // The default rental lasts two days.
        assertEquals("2天", text(v.dayAtv))
        // The counter reads "1/2" once both banners from the server are bound.
        until("the banners") { text(v.numAtv) == "1/2" }
        assertEquals(View.VISIBLE, v.discountsRiv.visibility)
        until("the message dot") { v.messageRed.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, v.alsoSwitch.visibility)
    }

    /** Home, located at Lujiazui, Shanghai, with the city and address shown. */
    private fun locatedHome(): Pair<MainActivity, HomeFragment> {
        locate(31.2397, 121.4998)
        val (main, home) = home()
        // All three fields are waited for, because later steps read the city, the address and the
        // start date.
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
        // Moves the fixed location to Beijing; only the tap on the locate button makes the tab
        // read it again.
        locate(39.9087, 116.4605)
        click(v.locationAtv)
        until("Beijing") { text(v.takeCityAtv) == "北京市" }
        until("the Beijing address") { text(v.takeAddressAtv) == server.state().nearestArea(39.9087, 116.4605).address }
        // The new city is stored too; on this server Beijing has id 2, as k14 also expects.
        assertEquals(2, DataManager.instance.homeTakeCityId)
    }

    /** Location refused: the home tab asks the server for the default city; GPS off: the system location settings open. */
    @Test
    fun k11_k12_locationRefused_orGpsOff() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        // GPS is on, but no location permission has been granted, so the app must ask for it.
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val (main, home) = home()
        val ask = shadowOf(main).nextStartedActivity
        // The request goes through a permission screen of the utilcode library, which Robolectric
        // only records, so that screen is opened by hand next.
        assertTrue(ask.component!!.className, ask.component!!.className.startsWith("com.blankj."))
        val prompt = open(Class.forName(ask.component!!.className) as Class<android.app.Activity>, ask).get()
        val asked = shadowOf(prompt).lastRequestedPermission
        // Every requested permission is denied, as the user's answer.
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        // After the refusal, the tab asks the server for its default city, which is Shanghai here.
        until("the default city") { "GET /api/v1/cities/location_city" in synchronized(server.state()) { server.state().requestLog.toList() } && text(home.mViewBinding.takeCityAtv) == "上海市" }

        // With GPS off, the locate button must send the user to the system location settings,
        // started for a result.
        gpsOff()
        click(home.mViewBinding.locationAtv)
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun k13_openBanner() {
        val (main, home) = home()
        val banner = home.mViewBinding.banner
        until("the banners") { text(home.mViewBinding.numAtv) == "1/2" }
        // Both the page counter and the click target follow this ViewPager2's current item.
        val pager = banner.viewPager2
        val banners = home.mViewModel.banner.value!!
        // the page shown is the one the counter names: first the first banner, after a swipe the second
        for (n in 1..2) {
            if (n == 2) {
                // A smooth scroll to the next page; 1000 ms on the fake clock lets the animation
                // and the counter update finish.
                pager.setCurrentItem(pager.currentItem + 1, true)
                later(1000)
            }
            assertEquals("$n/2", text(home.mViewBinding.numAtv))
            // ViewPager2's first child is its inner RecyclerView, and the holder at the current
            // item is the page on screen.
            click((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView)
            val web = shadowOf(main).nextStartedActivity
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals(banners[n - 1].name, web.getStringExtra("name"))
            // The server page of the same name must be a banner page whose url, with {base}
            // replaced by the server's address, is the one passed to the web screen.
            val page = server.state().pages.first { it.name == web.getStringExtra("name") }
            assertEquals("banner", page.page_type)
            assertEquals(page.outer_url.replace("{base}", server.baseUrl()), web.getStringExtra("url"))
        }
    }

    @Test
    fun k14_pickCity() {
        val (main, home) = locatedHome()
        val v = home.mViewBinding
        click(v.takeCityAtv)
        // The city picker as started for a result; once deliver has run, home must show what was
        // picked.
        val pick = nextForResult(main, SelectCityActivity::class.java)
        until("the cities") { findText(content(pick.screen), "北京市").isNotEmpty() }
        tap(content(pick.screen), "北京市")
        pick.deliver()
        assertEquals("北京市", text(v.takeCityAtv))
        // Changing the city clears the pick-up address back to its prompt.
        assertEquals("请选择取车地点", text(v.takeAddressAtv))
        assertEquals(2, DataManager.instance.homeTakeCityId)
        // The picked city goes to the head of the stored city history.
        assertEquals("北京市", DataManager.instance.getCityHistory().first().area)
    }

    @Test
    fun k15_returnElsewhere() {
        val (main, home) = locatedHome()
        val v = home.mViewBinding
        until("the return switch") { v.alsoSwitch.visibility == View.VISIBLE }
        // Turning the switch on shows the return group, filled in with the pick-up city and
        // address.
        v.alsoSwitch.isChecked = true
        idle()
        assertEquals(View.VISIBLE, v.alsoGroup.visibility)
        assertEquals("上海市", text(v.alsoCityAtv))
        assertEquals(text(v.takeAddressAtv), text(v.alsoAddressAtv))
        click(v.alsoCityAtv)
        val pick = nextForResult(main, SelectCityActivity::class.java)
        until("the cities") { findText(content(pick.screen), "广州市").isNotEmpty() }
        tap(content(pick.screen), "广州市")
        // Picking another return city leaves the pick-up city alone, clears the return address and
        // stores Guangzhou's id, 3.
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
        // First pass: an area picked from the city's list of places.
        assertEquals("南京路步行街", text(v.takeAddressAtv))

        click(v.takeAddressAtv)
        val stores = nextForResult(main, SelectSiteActivity::class.java)
        // Second pass: the stores tab, whose right-hand list holds the nearby stores.
        click(stores.screen.mViewBinding.storesAtv)
        val right = content(stores.screen).findViewById<RecyclerView>(R.id.rightRv)
        until("the nearby stores") { rows(right).any { findText(it, "人民广场店").isNotEmpty() } }
        tapRow(right, "人民广场店")
        stores.deliver()
        assertEquals("人民广场店", text(v.takeAddressAtv))
        // Using a store as the address leaves the city unchanged.
        assertEquals("上海市", text(v.takeCityAtv))
    }

    @Test
    fun k18_searchAddress() {
        val (main, home) = locatedHome()
        click(home.mViewBinding.takeAddressAtv)
        val site = nextForResult(main, SelectSiteActivity::class.java)
        click(site.screen.mViewBinding.searchAtv)
        val search = nextForResult(site.screen, PlaceSearchActivity::class.java)
        // The search screen queries as text is typed; this text must give exactly two matches.
        search.screen.mViewBinding.searchAet.setText("虹桥")
        until("the matches") { rows(search.screen.mViewBinding.searchRv).size == 2 }
        tapRow(search.screen.mViewBinding.searchRv, "上海虹桥站")
        // Results go back innermost first: the search screen's result to the address picker, then
        // the picker's result to home.
        search.deliver()
        site.deliver()
        assertEquals("上海虹桥站", text(home.mViewBinding.takeAddressAtv))
        // The chosen place heads the stored place history.
        assertEquals("上海虹桥站", DataManager.instance.getPlaceHistorys().first().title)
    }

    /** Taps a day of the calendar of SelectTimeActivity. */
    private fun tapDay(screen: SelectTimeActivity, day: LocalDate) {
        val months = screen.mViewBinding.timeRv
        // Month rows are found by their heading, the year followed by the two-digit month, which
        // is how the adapter's date field holds it.
        val month = "%d年%02d月".format(day.year, day.monthValue)
        until("the calendar") { rows(months).isNotEmpty() }
        val index = (0 until months.adapter!!.itemCount).first { (months.adapter as com.sollera.android.module.home.adapter.SelectTimeAdapter).getItem(it).date == month }
        // Scrolling first makes sure the month's row is bound and can be found among the rows on
        // screen.
        months.scrollToPosition(index)
        val row = rows(months).first { findText(it, month).isNotEmpty() }
        // Days are tapped by their number without padding, inside the month's own day list.
        tapRow(row.findViewById(R.id.dayRv), day.dayOfMonth.toString())
    }

    @Test
    fun k19_pickDatesAndTimes() {
        val (main, home) = locatedHome()
        val v = home.mViewBinding
        click(v.timeV)
        val pick = nextForResult(main, SelectTimeActivity::class.java)
        // Starting three days ahead keeps the start in the future; an end three more days later
        // gives "3天".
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
        // The stored start time begins with the ISO date, the form LocalDate.toString gives.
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
        // The first row is the nearby-stores entry, ahead of the city's districts.
        assertTrue(findText(rows(left).first(), "附近门店").isNotEmpty())
        tapRow(left, "浦东新区")
        // On this server the chosen district holds exactly one store.
        until("the district's stores") { rows(right).size == 1 }
        // city, district, then the store's street address, each once
        assertEquals("上海市浦东新区陆家嘴环路1000号", text(rows(right).single().findViewById(R.id.addressAtv)))
        tapRow(right, "陆家嘴店")
        inquire.deliver()
        assertEquals("陆家嘴店", text(home.mViewBinding.takeAddressAtv))
    }

    /** The map picker opened from the address picker, with the places near the located point listed. */
    private fun placeMap(): PlaceMapActivity {
        val (main, home) = locatedHome()
        click(home.mViewBinding.takeAddressAtv)
        val site = nextForResult(main, SelectSiteActivity::class.java).screen
        click(site.mViewBinding.mapAiv)
        val map = nextForResult(site, PlaceMapActivity::class.java).screen
        until("the nearby places") { (map.mViewBinding.icBase.recyclerView.adapter as com.sollera.android.module.home.adapter.PlaceMapAdapter).data.isNotEmpty() }
        return map
    }

    /** A place picked on the map: the stores on the shop map (K21), one of them opened and a car booked there. */
    @Test
    fun k17_pickAddressOnMap() {
        // Signed in, because the journey goes on to the order form.
        signIn("13800138000")
        val map = placeMap()
        val tencent = map.mViewBinding.mapView.map
        // The map opens centred on the located point.
        assertEquals(LatLng(31.2397, 121.4998), tencent.cameraPosition.target)
        val list = map.mViewBinding.icBase.recyclerView
        val titles = { (list.adapter as com.sollera.android.module.home.adapter.PlaceMapAdapter).data.map { it.title } }
        assertTrue(titles().toString(), "陆家嘴店" in titles())
        // the user drags the map to Hongqiao: the centre marker follows and the list shows what is near there
        tencent.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(31.1979, 121.3363), 17.5f, 0f, 0f)))
        // After the camera moves in code, the centre marker and the list must follow the new
        // centre.
        until("the places near Hongqiao") { "上海虹桥国际机场" in titles() }
        assertEquals(LatLng(31.1979, 121.3363), tencent.markers.first().position)
        assertTrue("陆家嘴店" !in titles())
        tapRow(list, "上海虹桥站")
        // Tapping a place opens the shop map for it.
        val shop = next(map, MapShopActivity::class.java)
        // no store within 10 km of Hongqiao: the city's stores, district by district
        until("the stores") { shop.mViewBinding.mapView.map.markers.size == 2 }
        // With no store near the place, the first of the city's stores is shown on the card.
        assertEquals("陆家嘴店", text(shop.mViewBinding.nameAtv))
        click(shop.mViewBinding.goAbtn)
        val details = next(shop, StoreDetailsActivity::class.java)
        until("the store's cars") { text(details.mViewBinding.nameAtv) == "陆家嘴店" && rows(details.mViewBinding.carRv).isNotEmpty() }
        click(rows(details.mViewBinding.carRv).first())
        val confirm = shadowOf(details).nextStartedActivity
        assertEquals(ConfirmOrderActivity::class.java.name, confirm.component!!.className)
        // The booking carries the store's id, which is 1001 for this store on the server.
        assertEquals("1001", (confirm.getSerializableExtra("data") as ConformOrderData).store_id)
    }

    @Test
    fun k21_storesOnMap() {
        val map = placeMap()
        tapRow(map.mViewBinding.icBase.recyclerView, "人民广场地铁站")
        val shop = next(map, MapShopActivity::class.java)
        val v = shop.mViewBinding
        val tencent = v.mapView.map
        until("the stores around the point") { tencent.markers.isNotEmpty() }
        assertEquals("人民广场店", text(v.nameAtv))
        // The shop map centres on the tapped place.
        assertEquals(LatLng(31.2304, 121.4737), tencent.cameraPosition.target)
        // Markers carry their store's id as the snippet; tapping the one for 1001 switches the
        // card to that store.
        tencent.performMarkerClick(tencent.markers.first { it.snippet == "1001" })
        idle()
        assertEquals("陆家嘴店", text(v.nameAtv))
        assertEquals("上海市浦东新区陆家嘴环路1000号", text(v.addressAtv))
        assertEquals("08:00-20:00", text(v.timeAtv))
        click(v.phoneAtv)
        // The phone popup lists the store's number; it is dismissed before the next popup opens.
        assertTrue(findText(popup(shop, ToPhonePopView::class.java), "021-50001001").isNotEmpty())
        popup(shop, ToPhonePopView::class.java).dismiss()
        click(v.dhAtv)
        tapRow(popup(shop, NavigationPopView::class.java).findViewById(R.id.itemRv), "百度地图")
        // That map app is not installed on the test device, so the app only shows a toast.
        assertEquals("请先安装百度地图", lastToast())
        click(v.goAbtn)
        val details = shadowOf(shop).nextStartedActivity
        assertEquals(StoreDetailsActivity::class.java.name, details.component!!.className)
        // The details screen receives the store's id in the id extra.
        assertEquals("1001", details.getStringExtra("id"))
    }

    @Test
    fun k22_storeDetails() {
        // a member who rented at 陆家嘴店 and left a review
        val reviewer = server.state().signIn("13800138000")
        val state = server.state()
        // A finished rental is set up directly on the server: an order is created, marked paid,
        // taken and returned, so that it can be rated.
        val rented = state.createOrder(state.memberByMobile("13800138000").id, "12", "1001", "1001", "2024-05-01 10:00", "2024-05-03 10:00", null, null)
        state.markPaid(rented.id)
        state.takeCar(rented.id, "沪A12345", 1000, "")
        state.returnCar(rented.id, 1300, "")
        // The rating is posted through the API with scores of 5, 4, 5 and 4 and a comment.
        api("POST", "/api/v1/orders/${rented.id}/evaluate", reviewer, """{"evaluate_judge":"good","rent_purpose":"travel","use_car":"5","car_tidiness":"4","take_return_car":"5","service_efficiency":"4","desc":"车很干净"}""")

        // A second member views the store, so the rating shown is the first member's.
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
        // The list shows three cars until "more" is tapped, then all four, and the button turns
        // into the collapse button.
        until("its cars") { rows(v.carRv).size == 3 }
        assertEquals("陆家嘴环路1000号", text(v.locationAtv))
        // The single rating must show as 4.5, with a count of one.
        assertEquals("4.5", text(v.fractionAtv))
        assertEquals("1条", text(v.pjTotalAtv))
        assertTrue(findText(v.pjRv, "车很干净").isNotEmpty())
        assertEquals(View.VISIBLE, v.moreAtv.visibility)
        click(v.moreAtv)
        assertEquals(4, rows(v.carRv).size)
        assertEquals("收起全部", text(v.moreAtv))
        // The store's map is centred on the store's position, which here equals the located point.
        assertEquals(LatLng(31.2397, 121.4998), v.mapView.map.cameraPosition.target)
        tapRow(v.carRv, "商务型")
        val confirm = shadowOf(details).nextStartedActivity
        assertEquals(ConfirmOrderActivity::class.java.name, confirm.component!!.className)
        val data = confirm.getSerializableExtra("data") as ConformOrderData
        assertEquals("14", data.car_category_id)
        assertEquals("1001", data.store_id)
        // The order form takes the home tab's stored start time.
        assertEquals(DataManager.instance.homeStartTime, data.expected_take_at)
    }

    /** "去选车" on the located home tab: the car list. */
    private fun carList(): Triple<MainActivity, HomeFragment, SelectModelsActivity> {
        val (main, home) = locatedHome()
        click(home.mViewBinding.chooseAbtn)
        val models = next(main, SelectModelsActivity::class.java)
        // Waits until the right-hand adapter has cars and prices, so that the rows read later
        // exist.
        until("the cars and prices") { right(models).data.isNotEmpty() }
        return Triple(main, home, models)
    }

    private fun right(models: SelectModelsActivity) = models.mViewBinding.rightRv.adapter as SelectModelsRightAdapter

    /** The car models the list shows now, by name. */
    private fun shown(models: SelectModelsActivity) = right(models).data.map { it.category_name }

    /** The row of a car model in the list. */
    private fun modelRow(models: SelectModelsActivity, name: String): View =
        rows(models.mViewBinding.rightRv).first { findText(it, name).isNotEmpty() }

    @Test
    fun k23_searchCars() {
        val (_, home, models) = carList()
        val v = models.mViewBinding
        assertEquals(text(home.mViewBinding.takeAddressAtv), text(v.nameAtv))
        assertTrue(text(v.timeAtv).startsWith(text(home.mViewBinding.startDataAtv)))
        // The left list is "all" followed by the five categories, and the right list shows those
        // five while "all" is chosen.
        assertEquals(listOf("全部车型", "经济型", "舒适型", "SUV", "商务型", "新能源"), rows(v.leftRv).map { text(it.findViewById(R.id.valueAtv)) })
        assertEquals(listOf("经济型", "舒适型", "SUV", "商务型", "新能源"), shown(models))
        val comfort = modelRow(models, "舒适型")
        assertEquals("2个报价", text(comfort.findViewById(R.id.moreAtv)))
        // Each model row shows how many quotes it has and its total price.
        assertEquals("总价：456元", text(comfort.findViewById(R.id.totalAtv)))
        tapRow(v.leftRv, "SUV")
        // Choosing a category on the left narrows the right list to that category.
        assertEquals(listOf("SUV"), shown(models))
        val suv = modelRow(models, "SUV")
        assertEquals("陆家嘴店", text(rows(suv.findViewById(R.id.carRv)).first().findViewById(R.id.titleAtv)))
    }

    @Test
    fun k24_sortAndFilterCars() {
        val (_, _, models) = carList()
        val v = models.mViewBinding
        click(v.bg1)
        tapRow(popup(models, RecommendPopView::class.java).findViewById(R.id.popRv), "价格从低到高")
        // Sorting by ascending price moves the business car behind the new-energy car.
        until("the cheapest first") { shown(models) == listOf("经济型", "舒适型", "SUV", "新能源", "商务型") }
        assertEquals("价格从低到高", text(v.tjAtv))

        click(v.bg2)
        tapRow(popup(models, BrandPopView::class.java).findViewById(R.id.brandRv), "丰田")
        // Only one model has a quote of this brand; choosing "全部" brings back all five.
        assertEquals(listOf("舒适型"), shown(models))
        assertEquals("丰田", text(v.brandAtv))
        click(v.bg2)
        tapRow(popup(models, BrandPopView::class.java).findViewById(R.id.brandRv), "全部")
        assertEquals(5, shown(models).size)

        click(v.bg3)
        val company = popup(models, CompanyPopView::class.java)
        tapRow(company.findViewById(R.id.companyRv), "人民广场店")
        click(company.findViewById(R.id.succendRabtn))
        // Long store names are cut short: the five-character name shows as its first four
        // characters and an ellipsis.
        assertEquals("人民广场…", text(v.companyAtv))
        assertEquals("1个报价", text(modelRow(models, "舒适型").findViewById(R.id.moreAtv)))
        // With one store chosen, each model counts only that store's quotes, so some models show
        // zero.
        assertEquals("0个报价", text(modelRow(models, "商务型").findViewById(R.id.moreAtv)))

        click(v.bg4)
        val more = popup(models, MorePopView::class.java)
        tap(more.findViewById(R.id.moreFbl), "定速巡航")
        click(more.findViewById(R.id.sendRatv))
        // The tag filter is confirmed with its send button, and the tag's name is shown on the
        // bar.
        assertEquals("定速巡航", text(v.moreAtv))
        // with the company still chosen: its quotes that carry the tag
        assertEquals("1个报价", text(modelRow(models, "舒适型").findViewById(R.id.moreAtv)))
        assertEquals("0个报价", text(modelRow(models, "经济型").findViewById(R.id.moreAtv)))
    }

    @Test
    fun k25_changeCityAddressAndTimeFromCarList() {
        val (_, home, models) = carList()
        // The address at the top opens a popup for changing city, address and dates without
        // leaving the list.
        click(models.mViewBinding.nameAtv)
        val pop = popup(models, TimePopView::class.java)
        // the address, in another city
        click(pop.findViewById(R.id.takeAddressAtv))
        val site = nextForResult(models, SelectSiteActivity::class.java)
        click(site.screen.mViewBinding.cityAtv)
        // The city is changed from within the address picker, one picker started from the other.
        val city = nextForResult(site.screen, SelectCityActivity::class.java)
        until("the cities") { findText(content(city.screen), "北京市").isNotEmpty() }
        tap(content(city.screen), "北京市")
        city.deliver()
        until("Beijing's places") { findText(content(site.screen), "三里屯").isNotEmpty() }
        tap(content(site.screen), "三里屯")
        site.deliver()
        assertEquals("北京市", text(pop.findViewById(R.id.takeCityAtv)))
        assertEquals("三里屯", text(pop.findViewById(R.id.takeAddressAtv)))
        // the time
        click(pop.findViewById(R.id.timeV))
        val time = nextForResult(models, SelectTimeActivity::class.java)
        val start = LocalDate.now().plusDays(2)
        // From two days ahead to six days ahead: a four-day rental.
        tapDay(time.screen, start)
        tapDay(time.screen, start.plusDays(4))
        click(time.screen.mViewBinding.nextAbtn)
        time.deliver()
        assertEquals("4天", text(pop.findViewById(R.id.dayAtv)))
        // Confirming reloads the list, and the wait ends only when every quote comes from a
        // Beijing store.
        click(pop.findViewById(R.id.chooseAbtn))
        until("Beijing's cars") { right(models).data.isNotEmpty() && right(models).data.all { info -> info.list.all { it.take_car_store.city_id == 2 } } }
        assertEquals("三里屯", text(models.mViewBinding.nameAtv))
        assertEquals(listOf("经济型", "舒适型", "SUV", "商务型", "新能源"), shown(models))
        assertEquals("总价：512元", text(modelRow(models, "经济型").findViewById(R.id.totalAtv)))
        // The new city, address and rental length are written back to the home tab too.
        assertEquals("北京市", text(home.mViewBinding.takeCityAtv))
        assertEquals("三里屯", text(home.mViewBinding.takeAddressAtv))
        assertEquals("4天", text(home.mViewBinding.dayAtv))
    }

    @Test
    fun k26_claimStoreCoupon() {
        val member = signIn("13900139000")
        val (_, _, models) = carList()
        val quote = rows(modelRow(models, "SUV").findViewById(R.id.carRv)).first()
        // The claim link on the first SUV quote opens the store's coupons.
        click(quote.findViewById(R.id.collarAtv))
        val pop = popup(models, BottomCouponPopView::class.java)
        val coupons = pop.findViewById<RecyclerView>(R.id.couponRv)
        assertEquals("立即领取", text(rows(coupons).first().findViewById(R.id.statusAtv)))
        click(rows(coupons).first().findViewById(R.id.sendV))
        // The server records coupon 31 for this member, as the member's only ticket.
        until("the coupon claimed") { server.state().ticketsOf(member).any { it.coupon_id == "31" } }
        assertEquals(1, server.state().ticketsOf(member).size)
        assertEquals("已领取", text(rows(coupons).first().findViewById(R.id.statusAtv)))
        // claimed again: the server's refusal is shown
        click(rows(coupons).first().findViewById(R.id.sendV))
        // A second claim is refused by the server, its message is shown as a toast, and no ticket
        // is added.
        until("the refusal") { lastToast() == "您已领取过该优惠券" }
        assertEquals(1, server.state().ticketsOf(member).size)
    }

    /** A signed-in member picks the SUV at 陆家嘴店 from the car list: the order form. */
    private fun confirmOrder(mobile: String = "13800138000"): Pair<SelectModelsActivity, ConfirmOrderActivity> {
        signIn(mobile)
        val (_, _, models) = carList()
        // The quote row of that store under SUV leads to the order form.
        tapRow(modelRow(models, "SUV").findViewById(R.id.carRv), "陆家嘴店")
        val confirm = next(models, ConfirmOrderActivity::class.java)
        until("the price") { text(confirm.mViewBinding.totalPriceValueAtv).isNotEmpty() }
        return models to confirm
    }

    /** Agrees to the contract, picks pre-authorisation at pick-up and submits. */
    private fun submit(confirm: ConfirmOrderActivity) {
        // The contract box is ticked, then the pick-up option is chosen; the form finishes once
        // the order is placed, which is what the wait checks.
        click(confirm.mViewBinding.checkAiv)
        click(confirm.mViewBinding.qcyAiv)
        click(confirm.mViewBinding.sendAbtn)
        until("the order placed") { confirm.isFinishing }
    }

    /**
     * The member's orders as the server holds them; the tests take the last one as the order just
     * placed.
     */
    private fun ordersOf(mobile: String) = server.state().ordersOf(server.state().memberByMobile(mobile).id)

    @Test
    fun k27_carDetails() {
        val (_, confirm) = confirmOrder()
        click(confirm.mViewBinding.carBg)
        val car = next(confirm, CarDetailActivity::class.java)
        until("the car") { text(car.mViewBinding.nameAtv).isNotEmpty() }
        // The brand, model and year of the car behind the SUV category.
        assertEquals("本田 本田CR-V 2023款", text(car.mViewBinding.nameAtv))
        assertTrue(findText(content(car), "大空间").isNotEmpty())
        assertTrue(findText(content(car), "涡轮增压").isNotEmpty())
    }

    @Test
    fun k28_placeOrder() {
        val (_, confirm) = confirmOrder()
        val v = confirm.mViewBinding
        assertEquals("SUV", text(v.nameAtv))
        assertEquals("陆家嘴店", text(v.takeAtv))
        // Two days of the SUV at 268 a day: 536.
        assertEquals("¥536", text(v.totalPriceValueAtv))
        assertEquals("张三", text(v.czrValueAtv))
        submit(confirm)
        val order = ordersOf("13800138000").last()
        assertEquals("13", order.category_id)
        assertEquals("1001", order.take_store_id)
        // The server stores the same amount, and the order starts unpaid.
        assertEquals(536.0, order.amount, 0.0)
        assertEquals("unpaid", order.status)
        val pay = next(confirm, OrderPayActivity::class.java)
        assertEquals("确认支付 536元", text(pay.mViewBinding.sendAbtn))
        // The payment screen is opened for the new order.
        assertEquals(order.id, pay.id)
    }

    @Test
    fun k29_chooseAddOns() {
        val (_, confirm) = confirmOrder()
        val v = confirm.mViewBinding
        until("the add-ons") { rows(v.securityRv).size == 4 }
        click(rows(v.securityRv).first { findText(it, "基础保障服务").isNotEmpty() }.findViewById(R.id.bzCheckAiv))
        // 536 plus 80 for the basic cover gives 616.
        until("the price with the basic cover") { text(v.totalPriceValueAtv) == "¥616" }
        click(rows(v.securityRv).first { findText(it, "儿童座椅").isNotEmpty() }.findViewById(R.id.bzCheckAiv))
        // Another 60 for the child seat gives 676.
        until("the price with a child seat") { text(v.totalPriceValueAtv) == "¥676" }
        // Tapping a service's name rather than its box shows its terms in a bottom popup.
        click(rows(v.securityRv).first { findText(it, "优享保障服务").isNotEmpty() }.findViewById(R.id.securityAtv))
        assertTrue(findText(popup(confirm, BottomStatePopView::class.java), "车辆损失全部由平台承担，不影响出险记录").isNotEmpty())
        submit(confirm)
        val order = ordersOf("13800138000").last()
        // Only the two ticked add-ons are sent, by id.
        assertEquals(listOf("21", "23"), order.addition_ids)
        assertEquals(676.0, order.amount, 0.0)
    }

    @Test
    fun k30_readNoticeFeesAndContract() {
        val (_, confirm) = confirmOrder()
        val v = confirm.mViewBinding
        click(v.zcxzAtv)
        until("the rental notice") { findText(content(confirm), "租车须知").isNotEmpty() }
        // The notice text is the server's orderCommitSuccessText1 value.
        assertTrue(findText(popup(confirm, BottomStatePopView::class.java), server.state().baseValues["orderCommitSuccessText1"].asString).isNotEmpty())
        popup(confirm, BottomStatePopView::class.java).dismiss()
        click(v.zcfyTitleAtv)
        until("the fee explanation") { findText(content(confirm), "租车费用说明").isNotEmpty() }
        assertTrue(findText(popup(confirm, BottomStatePopView::class.java), "车辆租金\n日租金×租期天数\n增值服务费\n按日计费的服务按租期天数计算\n优惠\n优惠券抵扣，每单限用一张").isNotEmpty())
        popup(confirm, BottomStatePopView::class.java).dismiss()
        click(v.htAtv)
        // The contract screen starts only after work the app has to finish, so the test waits for
        // it.
        until("the contract") { shadowOf(confirm).peekNextStartedActivity()?.component?.className == WebActivity::class.java.name }
        val web = shadowOf(confirm).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("租车合同", web.getStringExtra("name"))
        // The contract sent to the web screen names the store as the lessor.
        assertTrue(web.getStringExtra("data")!!.contains("出租方：陆家嘴店"))
    }

    @Test
    fun k31_fillInRenterIdentity() {
        val (_, confirm) = confirmOrder("13900139000")
        val v = confirm.mViewBinding
        // This member has no renter identity yet, so the prompt to add one is shown.
        assertEquals(View.VISIBLE, v.personalAtv.visibility)
        // also runs its block before the outer click, so the contract is ticked first and the
        // refusal concerns only the missing identity.
        click(v.sendAbtn.also { click(v.checkAiv) })
        assertEquals("请先完善承租人信息", lastToast())
        click(v.personalAtv)
        val perfect = nextForResult(confirm, PerfectMineActivity::class.java)
        perfect.screen.mViewBinding.namePtv.viewBinding.etValue.setText("李四")
        perfect.screen.mViewBinding.codePtv.viewBinding.etValue.setText("110101199202022345")
        click(perfect.screen.mViewBinding.sendAbtn)
        // The identity screen finishes once the server has accepted the data.
        until("the identity saved") { perfect.screen.isFinishing }
        assertEquals("完善成功", lastToast())
        perfect.deliver()
        assertEquals("李四", text(v.czrValueAtv))
        assertEquals("110101199202022345", text(v.czrTypeValueAtv))
        assertEquals(View.GONE, v.personalAtv.visibility)
        val member = server.state().memberByMobile("13900139000")
        assertEquals("李四", member.name)
        // The server records the id type as an ID card.
        assertEquals("身份证", member.id_type)
        click(v.qcyAiv)
        click(v.sendAbtn)
        until("the order placed") { confirm.isFinishing }
        val order = ordersOf("13900139000").last()
        // The renter saved with the order is the one just entered.
        val renter = server.state().list<Map<String, Any>>("order_info:${order.id}").single()["renter"] as com.google.gson.JsonObject
        assertEquals("李四", renter["name"].asString)
        assertEquals("身份证", renter["credentials_type"].asString)
    }

    @Test
    fun k32_depositPreAuthorisationIsAskedButNotGranted() {
        val (_, confirm) = confirmOrder()
        val member = server.state().memberByMobile("13800138000").id
        val before = ordersOf("13800138000").size
        click(confirm.mViewBinding.applyRbtn)
        // A request to freeze a 3000 deposit reaches the server and stays pending.
        until("the freeze request") { server.state().list<Map<String, Any>>("auth_requests:member:$member").isNotEmpty() }
        val request = server.state().list<Map<String, Any>>("auth_requests:member:$member").single()
        assertEquals(3000.0, request["amount"])
        assertEquals("pending", request["status"])
        // the Alipay SDK does not report the authorisation, so Zhima credit cannot be chosen nor the order placed with it
        settle()
        // The form stays unauthorised, so choosing the credit option and sending are both refused
        // and no order is added.
        assertTrue(!confirm.isZmAuth)
        click(confirm.mViewBinding.yjAtv)
        assertEquals("请先申请授权", lastToast())
        click(confirm.mViewBinding.checkAiv)
        click(confirm.mViewBinding.sendAbtn)
        assertEquals("请使用芝麻信用车辆预授权", lastToast())
        assertEquals(before, ordersOf("13800138000").size)
    }

    @Test
    fun k33_applyCoupon() {
        val (_, confirm) = confirmOrder()
        val v = confirm.mViewBinding
        until("the coupon row") { v.couponRcl.visibility == View.VISIBLE }
        click(v.yhValueAtv)
        val coupons = nextForResult(confirm, CouponsActivity::class.java)
        val list = coupons.screen.mViewBinding.cpRv
        // This member holds two coupons on the server.
        until("the member's coupons") { (list.adapter as com.sollera.android.module.mine.adapter.CouponsAdapter).data.size == 2 }
        click(rows(list).first { findText(it, "新人立减50元").isNotEmpty() }.findViewById(R.id.checkAiv))
        click(coupons.screen.mViewBinding.sendRbtn)
        coupons.deliver()
        // The 50-off coupon brings 536 down to 486.
        until("the price with the coupon") { text(v.totalPriceValueAtv) == "¥486" }
        assertEquals("新人立减50元", text(v.yhValueAtv))
        assertEquals("已优惠¥50", text(v.zcfyYyhPrice))
        submit(confirm)
        val order = ordersOf("13800138000").last()
        assertEquals(486.0, order.amount, 0.0)
        // The order carries the ticket, and the server marks that ticket used.
        assertTrue(server.state().tickets.first { it.id == order.ticket_id }.used)
    }

    @Test
    fun k34_attachInvoiceTitle() {
        val (_, confirm) = confirmOrder()
        // The member has no invoice title on file yet, so the invoice row opens the form for
        // adding one.
        assertTrue(server.state().list<Any>("invoices:" + server.state().memberByMobile("13800138000").id).isEmpty())
        click(confirm.mViewBinding.ticketRcl)
        until("the invoice form") { shadowOf(confirm).peekNextStartedActivityForResult()?.intent?.component?.className == AddInvoiceActivity::class.java.name }
        val add = nextForResult(confirm, AddInvoiceActivity::class.java)
        add.screen.mViewBinding.run {
            // Fills in a company title with a tax code and delivery details.
            puRbtn.isChecked = true
            ttAet.setText("上海某某科技有限公司")
            shAet.setText("91310000MA1FL0XX1X")
            emailAet.setText("fp@example.com")
            nameAet.setText("张三")
            phoneAet.setText("13800138000")
            addressAet.setText("上海市浦东新区世纪大道100号")
        }
        click(add.screen.mViewBinding.sendAbtn)
        add.deliver()
        val invoice = orderedInvoice(confirm)
        assertEquals("上海某某科技有限公司", invoice["buyer"].asString)
        // The invoice stored with the order names the buyer and is of the normal category.
        assertEquals("normal", invoice["invoice_category"].asString)
    }

    @Test
    fun k34_chooseOneOfSeveralTitles() {
        val token = server.state().signIn("13800138000")
        // Two titles are stored through the API beforehand, so the row opens the list to choose
        // from instead of the form.
        for (buyer in listOf("上海甲公司", "上海乙公司"))
            api("POST", "/api/v1/member_invoices", token, """{"buyer":"$buyer","buyer_tax_code":"91310000MA1FL0XX1X","email":"fp@example.com","receiver":"张三","tel_no":"13800138000","address":"上海市浦东新区世纪大道100号"}""")
        val (_, confirm) = confirmOrder()
        click(confirm.mViewBinding.ticketRcl)
        until("the title list") { shadowOf(confirm).peekNextStartedActivityForResult()?.intent?.component?.className == InvoiceActivity::class.java.name }
        val list = nextForResult(confirm, InvoiceActivity::class.java)
        val rv = list.screen.mViewBinding.icBase.recyclerView
        until("the titles") { rows(rv).size == 2 }
        tapRow(rv, "上海甲公司")
        list.deliver()
        assertEquals("上海甲公司", orderedInvoice(confirm)["buyer"].asString)
        // Removed afterwards because the server outlives the test and k34_attachInvoiceTitle
        // expects no titles on file.
        server.state().list<Any>("invoices:" + server.state().memberByMobile("13800138000").id).clear()
    }

    /** The order form with an invoice title attached, submitted: the invoice the server stored with the order. */
    private fun orderedInvoice(confirm: ConfirmOrderActivity): com.google.gson.JsonObject {
        // Choosing a title has turned the invoice switch on.
        assertTrue(confirm.mViewBinding.ticketSwitch.isChecked)
        submit(confirm)
        val order = ordersOf("13800138000").last()
        return server.state().list<Map<String, Any>>("order_info:${order.id}").single()["invoice"] as com.google.gson.JsonObject
    }

    @Test
    fun k35_leaveRemark() {
        val (_, confirm) = confirmOrder()
        click(confirm.mViewBinding.lyAtv)
        val remark = nextForResult(confirm, LeaveSaidActivity::class.java)
        remark.screen.mViewBinding.valueAet.setText("请提前加满油")
        click(remark.screen.mViewBinding.sendAbtn)
        remark.deliver()
        submit(confirm)
        // The remark typed on its own screen is stored with the order.
        assertEquals("请提前加满油", ordersOf("13800138000").last().remark)
    }

    @Test
    fun k36_navigateToStore() {
        val (_, confirm) = confirmOrder()
        // Registers the map app's package with Robolectric's package manager, so the app finds it
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.baidu.BaiduMap" })
        click(confirm.mViewBinding.takeAtv)
        tapRow(popup(confirm, NavigationPopView::class.java).findViewById(R.id.itemRv), "百度地图")
        val nav = shadowOf(confirm).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, nav.action)
        assertEquals("com.baidu.BaiduMap", nav.`package`)
        // The view intent targets that app with a geocoder link for the address.
        assertTrue(nav.dataString!!.startsWith("baidumap://map/geocoder?address="))
        click(confirm.mViewBinding.alsoAtv)
        tapRow(popup(confirm, NavigationPopView::class.java).findViewById(R.id.itemRv), "高德地图")
        // The other map app is not installed, so only a toast appears.
        assertEquals("请先安装高德地图", lastToast())
    }

    /** Places the SUV order and opens its payment screen. */
    private fun payScreen(): OrderPayActivity {
        val (_, confirm) = confirmOrder()
        submit(confirm)
        val pay = next(confirm, OrderPayActivity::class.java)
        // Two payment methods are listed.
        until("the payment methods") { rows(pay.mViewBinding.payRv).size == 2 }
        return pay
    }

    @Test
    fun k37_payOrder() {
        val pay = payScreen()
        val order = ordersOf("13800138000").last()
        // Each method row has its own check box; the one in the WeChat Pay row is ticked.
        click(rows(pay.mViewBinding.payRv).first { findText(it, "微信支付").isNotEmpty() }.findViewById(R.id.aliAiv))
        click(pay.mViewBinding.sendAbtn)
        until("the payment request") { server.state().list<Map<String, Any>>("payments:${order.id}").isNotEmpty() }
        val request = server.state().list<Map<String, Any>>("payments:${order.id}").single()
        assertEquals("wechat_app", request["pay_type"])
        // The server's payment request asks for 536 by the app payment type.
        assertEquals(536L, request["amount"])
        // nothing reports the payment: the order stays unpaid and the screen stays
        settle()
        assertEquals("unpaid", order.status)
        assertTrue(!pay.isFinishing)
        // test code stands for the payment service: the order is paid and WeChat returns success to the app
        server.state().markPaid(order.id)
        // The order is then set paid on the server, and the payment entry screen gets a success
        // response, errCode 0.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get().onResp(PayResp().apply { errCode = 0 })
        // 600 ms on the fake clock lets the delayed switch to the status screen run.
        later(600)
        next(pay, OrderStatusActivity::class.java)
        assertTrue(pay.isFinishing)
    }

    @Test
    fun k38_payResult() {
        val pay = payScreen()
        val order = ordersOf("13800138000").last()
        // paid as in K37: test code stands for the payment service and WeChat's report of success
        server.state().markPaid(order.id)
        Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get().onResp(PayResp().apply { errCode = 0 })
        later(600)
        val status = next(pay, OrderStatusActivity::class.java)
        // The status screen shows the paid amount.
        assertEquals("金额：536元", text(status.mViewBinding.priceAtv))
        click(status.mViewBinding.lookAbtn)
        val detail = shadowOf(status).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(order.id, detail.getStringExtra("orderId"))
        // Opening the order details closes the status screen.
        assertTrue(status.isFinishing)
    }

    /** A price with cents is shown to the cent on the pay screen and the result screen. */
    @Test
    fun k38_payResult_toTheCent() {
        val suv = server.state().category("13")
        // At 268.33 a day for two days the total is 536.66, shown to the cent; the finally block
        // puts 268 back for the class's other tests.
        suv.daily_price = 268.33
        try {
            val pay = payScreen()
            assertEquals("确认支付 536.66元", text(pay.mViewBinding.sendAbtn))
            assertEquals("¥536.66", text(pay.mViewBinding.priceAtv))
            server.state().markPaid(ordersOf("13800138000").last().id)
            Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get().onResp(PayResp().apply { errCode = 0 })
            later(600)
            assertEquals("金额：536.66元", text(next(pay, OrderStatusActivity::class.java).mViewBinding.priceAtv))
        } finally {
            suv.daily_price = 268.0
        }
    }

    @Test
    fun k39_readMessages() {
        signIn("13800138000")
        val (main, home) = home()
        until("the message dot") { home.mViewBinding.messageRed.visibility == View.VISIBLE }
        click(home.mViewBinding.messageAiv)
        val messages = next(main, HomeMessageActivity::class.java)
        val list = messages.mViewBinding.icBase.recyclerView
        // This member has two kinds of message: order messages and system messages.
        until("the messages") { (list.adapter as HomeMessageAdapter).data.size == 2 }
        assertEquals(listOf("订单提醒", "系统通知"), (list.adapter as HomeMessageAdapter).data.map { it.title })
        val first = rows(list).first { findText(it, "订单提醒").isNotEmpty() }
        val content = first.findViewById<android.widget.TextView>(R.id.contentAtv)
        assertEquals("您有一笔订单即将到取车时间，请按时到店取车。", text(content))
        // A message shows one line until its arrow expands it without limit.
        assertEquals(1, content.maxLines)
        click(first.findViewById(R.id.openAiv))
        assertEquals(Int.MAX_VALUE, rows(list).first { findText(it, "订单提醒").isNotEmpty() }.findViewById<android.widget.TextView>(R.id.contentAtv).maxLines)
        click(messages.mViewBinding.discountsAiv)
        // The activity messages button only shows a toast.
        assertEquals("开发中", lastToast())
        click(messages.mViewBinding.orderAiv)
        val orders = next(messages, OrderMessageActivity::class.java)
        // The order message list also loads two entries.
        until("the order messages") { (orders.mViewBinding.icBase.recyclerView.adapter as HomeMessageAdapter).data.size == 2 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the button's text measured as drawn
    fun k40_nearbyActivities() {
        // the sign-in activity has no link
        synchronized(server.state()) { server.state().baseValues.getAsJsonObject("app_welfare_page").getAsJsonArray("datas")[0].asJsonObject.addProperty("url", "") }
        val (main, home) = home()
        // The picture on the home tab shows once the activities data has loaded.
        until("the activity picture") { home.mViewBinding.discountsRiv.visibility == View.VISIBLE }
        click(home.mViewBinding.discountsRiv)
        val nearby = next(main, NearbyHdActivity::class.java)
        idle()
        assertTrue(findText(content(nearby), "周边活动").isNotEmpty())
        until("the activities") { findText(content(nearby), "签到领积分").isNotEmpty() }
        // In native graphics mode the text is measured as drawn, so the button's padding and
        // layout height are real values.
        val button = findText(content(nearby), "去邀请").single()
        // the word fits whole between the button's top and bottom padding
        assertTrue("${button.height} px, ${button.layout.height} px of text", button.height - button.totalPaddingTop - button.totalPaddingBottom >= button.layout.height)
        // the button opens the activity's page under its title; one without a link says so
        click(button)
        val page = next(nearby, WebActivity::class.java)
        assertTrue(findText(content(page), "邀请好友").isNotEmpty())
        // The invite activity's page is a static page on the server.
        assertEquals(server.baseUrl() + "/static/welfare/invite.html", page.intent.getStringExtra("url"))
        click(findText(content(nearby), "去签到").single())
        // The sign-in activity, whose url was emptied, shows a toast instead of opening a page.
        assertEquals("活动链接为空", lastToast())
    }

    @Test
    fun k41_settleInGuide() {
        val (main, home) = home()
        click(home.mViewBinding.inAiv)
        val guide = next(main, SettleInActivity::class.java)
        assertTrue(findText(content(guide), "商家入驻").isNotEmpty())
        // The guide's picture is loaded from the server, as its request log shows.
        until("the guide picture") { synchronized(server.state()) { "GET /static/pages/franchise.png" in server.state().requestLog } }
    }

    @Test
    fun k42_unusedMessageLists() {
        for ((cls, title) in listOf(DiscountsActivity::class.java to "活动消息", SystemMessageActivity::class.java to "系统消息")) {
            // Each screen is opened directly by intent and must show its title and an empty-list
            // text.
            val screen = open(cls, Intent(RuntimeEnvironment.getApplication(), cls)).get()
            idle()
            assertTrue(findText(content(screen), title).isNotEmpty())
            assertTrue(findText(content(screen), "暂无消息").isNotEmpty())
        }
    }

    // ---- the rules the jobs rest on ---------------------------------------------------------------

    @Test
    fun selectTime_refusesPastPickUpAndReturnNotAfterIt() {
        val yesterday = LocalDate.now().minusDays(1)
        // Opens the picker with a pick-up yesterday and a return three days after that.
        val intent = SelectTimeActivity.start(RuntimeEnvironment.getApplication(), "$yesterday 10:00", "${yesterday.plusDays(3)} 10:00")
        val pick = open(SelectTimeActivity::class.java, intent).get()
        until("the calendar") { rows(pick.mViewBinding.timeRv).isNotEmpty() }
        click(pick.mViewBinding.nextAbtn)
        // A pick-up time in the past is refused.
        assertEquals("取车时间不能小于当前时间", lastToast())
        // the same later day for both: the return is not after the pick-up
        val day = LocalDate.now().plusDays(2)
        tapDay(pick, day)
        tapDay(pick, day)
        click(pick.mViewBinding.nextAbtn)
        // The same day for pick-up and return is refused with the return-time message.
        assertEquals("还车时间不能大于取车时间", lastToast())
        // "清空" clears both days when the pick-up may change
        click(pick.mBaseViewBinding.toolbar.viewBinding.tvRight)
        click(pick.mViewBinding.nextAbtn)
        // After clearing, sending first asks for a pick-up time; with only one day tapped it asks
        // for a return time, and the screen never closes.
        assertEquals("请选择取车时间", lastToast())
        tapDay(pick, day)
        click(pick.mViewBinding.nextAbtn)
        assertEquals("请选择还车时间", lastToast())
        assertTrue(!pick.isFinishing)
    }

    /** Add-ons and the coupon are priced together: taking an add-on off again keeps the coupon. */
    @Test
    fun price_recomputedForAddOnsAndCoupon() {
        val (_, confirm) = confirmOrder()
        val v = confirm.mViewBinding
        until("the add-ons") { rows(v.securityRv).size == 4 }
        val premium = { rows(v.securityRv).first { findText(it, "优享保障服务").isNotEmpty() }.findViewById<View>(R.id.bzCheckAiv) }
        // 536 plus 120 for the premium cover gives 656.
        click(premium())
        until("the price with the premium cover") { text(v.totalPriceValueAtv) == "¥656" }
        click(v.yhValueAtv)
        val coupons = nextForResult(confirm, CouponsActivity::class.java)
        until("the member's coupons") { (coupons.screen.mViewBinding.cpRv.adapter as com.sollera.android.module.mine.adapter.CouponsAdapter).data.isNotEmpty() }
        click(rows(coupons.screen.mViewBinding.cpRv).first { findText(it, "满300减30元").isNotEmpty() }.findViewById(R.id.checkAiv))
        click(coupons.screen.mViewBinding.sendRbtn)
        coupons.deliver()
        // The 30-off coupon: 656 less 30 is 626.
        until("the price with the coupon") { text(v.totalPriceValueAtv) == "¥626" }
        click(premium())
        // Taking the cover off again reprices from the rent and keeps the coupon: 536 less 30 is
        // 506.
        until("the price without the cover, the coupon kept") { text(v.totalPriceValueAtv) == "¥506" }
        assertEquals("已优惠¥30", text(v.zcfyYyhPrice))
        val lines = rows(v.zcfyRv).map { row -> (0 until (row as android.view.ViewGroup).childCount).mapNotNull { (row.getChildAt(it) as? android.widget.TextView)?.text?.toString() } }
        assertEquals(2, lines.size)
        // The fee list then has a rent line and a coupon line, and no cover line.
        assertTrue(lines.toString(), lines[0].contains("车辆租金") && lines[1].contains("满300减30元"))
    }

    @Test
    fun chooseCars_withoutLocation_isRefused() {
        gpsOff()
        val (main, home) = home()
        // With GPS off at start, the home tab opens the location settings at once, as a plain
        // start rather than for a result as with the locate button.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).nextStartedActivity.action)
        click(home.mViewBinding.chooseAbtn)
        assertEquals("无法获取当前位置，请确认手机打开GPS定位", lastToast())
        // Choosing cars without a location is refused with a toast, and no screen is started.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
