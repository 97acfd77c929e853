/*
 * Report tests for sales per salesman with refund, sales bonus, stock with HPP, the daily and
 * monthly sales chart, the accounting period, and backup and restore. A shared data set is
 * inserted once before the class and removed after it. After each test the period preset is reset
 * and all forms close. Several tests check threading: the Cari button runs the query on another
 * thread, so listeners record SwingUtilities.isEventDispatchThread whenever the table or label
 * changes, and every record must be true. Helpers read table rows, set the date range by field
 * name, find the browser frame, and read the chart dataset.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jfree.chart.ChartPanel;
import org.jfree.data.category.CategoryDataset;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.toedter.calendar.JDateChooser;

/**
 * Laporan penjualan sales, bonus sales, stok + HPP, grafik, periode akuntansi, backup dan restore.
 */
public class LaporanTest {

    @BeforeClass
    public static void data() {
        // Today, yesterday and two days ago, as yyyy-MM-dd strings.
        String h0 = Uji.hari(0), h1 = Uji.hari(-1), h2 = Uji.hari(-2);
        // LAP1: 11 bought two days ago, 3 sold in the store yesterday, 6 sold by SALES1 today.
        // LAP2: 2 today and 4 yesterday, both by SALES1. SALES1 gets target 5 and nomrefund 100;
        // bonus is 1000 per unit for LAP1 and 10 (type 1) for LAP2.
        Uji.sql("INSERT INTO kategori VALUES ('LAPKAT','Kategori Laporan')",
                "INSERT INTO produk (idproduk,namaproduk,kategori,satuan,tipe) VALUES ('LAP1','Produk Lap Satu','LAPKAT','PCS','FISIK'),"
                + "('LAP2','Produk Lap Dua','LAPKAT','PCS','FISIK')",
                "INSERT INTO pembelianproduk (nofaktur,tanggal,idproduk,jumlah,jumlahu,hargasatuan,hargasatuanu,subtotal,grandtotal,"
                + "jumlahuang,tgljatuhtempo) VALUES ('BLAP1','" + h2 + "','LAP1',11,11,1000,1000,11000,11000,11000,'" + h2 + "')",
                "INSERT INTO penjualanproduk (nonota,tanggal,idcustomer,idproduk,jumlah,jumlahu,hargasatuan,hargasatuanu,subtotal,grandtotal,"
                + "jumlahuang,tgljatuhtempo) VALUES ('JLAP1','" + h1 + "','UMUM','LAP1',3,3,1500,1500,4500,4500,4500,'" + h1 + "')",
                "INSERT INTO penjualansales (nonota,tanggal,idsales,idcustomer,idproduk,jumlah,hargasatuan,subtotal,grandtotal) VALUES "
                + "('SLAP1','" + h0 + "','SALES1','UMUM','LAP1',6,1500,9000,11000),('SLAP1','" + h0 + "','SALES1','UMUM','LAP2',2,1000,2000,11000),"
                + "('SLAP2','" + h1 + "','SALES1','UMUM','LAP2',4,1000,4000,4000)",
                "UPDATE sales SET target=5,nomrefund=100 WHERE idsales='SALES1'",
                "INSERT INTO groupkategoritarget VALUES ('LAPGRP','',5)",
                "INSERT INTO listkategorigroup (idgroup,idkategori) VALUES ('LAPGRP','LAPKAT')",
                "INSERT INTO bonussales VALUES ('LAP1',1000,0),('LAP2',10,1)");
    }

    @AfterClass
    public static void hapusData() {
        // Resets target and nomrefund for every sales row, not only SALES1.
        Uji.sql("DELETE FROM kategori WHERE idkategori='LAPKAT'", "DELETE FROM produk WHERE idproduk LIKE 'LAP%'",
                "DELETE FROM pembelianproduk WHERE idproduk LIKE 'LAP%'", "DELETE FROM penjualanproduk WHERE idproduk LIKE 'LAP%'",
                "DELETE FROM penjualansales WHERE idproduk LIKE 'LAP%'", "UPDATE sales SET target=0,nomrefund=0",
                "DELETE FROM groupkategoritarget", "DELETE FROM listkategorigroup", "DELETE FROM bonussales");
    }

    @After
    public void tutupSemua() {
        // One test changes the period preset; later report forms take their default dates from it.
        Uji.sql("UPDATE periodeakun SET tipe='BULAN INI'");
        Uji.tutupSemua();
    }

