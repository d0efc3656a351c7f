/*
 * A slide-up bottom sheet that lists one kind of zzim group (folder, category or shopping mall)
 * and reports the tapped group to a listener. The host first calls prepareData to pass the
 * activity and an optional backdrop. It then calls onBind with a MyZzimGroup and a mode; onBind
 * picks the matching list, copies it into BottomData rows for the inner adapter, and sets the
 * header and buttons. showBottomSheet and hideBottomSheet slide the sheet in and out, while the
 * two animation listeners keep BottomSheetAniState and visibility in step. Tapping a row logs an
 * event, passes the group at the same index in mGroupList to the listener, and hides the layout.
 */
package com.minovo.android.act.main.mygoods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.newzzim.MyZzimGroup;
import com.minovo.android.act.main.newzzim.ZzimMyActivity;
import com.minovo.android.act.main.newzzim.ZzimMyPresenter;
import com.minovo.android.adapter.BottomData;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;

import java.util.ArrayList;

/**
 * The view itself is the animated sheet, since initialize sets mMainLayout to this.
 */
public class ZzimGroupListViewLayout extends LinearLayout {

    TranslateAnimation aniBottomSheetUp; //시트가 올라오는 애니
    TranslateAnimation aniBottomSheetDown; //시트가 내려가는 애니
    LinearLayout mMainLayout; //시트전체

    /**
     * Taps on it call hideBottomSheet, and its visibility follows the sheet's animation callbacks.
     */
    public LinearLayout frame_bottom_background; //시트와 관련없는 영역을 터치했을때 시트를 내리기 위해

    /**
     * The animation listeners write only these four values into BottomSheetAniState.
     */
    public static int BOTTOMANI_UP = 1; //최종up 상태
    public static int BOTTOMANI_UPING = 0; //up 애니실행중
    public static int BOTTOMANI_DOWNNING = 2; //down 애니 실행중
    public static int BOTTOMANI_DOWN = 3; // 최종down 상태
    /**
     * It starts at 0, which equals BOTTOMANI_UPING, so hideBottomSheet plays the down slide even
     * before any show unless setBottonAniState changes it first.
     */
    int BottomSheetAniState; //현재 시트의 상태저장
    int BottomAniState;

    int BottomMoveSize;


    /**
     * May be null, in which case a row tap only logs and hides.
     */
    private OnGroupChangeListener mListener;

    public interface OnGroupChangeListener {
        void onChange(MyZzimGroup.ZzimGroup group , int position);
    }

    public void setOnGroupChangeListener(OnGroupChangeListener listener){
        this.mListener = listener;
    }

    private LinearLayout btn_close;
    private LinearLayout btn_zzim_folder_manager;//폴더관리
    private TextView tv_header_title;            //헤더 타이틀

    private Context mContext;
    private Activity mActivity;

    private boolean isFirst =false;

    private RecyclerView mRecycler;

    public ZzimGroupListViewLayout(Context context) {
        super(context);

        this.initialize(context);

    }

