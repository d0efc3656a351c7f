package pager;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps a PagerAdapter for LoopViewPager: inner position 0 shows the last real page and inner
 * position count + 1 the first, so swiping past either end wraps around.
 */
public class LoopPagerAdapter extends PagerAdapter {
    private final PagerAdapter adapter;
    private boolean boundaryCaching;
    private final SparseArray<Object> boundaryCache = new SparseArray<>();

    public LoopPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public PagerAdapter getRealAdapter() {
        return adapter;
    }

    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    /** Inner 0 maps to the last real page, inner count + 1 to the first. */
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) return 0;
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0) realPosition += realCount;
        return realPosition;
    }

    public int toInnerPosition(int realPosition) {
        return realPosition + 1;
    }

    @Override
    public int getCount() {
        return getRealCount() + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = toRealPosition(position);
        Object cached = boundaryCaching ? boundaryCache.get(realPosition) : null;
        if (cached != null) {
            boundaryCache.remove(realPosition);
            return cached;
        }
        return adapter.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With boundary caching the two extra pages are not destroyed but kept in boundaryCache,
        // since they are the same real pages; instantiateItem hands them back for that position.
        if (boundaryCaching && (position == 0 || position == getCount() - 1)) {
            boundaryCache.put(toRealPosition(position), object);
            return;
        }
        adapter.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, position, object);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }
}