    /**
     * Cells go through String.valueOf, so a null cell reads as "null" while an empty cell reads as
     * "".
     */
    static List<String> baris(JTable t, int r) {
        List<String> isi = new ArrayList<>();
        for (int c = 0; c < t.getColumnCount(); c++) {
            isi.add(String.valueOf(t.getValueAt(r, c)));
        }
        return isi;
    }

    /**
     * Sets the two private date choosers through Uji.field; the offsets are days from today.
     */
    static void rentang(Object form, int dari, int sampai) throws Exception {
        ((JDateChooser) Uji.field(form, "jDateChooser1")).setDate(Uji.tanggal(dari));
        ((JDateChooser) Uji.field(form, "jDateChooser2")).setDate(Uji.tanggal(sampai));
    }

    /**
     * Returns the first WebBrowser frame on the desktop, or null if none is open.
     */
    static WebBrowser webBrowser(JDesktopPane desktop) {
        for (javax.swing.JInternalFrame f : desktop.getAllFrames()) {
            if (f instanceof WebBrowser) {
                return (WebBrowser) f;
            }
        }
        return null;
    }

    @Test
    public void laporanPenjualanSalesPerProdukDenganRefundLaluExportDanSimpan() throws Exception {
        MDIForm mdi = Uji.login("ADMIN", "admin");
        FRLapTargetSales f = Uji.bukaMenu(mdi, "Laporan Penjualan Sales", FRLapTargetSales.class);
        rentang(f, -7, 0);
        Uji.teks(f, "tid", "SALES1");
        JTable t = Uji.field(f, "jTable1");
        // tombol Cari: query di thread sendiri, tabel dan label diubah di event thread
        List<Boolean> edt = java.util.Collections.synchronizedList(new ArrayList<Boolean>());
        t.addPropertyChangeListener("model", e -> edt.add(javax.swing.SwingUtilities.isEventDispatchThread()));
        Uji.<javax.swing.JLabel>field(f, "ltotdata").addPropertyChangeListener("text", e -> edt.add(javax.swing.SwingUtilities.isEventDispatchThread()));
        Uji.klik(f, "bcari");
        // Waits until the rows are in and the default button is enabled again, the sign that the
        // search has finished.
        assertTrue(Uji.tunggu(() -> t.getRowCount() == 4 && "SALES1".equals(t.getValueAt(0, 1))
                && f.getRootPane().getDefaultButton().isEnabled()));
        assertTrue(edt.size() > 1 && !edt.contains(false));
        assertEquals(4, t.getRowCount());
        assertEquals("[, SALES1, , ]", baris(t, 0).toString());
        assertEquals("[1, LAP1, 6, ]", baris(t, 1).toString());
        assertEquals("[2, LAP2, 6, ]", baris(t, 2).toString());
        // 6 + 2 + 4 = 12 units in the week; 1.200 matches 12 x the nomrefund of 100.
        assertEquals("[, Total Penjualan SALES1, 12, 1.200]", baris(t, 3).toString());

        Uji.klik(f, "jButton6");
        WebBrowser web = webBrowser(mdi.jDesktopPane1);
        assertNotNull(web);
        assertTrue(web.window_pane.getText().contains("Total Penjualan SALES1"));
        // Dialogs.berkas supplies the file chosen in the save dialog; address_b saves, and the
        // file is read back with ".xls" appended.
        File berkas = new File(Files.createTempDirectory("lap").toFile(), "penjualansales");
        Dialogs.berkas = berkas;
        web.address_b.doClick();
        assertEquals("[Data Tersimpan]", Dialogs.pesan.toString());
        String xls = Files.readString(new File(berkas.getPath() + ".xls").toPath());
        assertTrue(xls.contains("LAP2") && xls.contains("1.200"));

        // ID sales dengan tanda kutip dicari apa adanya, baris-barisnya tetap tercatat
        Uji.sql("INSERT INTO sales (idsales,nama,idgroup,pass) VALUES ('D''SALES','SALES KUTIP','GRS','x')",
                "INSERT INTO penjualansales (nonota,tanggal,idsales,idcustomer,idproduk,jumlah,hargasatuan,subtotal,grandtotal) VALUES "
                + "('SLAPK','" + Uji.hari(0) + "','D''SALES','UMUM','LAP2',3,1000,3000,3000)");
        try {
            Uji.teks(f, "tid", "D'SALES");
            f.showData();
            assertEquals(3, t.getRowCount());
            assertEquals("[, D'SALES, , ]", baris(t, 0).toString());
            assertEquals("[1, LAP2, 3, ]", baris(t, 1).toString());
            // The new salesman's nomrefund was never set, so the refund total is 0.
            assertEquals("[, Total Penjualan D'SALES, 3, 0]", baris(t, 2).toString());
        } finally {
            Uji.sql("DELETE FROM sales WHERE idsales='D''SALES'", "DELETE FROM penjualansales WHERE nonota='SLAPK'");
        }
    }

