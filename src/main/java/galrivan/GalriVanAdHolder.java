/*
 * Binds one ad entry into a list row: the background color and the HTML-formatted title and
 * subtitle come from the ad value object, and a tap anywhere on the row opens the ad's URL.
 */
package galrivan;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.vo.galrivan.GalriVanADVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;

import app.main.activity.MinovoBaseActivity;

public class GalriVanAdHolder extends GalriVanDetailHolder {

    public TextView adTitleView;
    public TextView adSubtitleView;
    public LinearLayout backgroundLayout;

    public GalriVanADVo adVo;

    public GalriVanAdHolder(View itemView, MinovoBaseActivity act, GalriVanBigCardVo vomother) {
        super(itemView, act);

        setBigCard(vomother);


        backgroundLayout = itemView.findViewById(R.id.adBackgroundLayout);
        adTitleView = itemView.findViewById(R.id.adTitleText);
        adSubtitleView = itemView.findViewById(R.id.adSubtitleText);
        itemView.setOnClickListener(this);
    }

    public void bindAd(Object vo) {
        // Callers must pass a GalriVanADVo, or the cast throws. The stored ad is what onClick
        // later reads, so binding has to come before any click.
        adVo = (GalriVanADVo) vo;

        String color = adVo.getBgColor();
        // Color.parseColor needs a leading '#', so a bare hex value such as ff8800 becomes #ff8800
        // before parsing.
        if(!color.contains("#")) {
            color = "#" + color;
        }
        backgroundLayout.setBackgroundColor(Color.parseColor(color));
        adTitleView.setText(Html.fromHtml(adVo.getTitle()));
        adSubtitleView.setText(Html.fromHtml(adVo.getSubTitle()));
    }

    @Override
    public void onClick(View v) {
        // The URL is opened only when it is well formed and the activity's gate check does not
        // claim it. Otherwise the tap does nothing here.
        if(URLUtil.isValidUrl(adVo.getUrl()) && !activity.handleMinovoGate(adVo.getUrl())) {
            activity.loadUrlIfValid(null, adVo.getUrl(), null);
        }
    }
}
