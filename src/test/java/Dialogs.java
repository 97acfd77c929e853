import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Menutup dialog JOptionPane yang muncul selama test dan mencatat pesannya;
 * dialog pilihan dijawab dengan pilihan pertama ("Ya"), dialog file memilih berkas;
 * bila tutupJendela, dialog berikutnya ditutup dengan tombol tutup jendelanya.
 */
public class Dialogs {

    static final List<String> pesan = Collections.synchronizedList(new ArrayList<String>());
    static File berkas;
    static volatile boolean tutupJendela;
    /** dialog yang sudah terlihat: baru dijawab pada giliran berikutnya, setelah show() selesai membukanya
     * (jawaban yang terlalu cepat bisa ditimpa componentShown JOptionPane, atau menyembunyikan dialog
     * sebelum loop modalnya berjalan) */
    private static final Set<JOptionPane> dilihat = Collections.newSetFromMap(new WeakHashMap<>());

    static {
        // Polls every 100 ms but does the scan on the event thread through invokeLater, since
        // Swing components must only be touched there. As a daemon thread, it does not keep the
        // test JVM alive.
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
            // A file chooser is approved on the first scan that finds it, with no one-tick wait.
            // Whatever berkas holds at that moment is selected, so set it before the dialog opens.
            JFileChooser fc = w instanceof JDialog && w.isShowing() ? cari(w, JFileChooser.class) : null;
            if (fc != null) {
                fc.setSelectedFile(berkas);
                fc.approveSelection();
            }
            JOptionPane p = w instanceof JDialog && w.isShowing() ? cari(w, JOptionPane.class) : null;
            // UNINITIALIZED_VALUE means the pane is not answered yet. A pane that already has a
            // value but is still showing is left alone.
            if (p != null && p.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
                if (dilihat.add(p)) {
                    continue;
                }
                pesan.add(String.valueOf(p.getMessage()));
                if (tutupJendela) {
                    // The flag resets itself, so only the next message dialog is closed with the
                    // window button. Later ones get the first option again.
                    tutupJendela = false;
                    w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
                    continue;
                }
                // Panes with custom options get options[0]. Plain message or confirm panes get
                // OK_OPTION.
                p.setValue(p.getOptions() != null ? p.getOptions()[0] : JOptionPane.OK_OPTION);
            }
        }
    }

    /**
     * Depth-first search in component order that returns the first match, or null when the tree
     * has none.
     */
    private static <T> T cari(Container c, Class<T> kelas) {
        for (Component k : c.getComponents()) {
            if (kelas.isInstance(k)) {
                return kelas.cast(k);
            }
            T p = k instanceof Container ? cari((Container) k, kelas) : null;
            if (p != null) {
                return p;
            }
        }
        return null;
    }
}
