/*
 * Abstract base for master lists edited in the same window. A subclass supplies the table name and
 * parallel arrays of column names, labels and input components, and the list always shows idx
 * followed by those columns. Selecting a row copies its values into the inputs and keeps its idx
 * in idxedit. Simpan inserts when idxedit is empty and otherwise updates that idx; Hapus deletes
 * it. nilai and isi read and write each input according to its component type.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/**
 * Dasar list data master yang diisi di form itu sendiri (tanpa form Tambah): tabel dengan kunci idx, isian per kolom
 * (teks, angka, pilihan, teks panjang), Baru / Simpan / Hapus. Kolom pertama wajib diisi.
 * Dipakai FRListHostServer, FRListHostProdukServer, FRListMacroEditor, FRListSettingPesanSukses.
 */
@SuppressWarnings("unchecked")
abstract class FRListMaster extends JInternalFrame {

    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    String NAMAOPERATOR;
    JDesktopPane desktop;
    /**
     * The table and column names are put into the SQL text exactly as given.
     */
    String tabel;
    /**
     * Indexed together: isian[i] edits column kolom[i] under label[i], and kolom and label are
     * read for every index of isian.
     */
    String[] kolom, label;
    JComponent[] isian;
    /**
     * Empty means the inputs describe a new record; otherwise it holds the idx of the selected
     * row.
     */
    String idxedit = "";
    JTable jTable1 = new JTable();
    JButton bbaru = new JButton("Baru");
    JButton bsimpan = new JButton("Simpan");
    JButton bhapus = new JButton("Hapus");
    JButton btutup = new JButton("Tutup");

    FRListMaster(String judul, String namaop, GlobalFunction mygf, JDesktopPane mdijd, String tabelmaster, String[] kolommaster,
            String[] labelisian, JComponent[] komponen) {
        super("Document testing", true, true, true, true);
        setTitle(judul);
        NAMAOPERATOR = namaop;
        gf = mygf;
        desktop = mdijd;
        tabel = tabelmaster;
        kolom = kolommaster;
        label = labelisian;
        isian = komponen;
        JPanel panelisian = new JPanel(new GridLayout(0, 2, 5, 3));
        for (int i = 0; i < isian.length; i++) {
            panelisian.add(new JLabel(label[i]));
            // A JTextArea is wrapped in a scroll pane; every other component is added directly.
            panelisian.add(isian[i] instanceof JTextArea ? new JScrollPane(isian[i]) : isian[i]);
        }
        JPanel tombol = Panel.isian(new FlowLayout(), bbaru, bsimpan, bhapus, btutup);
        JPanel bawah = new JPanel(new BorderLayout());
        bawah.add(panelisian, BorderLayout.CENTER);
        bawah.add(tombol, BorderLayout.SOUTH);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(bawah, BorderLayout.SOUTH);
        jTable1.getSelectionModel().addListSelectionListener(e -> {
            // Ignores adjusting events and the row -1 left after clearSelection, so makeblank does
            // not reload the inputs.
            if (!e.getValueIsAdjusting() && jTable1.getSelectedRow() >= 0) {
                pilih(jTable1.getSelectedRow());
            }
        });
        bbaru.addActionListener(e -> makeblank());
        bsimpan.addActionListener(e -> simpan());
        bhapus.addActionListener(e -> hapus());
        btutup.addActionListener(e -> dispose());
        makeblank();
        showData();
        setSize(800, 500);
    }

    static String escapeSql(String s) {
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    /** isian ke-i (JComboBox) diisi pilihan dari query, dapat juga diketik */
    void isiPilihan(int i, String st) {
        JComboBox<String> c = (JComboBox<String>) isian[i];
        c.setEditable(true);
        Panel.pilihan(c, koneksi.SelectSQL(st));
        c.setSelectedItem("");
    }

    private String nilai(JComponent c) {
        if (c instanceof JComboBox) {
            // A combo with no selection gives the text "null", which simpan treats as empty.
            return String.valueOf(((JComboBox<?>) c).getSelectedItem()).trim();
        }
        String s = ((JTextComponent) c).getText().trim();
        // Formatted fields are converted from display format to SQL number format; other text
        // components are returned as typed.
        return c instanceof JFormattedTextField ? gf.toNumSQL(s) : s;
    }

    /**
     * Mirror of nilai: formatted fields get gf.toNumShow of the stored value.
     */
    private void isi(JComponent c, String s) {
        if (c instanceof JComboBox) {
            ((JComboBox<?>) c).setSelectedItem(s);
        } else {
            ((JTextComponent) c).setText(c instanceof JFormattedTextField ? gf.toNumShow(s) : s);
        }
    }

    void makeblank() {
        // Clearing idxedit makes the next Simpan an insert.
        idxedit = "";
        for (JComponent c : isian) {
            isi(c, "");
        }
        jTable1.clearSelection();
    }

    public void showData() {
        // Column 0 is idx and column i+1 matches isian[i], which pilih relies on. Rows are sorted
        // by the first column, then idx.
        jTable1.setModel(new PubTableModel(koneksi.SelectSQL("SELECT idx," + String.join(",", kolom) + " FROM " + tabel + " ORDER BY "
                + kolom[0] + ",idx"), gf));
    }

    private void pilih(int row) {
        idxedit = (String) jTable1.getValueAt(row, 0);
        for (int i = 0; i < isian.length; i++) {
            isi(isian[i], (String) jTable1.getValueAt(row, i + 1));
        }
    }

    private void simpan() {
        // The first input is required; "null" comes from a combo with nothing selected.
        if (nilai(isian[0]).isEmpty() || nilai(isian[0]).equals("null")) {
            JOptionPane.showMessageDialog(new JFrame(), label[0] + " harus diisi !", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String[] v = new String[isian.length];
        for (int i = 0; i < isian.length; i++) {
            // Every value, numbers included, is quoted and escaped as a string literal.
            v[i] = "'" + escapeSql(nilai(isian[i])) + "'";
        }
        if (idxedit.isEmpty()) {
            koneksi.RunSQL("INSERT INTO " + tabel + " (" + String.join(",", kolom) + ") VALUES (" + String.join(",", v) + ")");
        } else {
            String st = "";
            for (int i = 0; i < isian.length; i++) {
                // Builds col1='v1',col2='v2',... in the same order as kolom.
                st += (i == 0 ? "" : ",") + kolom[i] + "=" + v[i];
            }
            // Long.valueOf lets only a numeric idx into the WHERE clause.
            koneksi.RunSQL("UPDATE " + tabel + " SET " + st + " WHERE idx=" + Long.valueOf(idxedit));
        }
        JOptionPane.showMessageDialog(new JFrame(), "Data Tersimpan ", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
        // The reload replaces the table model, then makeblank clears the inputs and idxedit.
        showData();
        makeblank();
    }

    private void hapus() {
        if (idxedit.isEmpty()) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data yang dipilih", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        Object[] options = {"Ya", "Tidak"};
        int hasil = JOptionPane.showOptionDialog(new JFrame(), "Yakin akan menghapus " + nilai(isian[0]) + " ?", "Konfirmasi",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
        if (hasil != JOptionPane.YES_OPTION) {
            return;
        }
        // Deletes by the idx of the last selected row, which the inputs still show.
        koneksi.RunSQL("DELETE FROM " + tabel + " WHERE idx=" + Long.valueOf(idxedit));
        showData();
        makeblank();
    }
}
