/*
 * Checks that ImageViewTarget's load callbacks set and clear the view's drawable, and that two
 * targets are equal when they wrap the same ImageView and unequal when they wrap different ones.
 */
package app.image3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTargetTest {

    @Test
    public void loadCallbacksPutTheDrawableOnTheView() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageViewTarget target = new ImageViewTarget(view);
        ColorDrawable placeholder = new ColorDrawable(0xff00ff00);

        // The placeholder given to onLoadStarted is shown at once; onLoadCleared with null then
        // removes it.
        target.onLoadStarted(placeholder);
        assertSame(placeholder, view.getDrawable());
        target.onLoadCleared(null);
        assertNull(view.getDrawable());
    }

    @Test
    public void targetsAreEqualByTheirView() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        assertEquals(new ImageViewTarget(view), new ImageViewTarget(view));
        // A different ImageView makes the targets unequal, even though both views are new and
        // alike.
        assertNotEquals(new ImageViewTarget(view), new ImageViewTarget(new ImageView(RuntimeEnvironment.getApplication())));
    }
}
