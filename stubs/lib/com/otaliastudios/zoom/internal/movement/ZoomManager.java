// Stand-in for ZoomLayout's ZoomManager (see ZoomLayout): the zoom of the base transformation.
package com.otaliastudios.zoom.internal.movement;

public class ZoomManager {
    public float transformationZoom;
}
