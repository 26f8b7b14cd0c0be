// Stand-in for ZoomLayout's MatrixController (see ZoomLayout): the content and container sizes,
// the transformed content rect and the matrix.
package com.otaliastudios.zoom.internal.matrix;

import android.graphics.Matrix;
import android.graphics.RectF;

public class MatrixController {
    public RectF contentScaledRect = new RectF();
    public RectF contentRect = new RectF();
    public Matrix stub = new Matrix();
    public boolean isInitialized;
    public final Matrix matrix = new Matrix();
    public float containerWidth;
    public float containerHeight;
}
