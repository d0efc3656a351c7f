package galrivan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsDetail2Vo;

import app.main.activity.MinovoBaseActivity;

/**
 * 트렌드피킹 상세 RecyclerView의 2열 그리드 아이템을 표시하는 ViewHolder.
 *
 * <p>역할:
 * <ul>
 *   <li>트렌드 상품 2개를 2열 형태로 가로 배열</li>
 *   <li>각 상품의 이미지, 제목, 가격 표시</li>
 *   <li>상품 URL, 상품 상세 정보 또는 쇼핑몰 링크로 이동</li>
 * </ul>
 *
 * <p>레이아웃 구성:
 * <ul>
 *   <li>2개의 상품 컨테이너가 가로로 배치</li>
 *   <li>각 컨테이너: 정사각형 이미지 + 제목 + 가격</li>
 *   <li>가격이 없으면 "품절" 표시</li>
 * </ul>
 *
 * @see GalriVanGoodsDetail2Vo
 */
public class GalriVanDoubleHolder extends GalriVanDetailHolder {
    /** 상품 정보 데이터 */
    public GalriVanGoodsDetail2Vo goodsDetail;
    
    /** 각 상품 컨테이너별 위젯 */
    public ItemSlot[] itemSlots;
    

    
    public GalriVanDoubleHolder(View itemView, MinovoBaseActivity activity, GalriVanBigCardVo bigCard) {
        super(itemView, activity);
        setBigCard(bigCard);

        // The screen width in pixels drives all sizes below. It falls back to Constants2.SCREEN_WIDTH
        // if reading it fails or returns 0.
        int width = 0;
        try {
            width = this.activity.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception ex) {
        }
        if (width == 0) {
            width = Constants2.SCREEN_WIDTH;
        }

        // Sizes are scaled from a 720 px reference width with integer division. For example, on a
        // 1080 px screen the card is 1080*330/720 = 495 px and the image is 1080*326/720 = 489 px.
        int cardWidth = width * 330 / 720;
        int imgWidth = width * 326 / 720;

        itemSlots = new ItemSlot[2];
        itemSlots[0] = new ItemSlot();
        itemSlots[1] = new ItemSlot();

        itemSlots[0].container = itemView.findViewById(R.id.firstGoodsLayout);
        itemSlots[1].container = itemView.findViewById(R.id.secondGoodsLayout);

        // Both slots share this holder's onClick, which tells them apart by view id.
        itemSlots[0].container.setOnClickListener(this);
        itemSlots[1].container.setOnClickListener(this);

        for (int i = 0; i < 2; i++) {
            // Each child is looked up inside its own container because both slots use the same
            // child ids.
            itemSlots[i].frame = itemSlots[i].container.findViewById(R.id.goodsImageFrame);
            itemSlots[i].image = itemSlots[i].container.findViewById(R.id.goodsImage);
            itemSlots[i].title = itemSlots[i].container.findViewById(R.id.goodsTitle);
            itemSlots[i].price = itemSlots[i].container.findViewById(R.id.goodsPrice);
            itemSlots[i].discount = itemSlots[i].container.findViewById(R.id.goodsPriceExtra);

            // The frame is a cardWidth square. The image is a slightly smaller square, 6 px
            // smaller on a 1080 px screen.
            itemSlots[i].container.getLayoutParams().width = cardWidth;
            ViewGroup.LayoutParams fLp = itemSlots[i].frame.getLayoutParams();
            fLp.width = cardWidth;
            fLp.height = cardWidth;

            ViewGroup.LayoutParams lp = itemSlots[i].image.getLayoutParams();
            lp.width = imgWidth;
            lp.height = imgWidth;

        }
    }