    @Test
    public void laporanBonusSalesHanyaHariYangMencapaiTarget() throws Exception {
        MDIForm mdi = Uji.login("ADMIN", "admin");
        FRLapBonusSales f = Uji.bukaMenu(mdi, "Laporan Bonus Sales", FRLapBonusSales.class);
        rentang(f, -7, 0);
        Uji.teks(f, "tidsales", "SALES1");
        Uji.teks(f, "tidkat", "LAPGRP");
        ((javax.swing.JCheckBox) Uji.field(f, "jdetail")).setSelected(true);
        JTable t = Uji.field(f, "jTable1");
        // tombol Cari: baris dan kolom tabel ditambah di event thread
        List<Boolean> edt = java.util.Collections.synchronizedList(new ArrayList<Boolean>());
        t.getModel().addTableModelListener(e -> edt.add(javax.swing.SwingUtilities.isEventDispatchThread()));
        javax.swing.JLabel total = Uji.field(f, "ltotdata");
        Uji.klik(f, "bcari");
        // Waits for the label, because the search runs on its own thread.
        assertTrue(Uji.tunggu(() -> total.getText().endsWith("GrandTotal : 6200.0")));
        assertTrue(edt.size() > 1 && !edt.contains(false));
        assertEquals(3, t.getRowCount());
        // hari ini 8 unit >= target 5: LAP1 6 x 1000, LAP2 10% dari 2000; kemarin 4 unit: tanpa bonus
        assertEquals("[LAP1, Produk Lap Satu, 6000.0, 6000.0]", baris(t, 0).toString());
        assertEquals("[LAP2, Produk Lap Dua, 200.0, 200.0]", baris(t, 1).toString());
        // The category row adds up the product bonuses: 6000 + 200 = 6200.
        assertEquals("[, KATEGORI LAPORAN, 6200.0, 6200.0]", baris(t, 2).toString());
        assertTrue(total.getText().endsWith("Bonus SALES1 : 6200.0,  GrandTotal : 6200.0"));

        Uji.klik(f, "jButton7");
        assertTrue(webBrowser(mdi.jDesktopPane1).window_pane.getText().contains("KATEGORI LAPORAN"));
    }

    @Test
    public void laporanStokDenganHPP() throws Exception {
        MDIForm mdi = Uji.login("ADMIN", "admin");
        // Built directly instead of through the menu; the date chooser gets only today.
        FRLapStokAmount f = new FRLapStokAmount(mdi.NAMAOPERATOR, mdi.gf, mdi.jDesktopPane1);
        Uji.teks(f, "tidproduk", "LAP1");
        ((JComboBox<?>) Uji.field(f, "clike")).setSelectedItem("=");
        ((JDateChooser) Uji.field(f, "jDateChooser1")).setDate(Uji.tanggal(0));
        f.showData();
        JTable t = Uji.field(f, "jTable1");
        // beli 11 @1000, jual toko 3, jual sales 6: sisa 2, nilai 2000
        assertEquals("[1, LAP1, Produk Lap Satu, 2, PCS, 1000, 2000]", baris(t, 0).toString());
        // The last two columns carry the unit cost and the total stock value.
        assertEquals("HPP HPPTotal", t.getColumnName(5) + " " + t.getColumnName(6));
        assertEquals("[, ---------,  Total STOK, 2, , , 2000]", baris(t, 1).toString());
        assertTrue(modelDiEventThread(f));
    }

    /** tombol Cari menjalankan laporan di thread sendiri; benar bila model tabel diganti di event thread */
    static boolean modelDiEventThread(JInternalFrame f) throws Exception {
        // CopyOnWriteArrayList allows listener writes from any thread while the wait loop reads.
        List<Boolean> edt = new CopyOnWriteArrayList<>();
        Uji.<JTable>field(f, "jTable1").addPropertyChangeListener("model", e -> edt.add(SwingUtilities.isEventDispatchThread()));
        AbstractButton cari = Uji.field(f, "bcari");
        cari.doClick();
        // Waits for at least one model change and for bcari to be enabled again.
        assertTrue(Uji.tunggu(() -> !edt.isEmpty() && cari.isEnabled()));
        // True only if the model was replaced exactly once and on the event thread.
        return edt.equals(List.of(true));
    }

