/*
 * Builds a city picker: a scrollable list of cities grouped into sections by the first letter of
 * each city's pinyin, with a letter index bar beside it, a header area for location, history and
 * popular cities, and a search box. Callers feed data through addCitys, addHistorys and
 * setLocationCity, and receive choices through the two callback properties. setCitys rebuilds both
 * mCitys (section headers plus rows) and pinyins (index entries); the index bar's touch handler
 * and scrollCity read those same two lists to find where to scroll. zCitys keeps the full list so
 * that search can filter it and clearing the search box can restore it.
 */
package com.sollera.android.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.github.promeg.pinyinhelper.Pinyin
import com.sollera.android.R
import com.sollera.android.data.bean.LocationCityData
import com.sollera.android.databinding.CityHeadViewBinding
import com.sollera.android.databinding.SelectCityViewBinding
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible

class CityView : FrameLayout{
    private lateinit var viewBinding: SelectCityViewBinding
    private lateinit var headViewBinding: CityHeadViewBinding
    /**
     * Whether the history grid shows every entry or only the first three; openHistory flips it.
     */
    private var isHistoryOpen = false
    /**
     * Both callbacks are optional; every call site checks isInitialized first, so nothing happens
     * until the host assigns them.
     */
    lateinit var onItemclickListener:((LocationCityData)->Unit)
    lateinit var onLocationListener:((String)->Unit)
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

