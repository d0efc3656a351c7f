/*
 * Binds a title row that shows a goods group's title and subtitle, hiding the whole item when the
 * bound object is not a GalriVanGoodsVo.
 */
package galrivan;

import android.view.View;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.vo.galrivan.GalriVanGoodsVo;

import app.main.activity.MinovoBaseActivity;

/**
 * 트렌드픽업 상품 타이틀 뷰홀더
 **/
public class GalriVanGoodsViewHolder extends GalriVanDetailHolder {
    public GalriVanGoodsVo goodsVo;

    public GalriVanGoodsViewHolder(View itemView, MinovoBaseActivity act) {
        super(itemView,act);

    }

    /**
     * 상품 타이틀 bind
     */
    public void bindGoods(Object object){

        // A null or non-GalriVanGoodsVo item hides the whole item view instead of throwing.
        if(object == null || !(object instanceof GalriVanGoodsVo)) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        goodsVo = (GalriVanGoodsVo)object;
        // The text views are looked up on each bind rather than cached.
        TextView titleTextView = itemView.findViewById(R.id.TextViewEventTitle);
        TextView subTitleTextView = itemView.findViewById(R.id.TextViewEventSubTitle);
                titleTextView.setText(goodsVo.getTitle());
                subTitleTextView.setText(goodsVo.getSubTitle());
    }

    /**
     * Same setup as the two-argument constructor; viewType is not stored.
     */
    public GalriVanGoodsViewHolder(View itemView, MinovoBaseActivity act, int viewType) {
        super(itemView, act);
    }

}
