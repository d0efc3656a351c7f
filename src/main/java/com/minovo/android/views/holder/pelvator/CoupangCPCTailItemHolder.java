package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.CpcADShoppingListDataVo;

/** Coupang ad goods cell at the tail of a list; it names the shop of the item. */
public class CoupangCPCTailItemHolder extends RecyclerView.ViewHolder {
    ListCommonPresenter mPresenter;
    TextView tv_cpc_shop_name;

    public CoupangCPCTailItemHolder(View itemView, ListCommonPresenter presenter) {
        super(itemView);
        mPresenter = presenter;
        tv_cpc_shop_name = itemView.findViewById(R.id.tv_cpc_shop_name);
    }

    public void onBind(CpcADShoppingListDataVo.CpcCoupangDataVo vo) {
        if (tv_cpc_shop_name != null) tv_cpc_shop_name.setText(vo.getShopName());
    }
}
