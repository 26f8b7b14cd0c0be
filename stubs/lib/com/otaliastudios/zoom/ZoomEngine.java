// Stand-in for ZoomLayout's ZoomEngine (see ZoomLayout): the zoom and matrix state it holds.
package com.otaliastudios.zoom;

import com.otaliastudios.zoom.internal.matrix.MatrixController;
import com.otaliastudios.zoom.internal.movement.ZoomManager;

public class ZoomEngine {
    public final ZoomManager zoomManager = new ZoomManager();
    public final MatrixController matrixController = new MatrixController();
}
