import java.awt.Component;
import java.awt.LayoutManager;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel form yang ditulis tangan: teks menjadi label, komponen lain ditambahkan berurutan
 */
final class Panel {

    private Panel() {
    }

    static JPanel isian(LayoutManager layout, Object... isi) {
        JPanel p = new JPanel(layout);
        for (Object o : isi) {
            p.add(o instanceof String ? new JLabel((String) o) : (Component) o);
        }
        return p;
    }

    /** pilihan combo dari kolom pertama hasil query */
    static void pilihan(JComboBox<String> c, ResultSet rs) {
        try {
            while (rs.next()) {
                c.addItem(rs.getString(1));
            }
        } catch (Exception e) {
        }
    }
}
