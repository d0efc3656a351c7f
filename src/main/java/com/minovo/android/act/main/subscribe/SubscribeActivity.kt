/*
 * Hosts the subscription club screen: a ViewPager2 of tab pages kept in step with a TabLayout,
 * plus a bottom navigation bar, a scroll-to-top button and a notification-permission banner.
 * requestData reads the starting page and product key from the intent and asks SubscribeViewModel
 * to load. The view model replies through eventFlow, which observeEvent collects and handleEvent
 * turns into login prompts, product navigation, tab visibility changes, page resets and tab
 * refreshes. A successful login result sets needsRefresh, and the next onResume refreshes the
 * pages once. App bar scrolling slides the bottom bar and the top button out of view and back.
 */
package com.minovo.android.act.main.subscribe

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.Category3GActivity
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.RewardActivity
import com.minovo.android.act.main.VipActivity
import com.minovo.android.act.main.search.SearchReActivity
import com.minovo.android.act.main.subscribe.content.goods.GoodsContentFragment
import com.minovo.android.act.main.subscribe.content.store.StoreContentFragment
import com.minovo.android.act.main.subscribe.event.SubscribeAction
import com.minovo.android.act.main.subscribe.event.SubscribeEvent
import com.minovo.android.act.main.subscribe.fragment.goods.BaseGoodsFragment
import com.minovo.android.act.main.subscribe.fragment.goods.GoodsFragment
import com.minovo.android.act.main.subscribe.fragment.recent.BaseRecentFragment
import com.minovo.android.act.main.subscribe.fragment.recent.RecentFragment
import com.minovo.android.act.main.subscribe.fragment.store.BaseStoreFragment
import com.minovo.android.act.main.subscribe.fragment.store.StoreFragment
import com.minovo.android.act.main.subscribe.view.TabViewFactory
import com.minovo.android.act.main.subscribe.viewmodel.SubscribeViewModel
import com.minovo.android.base.pageradapter.BasePagerAdapter
import com.minovo.android.base.pageradapter.SubPagerAdapter
import com.minovo.android.databinding.ActSubscirbeBinding
import com.minovo.android.login.sns.model.SnsLogin.SnsType
import com.minovo.android.model.response.RecommendModel
import com.minovo.android.util.AppConfig
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utils
import com.minovo.android.util.PreferenceUtil
import com.minovo.android.util.extension.initClick
import com.minovo.android.views.BottomTabView
import com.minovo.android.vo.RecentDBVo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.function.Consumer
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * 구독클럽
 */
@AndroidEntryPoint
class SubscribeActivity : BaseActivity<ActSubscirbeBinding>() {

    private val viewModel: SubscribeViewModel by viewModels()
    /**
     * Assigned in setupBottomTab; as a lateinit property it must be set before onStart,
     * showToolBar or onAppBarScrolled read it, since the safe calls there do not guard an
     * unassigned lateinit.
     */
    lateinit var mListToolBarView: BottomTabView

    // 구독하기 > 상품이동 아이템키
    private val prodId by lazy {
        // Lazily read once from the launching intent; it is null when the extra is absent, and
        // that null is passed as is to SubscribeAction.LoadProduct.
        intent.getStringExtra(PROD_ID)
    }

    // 구독클럽 상단 메뉴 아이템키
    // 가격알림 : 1 , 최근본상품 : 2, 구독 스토어 : 3
    private var pageIndex = 0

    /**
     * 회원결과 Result
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only a RESULT_OK return marks the pages stale; a cancelled login leaves them
            // untouched.
            needsRefresh = true
        }
    }

    /**
     * Consumed and cleared in onResume, so one successful login triggers exactly one refreshPage.
     */
    private var needsRefresh = false

    private val pagerAdapter: BasePagerAdapter by lazy {
        // Starts with no pages; later content and resets go through resetPages.
        BasePagerAdapter(this@SubscribeActivity, emptyList())
    }