    public void bindData(Object data) {
        // The data must be a GalriVanGoodsDetail2Vo, or the cast throws.
        goodsDetail = (GalriVanGoodsDetail2Vo) data;
        // A null item array hides both slots.
        if (goodsDetail.getItems() == null) {
            itemSlots[0].container.setVisibility(View.GONE);
            itemSlots[1].container.setVisibility(View.GONE);
            return;
        }
        // Indices 0 and 1 are both read, so the array must hold at least two entries.
        for (int i = 0; i < 2; i++) {
            if (goodsDetail.getItems()[i] != null) {
                itemSlots[i].container.setVisibility(View.VISIBLE);
                GlideImageLoader.Companion.load(activity, goodsDetail.getItems()[i].getImageUrl(), itemSlots[i].image, null);
                itemSlots[i].title.setText(goodsDetail.getItems()[i].getName());
                // An empty price shows "품절" and hides the extra price text.
                if (AppUtils.isEmptyPrice(goodsDetail.getItems()[i].getPrice())) {
                    itemSlots[i].price.setText("품절");
                    itemSlots[i].price.setVisibility(View.VISIBLE);
                    itemSlots[i].discount.setVisibility(View.GONE);
                    // The parent is re-laid out because the visibility of its price children has
                    // just changed.
                    itemSlots[i].price.getParent().requestLayout();
                } else {
                    itemSlots[i].price.setText(AppUtils.formatPrice(goodsDetail.getItems()[i].getPrice()));
                    itemSlots[i].price.setVisibility(View.VISIBLE);
                    itemSlots[i].discount.setVisibility(View.VISIBLE);
                    itemSlots[i].price.getParent().requestLayout();
                }
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the other card stays
                // in its column.
                itemSlots[i].container.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * 2열 그리드의 개별 상품 슬롯 데이터 클래스.
     *
     * <p>각 슬롯이 담고 있는 정보:
     * <ul>
     *   <li>container: 상품 전체 컨테이너 (클릭 가능 영역)</li>
     *   <li>frame: 이미지 프레임 레이아웃 (정사각형)</li>
     *   <li>image: 상품 대표 이미지</li>
     *   <li>title: 상품명</li>
     *   <li>price: 가격 또는 "품절" 메시지</li>
     *   <li>discount: 가격과 함께 표시되고 품절 시 숨겨지는 텍스트</li>
     * </ul>
     */
    public class ItemSlot {
        public LinearLayout container;
        public FrameLayout frame;
        public ImageView image;
        public TextView title;
        public TextView price;
        public TextView discount;
    }
    /**
     * 상품 컨테이너 클릭 이벤트 처리.
     *
     * <p>처리 절차:
     * <ol>
     *   <li>클릭한 뷰 ID 확인 (firstGoodsLayout: 상품1, secondGoodsLayout: 상품2)</li>
     *   <li>상품 URL이 있으면 loadUrlIfValid()로 로드</li>
     *   <li>URL 없으면 openGoodsDetail()로 대체</li>
     * </ol>
     *
     * @param v 클릭된 뷰
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.firstGoodsLayout) {
            // An item URL takes priority. Without one, link type "M" opens the VIP detail screen
            // and any other type opens the shopping-mall link.
            if (!AppUtils.isEmpty(goodsDetail.getItems()[0].getUrl())) {
                activity.loadUrlIfValid(null, goodsDetail.getItems()[0].getUrl(), null);
            } else {
                openGoodsDetail(goodsDetail.getItems()[0].getLinkType().equals("M"), goodsDetail.getItems()[0]);
            }
        } else if (v.getId() == R.id.secondGoodsLayout) {
            if (goodsDetail.getItems().length >= 2) {
                if (!AppUtils.isEmpty(goodsDetail.getItems()[1].getUrl())) {
                    //상품 상세 URL 열기, 우선 사용
                    activity.loadUrlIfValid(null, goodsDetail.getItems()[1].getUrl(), null);
                } else {
                    openGoodsDetail(goodsDetail.getItems()[1].getLinkType().equals("M"), goodsDetail.getItems()[1]);
                }
            }
        }
    }

}