    /**
     * Kotlin runs these property initializers before any secondary constructor body, so the lists
     * and adapters already exist when initView uses them.
     */
    private val pinyins = mutableListOf<String>()
    private val pinyinAdapter by lazy { PinyinAdapter() }
    private val cityAdapter by lazy { CityAdapter() }
    private val promptAdapter by lazy { PromptAdapter() }
    private val historyAdapter by lazy { HistoryAdapter() }
    private val hotAdapter by lazy { HotAdapter() }
    /**
     * Holds the caller's list itself, not a copy, so the collapsed view can take the first three
     * and the expanded view can show all of them.
     */
    private var mHistorys = mutableListOf<LocationCityData>()
    /**
     * Flat list for cityAdapter: each section header entry is followed by the city rows for that
     * letter.
     */
    private val mCitys = mutableListOf<CityEntity>()
    private fun initView(context: Context) {
        // Attaches the layout directly to this FrameLayout.
        viewBinding = SelectCityViewBinding.inflate(LayoutInflater.from(context),this,true)

        viewBinding.pinyinRv.layoutManager = LinearLayoutManager(context)
        viewBinding.pinyinRv.adapter = pinyinAdapter
        pinyinAdapter.setNewInstance(pinyins)

        viewBinding.cityRv.layoutManager = LinearLayoutManager(context)
        viewBinding.cityRv.adapter = cityAdapter
        // Inflated against cityRv only for layout params; it is added to the adapter as a header
        // view below rather than attached to the RecyclerView.
        headViewBinding = CityHeadViewBinding.inflate(LayoutInflater.from(context),viewBinding.cityRv,false)
        // The grids sit inside the outer city list, so they do not scroll on their own and the
        // outer list handles all scrolling.
        headViewBinding.historyRv.isNestedScrollingEnabled = false;
        headViewBinding.historyRv.setHasFixedSize(true);
        headViewBinding.historyRv.layoutManager = GridLayoutManager(context,3)
        headViewBinding.historyRv.adapter = historyAdapter

        headViewBinding.hotRv.isNestedScrollingEnabled = false;
        headViewBinding.hotRv.setHasFixedSize(true);
        headViewBinding.hotRv.layoutManager = GridLayoutManager(context,3)
        headViewBinding.hotRv.adapter = hotAdapter
        viewBinding.promptRv.layoutManager = LinearLayoutManager(context)
        viewBinding.promptRv.adapter = promptAdapter
        promptAdapter.setNewInstance(mutableListOf("","",""))
        cityAdapter.addHeaderView(headViewBinding.root)
        // Keeps the location, history and hot header visible even when a search leaves no city
        // rows.
        cityAdapter.setHeaderWithEmptyEnable(true)

        initListener()
    }
    fun addHistorys(history:MutableList<LocationCityData>){
        mHistorys = history
        if(history.isNullOrEmpty()){
            setGone(headViewBinding.historyTitleAtv)
            setGone(headViewBinding.historyRv)
        }else{
            setVisible(headViewBinding.historyTitleAtv)
            setVisible(headViewBinding.historyRv)
        }
        // With five history entries, the more control appears and only entries 0 to 2 are shown
        // until openHistory expands the grid.
        if(mHistorys.size>3){
            setVisible(headViewBinding.moreLl)
            historyAdapter.setNewInstance(mHistorys.take(3).toMutableList())
        }else{
            setGone(headViewBinding.moreLl)
            historyAdapter.setNewInstance(mHistorys)
        }

    }
    private fun addHots(hots:MutableList<LocationCityData>){
        if(hots.isNullOrEmpty()){
            setGone(headViewBinding.hotRv)
            setGone(headViewBinding.hotTitleAtv)
        }else{
            setVisible(headViewBinding.hotRv)
            setVisible(headViewBinding.hotTitleAtv)
            hotAdapter.setNewInstance(hots)
        }
    }
    /**
     * Full unfiltered city list from addCitys; search filters it and clearing the search text
     * rebuilds from it.
     */
    private var zCitys = listOf<LocationCityData>()
    fun addCitys(citys:List<LocationCityData>){
        // The list is stored before setCitys runs so that search always starts from the complete
        // set.
        this.zCitys = citys
        setCitys(citys)
        // Only cities flagged is_popular_city go to the hot grid; for example, three flagged
        // cities out of fifty give a three-cell hot grid.
        val hots = mutableListOf<LocationCityData>()
        for(data in citys){
            if(data.is_popular_city){
                hots.add(data)
            }
        }
        addHots(hots)
    }
    private fun setCitys(citys:List<LocationCityData>){
        // Initial letters of each city's pinyin, used as section headers and index entries
        val tagSet = mutableListOf<String>()
        for(item in citys){
            // Only the first syllable matters: a city whose pinyin begins "BEI" yields tag "BEI"
            // and section letter "B"; names that produce nothing are skipped.
            val tag = Pinyin.toPinyin(item.area,",").split(",").first()
            if(tag.isEmpty()) continue
            if(!tagSet.contains(tag.first().toString())){
                tagSet.add(tag.first().toString())
            }
        }
        // Sorts the letters alphabetically, which sets the order of both the sections and the
        // index bar.
        tagSet.sort()
        mCitys.clear()
        pinyins.clear()
        // The fixed first index entry comes before the letters, so each index position maps
        // straight to pinyins[position].
        pinyins.add("定位热门")
        pinyins.addAll(tagSet)
        // Nested pass: for each letter, scan every city and add the ones whose first pinyin letter
        // matches, so rows keep their input order within a section.
        for(zm in tagSet){
            val header = CityEntity(true,zm,null)
            mCitys.add(header)
            for(data in citys){
                // Cities with this exact area name get no row, though their letter was already
                // counted when tagSet was built.
                if(data.area == "其他")continue
                val tag = Pinyin.toPinyin(data.area,",").split(",").first()
                if(tag.isEmpty()) continue
                if(zm!=tag.first().toString())continue
                val row = CityEntity(false,"",data)
                mCitys.add(row)
            }
        }
        // The same list objects are reused across rebuilds (cleared, then refilled), and
        // notifyDataSetChanged redraws both lists.
        cityAdapter.setNewInstance(mCitys)
        pinyinAdapter.setNewInstance(pinyins)
        cityAdapter.notifyDataSetChanged()
        pinyinAdapter.notifyDataSetChanged()
    }
    private fun initListener(){
        viewBinding.pinyinRv.addOnItemTouchListener(object :RecyclerView.OnItemTouchListener{
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Returning true sends every gesture on the index bar to onTouchEvent below, so
                // the bar acts as a letter scrubber and does not scroll.
                return true
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                val childView = rv.findChildViewUnder(e.x,e.y)
                // NO_POSITION marks a touch outside any index item, for example when the finger
                // slides past the ends of the bar; such events change nothing.
                val position = if(childView==null) RecyclerView.NO_POSITION else rv.getChildAdapterPosition(childView)
                when (e.action) {
                    // The centre overlay shows the touched letter while the finger is down, and
                    // ACTION_UP hides it again.
                    MotionEvent.ACTION_DOWN -> {
                        if (position != RecyclerView.NO_POSITION) {
                            setVisible(viewBinding.centerAtv)
                            val zm = pinyins[position]
                            viewBinding.centerAtv.text = zm
                            scrollCity(zm)
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        setGone(viewBinding.centerAtv)
                    }
                    // Sliding the finger across entries keeps updating the overlay and scroll
                    // position letter by letter.
                    MotionEvent.ACTION_MOVE -> {
                        if (position != RecyclerView.NO_POSITION) {
                            viewBinding.centerAtv.text = pinyins[position]
                            scrollCity(pinyins[position])
                        }
                    }
                }

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

        })

        headViewBinding.moreAtv.clicks {
            openHistory()
        }
        headViewBinding.moreAiv.clicks {
            openHistory()
        }
        // Runs only on the keyboard's search action; the sectioned list is rebuilt from the full
        // list with only cities whose area contains the keyword, and the hot and history grids
        // stay unchanged.
        viewBinding.searchAet.setOnEditorActionListener { v, actionId,_ ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                val keyword = v.text.toString()
                val citys = zCitys.filter { it.area.contains(keyword) }
                LogUtils.e(keyword)
                LogUtils.e(citys)
                setCitys(citys.toMutableList())
                // Returning true consumes the search action.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        viewBinding.searchAet.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the box restores every city without waiting for a search action.
                if(s.toString().isEmpty()){
                    setCitys(zCitys.toMutableList())
                }
            }

        })
        historyAdapter.setOnItemClickListener { _, _, position ->
            if(::onItemclickListener.isInitialized){
                onItemclickListener.invoke(historyAdapter.getItem(position))
            }
        }

