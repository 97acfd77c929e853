/*
 * Master form for product categories, with the table on one side and an id and name entry above
 * it. Tambah unlocks both fields for a new record. Ubah loads the selected row with the id locked.
 * Simpan inserts or updates depending on isedit. Hapus deletes the category together with its
 * listkategorigroup links. Tambah, Ubah and Hapus are shown only with the rights ckt, cku and ckh
 * respectively, and after every save or delete the fields are locked again and the table is
 * reloaded.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.ResultSet;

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
 * Master kategori produk: list, tambah, ubah, hapus (hak ckt, cku, ckh)
 */
public class FRListKategori extends JInternalFrame {

    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    JDesktopPane desktop;
    String NAMAOPERATOR;
    /**
     * False makes simpan insert; true makes it update the name of the row whose id is shown.
     */
    boolean isedit = false;
    JTextField tid = new JTextField(12);
    JTextField tnama = new JTextField(25);
    JTable jTable1 = new JTable();
    JButton btambah = new JButton("Tambah");
    JButton bubah = new JButton("Ubah");
    JButton bhapus = new JButton("Hapus");
    JButton bsimpan = new JButton("Simpan");
    JButton btutup = new JButton("Tutup");

    public FRListKategori(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("Document testing", true, true, true, true);
        setTitle("Kategori Produk");
        gf = mygf;
        desktop = mdijd;
        NAMAOPERATOR = namaop;

        // Two-column grid: each label is followed by its field.
        JPanel isian = Panel.isian(new GridLayout(0, 2, 5, 5), "ID Kategori", tid, "Nama Kategori", tnama);
        JPanel tombol = Panel.isian(new FlowLayout(), btambah, bubah, bhapus, bsimpan, btutup);
        getContentPane().add(isian, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(tombol, BorderLayout.SOUTH);

        // isedit is reset here, after makeblank, because makeblank leaves it as it was.
        btambah.addActionListener(e -> {
            makeblank();
            isedit = false;
            tid.setEditable(true);
            tnama.setEditable(true);
            bsimpan.setEnabled(true);
        });
        bubah.addActionListener(e -> ubah());
        bhapus.addActionListener(e -> hapus());
        bsimpan.addActionListener(e -> simpan());
        btutup.addActionListener(e -> dispose());

        btambah.setVisible(gf.getHakUser(namaop, "ckt"));
        bubah.setVisible(gf.getHakUser(namaop, "cku"));
        bhapus.setVisible(gf.getHakUser(namaop, "ckh"));
        // The form starts locked: both fields are read-only and Simpan is disabled until Tambah or
        // Ubah.
        makeblank();
        showData();
        setSize(500, 400);
    }

    /**
     * Doubles backslashes and single quotes so a value stays inside its quoted SQL literal.
     */
    private static String escapeSql(String s) {
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    private void makeblank() {
        tid.setText("");
        tnama.setText("");
        tid.setEditable(false);
        tnama.setEditable(false);
        bsimpan.setEnabled(false);
    }

    public void showData() {
        // Loads every category, ordered by id; no filter is applied.
        ResultSet rs = koneksi.SelectSQL("SELECT idkategori,namakategori FROM kategori ORDER BY idkategori");
        jTable1.setModel(new PubTableModel(rs, gf));
    }

    private void ubah() {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data yang dipilih", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        isedit = true;
        tid.setText((String) jTable1.getValueAt(row, 0));
        tnama.setText((String) jTable1.getValueAt(row, 1));
        // The id stays locked while editing because it is the key used in the UPDATE's WHERE
        // clause.
        tid.setEditable(false);
        tnama.setEditable(true);
        bsimpan.setEnabled(true);
    }

    private void hapus() {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data yang dipilih", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String id = (String) jTable1.getValueAt(row, 0);
        Object[] options = {"Ya", "Tidak"};
        int hasil = JOptionPane.showOptionDialog(new JFrame(), "Yakin akan menghapus Kategori " + id + " ?", "Konfirmasi",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
        if (hasil != JOptionPane.YES_OPTION) {
            return;
        }
        // The category is deleted first and its links in listkategorigroup afterwards, as two
        // separate statements.
        koneksi.RunSQL("DELETE FROM kategori WHERE idkategori='" + escapeSql(id) + "'");
        koneksi.RunSQL("DELETE FROM listkategorigroup WHERE idkategori='" + escapeSql(id) + "'");
        makeblank();
        showData();
    }

    private void simpan() {
        // The id is trimmed and upper-cased, so " ab" is saved and checked as "AB"; the name is
        // only trimmed.
        String id = tid.getText().trim().toUpperCase(), nama = tnama.getText().trim();
        if (id.isEmpty() || nama.isEmpty()) {
            JOptionPane.showMessageDialog(new JFrame(), "ID dan Nama Kategori harus diisi !", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String st;
        if (!isedit) {
            // The duplicate check runs only for inserts. If the check query fails, the exception
            // is ignored and the insert goes ahead.
            ResultSet rs = koneksi.SelectSQL("SELECT idkategori FROM kategori WHERE idkategori='" + escapeSql(id) + "'");
            try {
                if (rs.next()) {
                    JOptionPane.showMessageDialog(new JFrame(), "ID Kategori " + id + " sudah ada sebelumnya !", "Konfirmasi",
                            JOptionPane.ERROR_MESSAGE);
                    return;
                }
            } catch (Exception e) {
            }
            st = "INSERT INTO kategori (idkategori,namakategori) VALUES ('" + escapeSql(id) + "','" + escapeSql(nama) + "')";
        } else {
            // An edit changes only namakategori; the id is never rewritten.
            st = "UPDATE kategori SET namakategori='" + escapeSql(nama) + "' WHERE idkategori='" + escapeSql(id) + "'";
        }
        koneksi.RunSQL(st);
        JOptionPane.showMessageDialog(new JFrame(), "Data Tersimpan ", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
        // Locks the fields and reloads, so the table shows the saved row.
        makeblank();
        showData();
    }
}
