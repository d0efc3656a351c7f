/*
 * Gives fragments a shared base that inflates a data-binding layout and calls a fixed set of
 * overridable hooks from the lifecycle callbacks. It also offers helpers for error dialogs,
 * loading indicators and a footer built from JSON. onCreate runs initData and bindData and loads
 * the user id, onCreateView builds the binding, and onViewCreated runs the view hooks. onResume
 * and onStart add hooks for later resumes and for user id changes. The loginId field is shared by
 * the onCreate and onStart coroutines, and one mutex guards it. setFooterView builds the footer
 * from DefineVo's footer JSON and wires its links to the hosting MinovoBaseActivity.
 */
package com.minovo.android.base.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.main.MainActivity
import com.minovo.android.manager.TokenManager
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Cons
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.fragmentScope
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.FooterVo
import com.google.gson.Gson
import app.dialog.DialogUtil
import com.minovo.android.extend.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * B is the generated binding type for the layout named by contentView; subclasses give both and
 * override only the hooks they need.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : BaseFragment() {

    /**
     * Guards loginId so the initial load in onCreate and the compare-and-update in onStart never
     * interleave their reads and writes.
     */
    private val mutex = Mutex()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var _binding: B? = null
    /**
     * Holds the root view across view destruction when useCacheView is true; it is cleared only in
     * onDestroy, so a fragment brought back from the back stack re-binds the same view tree
     * instead of inflating a new one.
     */
    private var _cachedView: View? = null
    open val useCacheView: Boolean = false
    /**
     * Starts false; onResume uses it to tell the first resume apart from every later one.
     */
    private var isCheckPause: Boolean = false
    /**
     * At most one error dialog is kept: showErrorDialog dismisses the previous one before
     * replacing it, and onDetach dismisses and clears it.
     */
    private var errorDialpg: Dialog? = null
    /**
     * Kept as a Lazy so onDestroy can ask isInitialized() and avoid creating a dialog only to
     * dismiss it; the dialog is built on first access, which needs an attached context.
     */
    private val loadingDialogLazy = lazy { DialogUtil.createTransparentDialog(requireContext()) }
    private val loadingDialog: Dialog by loadingDialogLazy

    /**
     * Field-injected; it must be set before onCreate runs, because onCreate's coroutine reads it
     * and an unset lateinit throws.
     */
    @Inject
    lateinit var tokenManager: TokenManager

    /**
     * Starts as an empty string, so the first comparison in onStart treats any stored id, and also
     * a null from missing user data, as a change.
     */
    private var loginId: String? = ""

    /**
     * Throws NullPointerException outside the onCreateView to onDestroyView window, so initData
     * and bindData, which run in onCreate, must not touch it.
     */
    val binding get() = _binding!!
    /**
     * Reports whether the step-count permissions for this API level are granted. For example, an
     * API 33 device with ACTIVITY_RECOGNITION granted returns true, while an API 34 device also
     * needs FOREGROUND_SERVICE_HEALTH.
     */
    val stepCountGrant: Boolean
        get() {
            return when {
                // On API 34 and up, both permissions must be granted.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> { // 34+
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACTIVITY_RECOGNITION
                    ) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.FOREGROUND_SERVICE_HEALTH
                            ) == PackageManager.PERMISSION_GRANTED
                }

                // On API 29 to 33, only activity recognition is checked.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> { // 29+
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACTIVITY_RECOGNITION
                    ) == PackageManager.PERMISSION_GRANTED
                }

                else -> { // < 29
                    // Before API 29 the body sensors permission is checked instead.
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.BODY_SENSORS
                    ) == PackageManager.PERMISSION_GRANTED
                }
            }


        }

    /**
     * True only while the fragment is added and still has a view, that is, after onCreateView and
     * before onDestroyView.
     */
    val isActive get() = isAdded && view != null
    /**
     * Called on the main thread from onStart's coroutine when the stored user id differs from the
     * freshly read one.
     */
    open fun onIdChanged() {
    }

    @get:LayoutRes
    abstract val contentView: Int

    /**
     * Runs inside onCreateView after lifecycleOwner is set and before the root is returned, so
     * variables bound here are in place on the first layout pass.
     */
    open fun configBinding(binding: B) {}

    open fun initData() {

    }

    open fun initDataOnResume() {

    }

    open fun initView(savedInstanceState: Bundle?) {

    }

    open fun bindData() {

    }

    open fun observeResult() {

    }

    open fun observeEvent() {

    }

    open fun bindComponent() {

    }

    /**
     * Skipped on the first onResume and called on every later one, after initDataOnResume.
     */
    open fun onResumeAfterPause() {

    }

    open fun bindEvent() {

    }


    /**
     * Runs the data hooks before any view exists, then loads the user id on a background
     * dispatcher so the storage read stays off the main thread.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        bindData()
        lifecycleScope.launch(Dispatchers.Default) {
            // Holds the mutex while reading and storing the id, so onStart's comparison sees
            // either the old value or this one, never a partial update.
            mutex.withLock {
                val downloadData = tokenManager.tokenRepository.getUserData(false)
                loginId = downloadData?.userIdOrEmpty
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // With caching, a surviving root view is re-bound through DataBindingUtil.bind rather than
        // inflated; otherwise the layout is inflated without attaching it to the container, which
        // the fragment manager does.
        if (useCacheView) {
            val view: View? = _cachedView
            _binding = if (view != null) {
                DataBindingUtil.bind(view)
            } else {
                DataBindingUtil.inflate(inflater, contentView, container, false)
            }
            // Stores the root, whether new or re-bound, so the next onCreateView for this instance
            // can reuse it.
            _cachedView = binding.root
        } else {
            _binding = DataBindingUtil.inflate(inflater, contentView, container, false)
        }
        // Using the view lifecycle owner ties LiveData-backed bindings to the view, so observers
        // stop in onDestroyView rather than staying until onDestroy.
        binding.lifecycleOwner = viewLifecycleOwner
        configBinding(binding)
        return binding.root
    }

    override fun onDestroy() {
        // Checking isInitialized avoids building a dialog just to dismiss it when showLoading was
        // never called.
        if (loadingDialogLazy.isInitialized()) {
            try {
                // Dismissing can throw if the window is already gone; the exception is printed and
                // destruction goes on.
                loadingDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Dropping the cached view here, not in onDestroyView, is what lets the cached tree
        // survive while the fragment sits on the back stack.
        _cachedView = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleared before super so later access through binding fails fast instead of touching a
        // detached view tree.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Dismisses any error dialog still showing so it does not outlive the fragment's
        // attachment to its activity.
        errorDialpg?.dismiss()
        errorDialpg = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * initDataOnResume runs on every resume; onResumeAfterPause runs on the second and later
     * resumes only.
     */
    override fun onResume() {
        super.onResume()
        initDataOnResume()
        if (!isCheckPause) {
            isCheckPause = true
        } else {
            onResumeAfterPause()
        }
    }

    override fun onStart() {
        super.onStart()
        // The user data is read outside the lock; only the comparison and update are locked, so
        // onCreate's initial load is not held up by the read.
        lifecycleScope.launch(Dispatchers.Default) {
            val newLoginId = tokenManager.tokenRepository.getUserData(false)?.userIdOrEmpty
            mutex.withLock {
                // Example: loginId "u1" and a fresh id "u2" make loginId "u2" and call onIdChanged
                // once; equal ids do nothing.
                if (loginId != newLoginId) {
                    loginId = newLoginId
                    // Switching to Main keeps onIdChanged on the UI thread, and because this
                    // happens inside withLock, the lock is held until the hook returns.
                    withContext(Dispatchers.Main) {
                        onIdChanged()
                    }
                }
            }
        }
    }


    override fun onStop() {
        super.onStop()
    }

    /**
     * The view hooks run in this order after the binding exists: initView, observeResult,
     * observeEvent, bindComponent, bindEvent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        observeResult()
        observeEvent()
        bindComponent()
        bindEvent()
    }


    /**
     * Each emitted message opens a new error dialog, and a null message uses the default text in
     * showErrorDialog; collection is tied to the fragment's lifecycle rather than the view's and
     * stops when the fragment drops below CREATED.
     */
    fun registerCommonErrorMessage(streamMessage: Flow<String?>, isFinish: Boolean = false, cancelable: Boolean = true) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED){
                launch {
                    streamMessage.collect{ errorMessage -> showErrorDialog(errorMessage, isFinish, cancelable)}
                }
            }
        }
    }

    /**
     * Collection runs only while the fragment is resumed: it is cancelled on pause and started
     * again on the next resume, so values sent while paused do not reach this collector.
     */
    fun registerLoading(showLoadingFlow: Flow<Boolean>) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED){
                launch {
                    showLoadingFlow.collect{isLoading-> showLoading(isLoading)}
                }
            }
        }
    }

    /**
     * Same lifecycle rule as registerLoading, but it toggles the in-layout ic_progress view
     * instead of the dialog.
     */
    fun registerLoadingProgress(showLoadingFlow: Flow<Boolean>) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED){
                launch {
                    showLoadingFlow.collect{isLoading-> showLoadingProgress(isLoading)}
                }
            }
        }
    }

    /**
     * Returns null when the footer JSON is null or empty; otherwise Gson maps it onto FooterVo.
     */
    fun loadFooterVo(): FooterVo? {
        // DefineVo의 footerObj에 담긴 푸터 JSON을 읽습니다.
        val footerJsonStr = DefineVo.getInstance().footerObj
        if (footerJsonStr != null && footerJsonStr.length > 0) {
            val gson = Gson()

            val footerVo: FooterVo? = gson.fromJson(footerJsonStr, FooterVo::class.java)

            return footerVo
        }
        return null
    }

    /**
     * Fills the footer inside itemView in several steps: a collapsible header section, up to two
     * rows of links (from links[0] and links[1]), and the bottom info text. Each container is
     * cleared before children are added, so calling it again on the same itemView does not
     * duplicate entries.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    fun setFooterView(itemView: View) {


        // 푸터 데이터 가져오기
        val footerVo = loadFooterVo()

        // 음 . 혹시 모를 에러 방지 입니다.
        if (footerVo == null || footerVo.datas == null){
            return
        }


        // The footer actions need MinovoBaseActivity for loadUrlIfValid, clearAppData and
        // startActivityWithAnimation; with another host the footer is left untouched.
        val m = activity as? MinovoBaseActivity ?: return
        // Inflates the child items with the fragment's context; items are inflated without a
        // parent and added to their containers later.
        val layoutInflater = LayoutInflater.from(context)


        // 헤더 메뉴를 보여주기 위해 사용합니다.
        itemView.findViewById<LinearLayout>(R.id.ll_header_contents).visibility = GONE
        // Tapping the header toggles the contents between shown and hidden and swaps the arrow
        // icon to match; the section starts hidden.
        itemView.findViewById<LinearLayout>(R.id.ll_footer_header).setOnClickListener { v: View ->
            // 리스트가 활성화 되어 있는지 인식하는 분기문
            if (itemView.findViewById<LinearLayout>(R.id.ll_header_contents).visibility
                == VISIBLE
            ) {
                itemView.findViewById<LinearLayout>(R.id.ll_header_contents).visibility = GONE
                itemView.findViewById<ImageView>(R.id.iv_footer_icon)
                    .setImageResource(R.drawable.iv_arrow_down_share_footer)
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_header_contents).visibility = VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_footer_icon)
                    .setImageResource(R.drawable.iv_arrow_up_share_footer)
            }
        }

        itemView.findViewById<TextView>(R.id.tv_footer_header_title).setText(footerVo.datas.title)

        // The elvis binds before the comparison, so a null infoList counts as size 0 and the
        // section keeps its layout content.
        if (footerVo.datas.infoList?.size ?: 0 > 0) {
            itemView.findViewById<LinearLayout>(R.id.ll_header_contents).removeAllViews()
            footerVo.datas.infoList?.forEach { linkVo ->
                val headerView: View =
                    layoutInflater.inflate(R.layout.item_fragment_footer_header, null, false)

                headerView.findViewById<TextView>(R.id.tv_header_sub_title)
                    .setText(linkVo.subTitle)


                headerView.findViewById<TextView>(R.id.tv_footer_cs).text = linkVo.content


                itemView.findViewById<LinearLayout>(R.id.ll_header_contents).addView(headerView)
            }
        }

        //footer 웹 링크 보여주기 위해 사용합니다.
        if (footerVo.links?.size ?: 0 > 0) {
            // The first link group is shown whenever links has any entry; it is hidden again below
            // if that first group is null or empty.
            itemView.findViewById<LinearLayout>(R.id.ll_footer1_links).visibility = VISIBLE

            // 하나만 노출이 필요한 곳이므로 for문은 돌렸지만 첫번째 값을 가져오도록 처리했습니다.
            if (footerVo.links?.get(0) != null && footerVo.links?.get(0)!!.isNotEmpty()) {
                footerVo.links?.get(0)?.let { links ->
                    itemView.findViewById<LinearLayout>(R.id.ll_footer1_links).removeAllViews()

                    for (j in links.indices) {
                        val footer1_view: View =
                            layoutInflater.inflate(R.layout.item_fragment_footer_links, null, false)
                        footer1_view.findViewById<TextView>(R.id.tv_link_name).text =
                            HtmlCompat.fromHtml(links[j].title, HtmlCompat.FROM_HTML_MODE_LEGACY)

                        // 로그인에 대한 처리만 따로 합니다.
                        if (footer1_view.findViewById<TextView>(R.id.tv_link_name).text.toString() == "로그인") {
                            // The login state is read on a background dispatcher, and the label
                            // and listener are set on Main once it is known.
                            fragmentScope().launch(Dispatchers.Default) {
                                val isLogin = tokenManager.isLogin()

                                withContext(Dispatchers.Main) {
                                    if (isLogin) {
                                        footer1_view.findViewById<TextView>(R.id.tv_link_name).text =
                                            "로그아웃"

                                        // The analytics event is sent when the link is tapped,
                                        // before the user confirms or cancels the logout dialog.
                                        footer1_view.setOnClickListener { v ->
                                            AlertDialog.Builder(m).setMessage("로그아웃 하시겠습니까?")
                                                .setCancelable(true)
                                                .setPositiveButton("확인") { _, _ ->
                                                    m.runOnUiThread {
                                                        // After app data is cleared, a MainActivity host
                                                        // recreates itself; any other host opens
                                                        // MainActivity with CLEAR_TOP and SINGLE_TOP and
                                                        // then finishes, so the user lands on a fresh main
                                                        // screen.
                                                        m.clearAppData {
                                                            if (m is MainActivity) {
                                                                m.recreate()
                                                            } else {
                                                                val intent = Intent(m, MainActivity::class.java)
                                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                                                m.startActivityWithAnimation(intent, -1)
                                                                m.finish()
                                                            }
                                                        }
                                                    }
                                                }
                                                .setNegativeButton("취소") { dialog, _ -> dialog.dismiss() }
                                                .setCancelable(false)
                                                .create()
                                                .show()
                                            (m.application as? ApplicationMinovo)?.trackSelectContent("common", links[j].eventLabel)
                                        }
                                    } else {
                                        footer1_view.findViewById<TextView>(R.id.tv_link_name).text =
                                            "로그인"
                                        // Opens the login screen with the login URL; the result
                                        // goes to the host activity under request code
                                        // Cons.FOOTER_LOGIN_LOGOUT because it is started on m.
                                        footer1_view.setOnClickListener { v ->
                                            val intent = Intent(m, LoginActivityTitle::class.java)
                                            intent.putExtra("initUrl", Constants2.LOGIN_URL)
                                            m.startActivityForResult(intent, Cons.FOOTER_LOGIN_LOGOUT)
                                            (m.application as? ApplicationMinovo)?.trackSelectContent("common", links[j].eventLabel)
                                        }
                                    }
                                }
                            }
                        } else {
                            // For ordinary links the listener sits on the item's ll_root child,
                            // and the target URL is read from links[j] when the item is tapped.
                            footer1_view.findViewById<LinearLayout>(R.id.ll_root).setOnClickListener(object :
                                OnClickListener {
                                override fun onClick(view: View) {
                                    var sTargetUrl = links.get(j).link
                                    // 운영 서버가 아니면 개발 도메인으로 바꿉니다.
                                    if (!Constants2.MOBILE_SUBDOMAIN.equals("m")) {
                                        sTargetUrl = sTargetUrl.replace("www.shopping.example", Constants2.SERVERTARGET_DEV_DOMAIN)
                                        sTargetUrl = sTargetUrl.replace("m.shopping.example", Constants2.SERVERTARGET_DEV_DOMAIN)
                                    }
                                    // Links containing "freetoken" go through loadUrlIfValid; all
                                    // others open through AppUtils.openUrl.
                                    if (sTargetUrl.contains("freetoken")) {
                                        m.loadUrlIfValid(null, sTargetUrl, null)
                                    } else {
                                        AppUtils.openUrl(sTargetUrl, m)
                                    }
                                    (m.application as ApplicationMinovo).trackSelectContent(
                                        "common",
                                        links[j].eventLabel
                                    )
                                }
                            })
                        }

                        // Only the last item hides its separator. For example, with three links
                        // the separators at j 0 and 1 stay visible and the one at j 2 is hidden.
                        if (j == links.size - 1)
                            footer1_view.findViewById<View>(R.id.separator).visibility =
                                GONE
                        else
                            footer1_view.findViewById<View>(R.id.separator).visibility =
                                VISIBLE

                        itemView.findViewById<LinearLayout>(R.id.ll_footer1_links).addView(footer1_view)
                    }
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_footer1_links).visibility = GONE
            }

            // 하나만 노출이 필요한 곳이므로 for문은 돌렸지만 두번째 값을 가져오도록 처리했습니다.
            if ((footerVo.links?.size ?: 0) > 1 && footerVo.links[1].isNotEmpty()) {
                footerVo.links[1].let { links ->
                    itemView.findViewById<LinearLayout>(R.id.ll_footer2_links).removeAllViews()
                    for (j in links.indices) {
                        val footer2_view: View =
                            layoutInflater.inflate(R.layout.item_fragment_footer_links2, null, false)
                        footer2_view.findViewById<TextView>(R.id.tv_link_name2).text =
                            HtmlCompat.fromHtml(links[j].title, HtmlCompat.FROM_HTML_MODE_LEGACY)

                        if (j == links.size - 1)
                            footer2_view.findViewById<View>(R.id.separator2).visibility =
                                GONE
                        else
                            footer2_view.findViewById<View>(R.id.separator2).visibility =
                                VISIBLE

                        // Here the listener covers the whole item view, and the freetoken check
                        // below looks at the original link while the rewritten successDomain is
                        // what gets opened.
                        footer2_view.setOnClickListener {
                            var successDomain = links.get(j).link
                            // 운영 서버가 아니면 개발 도메인으로 바꿉니다.
                            if (!Constants2.MOBILE_SUBDOMAIN.equals("m")) {
                                successDomain =
                                    successDomain.replace("www.shopping.example", Constants2.SERVERTARGET_DEV_DOMAIN)
                                successDomain = successDomain.replace("m.shopping.example", Constants2.SERVERTARGET_DEV_DOMAIN)
                            }
                            if (links.get(j).link.contains("freetoken")) {
                                m.loadUrlIfValid(null, successDomain, null)
                            } else {
                                AppUtils.openUrl(successDomain, m)
                            }
                            (m.application as? ApplicationMinovo)?.trackSelectContent("common", links[j].eventLabel)
                        }
                        itemView.findViewById<LinearLayout>(R.id.ll_footer2_links).addView(footer2_view)
                    }
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_footer2_links).visibility = GONE
            }

        } else {
            // With no link groups at all, both link rows are hidden.
            itemView.findViewById<LinearLayout>(R.id.ll_footer1_links).visibility = GONE
            itemView.findViewById<LinearLayout>(R.id.ll_footer2_links).visibility = GONE
        }

        val infoText: String? = footerVo.footerbottom
        // An empty or null footerbottom leaves the company info text as the layout had it.
        if (infoText?.length ?: 0 > 0) {
            itemView.findViewById<TextView>(R.id.tv_company_info).text = footerVo.footerbottom
        }
    }

    /**
     * Must be called while the fragment is attached, since requireContext throws otherwise; when
     * isFinish is true, the dialog's callback finishes the host activity.
     */
    fun showErrorDialog(msg: String?, isFinish: Boolean = false, cancelable: Boolean = true) {
        // Any previous dialog is dismissed and a new one is built with this call's message,
        // cancelable flag and finish action.
        errorDialpg?.dismiss()
        errorDialpg =
            DialogUtil.createErrorDialog(
                requireContext(),
                errorMessage = msg ?: "잠시 후 다시 시도해 주세요.",
                cancelable = cancelable
            ){
                if (isFinish) requireActivity().finish()
            }
        errorDialpg?.show()
    }

    /**
     * The first call, even with false, creates the lazy dialog; show and dismiss failures, such as
     * a window that is gone, are printed instead of being thrown.
     */
    fun showLoading(show: Boolean) {
        try {
            if (show) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoadingProgress(show: Boolean) {
        try {
            // Nothing happens when there is no view or the layout has no ic_progress view.
            view?.findViewById<View>(R.id.ic_progress)?.setVisibility(if (show) VISIBLE else GONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays a slide-in-from-right animation for the new screen while the current one stays still;
     * if the fragment has no activity, the activity still starts but the transition is skipped.
     */
    fun startActivityAddAnimation(intent: Intent) {
        startActivity(intent)
        activity?.overridePendingTransition(com.minovo.android.R.anim.slide_in_from_right, com.minovo.android.R.anim.anim_stay)
    }

}
