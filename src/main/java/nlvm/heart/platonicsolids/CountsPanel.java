/*
 * Shows five left-aligned text rows stacked in a bordered panel: how many parts of the solid are
 * still unselected, then the selected edge, vertex and face counts, and Euler's V - E + F once
 * nothing is left uncounted. setupComponent sizes the rows from the panel's box, and updateCounts
 * rewrites all of them and schedules a repaint whenever the selection changes.
 */
package nlvm.heart.platonicsolids;

import matti.gui.Border;
import matti.gui.GuiFont;
import matti.gui.MApplet;
import matti.gui.Widget;
import matti.gui.label.Label;

public class CountsPanel extends Widget {
    private Label edgesLabel;
    private Label verticesLabel;
    private Label facesLabel;
    private Label eulerLabel;

    private Label uncountedLabel;

    @Override
	public void setupComponent() {
        final int margin = 4;
        int x = margin;
        int y = margin;
        final int width = boxWidth - 2*margin;
        // Five equal rows fill the height inside the margins; with the 130-pixel-high box the
        // applet uses, (130 - 8) / 5 + 1 = 25, so rows start at y = 4, 29, 54, 79 and 104.
        final int height = (boxHeight - 2*margin) / 5 + 1;

        uncountedLabel = new Label("", x, y, width, height);
        uncountedLabel.alignLeft();
        addChild(uncountedLabel);
        y += height;

        edgesLabel = new Label("", x, y, width, height);
        edgesLabel.alignLeft();
        addChild(edgesLabel);
        y += height;

        verticesLabel = new Label("", x, y, width, height);
        verticesLabel.alignLeft();
        addChild(verticesLabel);
        y += height;

        facesLabel = new Label("", x, y, width, height);
        facesLabel.alignLeft();
        addChild(facesLabel);
        y += height;

        eulerLabel = new Label("", x, y, width, height);
        eulerLabel.alignLeft();
        eulerLabel.setVisible(false);
        addChild(eulerLabel);
        y += height;
    }

    void updateCounts(int vCount, int eCount, int fCount, int uncounted) {
        verticesLabel.setFormattedText("Vertices = {p0}", vCount);
        edgesLabel.setFormattedText("Edges = {p0}", eCount);
        facesLabel.setFormattedText("Faces = {p0}", fCount);

        uncountedLabel.setFormattedText("Uncounted = {p0}", uncounted);
        // The Euler row is shown only when every vertex, edge and face has been selected, so the
        // sum always describes a fully counted solid; for a cube that is 8 - 12 + 6 = 2.
        if (0 == uncounted) {
            eulerLabel.setFormattedText("V - E + F = {p0}", vCount - eCount + fCount);
            eulerLabel.setVisible(true);
        } else {
            eulerLabel.setVisible(false);
        }

        repaintLater();
    }


   public CountsPanel(MApplet parent) {
        super(parent);
        setBorder(Border.SIMPLE);
        setFont(new GuiFont(18));
    }
}
