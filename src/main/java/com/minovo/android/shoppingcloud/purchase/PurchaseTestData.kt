/*
 * Fills the purchase database with generated PurchaseInfo rows for testing. datasettings builds
 * the rows, writes them through PurchaseDatabase on an io thread and logs the result on the main
 * thread. The subscription is kept in the activity's mCompositeDisposableHelper.
 */
package com.minovo.android.shoppingcloud.purchase

import com.minovo.android.AppLog
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.shoppingcloud.PurchaseDatabase
import com.minovo.android.shoppingcloud.data.PurchaseInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class PurchaseTestData {

    /**
     * 테스트용
     * 상품 데이터를 DB에 넣기
     *
     */
    fun datasettings(context: BaseActivity){
        var list = ArrayList<PurchaseInfo>()

        // The range 0..200 is inclusive, so 201 rows are built.
        for(i in 0..200){
            // Only the id, the name suffix and two code strings change with i; for i = 5 the name
            // becomes "깐메추리알 500g5", and every other field is the same in each row.
            list.add(PurchaseInfo(i,"2021-10-10","깐메추리알 500g"+i,"03","203556792"+i,"false","","","","옥션","","20212313"+i,"1","fasle","200","","","","","","","","a22cd50b60df77f85f2e7205fc4f5d45",0,"null","null","null","null","null","null","null","false",false,70))
        }
        AppLog.e("--- DATASETTINGS " + list.size )
        if (list.size>0) {
            context.mCompositeDisposableHelper.add(
                    PurchaseDatabase.getInstance(context).setPurchaseList(list)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError {
                                // This only logs. The error then reaches subscribe, whose error
                                // handler consumes it.
                                AppLog.e("datasettings > error > $it")
                            }
                            .subscribe({ result ->
                                AppLog.e("datasettings > result > $result")
                            }, { })

            )/* end of addd */
        }

    }


}