    @Test
    public void laporanStokKoneksiPutusDitampilkan() throws Exception {
        MDIForm mdi = Uji.login("ADMIN", "admin");
        FRLapStokAmount[] f = new FRLapStokAmount[1];
        // koneksi laporan putus di tengah daftar produk
        f[0] = new FRLapStokAmount(mdi.NAMAOPERATOR, new GlobalFunction() {
            // Closes the form's own connection on the first product, then calls the real method.
            @Override
            public synchronized double getpersenlaba(String id) {
                try {
                    f[0].koneksi.con.close();
                } catch (Exception e) {
                }
                return super.getpersenlaba(id);
            }
        }, mdi.jDesktopPane1);
        // "LAP" matches both fixture products, so the failure happens partway through the list.
        Uji.teks(f[0], "tidproduk", "LAP");
        f[0].showData();
        assertEquals(1, Dialogs.pesan.size());
        // "Title 1" is the table's starting column name, so the model was never replaced with a
        // partial report.
        assertEquals("Title 1", Uji.<JTable>field(f[0], "jTable1").getColumnName(0));
    }

    @Test
    public void laporanJatuhTempoDiisiDiEventThread() throws Exception {
        MDIForm mdi = Uji.login("ADMIN", "admin");
        assertTrue(modelDiEventThread(Uji.bukaMenu(mdi, "Laporan Pihutang Jatuh Tempo", FRLapJatuhTempo.class)));
    }

    /**
     * Sets the range, filters exactly on LAP1, runs the report, and returns the dataset of the
     * chart in panelChart's first component.
     */
    static CategoryDataset grafik(FRChartRekapJual f, java.util.Date dari, java.util.Date sampai) throws Exception {
        ((JDateChooser) Uji.field(f, "jDateChooser1")).setDate(dari);
        ((JDateChooser) Uji.field(f, "jDateChooser2")).setDate(sampai);
        Uji.teks(f, "tid", "LAP1");
        ((JComboBox<?>) Uji.field(f, "clike")).setSelectedItem("=");
        f.showData();
        JPanel panel = Uji.field(f, "panelChart");
        return ((ChartPanel) panel.getComponent(0)).getChart().getCategoryPlot().getDataset();
    }

    @Test
    public void grafikPenjualanTokoDanSalesPerHari() throws Exception {
        MDIForm mdi = Uji.login("ADMIN", "admin");
        FRChartRekapJual f = (FRChartRekapJual) MenuUtamaTest.klik(mdi, "bchartjual", FRChartRekapJual.class);
        // tanggal awal membawa jam sekarang, seperti dipilih dari kalender yang dibuka pada field kosong
        java.util.Calendar awal = java.util.Calendar.getInstance();
        // Current time kept, minus 7 days.
        awal.add(java.util.Calendar.DATE, -7);
        CategoryDataset data = grafik(f, awal.getTime(), Uji.tanggal(0));
        SimpleDateFormat dd = new SimpleDateFormat("dd");
        // Columns are keyed by day of month. Yesterday had the 3 store units, today the 6 sales
        // units, and two days ago only a purchase.
        assertEquals(3.0, data.getValue("LAP1", dd.format(Uji.tanggal(-1))).doubleValue(), 0);
        assertEquals(6.0, data.getValue("LAP1", dd.format(Uji.tanggal(0))).doubleValue(), 0);
        assertEquals(0.0, data.getValue("LAP1", dd.format(Uji.tanggal(-2))).doubleValue(), 0);

        // akhir bulan, empat bulan lalu, sd. hari ini: lima bulan, walau kurang dari 4 x 31 hari
        data = grafik(f, java.sql.Date.valueOf(java.time.LocalDate.now().minusMonths(4).with(java.time.temporal.TemporalAdjusters.lastDayOfMonth())),
                Uji.tanggal(0));
        // Five month columns, from the month four months back through the current month.
        assertEquals(5, data.getColumnCount());
        double jumlah = 0;
        for (int c = 0; c < data.getColumnCount(); c++) {
            jumlah += data.getValue("LAP1", data.getColumnKey(c)).doubleValue();
        }
        // All units in the range: 3 + 6 = 9.
        assertEquals(9.0, jumlah, 0);

        // tmprekapjual tertinggal dari pencarian yang terhenti: pencarian berikut tidak memakai barisnya
        Uji.sql("CREATE TABLE tmprekapjual SELECT * FROM laprekapjual",
                "INSERT INTO tmprekapjual (idproduk,jumlah,namaproduk) VALUES ('LAP1',99,'" + Uji.hari(-2) + "')");
        Dialogs.mulai();
        data = grafik(f, Uji.tanggal(-7), Uji.tanggal(0));
        // 0 instead of 99, so the leftover rows were not counted and no error was shown.
        assertEquals(0.0, data.getValue("LAP1", dd.format(Uji.tanggal(-2))).doubleValue(), 0);
        assertEquals("[]", Dialogs.pesan.toString());
    }

