/*
 * Callback interface for anything that paints itself onto an Android Canvas.
 */
package app.drawing;

import android.graphics.Canvas;

public interface CanvasDrawer {

    void draw(Canvas canvas);

}