    /**
     * Logs an analytics event for the card tap, stores the product in the recent list and opens it
     * in VipActivity. The tab index only picks the analytics prefix.
     */
    private fun openProductItem(productModel: RecommendModel, currentTab: Int) {
        try {
            // For example, modelNo 123 gives PRODUCT_URL + "?modelno=123&referrer=home".
            var strUrl =
                AppConfig.PRODUCT_URL + "?modelno=" + productModel.modelNo + "&referrer=home"
            var fromWhere = ""
            // Tab 2 yields "recent" and every other tab "subscription", so tab 2 logs
            // "recent_goods" and tab 0 logs "subscription_goods".
            fromWhere = when (currentTab) {
                0 -> {
                    "subscription"
                }
                2 -> {
                    "recent"
                }
                else -> {
                    "subscription"
                }
            }
            (application as ApplicationMinovo).doEventTrackerFA(
                "${fromWhere}_goods",
                "bottomprice_card"
            )
            // Non-numeric model numbers still log the event but open nothing and add nothing to
            // the recent list.
            if (AppUtils.isNumeric(productModel.modelNo.toString())) {
                // The recent-list key is the model number prefixed with "G:", e.g. "G:123".
                addRecentProduct(RecentDBVo(productModel.imageUrl, "G:" + productModel.modelNo, productModel.modelName, strUrl, "N"))
                var intent = Intent(this, VipActivity::class.java)
                intent.putExtra("url", strUrl)
                intent.putExtra("addrecentDB", true)
                intent.addFlags(AppConfig.VIP_FLAGS)
                // Opened for a result with request code 9010.
                moveActivityForResult(
                    intent,
                    9010
                )
            }
        } catch (e: java.lang.Exception) {
            // Any exception while building or launching the intent is printed and swallowed, so a
            // bad model leaves the screen as it was.
            e.printStackTrace()
        }
    }

    /**
     * Dispatches each event emitted by the view model's eventFlow, as collected in observeEvent.
     */
    private fun handleEvent(event: SubscribeEvent) {
        when (event) {
            // SNS 로그인
            is SubscribeEvent.RequestLogin -> {
                requestSnsLogin()
            }
            // 웹 아이템 클릭
            is SubscribeEvent.OpenProduct -> {
                openProductItem(event.model, event.tab)
            }
            // 탭 노출 상태 업데이트
            is SubscribeEvent.TabVisibility -> {
binding.tabLayout.visibility=if(event.isHidden){View.GONE}else{View.VISIBLE}
            }
            //clear all 상태 업데이트
            is SubscribeEvent.ClearAll -> {
                AppLog.debug("clear All")
                // A cleared list lands on page 0; otherwise the pager moves to page 1. The pages
                // are reset first, and the jump is made without animation.
                pageIndex =
                    if (event.isCleared)
                        0
                    else
                        1
                pagerAdapter.resetPages()
binding.tabLayout.G()
                binding.pager.setCurrentItem(pageIndex, false)

            }
            is SubscribeEvent.RefreshTab -> {
// Returns early while the pager has no child views, so no fragment lookup is attempted before
// pages exist.
if(binding.pager.childCount <=0)
    return
                val pagerAdapter = binding.pager.adapter as BasePagerAdapter
                val fragment = pagerAdapter.getFragment( event.position)
                // Only goods-type pages react to this event; any other fragment at that position
                // is ignored.
                if (fragment is BaseGoodsFragment) {
                    fragment.refresh()
                }
            }

        }
    }

