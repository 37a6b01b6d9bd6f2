/*
 * Runs the Platonic solids activity: a canvas showing one solid beside a control column of two
 * shape buttons, a color palette, a zoom slider, a transparency checkbox and a counts panel. The
 * applet listens to every control and forwards each change to the SolidCanvas, which in turn calls
 * updateCounts here so the counts panel follows its current selection. initialize creates the
 * canvas before the controls, because several setup steps push their starting values straight into
 * it.
 */
package nlvm.heart.platonicsolids;

import matti.gui.GuiColor;
import matti.gui.MApplet;
import matti.gui.controls.Button;
import matti.gui.controls.ButtonListener;
import matti.gui.controls.Checkbox;
import matti.gui.controls.CheckboxListener;
import matti.gui.controls.ColorListener;
import matti.gui.controls.ColorPalette;
import matti.gui.controls.PushButton;
import matti.gui.slider.Slider;
import matti.gui.slider.SliderListener;
import matti.gui.slider.VerticalSlider;

public class PlatonicSolidsApplet extends MApplet implements ColorListener, CheckboxListener, SliderListener, ButtonListener {
    private SolidCanvas canvas;
    private PushButton newShapeButton;
    private PushButton resetShapeButton;
    private VerticalSlider zoomSlider;
    private CountsPanel countsPanel;

    /**
     * Starting zoom, used for both the canvas and the slider, whose range is 0 to 100.
     */
    private final int initialSize;

    @Override
	public void sliderPressed(Slider event) {
        // Not interested
    }

    @Override
	public void buttonPressed(Button button) {
        // Not interested
    }

    @Override
	public void buttonReleased(Button button) {
        // A new shape also resets the zoom, slider first so its knob matches the canvas, before
        // nextShape swaps in the next solid and clears the selection.
        if (button == newShapeButton) {
            zoomSlider.setValue(initialSize);
            canvas.setZoom(initialSize);
            canvas.nextShape();
        } else if (button == resetShapeButton) {
            // Reset keeps the current solid but clears every selection and its coloring.
            canvas.refresh();
        }
    }

    @Override
	public void checkboxChanged(Checkbox checkbox) {
        canvas.setTransparent(checkbox.isChecked());
        canvas.refresh();
    }

    @Override
	public void sliderReleased(Slider event) {
        // Not interested
    }

    @Override
	protected void initialize() {
    	int margin = 5;
    	int x = margin;
    	int y = margin;
        final int panelWidth = 135;
        // With the 600 x 450 size set in the constructor, the canvas gets 600 - (135 + 15) = 450
        // pixels of width and 440 of height, and the control column starts at x = 5 + 450 + 5 =
        // 460.
        final int canvasWidth = super.width - (panelWidth + 3 * margin);
        final int canvasHeight = super.height - 2 * margin;
        canvas = new SolidCanvas(this);
        canvas.place(x, y, canvasWidth, canvasHeight);
        canvas.setZoom(initialSize);
 
        // Other components
        final int buttonX = x + (canvasWidth + margin);
        final int buttonHeight = 35;
        newShapeButton = new PushButton(this, "New Shape");
        newShapeButton.place(buttonX, y, panelWidth, buttonHeight);
        newShapeButton.addButtonListener(this);
        y += buttonHeight + margin;
 
        resetShapeButton = new PushButton(this, "Reset Shape");
        resetShapeButton.place(buttonX, y, panelWidth, buttonHeight);
        resetShapeButton.addButtonListener(this);
        y += buttonHeight + margin;
 
        // Color picker
        final GuiColor[] colors = new GuiColor[9];
        colors[0] = new GuiColor(87, 238, 79);
        colors[1] = new GuiColor(78, 200, 108);
        colors[2] = new GuiColor(255, 255, 0);
        colors[3] = new GuiColor(64, 151, 255);
        colors[4] = GuiColor.SWATCH;
        colors[5] = new GuiColor(255, 0, 0);
        colors[6] = new GuiColor(192, 192, 192);
        colors[7] = new GuiColor(112, 112, 112);
        colors[8] = new GuiColor(255, 128, 64);
        final ColorPalette colorPicker = new ColorPalette(this, colors);
        colorPicker.setColumns(3);
        colorPicker.setCellSize(31, 31);
        colorPicker.setSpacing(2, 2);
        colorPicker.place(super.width - 121, 85, 100, 100);
        colorPicker.setFramed(true, 5);
        colorPicker.addColorListener(this);
        // Seeds the canvas highlight color from the palette's initial choice, so faces picked
        // before any palette click still get a fill color.
        canvas.setPickColor(colorPicker.getSelectedColor());
 
        // Zoom slider
        zoomSlider = new VerticalSlider(this);
        zoomSlider.place(super.width - 90, 190, 30, 90);
        zoomSlider.setStep(15);
        zoomSlider.addSliderListener(this);
        zoomSlider.setRange(0.0, 100.0);
        zoomSlider.setValue(initialSize);
 
        // Transparent checkbox
        final Checkbox transparentBox = new Checkbox(this, "Transparent");
        transparentBox.place(buttonX, 280, panelWidth, 30);
        transparentBox.addCheckboxListener(this);
 
        // Counts panel
        countsPanel = new CountsPanel(this);
        // x = 600 - 140 = 460 lines up with the buttons; at 130 high the panel ends at y = 445,
        // inside the 450-pixel height.
        countsPanel.place(super.width - 140, 315, panelWidth, 130);
    }

    @Override
	protected void restart() {
        // Restarting leaves the current solid in place and only clears selections.
        canvas.refresh();
    }

    @Override
	public void colorSelected(GuiColor color) {
        canvas.setPickColor(color);
    }

    @Override
	public void sliderMoved(Slider slider) {
        // The slider value is passed straight to the canvas as its zoom, and the repaint makes the
        // new scale visible.
        canvas.setZoom(slider.getValue());
        canvas.repaintLater();
    }

    /**
     * uncounted is the number of parts of the current solid not yet selected.
     */
    void updateCounts(int selectedVertices, int selectedEdges, int selectedFaces, int uncounted) {
        countsPanel.updateCounts(selectedVertices, selectedEdges, selectedFaces, uncounted);
    }


    public PlatonicSolidsApplet() {
        initialSize = 50;
        super.setSize(600, 450);
    }
}
