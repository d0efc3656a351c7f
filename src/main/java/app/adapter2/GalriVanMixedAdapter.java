/*
 * Shows the mixed rows inside one big card: banner pagers, goods, goods details, ads, more buttons
 * and plain Integer type markers. getItemViewType picks a numeric type from the item's class,
 * onCreateViewHolder inflates the layout and holder for that number, passing most holders the
 * bigCard given to the constructor, and onBindViewHolder passes the raw item to the holder's bind
 * method. findFirstOfClass picks the first item of an exact class out of a collection.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.list.CardAdapterBase;
import com.minovo.android.listener.GalriVanListener;
import app.main.activity.MinovoBaseActivity;

import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Cons;
import com.minovo.android.views.holder.FooterViewHolder;
import com.minovo.android.vo.galrivan.GalriVanADVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo.BannersFrame;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsDetail2Vo;
import com.minovo.android.vo.galrivan.GalriVanGoodsDetailVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsVo;
import com.minovo.android.vo.galrivan.GalriVanMoreBtnVo;

import java.util.Collection;

import galrivan.GalriVanAdHolder;
import galrivan.GalriVanAdViewHolder;
import galrivan.GalriVanBigCardHolder2;
import galrivan.GalriVanDoubleHolder;
import galrivan.GalriVanGoodsViewHolder;
import galrivan.GalriVanMoreHolder;
import galrivan.GalriVanPagerHolder;

public class GalriVanMixedAdapter extends CardAdapterBase {
  public GalriVanListener itemClickListener;
  public int columnCount;
  /**
   * Handed to holders of types 54 and 56 to 60 at creation; assigning a new card here reaches only
   * holders created afterwards.
   */
  public GalriVanBigCardVo bigCard;
  public String sectionTitle;

  public GalriVanMixedAdapter(MinovoBaseActivity activity, GalriVanBigCardVo bigCard) {
    context = this.activity = activity;
    this.bigCard = bigCard;
    columnCount = context.getResources().getInteger(R.integer.column_count);
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getItemViewType(int position) {
    if(position >= getItemCount()) return Cons.RECYCLE_TYPE_FOOTER;
    int result = Integer.MAX_VALUE; // CardAdapterBase maps no item types of its own
    if (result == Integer.MAX_VALUE) {
      Object obj = items.get(position);
      // 아이템이 Integer 이면 그 값을 viewType 으로 사용
      if(obj instanceof Integer){
            return (int)obj;
      }else if(obj instanceof BannersFrame) {
        return 54;
      }else if(obj instanceof GalriVanGoodsVo) {
        return 55;
      } else if(obj instanceof GalriVanGoodsDetailVo) {
        return 58;
      } else if(obj instanceof GalriVanGoodsDetail2Vo) {
        return 56;
      } else if(obj instanceof GalriVanADVo) {
        GalriVanADVo vo = (GalriVanADVo)obj;
        // Ads with a non-empty list use type 60 (GalriVanAdViewHolder). A null or empty list
        // uses 57 (GalriVanAdHolder).
        if(vo.getTagList() != null && vo.getTagList().size()>0) {
          return 60;
        }else{
          return 57;
        }
      } else if(obj instanceof GalriVanMoreBtnVo) {
        return 59;
      }
      // Any other item gets 1000, which onCreateViewHolder builds as a footer row.
      return 1000;
    }
    return result;

  }
  /**
   * Matches on the exact runtime class, so subclasses of clazz are skipped, as are null elements;
   * returns null for an empty source or when nothing matches.
   */
  public  <T> T findFirstOfClass(Collection<?> source, Class<T> clazz) {
    for (Object obj : source) {
      if (obj != null && obj.getClass() == clazz) {
        return clazz.cast(obj);
      }
    }
    return null;
  }
  public void setSectionTitle(String sectionTitle) {
    this.sectionTitle = sectionTitle;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


    // Only the first matching holder type is bound, and each receives the item as an untyped
    // Object, with GalriVanBigCardHolder2 also getting the position. The plain type-61 holder
    // matches none of these checks and gets no data.
    if(holder instanceof GalriVanAdHolder) {
      ((GalriVanAdHolder)holder).bindAd(items.get(position));
    }else if(holder instanceof GalriVanPagerHolder) {
      ((GalriVanPagerHolder)holder).bindBanners(items.get(position));
    }else if(holder instanceof GalriVanDoubleHolder) {
      ((GalriVanDoubleHolder)holder).bindData(items.get(position));
    }else if(holder instanceof GalriVanBigCardHolder2) {
      ((GalriVanBigCardHolder2)holder).bindData(items.get(position),position);
    }else if(holder instanceof GalriVanMoreHolder) {
      ((GalriVanMoreHolder)holder).bindData(items.get(position));
    }else if(holder instanceof GalriVanAdViewHolder) {
      ((GalriVanAdViewHolder)holder).bindAd(items.get(position));
    }else if(holder instanceof GalriVanGoodsViewHolder) {
      ((GalriVanGoodsViewHolder)holder).bindGoods(items.get(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    AppUtils.log("GalriVanBigCardAdapter onCreateViewHolder viewType "+viewType);
    RecyclerView.ViewHolder vh = null; // CardAdapterBase creates no holders of its own
    if(vh != null) return vh;
    if(viewType == 54) {
      View convertView = inflater.inflate(R.layout.trend_pickup_pager, parent, false);
      vh = new GalriVanPagerHolder(convertView,activity,bigCard);
    } else if(viewType == 55) {
      View convertView = inflater.inflate(R.layout.trend_pickup_goods, parent, false);
      // The goods holder is built without bigCard, taking 0 instead.
      vh = new GalriVanGoodsViewHolder(convertView,activity,0);
    } else if(viewType == 56) {
      View convertView = inflater.inflate(R.layout.trend_pickup_double, parent, false);
      vh = new GalriVanDoubleHolder(convertView,activity,bigCard);
    } else if(viewType == 57) {
      View convertView = inflater.inflate(R.layout.trend_pickup_ad, parent, false);
      vh = new GalriVanAdHolder(convertView,activity,bigCard);
    } else if(viewType == 58) {
      View convertView = inflater.inflate(R.layout.trend_pickup_big_card_2, parent, false);
      vh = new GalriVanBigCardHolder2(convertView,activity,bigCard);
    } else if(viewType == 59) {
      View convertView = inflater.inflate(R.layout.trend_pickup_more, parent, false);
      vh = new GalriVanMoreHolder(convertView,activity,bigCard);
    } else if(viewType == 60) {
      View convertView = inflater.inflate(R.layout.trend_pickup_ad_view, parent, false);
      vh = new GalriVanAdViewHolder(convertView,activity,bigCard);
    } else if(viewType == 61) {
      View convertView = inflater.inflate(R.layout.trend_pickup_popular, parent, false);

      // An anonymous holder with no bind logic; the inflated layout is shown as it is.
      vh = new RecyclerView.ViewHolder(convertView) {

      };
    }else {
      View convertView = inflater.inflate(R.layout.item_footer, parent, false);
      vh = new FooterViewHolder(convertView, 0);
    }

    return vh;
  }
}