    // 하단 탭바 홈,카테고리,검색,페이백 영역 처리
    private fun setupBottomTab() {
        // Must run before any use of mListToolBarView, since this is where the lateinit field gets
        // its value.
        mListToolBarView = findViewById(R.id.toobarview)


        // Each bottom-bar button starts a different activity and logs a "common" analytics event
        // named after the tab.
        mListToolBarView.setOnNavigationItemSelectedListener(object :
            BottomTabView.TabClickListener {
            override fun onTabClick(view: View?) {
                when (view?.id) {
                    // 카테고리
                    R.id.ll_hometab_float_menu1 -> {
                        val intent = Intent(
                            mContext,
                            Category3GActivity::class.java
                        )
                        this@SubscribeActivity.moveActivity(intent, -1)
                        (application as ApplicationMinovo).doEventTrackerFA("common", "tabbar_category")
                    }
                    // 홈
                    R.id.ll_hometab_float_menu2 -> {
                        (application as ApplicationMinovo).doEventTrackerFA("common", "tabbar_home")
                        val intent = Intent(
                            mContext,
                            MainActivity::class.java
                        )
                        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task to
                        // the front instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(intent)
                        this@SubscribeActivity.overridePendingTransition(0, 0)
                        // Home is the only bottom-bar action that finishes this screen; the other
                        // tabs leave it on the back stack.
                        this@SubscribeActivity.finish()
                    }
                    // 검색
                    R.id.ll_hometab_float_menu3 -> {
                        val intent =
                            Intent(mContext, SearchReActivity::class.java)
                        intent.putExtra("ani", false)
                        // Search is opened for a result with request code 1, with "ani" set to
                        // false.
                        this@SubscribeActivity.moveActivityForResult(intent, 1)


                        (application as ApplicationMinovo).doEventTrackerFA("common", "tabbar_search")

                    }
                    // 페이백
                    R.id.ll_hometab_float_menu4 -> {
                        val intent = Intent(mContext, RewardActivity::class.java)
                        intent.addFlags(AppConfig.REWARD_FLAGS)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        intent.putExtra("url", AppConfig.REWARD_URL)

                        startActivity(intent)
                        this@SubscribeActivity.overridePendingTransition(0, 0)

                        (application as ApplicationMinovo).doEventTrackerFA("common", "tabbar_emoney")
                    }

                }
            }
        })
        // Pushes the subscription count into the bottom bar. Any exception from the update is
        // swallowed so a count change cannot crash the screen.
        subsCountListener = Consumer<Int> { count ->
            try {
                mListToolBarView?.updateSubsCount(count)
            } catch (e : Exception){
            }
        }
    }
    // sns 회원등록
    private fun requestSnsLogin() {
        // The dialog's chosen SNS type comes back through startSnsLogin.
        showSnsLoginDialog(::startSnsLogin, 0)
    }

