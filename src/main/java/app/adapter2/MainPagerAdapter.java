/*
 * Feeds the main screen's ViewPager with tab fragments read from MainTabDataUtil for the activity.
 * Because every page reports POSITION_NONE, each accepted notifyDataSetChanged makes the pager
 * drop its pages and ask getItem for them again.
 */
package app.adapter2;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.minovo.android.extend.BaseFragment;

import com.minovo.android.act.main.MainActivity;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.ErrorLogger;
import com.minovo.android.util.MainTabDataUtil;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
  public MainActivity activity;

  public MainPagerAdapter(FragmentManager fm,
                          MainActivity mainActivity) {
    // Only the visible fragment is resumed; the other kept fragments stay at most started.
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    activity = mainActivity;
  }
  @Override
  public BaseFragment getItem(int position) {
    // Tab fragments that are not BaseFragment throw ClassCastException here.
    return (BaseFragment) MainTabDataUtil.getInstance(activity).getTab(position).getFragment();
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  /** The saved pages are not taken back: buildTabs has cleared them and getItem gives the pages anew. */
  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
  }

  @Override
  public int getCount() {
    // If reading the tab count throws, the exception is swallowed and the pager sees zero pages.
    int result = 0;
    try{
      result = MainTabDataUtil.getInstance(activity).getTabCount();
    }catch (Exception e) {
    }
    return result;
  }

  @Override
  public void notifyDataSetChanged() {
    try {
      // Refresh runs only when the count from getCount equals a direct read; if anything here
      // throws, the trace is printed and, unless SKIP_ERROR_REPORT is set, the count getCount
      // reports is sent to ErrorLogger.
      if (getCount() == MainTabDataUtil.getInstance(activity).getTabCount()) {
        super.notifyDataSetChanged();
      }
    } catch(Exception e) {
      e.printStackTrace();
      if(!Constants2.SKIP_ERROR_REPORT) ErrorLogger.getInstance(activity).sendErrorLog("TEST_EXCEPTION", "MAIN VIEWPAGER COUNT > "+getCount(),"0");
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return super.isViewFromObject(view, object);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    super.destroyItem(container, position, object);
  }
}
