// Stand-in for the matti library.
package matti.gui.slider;

public interface SliderListener {
    void sliderPressed(Slider slider);

    void sliderMoved(Slider slider);

    void sliderReleased(Slider slider);
}