    @Test
    public void periodeAkuntansiMenjadiTanggalAwalLaporan() throws Exception {
        MDIForm mdi = Uji.login("ADMIN", "admin");
        FRPeriodeAkun p = Uji.bukaMenu(mdi, "Periode Akuntansi", FRPeriodeAkun.class);
        ((JComboBox<?>) Uji.field(p, "cperiode")).setSelectedItem("SPESIFIK");
        Uji.teks(p, "ttglawal", "05/08/2010");
        Uji.teks(p, "ttglakhir", "30/09/2010");
        Uji.klik(p, "jButton1");
        // The save message is recorded in Dialogs.pesan.
        assertEquals("[Data Tersimpan ]", Dialogs.pesan.toString());
        FRLapTargetSales lap = Uji.bukaMenu(mdi, "Laporan Penjualan Sales", FRLapTargetSales.class);
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        // A report opened after the save takes the SPESIFIK dates as its range.
        assertEquals("05/08/2010", f.format(((JDateChooser) Uji.field(lap, "jDateChooser1")).getDate()));
        assertEquals("30/09/2010", f.format(((JDateChooser) Uji.field(lap, "jDateChooser2")).getDate()));

        // preset TAHUN INI: laporan memakai 1 Januari sd. 31 Desember tahun ini
        p = Uji.bukaMenu(mdi, "Periode Akuntansi", FRPeriodeAkun.class);
        ((JComboBox<?>) Uji.field(p, "cperiode")).setSelectedItem("TAHUN INI");
        Uji.klik(p, "jButton1");
        FRLapBonusSales bonus = Uji.bukaMenu(mdi, "Laporan Bonus Sales", FRLapBonusSales.class);
        // The year is the first four characters of today's yyyy-MM-dd.
        String tahun = Uji.hari(0).substring(0, 4);
        assertEquals("01/01/" + tahun, f.format(((JDateChooser) Uji.field(bonus, "jDateChooser1")).getDate()));
        assertEquals("31/12/" + tahun, f.format(((JDateChooser) Uji.field(bonus, "jDateChooser2")).getDate()));

        // SEMUA: berakhir sesudah hari ini
        p = Uji.bukaMenu(mdi, "Periode Akuntansi", FRPeriodeAkun.class);
        ((JComboBox<?>) Uji.field(p, "cperiode")).setSelectedItem("SEMUA");
        // Selecting SEMUA fills the end date field with a date later than today.
        assertTrue(f.parse(Uji.<JTextComponent>field(p, "ttglakhir").getText()).after(Uji.tanggal(0)));
    }

    @Test
    public void backupLaluRestoreMengembalikanData() throws Exception {
        MDIForm mdi = Uji.login("ADMIN", "admin");
        // The temp file is the file answered to both the backup and the restore dialogs.
        Dialogs.berkas = File.createTempFile("kasir", ".sql");
        Uji.menu(mdi, "Backup Data").doClick();
        assertEquals("[Backup Data Tersimpan]", Dialogs.pesan.toString());
        // The dump contains the company name stored in setting.
        assertTrue(Files.readString(Dialogs.berkas.toPath()).contains("TOKO KASIR"));
        // Changed after the backup, so restoring must bring back TOKO KASIR.
        Uji.sql("UPDATE setting SET namaperusahaan='BERUBAH'");
        Uji.menu(mdi, "Restore Data").doClick();
        assertEquals("[Backup Data Tersimpan, Restore Data Selesai]", Dialogs.pesan.toString());
        assertEquals("TOKO KASIR", Uji.nilai("SELECT namaperusahaan FROM setting"));
        // An invalid script: restore must report failure, with the MySQL syntax error 1064 in the
        // third message.
        Files.writeString(Dialogs.berkas.toPath(), "bukan sql;");
        Uji.menu(mdi, "Restore Data").doClick();
        assertTrue(Dialogs.pesan.get(2), Dialogs.pesan.get(2).startsWith("Restore Data Gagal") && Dialogs.pesan.get(2).contains("ERROR 1064"));
    }
}
