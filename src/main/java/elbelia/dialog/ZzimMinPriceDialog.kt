/*
 * Shows a popup over the given activity with no title bar and wrap-content size, which closes on
 * back or on an outside tap. Its body text comes from DefineVo's zzim popup setting. Tapping the
 * confirm TextView records a select-content event through the application and then dismisses the
 * popup.
 */
package elbelia.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import app.binding.ZzimDismissBinding
import app.main.activity.MinovoBaseActivity

import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.vo.DefineVo

/*
* Custom 팝업 사용
* Dialog 사용으로 화면 최상위로 팝업화시킴
*/

class ZzimMinPriceDialog(context: MinovoBaseActivity): Dialog(context) {
    lateinit var binding: ZzimDismissBinding
    val activity: MinovoBaseActivity = context

    //버튼 클릭시 이벤트 기록 후 닫기
    private fun onZzimClick(v: View){
        (activity.application as? ApplicationMinovo)?.run {
            // Tracking is skipped when the application is not an ApplicationMinovo, but the dialog
            // still closes.
            trackSelectContent("common", "zzim_minprice")
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)   //타이틀바 없애기

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.zzim_dismiss, null, false)

        setCancelable(true)
        setContentView(binding.root)
        window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)

        //팝업창 body 텍스트 적용
        binding.zzimMinpriceHint.text = DefineVo.getInstance().getZzimPopup()
    }

    override fun show() {
        // super.show runs onCreate on the first call, so the confirm view is in place before the
        // lookup below. Each later show sets the listener again, replacing the earlier one.
        super.show()

        //버튼 클릭 리스너 등록
        (findViewById<View>(R.id.tv_zzim_confirm) as TextView).setOnClickListener { onZzimClick(it) }
    }
}
