import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Menutup dialog JOptionPane yang muncul selama test dan mencatat pesannya;
 * dialog pilihan dijawab dengan pilihan pertama ("Ya").
 */
public class Dialogs {

    static final List<String> pesan = Collections.synchronizedList(new ArrayList<String>());

    static {
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
                SwingUtilities.invokeLater(Dialogs::tutup);
            }
        });
        t.setDaemon(true);
        t.start();
    }

    static void mulai() {
        pesan.clear();
    }

    private static void tutup() {
        for (Window w : Window.getWindows()) {
            JOptionPane p = w instanceof JDialog && w.isShowing() ? cari(w) : null;
            if (p != null && p.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
                pesan.add(String.valueOf(p.getMessage()));
                p.setValue(p.getOptions() != null ? p.getOptions()[0] : JOptionPane.OK_OPTION);
            }
        }
    }

    private static JOptionPane cari(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof JOptionPane) {
                return (JOptionPane) k;
            }
            JOptionPane p = k instanceof Container ? cari((Container) k) : null;
            if (p != null) {
                return p;
            }
        }
        return null;
    }
}
