package galrivan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.R;
import com.minovo.android.act.main.GalriVanDetailActivity;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.minovo.android.vo.galrivan.GalriVanMoreBtnVo;

/**
 * 트렌드피킹 상세 RecyclerView의 "더보기" 버튼을 표시하는 ViewHolder.
 *
 * <p>역할:
 * <ul>
 *   <li>현재 표시된 아이템 / 전체 아이템 개수 표시</li>
 *   <li>모두 표시되면 "접기" 버튼으로 변경</li>
 * </ul>
 *
 * <p>상태:
 * <ul>
 *   <li><b>더보기 상태:</b> 아직 모든 아이템이 표시되지 않음</li>
 *   <li><b>접기 상태:</b> 모든 아이템이 표시됨</li>
 * </ul>
 *
 * @see GalriVanDetailActivity
 * @see GalriVanMoreBtnVo
 */
public class GalriVanMoreHolder extends GalriVanDetailHolder {
    /** 더보기 버튼 정보 (현재 개수, 전체 개수) */
    public GalriVanMoreBtnVo moreData;
    
    /** 버튼 아이콘 */
    public ImageView icon;
    /** 버튼 텍스트 (더보기/접기) */
    public TextView label;
    /** 개수 표시 (현재/전체) */
    public TextView countText;

    public GalriVanMoreHolder(View itemView, MinovoBaseActivity activity, GalriVanBigCardVo bigCard) {
        super(itemView, activity);
        setBigCard(bigCard);

        icon = itemView.findViewById(R.id.moreIcon);
        label = itemView.findViewById(R.id.moreLabel);
        countText = itemView.findViewById(R.id.moreCount);

        itemView.setOnClickListener(this);
    }

    public void bindData(Object data) {
        moreData = (GalriVanMoreBtnVo) data;
        
        // The text shows loaded versus total items, for example "3/12".
        countText.setText(moreData.getCount() + "/" + moreData.getTotalCount());

        // Equal counts mean everything is loaded, so the button switches to collapse.
        if (moreData.getCount() == moreData.getTotalCount()) {
            //다 로딩되었으면 접기 버튼으로 변경
            label.setText("콘텐츠 접기(");
            icon.setImageResource(R.drawable.moreCollapseIcon);
        } else {
            label.setText("콘텐츠 더보기(");
            icon.setImageResource(R.drawable.moreExpandIcon);
        }
    }

    @Override
    public void onClick(View view) {

        if (moreData.getCount() == moreData.getTotalCount()) {
            //다 로딩되었으면 접기
            GalriVanDetailActivity ac = ((GalriVanDetailActivity) activity);
            // Collapsing passes 3 to updateList.
            ac.updateList(3);
        } else {
            //로딩되지 않았으면 더보기
            GalriVanDetailActivity ac = ((GalriVanDetailActivity) activity);
            // Integer.MAX_VALUE is passed so that no item count is limited.
            ac.updateList(Integer.MAX_VALUE);
        }

    }
}
