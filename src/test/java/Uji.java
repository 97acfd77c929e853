import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Bantuan test: login lewat FRLogin, membuka menu MDIForm, membaca field form, SQL langsung.
 */
public class Uji {

    /**
     * A single connection is opened when the class loads and is shared by every sql and nilai call
     * in the tests.
     */
    static final KoneksiDB koneksi = new KoneksiDB();

    /** GlobalFunction yang mencatat isi nota yang dicetak, sebagai ganti printer */
    static class GfUji extends GlobalFunction {

        /**
         * The list is synchronized so that text added on whichever thread prints can be read by
         * the test thread without further locking.
         */
        final List<String> cetak = Collections.synchronizedList(new ArrayList<String>());

        @Override
        public void printString(Component parent, String isi) {
            // Nothing reaches a printer; each printed text is appended in order, so a test can
            // check the last entry.
            cetak.add(isi);
        }
    }

    /** tombol keyboard pada komponen: keyPressed lalu keyReleased ke listener-nya */
    static void tekan(Object form, String nama, int key) throws Exception {
        Component c = field(form, nama);
        // One event object is sent to both keyPressed and keyReleased with no modifiers and an
        // undefined char, so handlers can react only to the key code.
        KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            l.keyPressed(e);
        }
        for (KeyListener l : c.getKeyListeners()) {
            l.keyReleased(e);
        }
        // This waits until focus moves or other events queued by the handlers have run before the
        // test continues.
        tenang();
    }

    /** tunggu antrean event Swing (mis. perpindahan fokus yang diminta handler) selesai diproses */
    static void tenang() throws Exception {
        // Each empty invokeAndWait returns only after every event already queued is processed.
        // Three rounds with short sleeps also drain events that those events queue. This must not
        // run on the event thread, where invokeAndWait throws.
        for (int i = 0; i < 3; i++) {
            SwingUtilities.invokeAndWait(() -> { });
            Thread.sleep(30);
        }
    }

    /** isi teks lalu lepas tombol, seperti mengetik */
    static void ketik(Object form, String nama, String isi) throws Exception {
        // The text is set before the release event, so listeners that read the field see the new
        // value; VK_0 stands for any typed key, and no pressed event is sent.
        teks(form, nama, isi);
        Component c = field(form, nama);
        KeyEvent e = new KeyEvent(c, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0');
        for (KeyListener l : c.getKeyListeners()) {
            l.keyReleased(e);
        }
    }

    /** jalankan method (handler) form tanpa argumen */
    static void panggil(Object form, String method) throws Exception {
        // getDeclaredMethod searches only the form's own class, not its superclasses as field
        // does.
        Method m = form.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(form);
    }

    /** form anak di desktop milik form transaksi */
    static <T extends JInternalFrame> T anak(Object form, Class<T> kelas) throws Exception {
        // This reads the form's private desktop field and returns the first frame of the class
        // that is still open, or null.
        for (JInternalFrame f : Uji.<JDesktopPane>field(form, "desktop").getAllFrames()) {
            if (kelas.isInstance(f) && !f.isClosed()) {
                return kelas.cast(f);
            }
        }
        return null;
    }

    /** tunggu (maks. 10 detik) sampai kondisi benar */
    static boolean tunggu(java.util.function.BooleanSupplier kondisi) throws InterruptedException {
        // It polls up to 100 times at 100 ms, about 10 s, and then checks once more, so a
        // condition that turns true on the last sleep still counts.
        for (int i = 0; i < 100 && !kondisi.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        return kondisi.getAsBoolean();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String nama) throws Exception {
        // The search climbs the superclasses, so inherited private fields are found, and a
        // subclass field wins over one with the same name. The cast is unchecked, so a wrong T
        // fails at the caller.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nama);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(nama);
    }

    static void teks(Object form, String nama, String isi) throws Exception {
        ((JTextComponent) field(form, nama)).setText(isi);
    }

    static void klik(Object form, String nama) throws Exception {
        ((AbstractButton) field(form, nama)).doClick();
    }

    static <T extends Frame> T cariFrame(Class<T> kelas) {
        for (Frame f : Frame.getFrames()) {
            if (kelas.isInstance(f) && f.isDisplayable()) {
                return kelas.cast(f);
            }
        }
        return null;
    }

    /** login; hasilnya form utama yang baru dibuka, null bila ditolak */
    static MDIForm login(String user, String pass) throws Exception {
        Dialogs.mulai();
        // Frames that already exist are noted first, so an MDIForm left open by an earlier test is
        // never mistaken for the result.
        List<Frame> lama = java.util.Arrays.asList(Frame.getFrames());
        FRLogin f = new FRLogin();
        teks(f, "tuser", user);
        teks(f, "tpass", pass);
        // doClick runs the login handler at once, so the new main form must already exist when the
        // loop below runs.
        klik(f, "jButton1");
        for (Frame m : Frame.getFrames()) {
            if (m instanceof MDIForm && m.isDisplayable() && !lama.contains(m)) {
                return (MDIForm) m;
            }
        }
        return null;
    }

    static void tutupSemua() {
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    static JMenuItem menu(MDIForm mdi, String judul) {
        // Only direct items of each top-level menu are matched, by exact text, and a miss fails
        // the test.
        for (int m = 0; m < mdi.jMenuBar1.getMenuCount(); m++) {
            for (int i = 0; i < mdi.jMenuBar1.getMenu(m).getItemCount(); i++) {
                JMenuItem item = mdi.jMenuBar1.getMenu(m).getItem(i);
                if (item.getText().equals(judul)) {
                    return item;
                }
            }
        }
        throw new AssertionError("menu " + judul + " tidak ada");
    }

    static <T extends JInternalFrame> T bukaMenu(MDIForm mdi, String judul, Class<T> kelas) {
        menu(mdi, judul).doClick();
        // The form is looked up right after the click, and the first open instance is returned
        // even if it was opened earlier.
        return form(mdi, kelas);
    }

    static <T extends JInternalFrame> T form(MDIForm mdi, Class<T> kelas) {
        for (JInternalFrame f : mdi.jDesktopPane1.getAllFrames()) {
            if (kelas.isInstance(f) && !f.isClosed()) {
                return kelas.cast(f);
            }
        }
        return null;
    }

    static void sql(String... perintah) {
        for (String st : perintah) {
            koneksi.RunSQL(st);
        }
    }

    static String nilai(String st) throws Exception {
        ResultSet rs = koneksi.SelectSQL(st);
        // Only the first column of the first row is read; an empty result gives null.
        return rs.next() ? rs.getString(1) : null;
    }

    static String hari(int geser) {
        // The date is given as yyyy-MM-dd, shifted by geser days; for example, -1 is yesterday.
        return LocalDate.now().plusDays(geser).toString();
    }

    static Date tanggal(int geser) {
        return java.sql.Date.valueOf(LocalDate.now().plusDays(geser));
    }
}
