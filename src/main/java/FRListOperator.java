/*
 * Window that lists operator login names from usersin and manages them. Tambah and Ubah open
 * FRTambahOp, and Hapus removes the operator together with their hakuser rows. Each button is
 * shown only when the current operator holds the matching right: sett, setu or seth. The opened
 * form gets this list as Finduk so it can call showData after saving.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.beans.PropertyVetoException;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * List operator (usersin): tambah / ubah lewat FRTambahOp, hapus beserta haknya (hak sett, setu, seth)
 */
public class FRListOperator extends JInternalFrame {

    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    String NAMAOPERATOR;
    JDesktopPane desktop;
    JTable jTable1 = new JTable();
    JButton btambah = new JButton("Tambah");
    JButton bubah = new JButton("Ubah");
    JButton bhapus = new JButton("Hapus");
    JButton btutup = new JButton("Tutup");

    public FRListOperator(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("Document testing", true, true, true, true);
        setTitle("List Operator");
        NAMAOPERATOR = namaop;
        gf = mygf;
        desktop = mdijd;
        JPanel tombol = Panel.isian(new FlowLayout(), btambah, bubah, bhapus, btutup);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(tombol, BorderLayout.SOUTH);
        btambah.setVisible(gf.getHakUser(namaop, "sett"));
        bubah.setVisible(gf.getHakUser(namaop, "setu"));
        bhapus.setVisible(gf.getHakUser(namaop, "seth"));
        btambah.addActionListener(e -> buka(false));
        bubah.addActionListener(e -> buka(true));
        bhapus.addActionListener(e -> hapus());
        btutup.addActionListener(e -> dispose());
        showData();
        setSize(400, 350);
    }

    private static String escapeSql(String s) {
        // Doubles backslashes and single quotes for use inside quoted SQL literals.
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    public void showData() {
        // Column 0 is the operator name, which buka and hapus read back from the selected row.
        jTable1.setModel(new PubTableModel(koneksi.SelectSQL("SELECT nama as NamaOperator FROM usersin ORDER BY nama"), gf));
    }

    private void buka(boolean edit) {
        int row = jTable1.getSelectedRow();
        // Only editing needs a selected row; adding opens a blank form.
        if (edit && row < 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data yang dipilih", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        FRTambahOp f = new FRTambahOp(gf);
        f.setVisible(true);
        if (edit) {
            f.setTitle("Ubah Operator");
            f.isedit = true;
            // The name is loaded only after isedit is set, so the form can act in edit mode.
            f.setIDText((String) jTable1.getValueAt(row, 0));
        }
        desktop.add(f);
        try {
            f.setSelected(true);
        } catch (PropertyVetoException e) {
        }
        // Finduk is set after the form is already shown and selected.
        f.Finduk = this;
    }

    private void hapus() {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data yang dipilih", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String nama = (String) jTable1.getValueAt(row, 0);
        // Case-insensitive comparison, so the logged-in operator cannot delete themself under any
        // capitalisation.
        if (nama.equalsIgnoreCase(NAMAOPERATOR)) {
            JOptionPane.showMessageDialog(new JFrame(), "Operator yang sedang login tidak dapat dihapus", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        Object[] options = {"Ya", "Tidak"};
        int hasil = JOptionPane.showOptionDialog(new JFrame(), "Yakin akan menghapus Operator " + nama + " ?", "Konfirmasi",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
        // Any answer other than Ya, including closing the dialog, cancels.
        if (hasil != JOptionPane.YES_OPTION) {
            return;
        }
        koneksi.RunSQL("DELETE FROM usersin WHERE nama='" + escapeSql(nama) + "'");
        // The operator's rights are deleted together with the login row.
        koneksi.RunSQL("DELETE FROM hakuser WHERE namauser='" + escapeSql(nama) + "'");
        showData();
    }
}