    public ZzimGroupListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize(context);
    }

    /**
     * Both constructors call this. It inflates cell_zzim_bottom with attachToRoot true, so the
     * findViewById lookups search the inflated children. The animations are built last and read
     * Cons.MAIN_SCREEN_HEIGHT at that moment, so that value must already be set when the view is
     * created.
     */
    public void initialize(Context context){
        LayoutInflater.from(context).inflate(R.layout.cell_zzim_bottom, this, true);
        mContext = context;


        mRecycler = (RecyclerView) findViewById(R.id.recyclerview);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        btn_close = (LinearLayout)findViewById(R.id.btn_close);
        btn_zzim_folder_manager = (LinearLayout)findViewById(R.id.btn_zzim_folder_manager);

        frame_bottom_background = (LinearLayout)findViewById(R.id.frame_bottom_background);
        frame_bottom_background.setOnClickListener(view -> {
            this.hideBottomSheet();
        });

        tv_header_title = (TextView)findViewById(R.id.tv_header_title);
        mMainLayout = this;
        setAnimation();
    }

    /**
     * Builds two 500 ms slides on the Y axis, measured in absolute pixels: up runs from
     * MAIN_SCREEN_HEIGHT to 0 and down runs from 0 to MAIN_SCREEN_HEIGHT. For example, with a
     * height of 1920 the sheet starts 1920 px below its place and ends at offset 0. Fill before
     * and after are on, so the view holds the start offset before the run and the end offset after
     * it.
     */
    private void setAnimation() {
        aniBottomSheetUp = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, Cons.MAIN_SCREEN_HEIGHT, Animation.ABSOLUTE, 0);
        aniBottomSheetUp.setDuration(500);  // animation duration
        aniBottomSheetUp.setFillAfter(true);
        aniBottomSheetUp.setFillBefore(true);
        aniBottomSheetUp.setFillEnabled(true);
        aniBottomSheetUp.setInterpolator(new DecelerateInterpolator());
        aniBottomSheetUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Utils.Print("onScrolled onAnimationStart aniUp");

                // The state is set at start, so a hide asked for mid-slide still passes the check
                // in hideBottomSheet.
                BottomSheetAniState = BOTTOMANI_UPING;

                // After a finished down slide the view is GONE, so it must be made visible here
                // for the slide to be seen.
                mMainLayout.setVisibility(View.VISIBLE);
                frame_bottom_background.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Utils.Print("onScrolled onAnimationEnd aniUp");
                BottomSheetAniState = BOTTOMANI_UP;

                mMainLayout.setVisibility(View.VISIBLE);
                frame_bottom_background.setVisibility(VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Utils.Print("onScrolled onAnimationRepeat ");
            }
        });

        aniBottomSheetDown  = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, Cons.MAIN_SCREEN_HEIGHT);
        aniBottomSheetDown.setDuration(500);  // animation duration
        aniBottomSheetDown.setFillAfter(true);
        aniBottomSheetDown.setFillBefore(true);
        aniBottomSheetDown.setFillEnabled(true);
        aniBottomSheetDown.setInterpolator(new AccelerateDecelerateInterpolator());
        aniBottomSheetDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Utils.Print("onScrolled onAnimationStart aniDown");

                BottomSheetAniState = BOTTOMANI_DOWNNING;

                mMainLayout.setVisibility(View.VISIBLE);
                frame_bottom_background.setVisibility(VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                Utils.Print("onScrolled onAnimationEnd aniDown");

                // Only this end callback makes the sheet and the backdrop GONE; after it,
                // hideBottomSheet does nothing until the next show.
                BottomSheetAniState = BOTTOMANI_DOWN;
                mMainLayout.setVisibility(View.GONE);
                frame_bottom_background.setVisibility(GONE);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Utils.Print("onAnimationRepeat ");
            }
        });


    }
    FrameLayout mFramebackbg;

    /**
     * Must run before any tap in the sheet, because the close, folder manager and row handlers all
     * call mActivity.getApplication(). mFramebackbg may be null.
     */
    public void prepareData(Activity mActivity, FrameLayout mFramebackbg) {
        this.mActivity = mActivity;
        this.mFramebackbg = mFramebackbg;
    }

    private ArrayList<MyZzimGroup.ZzimGroup> mGroupList= new ArrayList<MyZzimGroup.ZzimGroup>();

    boolean isFolder = false; //현재 폴더선택인지 카테고리 선택인지 체크
    int GROUPTYPE = 0; // 폴더 카테고리 쇼핑몰 선택중 어떤 것인지 저장
    BottomItemAdapter listAdapter;
    /**
     * Each call replaces mGroupList and the adapter. data must be a MyZzimGroup, and a type that
     * matches neither MODE_FOLDER nor MODE_CATEGORY is treated as the shopping mall list.
     */
    public void onBind(Object data,int type){

        isFirst = true;

        this.GROUPTYPE  =type;
        if(type == ZzimMyPresenter.Companion.getMODE_FOLDER()){
            isFolder = true;
            mGroupList = ((MyZzimGroup)data).getFolderList();
        }else if(type == ZzimMyPresenter.Companion.getMODE_CATEGORY()){
            isFolder = false;
            mGroupList = ((MyZzimGroup)data).getCategoryList();
        }else{
            isFolder = false;
            mGroupList = ((MyZzimGroup)data).getShoppingmallList();
        }

        listAdapter = new BottomItemAdapter();


        // Rows are added in the same order as mGroupList, so an adapter position is also an index
        // into mGroupList when a row is tapped.
        ArrayList<BottomData> listItem = new ArrayList<>();

        for(int i=0;i< mGroupList.size();i++) {
            MyZzimGroup.ZzimGroup groupData = mGroupList.get(i);
            listItem.add(new BottomData(groupData.getGroup_name(),
                    groupData.getGroup_id(),
                    groupData.getGroup_count(),
                    groupData.is_select()));
        }
        listAdapter.setData(listItem);
        mRecycler.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        // Each onBind sets this listener again, replacing the one from the previous bind.
        btn_close.setOnClickListener(view -> {

            // The event is logged only when the host is a ZzimMyActivity, and its label depends on
            // the host's current fragment mode; the sheet hides either way.
            if(mActivity instanceof  ZzimMyActivity){
                if(((ZzimMyActivity)mActivity).currentFragmentMode()==ZzimMyActivity.Companion.getMODE_MY_ZZIM_FRAGMENT()){
                    ((ApplicationMinovo) mActivity.getApplication()).doEventTrackerFA("mylist_zzim", "filter_cate_cancel");
                }else{
                    ((ApplicationMinovo) mActivity.getApplication()).doEventTrackerFA("mylist_zzim_brandstore", "filter_cate_cancel");
                }
            }


            this.hideBottomSheet();
        });

        // Only folder mode shows the folder manager button. Other modes hide it, so a handler left
        // from an earlier folder bind stays attached but cannot be tapped.
        if(type == ZzimMyPresenter.Companion.getMODE_FOLDER()){
            tv_header_title.setText("폴더 선택");
            btn_zzim_folder_manager.setVisibility(View.VISIBLE);
            btn_zzim_folder_manager.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((ApplicationMinovo) mActivity.getApplication()).doEventTrackerFA("mylist_zzim", "filter_folder_set");

                    // mActivity is cast without a check, so folder mode needs a ZzimMyActivity
                    // host; the manager screen starts through its startActivityAddAnimation with
                    // Cons.ZZIM_FOLDER_MANAGER.
                    Intent i = new Intent(mContext, ZzimFolderManagerActivity.class);
                    ((ZzimMyActivity) mActivity).startActivityAddAnimation(i, Cons.ZZIM_FOLDER_MANAGER);
                }
            });
        }else if(type == ZzimMyPresenter.Companion.getMODE_CATEGORY()){
            tv_header_title.setText("카테고리 선택");
            btn_zzim_folder_manager.setVisibility(View.GONE);
        }else{
            tv_header_title.setText("쇼핑몰 선택");
            btn_zzim_folder_manager.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the slide-up from any state, and the up listener then sets the state and visibility.
     */
    public void showBottomSheet() {
        mMainLayout.startAnimation(aniBottomSheetUp);
    }

    /**
     * Animates only when the sheet is up or rising. When it is already down or falling the call
     * does nothing, so repeated taps do not restart the slide.
     */
    public void hideBottomSheet() {
        if(BottomSheetAniState == BOTTOMANI_UP || BottomSheetAniState == BOTTOMANI_UPING) {
            mMainLayout.startAnimation(aniBottomSheetDown);

            if(mFramebackbg != null ){
                // The 500 ms delay equals the down slide's duration, so the host's backdrop
                // disappears just as the sheet finishes leaving.
                mFramebackbg.postDelayed(new Runnable() {
                    @Override
                    public  void run() {

                        mFramebackbg.setVisibility(View.GONE);
                    }
                }, 500);
            }
        }
    }

    /**
     * Returns BottomSheetAniState, the field the animation listeners update.
     */
    public int getBottomAniState(){
        return BottomSheetAniState;
    }

    /**
     * Lets the host force the state, which decides whether hideBottomSheet will animate; it does
     * not change visibility.
     */
    public void setBottonAniState(int state){

        this.BottomSheetAniState = state;
    }


    /**
     * Keeps its own row list, which setData clears and refills; a null list leaves it empty.
     */
    private class BottomItemAdapter extends RecyclerView.Adapter {
        private ArrayList<BottomData> itemList = new ArrayList<>();



        private void setData(ArrayList<BottomData> data) {
            itemList.clear();
            if(data != null)
                itemList.addAll(data);

            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_recycler_bottom_sheet, parent, false);

            return new MyItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyItemViewHolder _holder = ((MyItemViewHolder) holder);
            _holder.onBind(itemList.get(position),position,mListener);
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }
    }


    public class MyItemViewHolder extends RecyclerView.ViewHolder {

        ImageView img_icon;
        TextView tv_title;
        RelativeLayout frame_bottom_item;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            img_icon = (ImageView) itemView.findViewById(R.id.img_icon);
            tv_title = (TextView) itemView.findViewById(R.id.tv_header_title);
            frame_bottom_item = (RelativeLayout) itemView.findViewById(R.id.frame_bottom_item);

        }

        public void onBind(BottomData item, int pos, OnGroupChangeListener listener) {

            // Titles containing 전체 are shown unchanged and in bold. All other titles get the count
            // appended, so a title Shoes with count 12 shows as "Shoes (12)".
            String title = "";
            if(item.title.contains("전체")){
                title = item.title;
            }else{
                title = item.title+" ("+item.count+")";
            }

            tv_title.setText(title);
            // A selected row shows the icon, blue text and the highlighted border; other rows get
            // grey text and the plain border.
            if(item.isSelect){
                img_icon.setVisibility(View.VISIBLE);
                tv_title.setTextColor(Color.parseColor("#1a70dd"));
                frame_bottom_item.setBackgroundResource(R.drawable.border_fafcff_d4e1e8);

            }else{
                img_icon.setVisibility(View.GONE);
                tv_title.setTextColor(getResources().getColor(R.color.text_555555));
                frame_bottom_item.setBackgroundResource(R.drawable.border_eeeeee2);
            }

            if(title.contains("전체")){
                tv_title.setTypeface(null, Typeface.BOLD);
            }else{
                tv_title.setTypeface(null, Typeface.NORMAL);
            }

            frame_bottom_item.setOnClickListener((v)->{
                // The event label follows the group kind: a folder event, or a category or brand
                // store event depending on the host's fragment mode. Outside folder mode nothing
                // is logged for a host that is not a ZzimMyActivity.
                if(isFolder){
                    //폴더
                    ((ApplicationMinovo) mActivity.getApplication()).doEventTrackerFA("mylist_zzim", "filter_folder_select");
                }else{

                    if(mActivity instanceof  ZzimMyActivity){
                        if(((ZzimMyActivity)mActivity).currentFragmentMode()==ZzimMyActivity.Companion.getMODE_MY_ZZIM_FRAGMENT()){
                            //카테고리
                            ((ApplicationMinovo) mActivity.getApplication()).doEventTrackerFA("mylist_zzim", "filter_cate_select");
                        }else{
                            //브랜드 스토어
                            ((ApplicationMinovo) mActivity.getApplication()).doEventTrackerFA("mylist_zzim_brandstore", "filter_cate_select");
                        }
                    }
                }

                if(listener != null){
                    // mGroupList is read at tap time, so the group comes from the latest onBind at
                    // the tapped row's index.
                    listener.onChange(mGroupList.get(pos),pos);
                }

                // Hides the whole view at once, with no slide-down and no change to
                // BottomSheetAniState.
                setVisibility(View.GONE);
            });
        }
    }
}
