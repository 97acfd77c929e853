/*
 * Abstract base window that lists transaction notes between two dates whose chosen column matches
 * a LIKE key. The GROUP BY on the first listed column collapses each note's rows into one table
 * row. Subclasses supply the add/edit form through bukaForm; the buttons open that form for a new
 * note, an edit or a read-only view, delete every row of the selected note from tabel, or export
 * the list. showData runs the same query twice: once into the table model and once into rsprint,
 * which print later hands to WebBrowser. The hak rights array decides which buttons are visible
 * and whether totals are shown.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.beans.PropertyVetoException;
import java.sql.ResultSet;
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
 * Dasar list nota transaksi (satu baris per nota): cari per tanggal dan field, tambah / ubah / lihat / hapus
 * lewat form Tambah-nya, total, print. Dipakai FRListPenjualanProduk, FRListPenjualanSales, FRListPengambilanSales.
 */
abstract class FRListNota extends JInternalFrame {

    KoneksiDB koneksi = new KoneksiDB();
    /**
     * Second connection, used only for the rsprint copy of the list query.
     */
    KoneksiDB koneksiprint = new KoneksiDB();
    GlobalFunction gf;
    String NAMAOPERATOR;
    JDesktopPane desktop;
    /**
     * tabel is the table that delete works on, kolom is the SELECT column list whose first entry
     * is the note key, and from is the FROM clause of the list query.
     */
    String tabel, kolom, from;
    boolean infototal;
    /**
     * Result of the most recent showData query; print reads it, so an export matches the last
     * search.
     */
    ResultSet rsprint;
    JDateChooser jDateChooser1 = new JDateChooser(new Date());
    JDateChooser jDateChooser2 = new JDateChooser(new Date());
    JComboBox<String> cberdasar;
    JTextField tkey = new JTextField(12);
    JTable jTable1 = new JTable();
    JLabel ltotdata = new JLabel(" ");
    JButton bcari = new JButton("Cari");
    JButton btambah = new JButton("Tambah");
    JButton bubah = new JButton("Ubah");
    JButton blihat = new JButton("Lihat / Cetak");
    JButton bhapus = new JButton("Hapus");
    JButton bprint = new JButton("Print / Export");
    JButton btutup = new JButton("Tutup");

