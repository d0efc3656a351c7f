package com.minovo.android.act.main.minprice

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Utils
import com.minovo.android.util.ZzimListData
import com.minovo.android.vo.ZzimJsonVo
import org.json.JSONObject

/**
 * Sets the lowest-price alarm of one zzim goods (extra "ZZIMINFO"): the user enters the price to
 * be told about and saving registers it. The caller reloads its list on RESULT_OK.
 */
class MinpriceSettingActivity : BaseActivity() {
    // Analytics content type of this screen's events.
    val FACONTENT_TYPE = "minprice_setting"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_minprice_setting)

        val vo = intent.getParcelableExtra<ZzimJsonVo>("ZZIMINFO")
        if (vo == null) {
            finish()
            return
        }
        findViewById<TextView>(R.id.tv_title).text = "최저가 알림 설정"
        findViewById<TextView>(R.id.tv_minprice_goods_name).text = vo.modelnm
        findViewById<TextView>(R.id.tv_minprice_current).text = Utils.getStrMoney(vo.minPrice)
        findViewById<View>(R.id.btn_left).setOnClickListener { finish() }

        val priceEdit = findViewById<EditText>(R.id.et_minprice_set_price)
        findViewById<View>(R.id.btn_minprice_save).setOnClickListener {
            // Only a positive whole price is sent; commas typed as separators are dropped.
            val price = priceEdit.text.toString().replace(",", "").toIntOrNull()
            if (price == null || price <= 0) {
                Toast.makeText(this, "알림 받을 가격을 입력해 주세요.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            ZzimListData.getInstance(this).MinpriceRun(ZzimListData.MINPRICE_INSERT, vo.modelno, price,
                object : ZzimListData.OnZzimListData {
                    override fun onSuccess() {}

                    override fun onFail() {
                        runOnUiThread {
                            Toast.makeText(this@MinpriceSettingActivity, "알림 설정에 실패했습니다.", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onResult(data: JSONObject) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
        }
    }
}
