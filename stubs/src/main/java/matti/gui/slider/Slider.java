// Stand-in for the matti library.
package matti.gui.slider;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import matti.geom.PixelPoint;
import matti.gui.MApplet;
import matti.gui.Widget;

/**
 * Vertical: a press on the track beside the thumb moves the value one step toward the press.
 */
public class Slider extends Widget {
    private static final int THUMB_HEIGHT = 10;

    private final List<SliderListener> listeners = new ArrayList<>();
    private double min;
    private double max = 1;
    private double value;
    private double step = 1;
    private boolean dragging;

    protected Slider(final MApplet parent) {
        super(parent);
    }

    public void addSliderListener(final SliderListener listener) {
        listeners.add(listener);
    }

    public void setRange(final double min, final double max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Moves the thumb without telling the listeners.
     */
    public void setValue(final double value) {
        this.value = value;
        repaintLater();
    }

    public double getValue() {
        return value;
    }

    public void setStep(final double step) {
        this.step = step;
    }

    @Override
    protected void pressed(final PixelPoint at) {
        for (final SliderListener listener : listeners) {
            listener.sliderPressed(this);
        }
        if (Math.abs(at.y - thumbTop() - THUMB_HEIGHT / 2) <= THUMB_HEIGHT / 2) {
            dragging = true;
        } else {
            move(valueAt(at) > value ? value + step : value - step);
        }
    }

    @Override
    protected void dragged(final PixelPoint at) {
        if (dragging) {
            move(valueAt(at));
        }
    }

    @Override
    protected void released(final PixelPoint at) {
        dragging = false;
        for (final SliderListener listener : listeners) {
            listener.sliderReleased(this);
        }
    }

    @Override
    protected void draw(final Graphics g) {
        g.setColor(Color.GRAY);
        g.fillRect(boxWidth / 2 - 2, 0, 4, boxHeight);
        g.setColor(Color.LIGHT_GRAY);
        g.fill3DRect(0, thumbTop(), boxWidth, THUMB_HEIGHT, true);
    }

    private void move(final double to) {
        setValue(Math.max(min, Math.min(max, to)));
        for (final SliderListener listener : listeners) {
            listener.sliderMoved(this);
        }
    }

    private double valueAt(final PixelPoint at) {
        return max - (at.y - THUMB_HEIGHT / 2.0) / (boxHeight - THUMB_HEIGHT) * (max - min);
    }

    private int thumbTop() {
        return (int) Math.round((max - value) / (max - min) * (boxHeight - THUMB_HEIGHT));
    }
}
