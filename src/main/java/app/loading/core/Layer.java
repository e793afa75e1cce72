/*
 * Single drawing contract: a layer paints itself onto the canvas that LayerView passes in onDraw.
 */
package app.loading.core;

import android.graphics.Canvas;

public interface Layer {
    void draw(Canvas canvas);
}