    // SNS 로그인 요청
    fun startSnsLogin(snsType: SnsType) {
        // Opens the login page at LOGIN_URL for the chosen SNS type.
        var intent = Intent(this, LoginActivityTitle::class.java).apply {
            putExtra("initUrl", AppConfig.LOGIN_URL)
            putExtra("snsType", snsType)
        }
      // Launched through activityResultLauncher so that a RESULT_OK return sets needsRefresh.
      activityResultLauncher.launch(intent)
        overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null)
    }

    // 상단 이동 버튼 노출
    fun setTopBannerVisible(visible: Boolean) {
        // Called from outside this class, so pages can show or hide the scroll-to-top button.
        if (visible)
            binding.ivMainfragmentTop.visibility = View.VISIBLE
        else
            binding.ivMainfragmentTop.visibility = View.GONE
    }



    override fun setupViews() {
        binding.tabLayout.G()
        setupBottomTab()
    }

    override fun bindListeners() {

        // Selecting a tab moves the pager and logs a per-position event: 0 subscription_goods, 1
        // Lowest_alarm, 2 recent_goods, 3 subscription_store.
        var tabLayoutListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabPosition = it.position
                    // Uses the smooth-scroll overload, unlike the animation-free jumps in
                    // handleEvent and requestData.
                    binding.pager.setCurrentItem( it.position)
                when( it.position){
                    0 ->{
                        (application as ApplicationMinovo).doEventTrackerFA(
                            "subscription"+"_goods",
                            "tab"
                        )
                    }
                    1  ->{
                        (application as ApplicationMinovo).doEventTrackerFA(
                            "Lowest_alarm"+"",
                            "tab"
                        )
                    }
                    2  ->{
                        (application as ApplicationMinovo).doEventTrackerFA(
                        "recent"+"_goods",
                        "tab"
                        )
                    }
                    3 ->{
                        (application as ApplicationMinovo).doEventTrackerFA(
                        "subscription"+"_store",
                        "tab"
                        )
                    }
                }
                }
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }
        }

        // Tapping the banner asks for notification permission; the grant result comes back in
        // onRequestPermissionsResult.
        binding.layoutNeedAlarmGrant.layoutRoot.initClick {
            requestNotificationPermission(true)
        }
        binding.layoutNeedAlarmGrant.layoutClose.initClick {

            // Closing the banner stores the current time under "alarm_close_date" and then hides
            // it.
            PreferenceUtil.getInstance(this@SubscribeActivity)
                .putLong("alarm_close_date", System.currentTimeMillis())

binding.visibleAlarm = false
        }
        binding.layoutBack.initClick {
            finish()
        }

        binding.pager.isNestedScrollingEnabled = true

        // Keeps the tab strip in step with swipes.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {//뷰 전환될 때마다 실행

                // 탭 갱신
                with(binding.tabLayout) {
                    // Selecting only when the positions differ keeps the swipe callback and the
                    // tab listener from re-triggering each other.
                    if (selectedTabPosition != position) {
                        this.selectTab(this.getTabAt(position))
                    }
                }

            }
        })

        // The adapter must be set before TabLayoutMediator.attach, which throws if the ViewPager2
        // has no adapter yet.
        binding.pager.adapter = pagerAdapter

        with(binding.tabLayout) {
            addOnTabSelectedListener(tabLayoutListener)

        }

        // Each tab gets a custom view whose title is taken by position from
        // R.array.subscribe_main_menu_list.
        TabLayoutMediator(binding.tabLayout, binding.pager, object :
            TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                // dynamic rename tabs
                var tabs =
                    resources.getStringArray(R.array.subscribe_main_menu_list).asList()
                // The string array needs at least as many entries as pages, or tabs[position]
                // throws IndexOutOfBoundsException.
                var tabCustomView = TabViewFactory(this@SubscribeActivity).createTabView(tabs[position])

                tab.customView = tabCustomView

            }
        }).attach()

        // Every app bar offset change is forwarded to onAppBarScrolled.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbarLayout: AppBarLayout?, verticalOffset: Int ->
            onAppBarScrolled(
                verticalOffset
            )
        })

        // Scrolls the visible list to the top. Goods and store pages hold their own inner pager,
        // so the current inner content fragment is looked up and scrolled; a recent page is
        // scrolled directly.
        binding.ivMainfragmentTop.initClick{
            var pagerAdapter = binding.pager.adapter as BasePagerAdapter
            var fragment = pagerAdapter.getFragment(binding.pager.currentItem)
            // Any other fragment type, or an inner adapter that is not a SubPagerAdapter, scrolls
            // nothing but still logs the "top" event.
            if (fragment is GoodsFragment) {
                var subSubsAdapter =
                    (fragment as BaseGoodsFragment).getPager().adapter
                var subContentfragment = (subSubsAdapter as? SubPagerAdapter)
                    ?.getFragment(
                        (fragment as BaseGoodsFragment)
                            .getPager().currentItem
                    )

                if (subContentfragment is GoodsContentFragment)
                    (subContentfragment as GoodsContentFragment).scrollToTop()
            } else if (fragment is RecentFragment) {
                (fragment as RecentFragment).scrollToTop()
            } else if (fragment is StoreFragment) {
                var subSubsAdapter =
                    (fragment as BaseStoreFragment).getPager().adapter
                var subContentfragment = (subSubsAdapter as? SubPagerAdapter)
                    ?.getFragment(
                        (fragment as BaseStoreFragment)
                            .getPager().currentItem
                    )

                if (subContentfragment is StoreContentFragment)
                    (subContentfragment as StoreContentFragment).scrollToTop()
            }
            (application as ApplicationMinovo).doEventTrackerFA("common", "top")
        }
    }


    /**
     * No setup is needed once the binding is ready.
     */
    override fun onBindingReady(binding: ActSubscirbeBinding) {
    }

    override fun requestData() {
        // Defaults to page 0 when the launching intent has no PAGE_INDEX.
        pageIndex = intent.getIntExtra(PAGE_INDEX, 0)
        binding.pager.setCurrentItem(pageIndex, false)
        viewModel.loadData()
        // Sends the product key from the intent, possibly null, so the view model can act on it.
        viewModel.sendAction(
            SubscribeAction.LoadProduct(
                prodId
            )
        )

    }

    override fun observeEvent() {
        super.observeEvent()
        lifecycleScope.launch {
            // Collects while the activity is at least CREATED; collection stops when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.eventFlow.collect { event ->
                    handleEvent(event)
                }
            }
        }
        observeErrorEvent(viewModel.getErrorEvent())
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The size check covers an interrupted request that returns empty arrays. Only request
        // code 10000 with the first permission granted re-evaluates the banner.
        if (requestCode == 10000 && grantResults.size > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            binding.visibleAlarm = isAlarmGuideVisible(false)
    }
    override fun onResume() {
        // Runs before super.onResume; the flag is cleared first, so the refresh happens once per
        // successful login.
        if (needsRefresh) {
            needsRefresh = false
            refreshPage()
        }
        super.onResume()
    }

    override fun onStart() {
        // Marks the bottom-bar tab and re-evaluates the alarm banner on every start, not just the
        // first.
        mListToolBarView?.setActiveTab(5)
        binding.visibleAlarm = isAlarmGuideVisible(true)
        super.onStart()
    }

    fun showToolBar() {
        mListToolBarView?.animate()?.translationY(0f)?.setDuration(200)?.start()
    }

    // 스크롤 오프셋
    fun onAppBarScrolled(verticalOffset: Int) {
        // A zero offset returns early and leaves the bar and button where they are.
        if (verticalOffset == 0) {
            return
        }
        // Beyond 50 px of collapse, e.g. offset -80, the bottom bar slides down by its own height
        // and the top button by 48 dp. Smaller offsets, e.g. -30, slide both back to 0 over 200
        // ms.
        if (abs(verticalOffset) > 50)
        {
            mListToolBarView?.animate()?.translationY(mListToolBarView.getHeight().toFloat())?.setDuration(200)?.start()
            binding.ivMainfragmentTop.animate()
                ?.translationY(AppUtils.dpToPx(mContext, 48).toFloat())
                ?.setDuration(200)
                ?.start()
        } else {
            mListToolBarView?.animate()?.translationY(0f)?.setDuration(200)?.start()
            binding.ivMainfragmentTop.animate()
                ?.translationY(0f)?.setDuration(200)
                ?.start()
        }
    }

    private fun refreshPage() {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            if (binding.pager.childCount <= 0)
                return@launch
            var pagerAdapter = binding.pager.adapter as BasePagerAdapter
            // Pages 0 and 1 are refreshed as goods pages, 2 as a recent page and 3 as a store
            // page; a page of another type at a position is skipped.
            var fragment = pagerAdapter.getFragment( 0)
            fragment.let {
                if (fragment is BaseGoodsFragment)
                    fragment.refresh()
            }
            var pagerAdapter2 = binding.pager.adapter as BasePagerAdapter
            var fragment2 = pagerAdapter2.getFragment( 1)
            fragment2.let {
                if (fragment2 is BaseGoodsFragment)
                    fragment2.refresh()
            }
            var pagerAdapter3 = binding.pager.adapter as BasePagerAdapter
            var fragment3 = pagerAdapter3.getFragment( 2)
            fragment3.let {
                if (fragment3 is BaseRecentFragment)
                    fragment3.refresh()
            }

            var pagerAdapter4 = binding.pager.adapter as BasePagerAdapter
            var fragment4 = pagerAdapter4.getFragment( 3)
            fragment4.let {
                if (fragment4 is BaseStoreFragment)
                    fragment4.refresh()
            }
        }
    }

    /**
     * Intent extra keys read by prodId and requestData.
     */
    companion object {
        const val PROD_ID = "prod_id"
        const val PAGE_INDEX = "page_index"
    }
/**
 * Callback contract for item selection, removal, change, click and long click, on top of
 * View.OnClickListener; items are passed untyped as Any?.
 */
interface SubscribeItemListener:View.OnClickListener {
        fun onItemSelected(
            item: Any?
        )

        fun onItemRemoved(
            item: Any?
        )

        fun onItemChanged(
            item: Any?,
            position: Int,
            flag: Boolean
        )

        fun onItemClick(
            item: Any?,
            position: Int
        )

        fun onItemLongClick(item: Any?)



    }
    /**
     * Supplies the layout resource the base activity inflates for ActSubscirbeBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.act_subscirbe
    }
}