    // hak: {tambah, ubah, hapus, info total (null = selalu)}
    FRListNota(String judul, String namaop, GlobalFunction mygf, JDesktopPane mdijd, String tabelnota, String kolomlist,
            String fromlist, String[] berdasar, String[] hak) {
        super("Document testing", true, true, true, true);
        setTitle(judul);
        NAMAOPERATOR = namaop;
        gf = mygf;
        desktop = mdijd;
        tabel = tabelnota;
        kolom = kolomlist;
        from = fromlist;
        cberdasar = new JComboBox<>(berdasar);
        jDateChooser1.setPreferredSize(new java.awt.Dimension(130, 24));
        jDateChooser2.setPreferredSize(new java.awt.Dimension(130, 24));
        JPanel atas = Panel.isian(new FlowLayout(FlowLayout.LEFT), "Tanggal", jDateChooser1, "sd.", jDateChooser2, cberdasar, "LIKE", tkey, bcari);
        JPanel bawah = new JPanel(new BorderLayout());
        JPanel tombol = Panel.isian(new FlowLayout(), btambah, bubah, blihat, bhapus, bprint, btutup);
        bawah.add(ltotdata, BorderLayout.NORTH);
        bawah.add(tombol, BorderLayout.SOUTH);
        getContentPane().add(atas, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(bawah, BorderLayout.SOUTH);

        // Period bounds come as dd/MM/yyyy; an empty bound keeps today's date, and a parse failure
        // leaves the remaining chooser unchanged.
        String tglawal = gf.getTglAwalPeriode(), tglakhir = gf.getTglAkhirPeriode();
        try {
            if (!tglawal.isEmpty()) {
                jDateChooser1.setDate(new java.text.SimpleDateFormat("dd/MM/yyyy").parse(tglawal));
            }
            if (!tglakhir.isEmpty()) {
                jDateChooser2.setDate(new java.text.SimpleDateFormat("dd/MM/yyyy").parse(tglakhir));
            }
        } catch (Exception e) {
        }
        // hak[0..2] are the right names for add, edit and delete; a hidden button makes that
        // action unreachable from this window.
        btambah.setVisible(gf.getHakUser(namaop, hak[0]));
        bubah.setVisible(gf.getHakUser(namaop, hak[1]));
        bhapus.setVisible(gf.getHakUser(namaop, hak[2]));
        // A null hak[3] means totals are always shown; otherwise the operator needs that right.
        infototal = hak[3] == null || gf.getHakUser(namaop, hak[3]);
        bcari.addActionListener(e -> showData());
        // A new note starts from a form with edit and lihat both false and an empty note number.
        btambah.addActionListener(e -> tampil(bukaForm(false, false, "")));
        bubah.addActionListener(e -> buka(false));
        blihat.addActionListener(e -> buka(true));
        bhapus.addActionListener(e -> hapus());
        bprint.addActionListener(e -> print());
        btutup.addActionListener(e -> dispose());
        // Pressing Enter anywhere in the frame runs the search.
        getRootPane().setDefaultButton(bcari);
        showData();
        setSize(900, 500);
    }

    /** kolom kunci nota (nonota / nofaktur): kolom pertama list */
    private String kunci() {
        // Text before the first comma, e.g. "nonota,tanggal,grandtotal" gives "nonota"; kolom must
        // contain a comma or substring throws.
        return kolom.substring(0, kolom.indexOf(','));
    }

    /** form Tambah nota; bila edit: judul, isedit, readOnly (lihat) lalu setIDText(nonota); Finduk = list ini */
    abstract JInternalFrame bukaForm(boolean edit, boolean lihat, String nonota);

    static String escapeSql(String s) {
        // Doubles every backslash and single quote so the value can sit inside a quoted SQL
        // literal; e.g. a'b\c becomes a''b\\c.
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    /** tambahan WHERE: sales yang login hanya melihat notanya sendiri */
    private String filterSales() {
        // The filter applies only when the column list includes idsales and the logged-in operator
        // has a sales name; the operator login is then compared with idsales.
        boolean sales = kolom.contains("idsales") && !gf.getNamaSales(NAMAOPERATOR).isEmpty();
        return sales ? " AND idsales='" + escapeSql(NAMAOPERATOR) + "'" : "";
    }

    /**
     * Adds the frame to the desktop and focuses it; a vetoed selection is ignored and the frame
     * stays shown.
     */
    void tampil(JInternalFrame f) {
        desktop.add(f);
        try {
            f.setSelected(true);
        } catch (PropertyVetoException e) {
        }
    }

    private void buka(boolean lihat) {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data yang dipilih", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Column 0 holds the note key (see kunci), and lihat true opens the form read-only.
        tampil(bukaForm(true, lihat, (String) jTable1.getValueAt(row, 0)));
    }

    public void showData() {
        // Example: 01/03 to 31/03, field nama, key "ab" gives WHERE tanggal BETWEEN '2024-03-01'
        // AND '2024-03-31' AND nama LIKE '%ab%'. BETWEEN includes both ends, and an empty key
        // matches every row.
        String st = "SELECT " + kolom + " FROM " + from + " WHERE tanggal BETWEEN '" + gf.showdate("yyyy-MM-dd", jDateChooser1.getDate())
                + "' AND '" + gf.showdate("yyyy-MM-dd", jDateChooser2.getDate()) + "' AND " + cberdasar.getSelectedItem()
                + " LIKE '%" + escapeSql(tkey.getText()) + "%'" + filterSales() + " GROUP BY " + kunci() + " ORDER BY " + kunci();
        PubTableModel ptm = new PubTableModel(koneksi.SelectSQL(st), gf);
        jTable1.setModel(ptm);
        gf.AutoSizeTableColumn(jTable1, ptm);
        rsprint = koneksiprint.SelectSQL(st);
        String info = "Jumlah Nota : " + jTable1.getRowCount();
        // A negative index means the list has no grandtotal column, so only the note count is
        // shown.
        int kolgrand = ptm.findColumn("grandtotal");
        if (infototal && kolgrand >= 0) {
            // The debt column is whichever of kembali or hutang the list has.
            int kolkembali = Math.max(ptm.findColumn("kembali"), ptm.findColumn("hutang"));
            double total = 0, hutang = 0;
            for (int r = 0; r < ptm.getRowCount(); r++) {
                // Cells are read as strings and parsed; a non-numeric value throws
                // NumberFormatException.
                total += Double.parseDouble((String) ptm.getValueAt(r, kolgrand));
                if (kolkembali >= 0) {
                    // Only negative values count as debt: kembali -5000 adds 5000, and +2000 adds
                    // nothing.
                    hutang -= Math.min(0, Double.parseDouble((String) ptm.getValueAt(r, kolkembali)));
                }
            }
            info += ",   Total : " + gf.buatTitik(total) + ",   Hutang : " + gf.buatTitik(hutang);
        }
        ltotdata.setText(info);
    }

    private void hapus() {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data yang dipilih", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String nonota = (String) jTable1.getValueAt(row, 0);
        Object[] options = {"Ya", "Tidak"};
        int hasil = JOptionPane.showOptionDialog(new JFrame(), "Yakin akan menghapus Nota " + nonota + " ?", "Konfirmasi",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
        if (hasil == JOptionPane.NO_OPTION) {
            return;
        }
        // Removes every row that carries this note key, i.e. the whole note, not a single line.
        koneksi.RunSQL("DELETE FROM " + tabel + " WHERE " + kunci() + "='" + escapeSql(nonota) + "'");
        showData();
    }

    private void print() {
        // Nothing is exported when the last search found no rows.
        if (jTable1.getRowCount() <= 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            // The export title carries the window title and the searched date range, and the
            // totals line is passed along with rsprint; an IOException is ignored.
            WebBrowser myweb = new WebBrowser(gf.GenerateWebData(rsprint, getTitle() + " Tanggal " + gf.showdate("dd MMM yyyy",
                    jDateChooser1.getDate()) + " sd. " + gf.showdate("dd MMM yyyy", jDateChooser2.getDate()), ltotdata.getText()), gf);
            tampil(myweb);
        } catch (java.io.IOException e) {
        }
    }
}
