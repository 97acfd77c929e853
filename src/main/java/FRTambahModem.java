/*
 * A Swing internal form that adds or edits one row of the modulaktif table: the module name, COM
 * port, modem type, dial method, transaction method and file location. The constructor lays out
 * the fields and calls makeblank, which fills the three editable combos with values already
 * stored. For an edit, the caller sets isedit to true and calls setIDText to load a row and lock
 * the name. simpan then builds an INSERT or UPDATE, calls bentuklist on Finduk if one is set, and
 * clears the form.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Tambah / ubah koneksi modem (modulaktif) untuk FRListModul
 */
public class FRTambahModem extends JInternalFrame {

    /**
     * When true, simpan issues an UPDATE keyed by the module name and closes the form after
     * saving. When false, it checks for a duplicate name and then inserts.
     */
    public boolean isedit;
    /**
     * Optional owning list; when non-null, its bentuklist is called after every successful save.
     */
    public FRListModul Finduk;
    KoneksiDB koneksi = new KoneksiDB();
    JTextField tnama = new JTextField(20);
    JTextField tcomm = new JTextField(20);
    JComboBox<String> ctipemodem = new JComboBox<>();
    JComboBox<String> ccaradial = new JComboBox<>();
    JComboBox<String> cmetodetrx = new JComboBox<>();
    JTextField tlokasifile = new JTextField(20);
    JButton bsimpan = new JButton("Simpan");
    JButton btutup = new JButton("Tutup");

    public FRTambahModem() {
        super("Document testing", true, true, true, true);
        setTitle("Tambah Koneksi Modem");
        isedit = false;
        Finduk = null;
        JPanel isian = Panel.isian(new GridLayout(0, 2, 5, 5), "Nama Modul", tnama, "Port (COM)", tcomm, "Tipe Modem", ctipemodem,
                "Cara Dial", ccaradial,
            "Metode Transaksi", cmetodetrx, "Lokasi File", tlokasifile);
        JPanel tombol = Panel.isian(new FlowLayout(), bsimpan, btutup);
        getContentPane().add(isian, BorderLayout.CENTER);
        getContentPane().add(tombol, BorderLayout.SOUTH);
        bsimpan.addActionListener(e -> simpan());
        btutup.addActionListener(e -> dispose());
        makeblank();
        pack();
    }

    /**
     * Doubles backslashes and single quotes so a value can sit inside a quoted SQL literal; for
     * example O'Neil\x becomes O''Neil\\x.
     */
    private static String escapeSql(String s) {
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    @SuppressWarnings("unchecked")
    private void makeblank() {
        // combo[i] is filled from column kolom[i], so the two arrays must stay in the same order.
        JComboBox<?>[] combo = {ctipemodem, ccaradial, cmetodetrx};
        String[] kolom = {"tipemodem", "caradial", "metodetrx"};
        for (int i = 0; i < combo.length; i++) {
            JComboBox<String> c = (JComboBox<String>) combo[i];
            // Clearing first keeps repeated calls after each save from adding the same entries
            // twice.
            c.removeAllItems();
            c.setEditable(true);
            // Choices are the DISTINCT values of the matching column in ascending order, and
            // editable combos still accept a newly typed value.
            Panel.pilihan(c, koneksi.SelectSQL("SELECT DISTINCT " + kolom[i] + " FROM modulaktif ORDER BY " + kolom[i]));
            // On an editable combo this shows empty text rather than preselecting the first stored
            // value.
            c.setSelectedItem("");
        }
        tnama.setText("");
        tcomm.setText("");
        tlokasifile.setText("");
        // Unlocks the name field, which setIDText locks while editing.
        tnama.setEditable(true);
    }

    /**
     * Loads the row whose name equals the trimmed argument. If no row matches or reading fails,
     * every field keeps its previous contents.
     */
    public void setIDText(String namamodul) {
        ResultSet rs = koneksi.SelectSQL("SELECT namamodul,comm,tipemodem,caradial,metodetrx,lokasifile FROM modulaktif WHERE namamodul='"
                + escapeSql(namamodul.trim()) + "'");
        try {
            if (rs.next()) {
                tnama.setText(rs.getString(1));
                tcomm.setText(rs.getString(2));
                ctipemodem.setSelectedItem(rs.getString(3));
                ccaradial.setSelectedItem(rs.getString(4));
                cmetodetrx.setSelectedItem(rs.getString(5));
                tlokasifile.setText(rs.getString(6));
                // The name is the key that the UPDATE in simpan uses, so it cannot be changed
                // while editing.
                tnama.setEditable(false);
            }
        } catch (Exception e) {
        }
    }

    private void simpan() {
        // Values are trimmed and escaped before any check; a null combo selection becomes the text
        // "null" through String.valueOf.
        String nama = escapeSql(tnama.getText().trim()), comm = escapeSql(tcomm.getText().trim()),
                tipe = escapeSql(String.valueOf(ctipemodem.getSelectedItem()).trim()),
                dial = escapeSql(String.valueOf(ccaradial.getSelectedItem()).trim()),
                metode = escapeSql(String.valueOf(cmetodetrx.getSelectedItem()).trim()), lokasi = escapeSql(tlokasifile.getText().trim());
        if (nama.isEmpty()) {
            JOptionPane.showMessageDialog(new JFrame(), "Nama Modul harus diisi !", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String st;
        if (!isedit) {
            // The duplicate check runs only when adding. If the query result cannot be read, the
            // insert goes ahead.
            ResultSet rs = koneksi.SelectSQL("SELECT namamodul FROM modulaktif WHERE namamodul='" + nama + "'");
            try {
                if (rs.next()) {
                    JOptionPane.showMessageDialog(new JFrame(), "Modul " + tnama.getText().trim() + " sudah ada sebelumnya !",
                            "Konfirmasi", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            } catch (Exception e) {
            }
            // New rows start with autorun, statrun and ceksaldo set to 0.
            st = "INSERT INTO modulaktif (namamodul,comm,tipemodem,caradial,metodetrx,lokasifile,autorun,statrun,ceksaldo) VALUES ('"
                    + nama + "','" + comm + "','" + tipe + "','" + dial + "','" + metode + "','" + lokasi + "',0,0,0)";
        } else {
            st = "UPDATE modulaktif SET comm='" + comm + "',tipemodem='" + tipe + "',caradial='" + dial + "',metodetrx='" + metode
                    + "',lokasifile='" + lokasi + "' WHERE namamodul='" + nama + "'";
        }
        koneksi.RunSQL(st);
        JOptionPane.showMessageDialog(new JFrame(), "Data Tersimpan ", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
        // Reloading the combos here makes any value typed in this save appear as a choice next
        // time.
        makeblank();
        if (Finduk != null) {
            Finduk.bentuklist();
        }
        // An edit closes the form, while an add leaves it open and blank for the next entry.
        if (isedit) {
            dispose();
        }
    }
}
