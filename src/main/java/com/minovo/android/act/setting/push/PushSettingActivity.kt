/*
 * Shows the push notification settings as a list and sends the user's toggles to
 * PushSettingViewModel as intents. Taps in the adapter arrive as events. Error events show a
 * toast. Items with key "night" and isChecked false first go through a confirmation dialog. Every
 * other item goes straight to the view model. The view model's list flow feeds the adapter while
 * the activity is at least CREATED. Its effect flow is turned into dialogs only while the activity
 * is RESUMED.
 */
package com.minovo.android.act.setting.push

import adapter.PushSettingAdapter
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minovo.android.R
import com.minovo.android.act.setting.push.viewmodel.PushSettingViewEffect
import com.minovo.android.act.setting.push.viewmodel.PushSettingViewIntent
import com.minovo.android.act.setting.push.viewmodel.PushSettingViewModel
import com.minovo.android.base.activity.BaseActivity
import com.minovo.android.util.CommonUtil
import com.minovo.android.util.extension.click
import dagger.hilt.android.AndroidEntryPoint
import com.minovo.android.act.setting.push.PushSettingBinding
import dialog.DialogUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.PushSettingEvent

@AndroidEntryPoint
class PushSettingActivity : BaseActivity<PushSettingBinding>() {
    private val viewModel: PushSettingViewModel by viewModels()
    /**
     * Built lazily on first access in onBindBinding, so the adapter's event callback can reach
     * viewModel and this activity's dialog helpers.
     */
    private val adapter: PushSettingAdapter by lazy {
        PushSettingAdapter { event ->
            when (event) {
                is PushSettingEvent.PushSettingErrorEvent -> {
                    // If msg() returns null, no toast is shown.
                    event.error.msg()?.let { showMessage(it) }
                }
                is PushSettingEvent.PushSettingItemEvent -> {
                    // Turning on night notifications asks for confirmation first
                    if (event.data.key() == "night" && !event.isChecked) {
                        // The toggle intent is sent only from the dialog's second callback, so
                        // dismissing through the first one leaves the setting unchanged.
                        showNightDialog(event)
                    } else {
                        viewModel.emitIntent(PushSettingViewIntent.PushSettingToggleIntent(event))
                    }
                }
            }
        }
    }

    private fun showMessage(message: String) {
        showToast(message)
    }

    override fun onBindBinding(binding: PushSettingBinding) {
        bindHeader(binding)
        // Hands the adapter to the data-binding layout rather than setting it on a view directly.
        binding.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Emitted on every onStart, so the list is requested again each time the screen becomes
        // visible, for example after returning from the background.
        viewModel.emitIntent(PushSettingViewIntent.PushSettingLoadIntent)
    }

    override fun setupBackButton() {
        binding.layoutHeader.btnBack2.click {
            finish()
        }
    }

    override fun getLayoutResId() = R.layout.push_setting

    override fun loadData() {
        viewModel.start()
    }

    override fun observeEvent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.pushSettingData.collectLatest {
                        // An empty emission is skipped, so the adapter keeps its previous rows
                        // instead of being cleared.
                        if (it.isNotEmpty()) {
                            adapter.submitList(it) {}
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Effects open dialogs, so collection is limited to RESUMED and stops whenever the
            // activity is paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.effect.collect {
                        handleEffect(it)
                    }
                }
            }
        }

        observeErrorMessage(viewModel.commonErrorMessageFlow)
    }

    private fun handleEffect(effect: PushSettingViewEffect) {
        when (effect) {
            is PushSettingViewEffect.PushSettingErrorEffect -> showErrorDialog()
            is PushSettingViewEffect.PushSettingNightEffect -> showNightDialog(effect.item)
            is PushSettingViewEffect.PushSettingInfoEffect -> showPushInfoDialog(effect.item)
        }
    }

    private fun bindHeader(binding: PushSettingBinding) {
        binding.layoutHeader.apply {
            tvTitle.text = "설정"
            btnBack.visibility = View.GONE
            btnBack2.visibility = View.VISIBLE
        }
    }

    private fun showNightDialog(event: PushSettingEvent.PushSettingItemEvent) {
        DialogUtil.createConfirmDialog(
            this,
            "야간(9시 ~ 아침9시)\n 알림설정",
            "야간 알림 설정을 하고 예시몰에서\n발송하는 특별한 혜택 알람을 받아보세요!",
            {},
            {
                viewModel.emitIntent(PushSettingViewIntent.PushSettingToggleIntent(event))
            },
            true
        ).show()
    }

    private fun showErrorDialog() {
        DialogUtil.createAlertDialog(
            this,
            message = "푸시정보 수집에 실패했습니다.\n잠시 후 다시 시도해 주세요!",
            onConfirm = {
                finish()
            }
        ).show()
    }

    private fun showPushInfoDialog(event: PushSettingEvent.PushSettingItemEvent) {
        DialogUtil.createAlertDialog(
            this,
            "${event.data.title()} ${if (!event.isChecked) "허용" else "거부"} 안내",
            "1.전송자 : 예시몰 가격비교\n2.수신일지 동의 ${CommonUtil.getCurrentDate("yyyy.MM.dd HH:mm")}\n3.처리내용 : ${event.data.title()} 수신${if (!event.isChecked) "허용" else "거부"}",
            onConfirm = {}
        ).show()
    }
}
