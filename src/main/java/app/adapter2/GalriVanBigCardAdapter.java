/*
 * Shows a list of GalriVanBigCardVo cards, picking each row's holder from the card's template
 * code. getItemViewType turns the code into a Cons type, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder hands the item to that holder's bindCard. The adapter
 * also keeps a map from YouTube player views to their player and video string; once five views are
 * registered it adds a ready listener to each, which loads its video.
 */
package app.adapter2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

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
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import galrivan.GalriVanBaseHolder;
import galrivan.GalriVanBigCardHolder;
import galrivan.GalriVanBigCardViewHolder;
import galrivan.GalriVanBigCardViewHolder2;
import galrivan.GalriVanBannerHolder;
import galrivan.GalriVanBannerViewHolder;
import galrivan.GalriVanGoodsListViewHolder;
import galrivan.GalriVanListViewHolder;

/**
 * Maps GalriVanBigCardVo items to card holders by shape code. Types the base class creates
 * always take precedence.
 */
public class GalriVanBigCardAdapter extends CardAdapterBase {
  public GalriVanListener itemClickListener;
  public int columnCount;

  public GalriVanBigCardAdapter(MinovoBaseActivity activity) {
    context = this.activity = activity;
    // column_count comes from resources, so it can differ by configuration qualifier such as
    // screen size.
    columnCount = context.getResources().getInteger(R.integer.column_count);
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getItemCount() {
    // Counts only the list items with no extra footer row, so the footer branch in getItemViewType
    // is reached only for positions outside this count.
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    // The id is the item's hashCode, so items with equal hash codes share an id.
    return items.get(position).hashCode();
  }

  @Override
  public int getItemViewType(int position) {
    // Positions at or past items.size() get the footer type.
    if(position >= getItemCount()) return Cons.RECYCLE_TYPE_FOOTER;
    int result = Integer.MAX_VALUE; // CardAdapterBase maps no item types of its own
    if (result == Integer.MAX_VALUE) {
      Object obj = items.get(position);
      if(obj instanceof GalriVanBigCardVo) {
        GalriVanBigCardVo vo = (GalriVanBigCardVo) obj;
        // 카드 모양 코드별 viewType
        String shape = vo.getTMPL_TP_CD();
        // Example: code "C" returns RECYCLE_GALRIVAN_C_BODY, which onCreateViewHolder turns into
        // trend_pickup_big_card_c with a GalriVanBigCardViewHolder2. String switches compare with
        // equals, so "c" or any code other than A, C, D, E, F and H, as well as items that are not
        // GalriVanBigCardVo, fall through to RECYCLE_GALRIVAN_NONE_BODY.
        switch (shape) {
          case "A":
            return Cons.RECYCLE_GALRIVAN_A_BODY;
          case "C":
            return Cons.RECYCLE_GALRIVAN_C_BODY;
          case "D":
            return Cons.RECYCLE_GALRIVAN_D_BODY;
          case "E":
            return Cons.RECYCLE_GALRIVAN_E_BODY;
          case "F":
            return Cons.RECYCLE_GALRIVAN_F_BODY;
          case "H":
            return Cons.RECYCLE_GALRIVAN_H_BODY;
        }
      }
      return Cons.RECYCLE_GALRIVAN_NONE_BODY;
    }
    return result;
  }

  /**
   * Pairs one player with the string later passed to loadVideo; url starts empty and player null.
   */
  public class PlayerEntry  {
    public String url = "";
    public YouTubePlayer player = null;

    public String getUrl() {
      return url;
    }

    public YouTubePlayer getPlayer() {
      return player;
    }

    public void setUrl(String url) {
      this.url = url;
    }

    public void setPlayer(YouTubePlayer player) {
      this.player = player;
    }

  }
  /**
   * Keyed by the player view, so adding the same view again replaces its entry without growing the
   * map; HashMap gives no fixed order when the views are walked.
   */
  public  HashMap<YouTubePlayerView,PlayerEntry>players = new HashMap<>();

  /**
   * 플레이어 뷰별로 플레이어와 영상 URL 을 보관하고, 5개가 모이면 각 뷰에 준비 리스너를 등록한다.
   * @param playerView
   * @param player
   * @param urlVideo
   */
  public void addPlayer(YouTubePlayerView playerView, YouTubePlayer player, String urlVideo) {
    PlayerEntry pE = new PlayerEntry();
    pE.setUrl(urlVideo);
    pE.setPlayer(player);
    players.put(playerView, pE);
    // Listeners are added only while the map holds exactly five entries: a sixth distinct view
    // adds none, and each call made while the size is five, for instance re-adding a known view,
    // adds a further listener to all five views.
    if (players.size() == 5) {
      for (YouTubePlayerView pv : players.keySet()) {
        // The string is read now, so a later addPlayer for the same view does not change what this
        // listener loads.
        final String url = players.get(pv).getUrl();
        pv.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
          @Override
          public void onReady(@NotNull YouTubePlayer youTubePlayer) {
            super.onReady(youTubePlayer);
            // The ready player replaces the one stored for the view, looking the entry up again at
            // callback time.
            players.get(pv).setPlayer(youTubePlayer);
            // An empty string leaves the player without a video; otherwise it loads from second 0.
            if(!url.isEmpty()) {
              youTubePlayer.loadVideo(url, 0);
            }
          }
        });
      }
    }
  }
  public void reset(){
  }

  public void setItemClickListener(GalriVanListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // Each branch casts the item to GalriVanBigCardVo, so any other
    // item type throws ClassCastException. The checks are separate ifs, so a holder matching
    // several types is bound several times.
    if(holder instanceof GalriVanBigCardViewHolder ) {
      ((GalriVanBigCardViewHolder)holder).bindCard((GalriVanBigCardVo)items.get(position), GalriVanBaseHolder.TYPE_BANNER_SECTION);
    }
    if(holder instanceof GalriVanListViewHolder ) {
      ((GalriVanListViewHolder)holder).bindCard((GalriVanBigCardVo)items.get(position), GalriVanBaseHolder.TYPE_BANNER_SECTION);
    }
    if(holder instanceof GalriVanBigCardViewHolder2 ) {
      ((GalriVanBigCardViewHolder2)holder).bindCard((GalriVanBigCardVo)items.get(position), GalriVanBaseHolder.TYPE_BANNER_SECTION);
    }
    if(holder instanceof GalriVanGoodsListViewHolder ) {
      ((GalriVanGoodsListViewHolder)holder).bindCard((GalriVanBigCardVo)items.get(position), GalriVanBaseHolder.TYPE_BANNER_SECTION);
    }
    if(holder instanceof GalriVanBannerViewHolder ) {
      ((GalriVanBannerViewHolder)holder).bindCard((GalriVanBigCardVo)items.get(position), GalriVanBaseHolder.TYPE_BANNER_SECTION);
    }
    if(holder instanceof GalriVanBannerHolder ) {
      ((GalriVanBannerHolder)holder).bindCard((GalriVanBigCardVo)items.get(position), GalriVanBaseHolder.TYPE_BANNER_SECTION);
    }
    if(holder instanceof GalriVanBigCardHolder ) {
      ((GalriVanBigCardHolder)holder).bindCard((GalriVanBigCardVo)items.get(position), GalriVanBaseHolder.TYPE_BANNER_SECTION);
    }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    AppUtils.log("GalriVanBigCardAdapter onCreateViewHolder viewType "+viewType);
    RecyclerView.ViewHolder vh;

    // Holder classes created here must match the instanceof checks in onBindViewHolder, or their
    // rows are created but never bound.
    if(viewType == Cons.RECYCLE_GALRIVAN_A_BODY) {
      View convertView = inflater.inflate(R.layout.trend_pickup_big_card_a, parent, false);
      vh = new GalriVanBigCardViewHolder(convertView, activity, true);
    } else if(viewType == Cons.RECYCLE_GALRIVAN_B_BODY) {
      View convertView = inflater.inflate(R.layout.trend_pickup_list, parent, false);
      vh = new galrivan.GalriVanListViewHolder(convertView,activity);
    } else if(viewType == Cons.RECYCLE_GALRIVAN_C_BODY) {
      View convertView = inflater.inflate(R.layout.trend_pickup_big_card_c, parent, false);
      vh = new GalriVanBigCardViewHolder2(convertView, activity,true);
    } else if(viewType == Cons.RECYCLE_GALRIVAN_D_BODY) {
      View convertView = inflater.inflate(R.layout.trend_pickup_goods_list, parent, false);
      vh = new GalriVanGoodsListViewHolder(convertView, activity,true);
    } else if(viewType == Cons.RECYCLE_GALRIVAN_E_BODY) {
      View convertView = inflater.inflate(R.layout.trend_pickup_banner, parent, false);
      vh = new GalriVanBannerViewHolder(convertView, activity,true);
    } else if(viewType == Cons.RECYCLE_GALRIVAN_F_BODY) {
      View convertView = inflater.inflate(R.layout.trend_pickup_banner_holder, parent, false);
      vh = new GalriVanBannerHolder(convertView, activity,true);
    } else if(viewType == Cons.RECYCLE_GALRIVAN_H_BODY) {
      View convertView = inflater.inflate(R.layout.trend_pickup_big_card_h, parent, false);
      vh = new GalriVanBigCardHolder(convertView, activity,true);
    } else {
      // Every other viewType gets the item_footer layout and a FooterViewHolder.
      View convertView = inflater.inflate(R.layout.item_footer, parent, false);
      vh = new FooterViewHolder(convertView, 0);
    }

    return vh;
  }

}
