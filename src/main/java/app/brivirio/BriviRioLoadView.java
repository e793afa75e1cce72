/*
 * A loading view showing four coloured balls, one per layer, at the four corner positions around
 * the centre, turned together by the animation. The constructor creates the layers and adds them
 * to the ordered layer set. It then reads colours and ratios from the BriviRioLoadView styleable
 * and copies the ratios into every layer. Last, it posts an AnimationStarter so the animation
 * starts from the message queue after construction.
 */
package app.brivirio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.zlrab.loading.R;

import app.loading.core.AnimatedView;

import h.i.b.c_2;

import java.util.Iterator;

public final class BriviRioLoadView extends AnimatedView<BaseBallLayer> {
    public final BallLayer0 layer0;
    public final BallLayer90 layer90;
    public final BallLayer180 layer180;
    public final BallLayer270 layer270;
    public float centerDistanceWeight;
    public float baseRadius;

    public BriviRioLoadView(Context context) {
        // Mask 6 keeps the context and forces defStyleAttr to 0; the parent receives a null
        // attribute set either way.
        super(context, null, 0, 6);
        c_2.d(context, "context");
        final Context context2 = this.getContext();
        c_2.c(context2, "context");
        final BallLayer0 ballLayer0 = new BallLayer0(context2);
        // The set orders layers by zOrder rather than by insertion, so adding them as 0, 270, 90,
        // 180 still draws them as 0, 90, 180, 270.
        this.getMLayersSet().add(ballLayer0);
        this.layer0 = ballLayer0;
        final Context context3 = this.getContext();
        c_2.c(context3, "context");
        final BallLayer270 ballLayer270 = new BallLayer270(context3);
        this.getMLayersSet().add(ballLayer270);
        this.layer270 = ballLayer270;
        final Context context4 = this.getContext();
        c_2.c(context4, "context");
        final BallLayer90 ballLayer90 = new BallLayer90(context4);
        this.getMLayersSet().add(ballLayer90);
        this.layer90 = ballLayer90;
        final Context context5 = this.getContext();
        c_2.c(context5, "context");
        final BallLayer180 ballLayer180 = new BallLayer180(context5);
        this.getMLayersSet().add(ballLayer180);
        this.layer180 = ballLayer180;
        this.centerDistanceWeight = 0.5f;
        this.baseRadius = 6.0f;
        final TypedArray attributes = this.getContext().obtainStyledAttributes(null, R.styleable.BriviRioLoadView);
        c_2.c(attributes, "context.obtainStyledAttributes(attributeSet, R.styleable.BriviRioLoadView)");
        // Base colour defaults to opaque white; each corner colour falls back to it when
        // unset.
        final int color = attributes.getColor(R.styleable.BriviRioLoadView_android_color, Color.WHITE);
        // Corner names follow where each ball sits at a shared rotation of 0: layer0 upper-left,
        // layer90 upper-right, layer180 lower-right, layer270 lower-left.
        final int leftTopColor = attributes.getColor(R.styleable.BriviRioLoadView_left_top_color, color);
        final int leftBottomColor = attributes.getColor(R.styleable.BriviRioLoadView_left_bottom_color, color);
        final int rightTopColor = attributes.getColor(R.styleable.BriviRioLoadView_right_top_color, color);
        final int rightBottomColor = attributes.getColor(R.styleable.BriviRioLoadView_right_bottom_color, color);
        this.layer0.setColor(leftTopColor);
        this.layer270.setColor(leftBottomColor);
        this.layer90.setColor(rightTopColor);
        this.layer180.setColor(rightBottomColor);
        // The ball radius is this fraction of half the layer width; at the default 0.2, a
        // 200-pixel-wide layer gets a 20-pixel radius.
        final float ballWeight = attributes.getFloat(R.styleable.BriviRioLoadView_ball_weight, 0.2f);
        final Iterator<BaseBallLayer> iterator = this.getMLayersSet().iterator();
        while (iterator.hasNext()) {
            iterator.next().ballRatio = ballWeight;
        }
        final float centerDistanceWeight = attributes.getFloat(R.styleable.BriviRioLoadView_center_distance_weight, 0.5f);
        this.centerDistanceWeight = centerDistanceWeight;
        final Iterator<BaseBallLayer> iterator2 = this.getMLayersSet().iterator();
        while (iterator2.hasNext()) {
            iterator2.next().centerRatio = centerDistanceWeight;
        }
        // The TypedArray is recycled only after the last read and must not be used after this
        // call.
        attributes.recycle();
        this.post(new AnimationStarter(this));
    }
}
