/*
 * Builds the buffer tab screen from the BUF_TAB entry in the saved data from ExtraFragmentData: it
 * sets the frame's background color and banner image, makes a banner tap open the configured link,
 * and inflates a footer into frame_buf_footer. The click listener reads fields that are assigned
 * later in onCreateView, so it only sees real values once that method has run. When the data is
 * missing, empty or malformed, the frame falls back to color #fee178 and the bg_tab drawable. The
 * lifecycle overrides only forward to the superclass.
 */
package com.minovo.android.act.main.mainFragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.extend.BaseRecyclerFragment;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.ExtraFragmentData;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.views.holder.FooterHolder;

import org.json.JSONObject;

/**
 * 프래그먼트 현재위치 : 메인 > 버퍼탭
 */

public class MainBufferFragment extends BaseRecyclerFragment {
    View root;
    @Override
    public void showErrorPage(){isFragmentUIActive();}


    /**
     * Stores the id in the arguments bundle under "id". This class never reads it back.
     */
    public static MainBufferFragment newInstance(int id) {
        MainBufferFragment fragment = new MainBufferFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mInflater = inflater;
        root = inflater.inflate(R.layout.frag_buf, container, false);

        // BUF_TAB_LINK is read when the banner is tapped, not when the listener is set. The
        // activity's shouldOverrideUrlLoading gets the first chance to handle the link. Only when
        // it returns false is the link opened with Utils.goMinovoBrowser. A null or empty link
        // does nothing.
        root.findViewById(R.id.iv_buf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != BUF_TAB_LINK && !BUF_TAB_LINK.isEmpty())
                    {
                        if(!((BaseActivity) requireActivity()).shouldOverrideUrlLoading(null,BUF_TAB_LINK,null))
                        Utils.goMinovoBrowser(BUF_TAB_LINK,(BaseActivity) getActivity());
                    }
                if(!Utils.isEmpty(BUF_TAB_IMAGE))
                {
                    Uri report_uri =	Uri.parse(BUF_TAB_IMAGE);

                }
            }
        });
        iv = root.findViewById(R.id.iv_buf);
        // If saveData is null, the getJSONObject call below throws, and the catch block shows the
        // fallback.
        JSONObject saveData = ExtraFragmentData.getInstance((BaseActivity) getActivity()).getSaveData();

        try
        {
            // If BUF_TAB is missing or a value is malformed, the exception skips the rest of this
            // block and the default yellow and bg_tab are shown instead.
            JSONObject buf = saveData.getJSONObject("BUF_TAB");
            // The image address is the prefix followed by the AOS part, and the suffix is added
            // only when loading. For example, prefix "P" and part "N" store "PN", and the request
            // is for "PN_aos.jpg".
            BUF_TAB_IMAGE = Utils.getData(buf, "BUF_TAB_IMAGE_PREURL") + Utils.getData(buf, "BUF_TAB_IMAGE_AOS");
            BUF_TAB_COLOR = Utils.getData(buf, "BUF_TAB_COLOR_AOS");
            BUF_TAB_LINK  = Utils.getData(buf, "BUF_TAB_LINK_AOS");
            Utils.Print("MainBufferFragment onCreateView " + buf.toString());
            Utils.Print("MainBufferFragment onCreateView " +  BUF_TAB_IMAGE + " " + BUF_TAB_COLOR + " " +BUF_TAB_LINK);
            Utils.Print("MainBufferFragment imageurl " + BUF_TAB_IMAGE +"_aos.jpg");

            // The color is given a leading '#', so it must be bare hex such as "fee178". Any other
            // value makes parseColor throw, and the catch block applies the fallback.
            if(!Utils.isEmpty(BUF_TAB_COLOR) && !Utils.isEmpty(BUF_TAB_IMAGE) )
            {
                root.findViewById(R.id.frame_buf).setBackgroundColor(Color.parseColor("#"+BUF_TAB_COLOR));
                 String  url =BUF_TAB_IMAGE  +"_aos.jpg";
                Utils.Print("MainBufferFragment url " +url  );
                // 캐시에 없으면 기본 배경을 보여주고 네트워크에서 다시 불러온다
                Glide.with(this).load(url).onlyRetrieveFromCache(true).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        root.findViewById(R.id.frame_buf).setBackgroundColor(Color.parseColor("#fee178"));
                        iv.setImageResource(R.drawable.bg_tab);
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if(null != getActivity())
                                GlideUtil.Companion.setImageForGlideSimple((MainActivity)getActivity(), url, iv);
                            }
                        });

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(iv);

                  }
            else
            {
                Utils.Print("HomeAdPagerAdapter no image ");
                // This is the same fallback as the catch block and the cache-miss path, used when
                // the color or the image address is empty.
                root.findViewById(R.id.frame_buf).setBackgroundColor(Color.parseColor("#fee178"));
                iv.setImageResource(R.drawable.bg_tab);

            }
        }
        catch (Exception e)
        {
            Utils.Print("MainBufferFragment onCreateView " + e);
            root.findViewById(R.id.frame_buf).setBackgroundColor(Color.parseColor("#fee178"));
            iv.setImageResource(R.drawable.bg_tab);
        }

        try
        {
            // Because attachToRoot is true, inflate returns frame_buf_footer itself, so
            // FooterHolder wraps that container. A failure here, including an activity that is not
            // a MinovoBaseActivity, is only logged, and the tab still shows without a footer.
            View  view =           mInflater.inflate(R.layout.cell_minovo_footer_2020, root.findViewById(R.id.frame_buf_footer), true);
            FooterHolder holder = new FooterHolder(view);
            holder.bindData(Utils.getData(saveData, "FOOTER_OBJ"),(app.main.activity.MinovoBaseActivity)getActivity(),mInflater);
        }
        catch (Exception e)
        {
            Utils.Print("MainBufferFragment footer " + e);
        }


        return root;
    }


    /**
     * Assigned in onCreateView, and read later by the Glide callbacks and the click listener.
     */
    ImageView iv;
     LayoutInflater mInflater;
    /**
     * Holds the image address without the "_aos.jpg" suffix.
     */
    String BUF_TAB_IMAGE;
    String BUF_TAB_COLOR;
    String BUF_TAB_LINK;




    /**
     * These lifecycle overrides add nothing beyond calling the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
