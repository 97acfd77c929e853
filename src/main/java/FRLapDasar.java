/*
 * Base for the period reports that work from a work table. Each subclass adds its filter rows in
 * its constructor and implements showData; every shown implementation ends by calling tampil.
 * Pressing Cari starts a new Thread on this object, so run disables the button, calls showData off
 * the event dispatch thread, and then enables the button again. tampil keeps the last ResultSet in
 * rsprint and the total text in Gsubtot. print reuses both, so an export always reflects the most
 * recent search.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import com.toedter.calendar.JDateChooser;

/**
 * Dasar form laporan dengan tabel kerja: periode (tanggal awal dan akhir periode akuntansi), filter, Cari dalam
 * thread, tabel, baris total, Print/Export lewat WebBrowser. Dipakai FRLapRekapBeli, FRLapRekapJual,
 * FRLapStokSemuaProduk, FRLapRugiLaba.
 */
abstract class FRLapDasar extends JInternalFrame implements Runnable {

    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    String NamaOPERATOR;
    JDesktopPane desktop;
    /**
     * Result of the last tampil query, kept for print. It is null before the first search, but
     * print returns early then because the empty table has no rows.
     */
    ResultSet rsprint;
    /**
     * Total text shown after the row count and repeated in the printed footer. It is empty until
     * tampil runs.
     */
    String Gsubtot = "";
    JDateChooser jDateChooser1 = new JDateChooser(new Date());
    JDateChooser jDateChooser2 = new JDateChooser(new Date());
    /**
     * Holds the two period choosers and then each filter row, in the order the subclass
     * constructor calls filter.
     */
    JPanel jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT)) {
        /** tinggi menurut lebar form, supaya filter yang tidak muat turun ke baris berikutnya seperti yang disusun FlowLayout */
        @Override
        public Dimension getPreferredSize() {
            // Simulates the FlowLayout wrap with its 5-pixel gaps. For example, with a width of
            // 400 and items 300 and 150 wide, the second item starts a new row. y becomes the
            // first row's height plus 5, and the result is y plus the last row's tallest item plus
            // 10.
            int lebar = getParent().getWidth() - 10, x = 0, y = 0, tinggi = 0;
            for (Component c : getComponents()) {
                Dimension d = c.getPreferredSize();
                // Never wraps the first item of a row. Never wraps while the parent has no width
                // yet, so before the first layout everything counts as one row.
                if (x > 0 && lebar > 0 && x + d.width > lebar) {
                    y += tinggi + 5;
                    x = 0;
                    tinggi = 0;
                }
                x += (x > 0 ? 5 : 0) + d.width;
                tinggi = Math.max(tinggi, d.height);
            }
            // Keeps FlowLayout's one-row width and replaces only the height, so BorderLayout.NORTH
            // gives the panel room for every row.
            return new Dimension(super.getPreferredSize().width, y + tinggi + 10);
        }
    };
    JTable jTable1 = new JTable();
    JLabel ltotdata = new JLabel(" ");
    JButton bcari = new JButton("Cari");
    JButton jButton7 = new JButton("Print / Export");
    JButton jButton2 = new JButton("Tutup");

    /**
     * ratakanan is passed unchanged to the FontRenderer installed for all Object columns, e.g. {2,
     * 4, 5} in the recap reports.
     */
    FRLapDasar(String judul, String namaop, GlobalFunction mygf, JDesktopPane mdijd, int[] ratakanan) {
        super("Document testing", true, true, true, true);
        setTitle(judul);
        gf = mygf;
        NamaOPERATOR = namaop;
        desktop = mdijd;
        jDateChooser1.setPreferredSize(new java.awt.Dimension(130, 24));
        jDateChooser2.setPreferredSize(new java.awt.Dimension(130, 24));
        jPanel1.add(new JLabel("Tanggal"));
        jPanel1.add(jDateChooser1);
        jPanel1.add(new JLabel("sd."));
        jPanel1.add(jDateChooser2);
        JPanel bawah = new JPanel(new BorderLayout());
        JPanel tombol = Panel.isian(new FlowLayout(), bcari, jButton7, jButton2);
        bawah.add(ltotdata, BorderLayout.NORTH);
        bawah.add(tombol, BorderLayout.SOUTH);
        getContentPane().add(jPanel1, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(bawah, BorderLayout.SOUTH);
        jTable1.setDefaultRenderer(Object.class, new FontRenderer(jTable1, ratakanan));
        // Both dates default to today and then take the period from gf when its strings are not
        // empty. They are parsed as dd/MM/yyyy. If the start date fails to parse, both choosers
        // stay at today, because the end date is then skipped.
        String tglawal = gf.getTglAwalPeriode(), tglakhir = gf.getTglAkhirPeriode();
        try {
            if (!tglawal.isEmpty()) {
                jDateChooser1.setDate(new SimpleDateFormat("dd/MM/yyyy").parse(tglawal));
            }
            if (!tglakhir.isEmpty()) {
                jDateChooser2.setDate(new SimpleDateFormat("dd/MM/yyyy").parse(tglakhir));
            }
        } catch (Exception e) {
        }
        // Each press runs run() on a new Thread, so the queries in showData run off the event
        // dispatch thread.
        bcari.addActionListener(e -> new Thread(this).start());
        jButton7.addActionListener(e -> print());
        jButton2.addActionListener(e -> dispose());
        // Enter triggers Cari because it is the root pane's default button.
        getRootPane().setDefaultButton(bcari);
        setSize(900, 480);
    }

    /** filter teks dengan LIKE / = / NOT LIKE di panel atas; hasilnya dibaca dengan kriteria() */
    void filter(String label, JComboBox<String> c, JTextField t) {
        jPanel1.add(new JLabel(label));
        jPanel1.add(c);
        jPanel1.add(t);
    }

    /**
     * Returns one condition starting with AND, to append after an existing WHERE. Backslashes and
     * quotes in the text are doubled. Index 1 (=) compares exactly, while LIKE and NOT LIKE wrap
     * the text in % wildcards. For example, column idproduk with LIKE and text A'1 gives " AND
     * idproduk LIKE '%A''1%'". Empty text with LIKE matches every non-null value.
     */
    static String kriteria(String kolom, JComboBox<String> c, JTextField t) {
        String kunci = t.getText().replace("\\", "\\\\").replace("'", "''");
        return " AND " + kolom + " " + c.getSelectedItem() + (c.getSelectedIndex() == 1 ? " '" + kunci + "'" : " '%" + kunci + "%'");
    }

    /**
     * The item order matters, because kriteria treats index 1 as the exact comparison.
     */
    static JComboBox<String> pilihanLike() {
        return new JComboBox<>(new String[]{"LIKE", "=", "NOT LIKE"});
    }

    String tgl1() {
        return gf.showdate("yyyy-MM-dd", jDateChooser1.getDate());
    }

    String tgl2() {
        return gf.showdate("yyyy-MM-dd", jDateChooser2.getDate());
    }

    /**
     * Returns the first column of the first row as a double. No row, an SQL NULL (such as SUM over
     * no rows) or any exception all give 0.
     */
    double angka(String st) {
        ResultSet rs = koneksi.SelectSQL(st);
        try {
            return rs.next() ? rs.getDouble(1) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void run() {
        // Cari is re-enabled only if showData returns without throwing.
        bcari.setEnabled(false);
        showData();
        bcari.setEnabled(true);
    }

    public abstract void showData();

    /** tampilkan hasil query tabel kerja di tabel dan baris total */
    void tampil(String st, String total) {
        Gsubtot = total;
        // Kept in rsprint because print hands this same ResultSet to GenerateWebData.
        rsprint = koneksi.SelectSQL(st);
        PubTableModel ptm = new PubTableModel(rsprint, gf);
        jTable1.setModel(ptm);
        gf.AutoSizeTableColumn(jTable1, ptm);
        // The count is read from the table after the new model is set, e.g. "Jumlah Data : 12,
        // Total Jumlah : ...".
        ltotdata.setText("Jumlah Data : " + jTable1.getRowCount() + ",   " + Gsubtot);
    }

    /**
     * Builds the title from the form title and both dates as dd MMM yyyy, and the footer from the
     * row count and Gsubtot. It then adds a WebBrowser frame to the desktop. An IOException and a
     * vetoed selection are both ignored.
     */
    private void print() {
        if (jTable1.getRowCount() <= 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String webdata = gf.GenerateWebData(rsprint, getTitle() + " Tanggal " + gf.showdate("dd MMM yyyy", jDateChooser1.getDate()) + " sd. "
                + gf.showdate("dd MMM yyyy", jDateChooser2.getDate()), "Total Data " + jTable1.getRowCount() + ",   " + Gsubtot);
        try {
            WebBrowser myweb = new WebBrowser(webdata, gf);
            desktop.add(myweb);
            try {
                myweb.setSelected(true);
            } catch (PropertyVetoException ex) {
            }
        } catch (IOException ex) {
        }
    }
}
