package galrivan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.R;
import com.minovo.android.act.main.GardaNixActivity;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsDetailVo;

/**
 * 트렌드피킹 상세 RecyclerView의 빅카드 아이템 2를 표시하는 ViewHolder.
 *
 * <p>역할:
 * <ul>
 *   <li>단일 트렌드 상품의 이미지, 제목, 배지 표시</li>
 *   <li>상품 클릭 시 상품 URL 또는 GardaNixActivity로 이동</li>
 *   <li>첫 번째 아이템 여부에 따른 마진 조정</li>
 * </ul>
 *
 * <p>배지:
 * <ul>
 *   <li><b>ET:</b> 배지 표시</li>
 *   <li>other: 배지 미표시</li>
 * </ul>
 *
 * @see GalriVanGoodsDetailVo
 * @see GardaNixActivity
 */
public class GalriVanBigCardHolder2 extends GalriVanDetailHolder {
    /** 상품 정보 데이터 */
    public GalriVanGoodsDetailVo goodsDetail;
    
    /** 상품 대표 이미지 */
    public ImageView image;
    /** 배지 아이콘 (ET일 때 표시) */
    public ImageView badge;
    /** 상품명 */
    public TextView titleText;
    /** 컨테이너 (마진 조정용) */
    public RelativeLayout container;

    public GalriVanBigCardHolder2(View itemView, MinovoBaseActivity activity, GalriVanBigCardVo bigCard) {
        super(itemView, activity);
        setBigCard(bigCard);
        // The whole item view is the click target.
        itemView.setOnClickListener(this);

        image = itemView.findViewById(R.id.bigCardImage);
        badge = itemView.findViewById(R.id.bigCardBadge);
        titleText = itemView.findViewById(R.id.bigCardTitle);
        container = itemView.findViewById(R.id.bigCardContainer);

        // The same screen-width fallback as the other holders applies here.
        int width = 0;
        try {
            width = this.activity.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception ex) {
        }
        if (width == 0)
            width = Constants2.SCREEN_WIDTH;

        // The thumbnail is scaled from a 720 px reference width. On a 1080 px screen it is
        // 1080*230/720 = 345 px wide and 1080*150/720 = 225 px high.
        int cardWidth = width * 230 / 720;
        int cardHeight = width * 150 / 720;

        RelativeLayout thumbnailWrapper = itemView.findViewById(R.id.bigCardImageWrapper);
        ViewGroup.LayoutParams wLp = thumbnailWrapper.getLayoutParams();
        wLp.width = cardWidth;
        wLp.height = cardHeight;
    }

    public void bindData(Object data, int pos) {
        goodsDetail = (GalriVanGoodsDetailVo) data;
        
        GlideImageLoader.Companion.loadPlaceholder(activity, goodsDetail.getImageUrl(), image, R.drawable.bigCardPlaceholder);
        titleText.setText(goodsDetail.getName());

        // Only content type "ET" shows the badge. The content type must not be null.
        if(goodsDetail.getType().equals("ET")){
            badge.setVisibility(View.VISIBLE);
        }else{
            badge.setVisibility(View.GONE);
        }

        // The cast requires the container's layout params to be RecyclerView.LayoutParams, which
        // holds when it is the item's root view.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();

        // The first item gets a 10dp top margin and later items get 5dp. The side margins are 10dp
        // and the bottom margin is 0.
        if (pos == 0) {
            params.setMargins(
                    AppUtils.dpToPx(activity, 10),
                    AppUtils.dpToPx(activity, 10),
                    AppUtils.dpToPx(activity, 10),
                    0);
        } else {
            params.setMargins(
                    AppUtils.dpToPx(activity, 10),
                    AppUtils.dpToPx(activity, 5),
                    AppUtils.dpToPx(activity, 10),
                    0
            );
        }

    }

    /**
     * 아이템 클릭 이벤트 처리.
     *
     * <p>처리 절차:
     * <ol>
     *   <li>상품 URL이 있으면 loadUrlIfValid()로 로드</li>
     *   <li>URL 없으면 GardaNixActivity로 이동</li>
     * </ol>
     *
     * @param view 클릭된 뷰
     */
    @Override
    public void onClick(View view) {
        // The item URL is preferred. Without one, the model number opens GardaNixActivity.
        if(!AppUtils.isEmpty(goodsDetail.getUrl())){
            activity.loadUrlIfValid(null, goodsDetail.getUrl(), null);
        }else {
            Intent intent = new Intent(activity, GardaNixActivity.class);
            intent.putExtra("url", Constants2.KNOW_DETAIL_URL + goodsDetail.getModelNo());
            activity.startActivityWithAnimation(intent, -1);
        }
    }
}
