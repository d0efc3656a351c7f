/*
 * Feeds a RecyclerView from the mixed items list inherited from CardAdapterBase. getItemViewType
 * picks a view type from each item's class and flags, and onCreateViewHolder inflates the matching
 * layout or binding into a holder. onBindViewHolder then branches on the holder class and casts
 * the item at that position to the type that holder expects. The two mappings must stay in step: a
 * type onCreateViewHolder doesn't know becomes a progress holder, and a holder class
 * onBindViewHolder doesn't list stays unbound. The activity, inflater and presenter set in the
 * constructor are passed to the holders that use them.
 */
package com.minovo.android.browser;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.views.holder.FooterHolder;
import com.minovo.android.views.holder.ProgressViewHolder;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.pelvator.EmptyVo;

import app.main.activity.MinovoBaseActivity;
import app.binding.ShopLoginBinding;
import app.binding.ShopLoginBinding2;
import app.list.CardAdapterBase;
import sitelogin.SiteDefine;

import java.util.ArrayList;

public class BrowserAdapter extends CardAdapterBase implements View.OnClickListener {

    /**
     * View type codes. They only need to differ from each other and from the fallback 1000
     * returned for unknown items.
     */
    public final static int VIEW_TYPE_HEADER = 10;
    public final static int VIEW_TYPE_ITEM = 11;
    public final static int VIEW_TYPE_SHOP_ITEM = 12;
    public final static int VIEW_TYPE_EMPTY= 13;
    public final static int VIEW_TYPE_ITEM_COMPACT= 14;

    public final static int VIEW_TYPE_NOTICE= 16;
    public final static int VIEW_TYPE_ITEM_LIST= 15;
    public final static int VIEW_TYPE_FOOTER = 18;


    public MinovoShoppingmallListPresenter presenter;


    /**
     * The inflater comes from the activity's system service, so holders inflate their views with
     * the activity as context.
     */
    public BrowserAdapter(MinovoBaseActivity context, MinovoShoppingmallListPresenter presenter) {
        this.activity = context;
        this.inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each item's hashCode, so equal items share an id, and an item whose
        // hashCode changes gets a new id.
        return items.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first matching class wins. A null item or an unmatched class
        // gets 1000. A LoginListItem whose total equals the header type constant gets the full
        // header layout, and any other LoginListItem gets the compact one. A SiteDefine with
        // forceReload set gets the setup layout, and the others get the list layout.
        Object item = items.get(position);
        if ((item != null)) {
            if((item instanceof LoginListTypes.LoginListState))
                return VIEW_TYPE_HEADER;
            if((item instanceof LoginListTypes.LoginListItem)) {
                if( ((LoginListTypes.LoginListItem)item).getTotal()==LoginListTypes.Companion.getTypeHeader())
                    return VIEW_TYPE_ITEM;
                return VIEW_TYPE_ITEM_COMPACT;
            }
            if((item instanceof SiteDefine)) {
                if( ((SiteDefine)item).forceReload  )
                    return VIEW_TYPE_SHOP_ITEM;
                else
                    return VIEW_TYPE_ITEM_LIST;
            }
            if((item instanceof FooterVo))
                return VIEW_TYPE_FOOTER;
             if((item instanceof EmptyVo))
                return VIEW_TYPE_EMPTY;
            if((item instanceof LoginListTypes.LoginListEmpty))
                return VIEW_TYPE_NOTICE;
        }
        return 1000;
    }



    /**
     * Empties the backing list without notifying observers, so callers notify the adapter
     * themselves.
     */
    public void clearItems(){
        items.clear();
    }

    /**
     * Returns the backing list itself, so changes made through it reach the adapter directly and
     * also need a notify call.
     */
    public ArrayList<Object> getItems(){
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Each branch tests the holder class, and each cast of item assumes getItemViewType sent
        // that item class to that holder. ShopLoginHeaderHolder serves both VIEW_TYPE_ITEM and
        // VIEW_TYPE_ITEM_COMPACT, and the notice and footer holders read nothing from the item.
        if(holder instanceof ShopLoginControlHolder){
            ((ShopLoginControlHolder)holder).bind((LoginListTypes.LoginListState)item);
        }else if(holder instanceof ShopLoginHeaderHolder){
            ((ShopLoginHeaderHolder)holder).bind((LoginListTypes.LoginListItem)item);
        }else if(holder instanceof ShopLoginSpacerHolder){
            // spacer has nothing to bind
        }else if(holder instanceof NufariViewHolder ){
            ((NufariViewHolder)holder).bindNotice(activity);
        }else if(holder instanceof ShopLoginSetupHolder ){
            ((ShopLoginSetupHolder)holder).bind((SiteDefine) item);
        }else if(holder instanceof ShopLoginNotConShopHolder){
            ((ShopLoginNotConShopHolder)holder).bind((SiteDefine) item);
        }else if(holder instanceof FooterHolder){
            ((FooterHolder)holder).render(activity,inflater);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to one layout. The two SiteDefine types inflate through view binding
        // classes instead of a raw layout id.
        if (viewType == VIEW_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.shop_login_control, parent, false);
            return new ShopLoginControlHolder(activity,view);
        } else if (viewType == VIEW_TYPE_ITEM) {
            return new ShopLoginHeaderHolder(presenter,inflater.inflate(R.layout.shop_login_header, parent, false));
        }else if (viewType == VIEW_TYPE_ITEM_COMPACT) {
            return new ShopLoginHeaderHolder(presenter,inflater.inflate(R.layout.shop_login_header_compact, parent, false));
        }else  if (viewType == VIEW_TYPE_EMPTY) {
            return new ShopLoginSpacerHolder(inflater.inflate(R.layout.shop_login_spacer, parent, false));
        }else  if (viewType == VIEW_TYPE_NOTICE) {
            return new NufariViewHolder(activity,inflater.inflate(R.layout.browser_notice, parent, false));
        }else  if (viewType == VIEW_TYPE_SHOP_ITEM) {
            return new ShopLoginSetupHolder(presenter, ShopLoginBinding.inflate(inflater,parent,false));
        }
        else  if (viewType == VIEW_TYPE_ITEM_LIST) {
            return new ShopLoginNotConShopHolder(presenter, ShopLoginBinding2.inflate(inflater,parent,false));
        }
          else  if (viewType == VIEW_TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.footer,parent,false));
        }
        // Reached for 1000 and any code not listed above, so an unrecognised item shows a progress
        // row instead of failing.
        return new ProgressViewHolder(inflater.inflate(R.layout.progress, parent, false), 0);
    }
}
