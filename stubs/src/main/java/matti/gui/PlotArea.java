// Stand-in for the matti library.
package matti.gui;

import matti.geom.PixelPoint;
import matti.geom.Point;

/**
 * Widget in plot coordinates: origin at the centre, y up, pixelSize units a pixel.
 */
public class PlotArea extends Widget {
    protected double pixelSize = 1.0;

    public PlotArea(final MApplet parent) {
        super(parent);
    }

    public PixelPoint toPixel(final Point point) {
        return new PixelPoint((int) Math.round(boxWidth / 2.0 + point.x / pixelSize),
                (int) Math.round(boxHeight / 2.0 - point.y / pixelSize));
    }

    public Point toPoint(final PixelPoint pixel) {
        return new Point((pixel.x - boxWidth / 2.0) * pixelSize, (boxHeight / 2.0 - pixel.y) * pixelSize);
    }

    public double getPixelSize() {
        return pixelSize;
    }

    public void mousePressed(final Point point) {
    }

    public void mouseDragged(final Point point) {
    }

    public void mouseReleased(final Point point) {
    }

    @Override
    protected void pressed(final PixelPoint at) {
        mousePressed(toPoint(at));
    }

    @Override
    protected void dragged(final PixelPoint at) {
        mouseDragged(toPoint(at));
    }

    @Override
    protected void released(final PixelPoint at) {
        mouseReleased(toPoint(at));
    }
}
