/*
 * Lists the group price settings from grouphargaproduk, filtered by substring on group id and
 * product id, with group and product names added by joins. Tambah and Ubah open FRTambahHargaGroup
 * on the desktop and give it a reference back to this list. Hapus deletes the selected row by its
 * idx after a confirmation. Tambah, Ubah and Hapus are shown only to operators holding the cgs
 * right.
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
import javax.swing.JTextField;

/**
 * List setting harga per group (grouphargaproduk): markup harga dan pengurang diskon; tambah / ubah / hapus
 * lewat FRTambahHargaGroup (hak cgs)
 */
public class FRListGroupHargaSales extends JInternalFrame {

    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    String NAMAOPERATOR;
    JDesktopPane desktop;
    JTextField tidgroup = new JTextField(10);
    JTextField tidproduk = new JTextField(12);
    JTable jTable1 = new JTable();
    JButton bcari = new JButton("Cari");
    JButton btambah = new JButton("Tambah");
    JButton bubah = new JButton("Ubah");
    JButton bhapus = new JButton("Hapus");
    JButton btutup = new JButton("Tutup");

    public FRListGroupHargaSales(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("Document testing", true, true, true, true);
        setTitle("List Group Harga");
        NAMAOPERATOR = namaop;
        gf = mygf;
        desktop = mdijd;
        JPanel atas = Panel.isian(new FlowLayout(FlowLayout.LEFT), "ID Group", tidgroup, "ID Produk", tidproduk, bcari);
        JPanel tombol = new JPanel(new FlowLayout());
        for (JButton b : new JButton[]{btambah, bubah, bhapus, btutup}) {
            tombol.add(b);
            // Only Tutup is always visible.
            b.setVisible(b == btutup || gf.getHakUser(namaop, "cgs"));
        }
        getContentPane().add(atas, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(tombol, BorderLayout.SOUTH);
        bcari.addActionListener(e -> showData());
        btambah.addActionListener(e -> buka(false));
        bubah.addActionListener(e -> buka(true));
        bhapus.addActionListener(e -> hapus());
        btutup.addActionListener(e -> dispose());
        // Enter in either filter field runs the search.
        getRootPane().setDefaultButton(bcari);
        showData();
        setSize(750, 400);
    }

    /**
     * Escapes only backslash and quote; % and _ typed into a filter still act as LIKE wildcards.
     */
    private static String escapeSql(String s) {
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    public void showData() {
        // The LEFT JOINs keep settings whose group or product has no matching record, with empty
        // names. Empty filters become LIKE '%%', which matches every non-null id.
        PubTableModel ptm = new PubTableModel(koneksi.SelectSQL("SELECT g.idx,g.idgroup,s.namagroup,g.idproduk,p.namaproduk,g.markup,g.minusdiskon "
                + "FROM grouphargaproduk g LEFT JOIN groupsales s ON g.idgroup=s.idgroup LEFT JOIN produk p ON g.idproduk=p.idproduk "
                + "WHERE g.idgroup LIKE '%" + escapeSql(tidgroup.getText()) + "%' AND g.idproduk LIKE '%" + escapeSql(tidproduk.getText())
                + "%' ORDER BY g.idgroup,g.idproduk"), gf);
        jTable1.setModel(ptm);
        gf.AutoSizeTableColumn(jTable1, ptm);
    }

    /**
     * Ubah needs a selected row; Tambah opens a blank form.
     */
    private void buka(boolean edit) {
        int row = jTable1.getSelectedRow();
        if (edit && row < 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data yang dipilih", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        FRTambahHargaGroup f = new FRTambahHargaGroup();
        f.setVisible(true);
        if (edit) {
            f.setTitle("Ubah Harga Group");
            f.isedit = true;
            // Column 0 holds g.idx, which the form loads as the key of the record to edit.
            f.setIDText((String) jTable1.getValueAt(row, 0));
        }
        desktop.add(f);
        try {
            // If the selection is vetoed, the form stays open without focus.
            f.setSelected(true);
        } catch (PropertyVetoException e) {
        }
        // Gives the form a reference back to this list.
        f.Finduk = this;
    }

    private void hapus() {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data yang dipilih", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        Object[] options = {"Ya", "Tidak"};
        int hasil = JOptionPane.showOptionDialog(new JFrame(), "Yakin akan menghapus harga group " + jTable1.getValueAt(row, 1) + " produk "
                + jTable1.getValueAt(row, 3) + " ?", "Konfirmasi", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
                        options[1]);
        if (hasil != JOptionPane.YES_OPTION) {
            return;
        }
        // Long.valueOf lets only a numeric idx into the statement; a non-numeric value throws
        // before anything is deleted.
        koneksi.RunSQL("DELETE FROM grouphargaproduk WHERE idx=" + Long.valueOf((String) jTable1.getValueAt(row, 0)));
        showData();
    }
}