        hotAdapter.setOnItemClickListener { _, _, position ->
            if(::onItemclickListener.isInitialized){
                onItemclickListener.invoke(hotAdapter.getItem(position))
            }
        }
        cityAdapter.setOnItemClickListener { _, _, position ->
            if(::onItemclickListener.isInitialized){
                // Section header entries have a null city, so taps on them are ignored.
                cityAdapter.getItem(position).city?.let {
                    onItemclickListener.invoke(it)
                }
            }
        }
    }

    private fun openHistory(){
        // Toggles between the full history and the first three entries, swapping the label and
        // arrow icon to match.
        isHistoryOpen = !isHistoryOpen
        if(isHistoryOpen){
            headViewBinding.moreAtv.text = "收起更多"
            headViewBinding.moreAiv.setImageResource(R.mipmap.message_open)
            historyAdapter.setNewInstance(mHistorys)
        }else{
            headViewBinding.moreAtv.text = "查看更多"
            headViewBinding.moreAiv.setImageResource(R.mipmap.message_close)
            historyAdapter.setNewInstance(mHistorys.take(3).toMutableList())
        }
    }

    /**
     * Each call sets a new click handler, so a tap always reports the most recently set city name.
     */
    fun setLocationCity(city:String){
        viewBinding.locationAtv.text = "当前定位城市：${city}"
        viewBinding.locationAtv.clicks {
            if(::onLocationListener.isInitialized){
                onLocationListener.invoke(city)
            }
        }
    }

    private fun scrollCity(zm:String){

        // Section letters are unique, so at most one header matches; scrollToPositionWithOffset
        // with offset 0 puts that header at the top of the list.
        mCitys.forEachIndexed { index, entity ->
            if(entity.isHeader && zm == entity.name){
                // +1 skips the adapter's header view
                (viewBinding.cityRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index+1,0)
            }
        }
    }

}
