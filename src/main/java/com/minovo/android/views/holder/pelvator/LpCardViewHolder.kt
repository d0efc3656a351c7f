/*
 * Binds a listing card by giving the binding's cellLpCard view to LpCardHolder; bindData only
 * calls the parent's implementation.
 */
package com.minovo.android.views.holder.pelvator

import com.minovo.android.vo.pelvator.PelvaTorListVo
import app.binding.SrpLpCardBinding
import app.listing2.LpListPresenter

class LpCardViewHolder(
    presenter: LpListPresenter?,
    mBinding: SrpLpCardBinding
) :
    LpCardHolder(presenter, mBinding.cellLpCard) {


    override fun bindData(vo: PelvaTorListVo, position: Int) {
        super.bindData(vo, position);
    }

}
