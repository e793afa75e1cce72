/*
 * Checks the loading view under Robolectric: the order and pixels of its four ball layers, how its
 * animator turns them and stops on detach, and how it measures and lays itself out. setUp gives
 * each test a view attached to a resumed activity and sized to exactly 200 by 200, and the pixel
 * coordinates below depend on that size.
 */
package app.brivirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BriviRioLoadViewTest {
    private Activity activity;
    private BriviRioLoadView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new BriviRioLoadView(activity);
        activity.addContentView(view, new FrameLayout.LayoutParams(200, 200));
        // Measuring and laying out by hand fixes the size now instead of waiting for a layout pass
        // the looper has not run.
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
    }

    @Test
    public void drawsFourWhiteBallsAtQuarterTurnsInZOrder() {
        List<Class<?>> order = new ArrayList<>();
        for (BaseBallLayer layer : view.getMLayersSet()) {
            order.add(layer.getClass());
        }
        // The layer set's iteration order is its draw order, so this list is the z-order.
        assertEquals(Arrays.asList(BallLayer0.class, BallLayer90.class, BallLayer180.class,
            BallLayer270.class), order);

        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // 0.5 of the half width from the centre, radius 0.2 of it: 20 px balls 50 px off each axis
        for (int[] p : new int[][] {{50, 50}, {150, 50}, {150, 150}, {50, 150}, {50, 66}}) {
            assertEquals(Color.WHITE, bitmap.getPixel(p[0], p[1]));
        }
        for (int[] p : new int[][] {{100, 100}, {50, 74}, {100, 50}}) {
            // 0 is fully transparent: the new bitmap starts clear, and the centre and the gap
            // between balls receive no paint.
            assertEquals(0, bitmap.getPixel(p[0], p[1]));
        }
    }

    @Test
    public void postedStarterTurnsBallsEachFrameAndDetachStopsIt() {
        // Pausing the choreographer keeps frames from advancing the animator on their own, so
        // setCurrentPlayTime alone decides the value; idling then runs the posted start.
        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idle();
        ValueAnimator first = view.getMValueAnimator();
        assertTrue(first.isRunning());
        // AnimationUpdater multiplies the animated value by 360, so 90 degrees means the value is
        // 0.25 at 250 ms.
        first.setCurrentPlayTime(250);
        for (BaseBallLayer layer : view.getMLayersSet()) {
            assertEquals(90f, layer.rotation, 0.01f);
        }

        // Running the starter again cancels the old animator and installs a new, running one.
        new AnimationStarter(view).run();
        assertFalse(first.isRunning());
        assertNotSame(first, view.getMValueAnimator());
        assertTrue(view.getMValueAnimator().isRunning());

        ((FrameLayout) view.getParent()).removeView(view);
        assertFalse(view.getMValueAnimator().isRunning());
    }

    @Test
    public void staysSquareWhateverTheSpecAndKeepsLayersInsidePadding() {
        int exact = MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY);
        int loose = MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST);
        // An exact side decides both sides: 120 exact with 300 at-most gives 120 by 120, whichever
        // axis is exact.
        view.measure(exact, loose);
        assertEquals(120, view.getMeasuredHeight());
        view.measure(loose, exact);
        assertEquals(120, view.getMeasuredWidth());
        view.measure(loose, loose);
        // When neither side is exact, both sides are half the display width.
        int half = activity.getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(half, view.getMeasuredWidth());
        assertEquals(half, view.getMeasuredHeight());

        view.setPadding(10, 20, 30, 40);
        view.layout(0, 0, 100, 100);
        // Padding of 10, 20, 30 and 40 on a 100 by 100 view leaves x from 10 to 70 and y from 20
        // to 60, and layer180 fills that whole box.
        assertEquals("RectF(10.0, 20.0, 70.0, 60.0)", view.layer180.bounds().toString());
    }
}
