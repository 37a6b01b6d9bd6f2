// Stand-in for an applet host.
package host;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Runs an applet in a window of its size: java host.AppletHost APPLET_CLASS
 */
public class AppletHost {
    public static void main(final String[] args) throws ReflectiveOperationException {
        final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        open(applet).addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(final WindowEvent event) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
    }

    public static Frame open(final Applet applet) {
        final Frame frame = new Frame(applet.getClass().getSimpleName());
        applet.setPreferredSize(applet.getSize());
        frame.add(applet);
        // Unlike a browser host, this sets no AppletStub before init, so applet parameters are
        // unavailable.
        applet.init();
        frame.pack();
        frame.setVisible(true);
        applet.start();
        return frame;
    }
}
