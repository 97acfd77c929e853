/*
 * Entry form for one biayapendapatan row, used for new entries and for edits. A new form starts
 * blank with today's date; for an edit, the list sets isedit and calls setIDText, which loads the
 * row by idx. simpan validates the input and then runs an INSERT, or an UPDATE by idxedit. It then
 * clears the fields, refreshes the list through Finduk, and closes only after an edit, so several
 * new entries can be keyed in one after another.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.toedter.calendar.JDateChooser;

/**
 * Input / ubah biaya atau pendapatan lain-lain (biayapendapatan)
 */
public class FRTambahBiayaPendapatan extends JInternalFrame {

    public boolean isedit;
    public FRListBiayaPendapatanlain2 Finduk;
    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    String NAMAOPERATOR;
    /**
     * Numeric idx of the row being edited. It is empty until setIDText runs and is used unquoted
     * in the UPDATE.
     */
    String idxedit = "";
    JDateChooser jDateChooser1 = new JDateChooser(new Date());
    JComboBox<String> cjenis = new JComboBox<>(new String[]{"BIAYA", "PENDAPATAN"});
    JTextField tketerangan = new JTextField(25);
    /**
     * The text is converted with gf.toNumSQL before saving and through gf.toNumShow when loading.
     */
    JFormattedTextField tnominal = new JFormattedTextField(NumberFormat.getNumberInstance());
    JButton bsimpan = new JButton("Simpan");
    JButton btutup = new JButton("Tutup");

    public FRTambahBiayaPendapatan(String namaop, GlobalFunction mygf) {
        super("Document testing", true, true, true, true);
        setTitle("Tambah Biaya / Pendapatan Lain-lain");
        NAMAOPERATOR = namaop;
        gf = mygf;
        isedit = false;
        Finduk = null;
        JPanel isian = Panel.isian(new GridLayout(0, 2, 5, 5), "Tanggal", jDateChooser1, "Jenis", cjenis, "Keterangan", tketerangan,
                "Nominal", tnominal);
        JPanel tombol = Panel.isian(new FlowLayout(), bsimpan, btutup);
        getContentPane().add(isian, BorderLayout.CENTER);
        getContentPane().add(tombol, BorderLayout.SOUTH);
        bsimpan.addActionListener(e -> simpan());
        btutup.addActionListener(e -> dispose());
        // The date can be changed only when gf.getHakUser grants lti to this operator. Otherwise
        // the date set by makeblank or setIDText is saved.
        jDateChooser1.setEnabled(gf.getHakUser(namaop, "lti"));
        makeblank();
        pack();
    }

    /**
     * cjenis is not reset and keeps its last choice.
     */
    private void makeblank() {
        jDateChooser1.setDate(new Date());
        tketerangan.setText("");
        tnominal.setText("");
    }

    public void setIDText(String idx) {
        // The round trip through Long keeps idxedit as plain digits, so "012" becomes "12". A
        // non-numeric idx throws NumberFormatException before any query runs.
        idxedit = String.valueOf(Long.valueOf(idx));
        ResultSet rs = koneksi.SelectSQL("SELECT tanggal,jenis,keterangan,nominal FROM biayapendapatan WHERE idx=" + idxedit);
        try {
            if (rs.next()) {
                // tanggal is parsed as yyyy-MM-dd. A parse failure skips the remaining fields,
                // leaving them at their previous values.
                jDateChooser1.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(rs.getString(1)));
                cjenis.setSelectedItem(rs.getString(2));
                tketerangan.setText(rs.getString(3));
                tnominal.setText(gf.toNumShow(rs.getString(4)));
            }
        } catch (Exception e) {
        }
    }

    private void simpan() {
        // If gf.toNumSQL returns text that is not a number, Double.valueOf throws and simpan ends
        // without saving.
        double nominal = Double.valueOf(gf.toNumSQL(tnominal.getText()));
        // Requires a nominal above 0 and a keterangan that is not blank; e.g. 150000 passes, while
        // 0 or -5 does not.
        if (nominal <= 0 || tketerangan.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(new JFrame(), "Keterangan dan Nominal harus diisi !", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String tanggal = gf.showdate("yyyy-MM-dd", jDateChooser1.getDate());
        // Backslashes are doubled first and then quotes, the same escaping used elsewhere in these
        // forms.
        String ket = tketerangan.getText().trim().replace("\\", "\\\\").replace("'", "''");
        if (!isedit) {
            // jenis is inserted without escaping; it comes from the fixed BIAYA / PENDAPATAN
            // combo.
            koneksi.RunSQL("INSERT INTO biayapendapatan (tanggal,waktu,jenis,keterangan,nominal,operator) VALUES ('" + tanggal + "','"
                    + gf.showTimeNow() + "','" + cjenis.getSelectedItem() + "','" + ket + "'," + nominal + ",'"
                    + NAMAOPERATOR.replace("'", "''") + "')");
        } else {
            koneksi.RunSQL("UPDATE biayapendapatan SET tanggal='" + tanggal + "',jenis='" + cjenis.getSelectedItem() + "',keterangan='" + ket
                    + "',nominal=" + nominal + " WHERE idx=" + idxedit);
        }
        JOptionPane.showMessageDialog(new JFrame(), "Data Tersimpan ", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
        // Clears the fields before the list refresh; in edit mode the form then closes.
        makeblank();
        // Finduk stays null unless the opener sets it, and then the refresh is skipped.
        if (Finduk != null) {
            Finduk.showData();
        }
        if (isedit) {
            dispose();
        }
    }
}
