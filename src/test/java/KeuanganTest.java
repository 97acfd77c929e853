/*
 * GUI tests for other costs and income, the profit and loss report with FIFO, LIFO and average
 * cost, the FIFO class, stock of all products, and the sales recap with its filters. Forms are
 * opened on the logged-in MDIForm desktop the way the menu opens them, driven with setText,
 * setSelectedItem and doClick, and checked by reading their JTable and total label as strings.
 * Before each test, login runs and Dialogs.mulai is called, so Dialogs.pesan holds the messages
 * shown since then. After each test all forms close, and after the class the inserted rows are
 * deleted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

/**
 * Biaya dan pendapatan lain-lain, laba rugi, laporan stok semua produk, rekap penjualan.
 * Form dibuka seperti FRMenuMetro membukanya.
 */
public class KeuanganTest {

    /**
     * A fresh login per test; its NAMAOPERATOR, gf and jDesktopPane1 are passed to the forms.
     */
    MDIForm mdi;

    @Before
    public void masuk() throws Exception {
        mdi = Uji.login("ADMIN", "admin");
        Dialogs.mulai();
    }

    @After
    public void tutupSemua() {
        Uji.tutupSemua();
    }

    @AfterClass
    public static void hapusData() {
        // 'LR''Q' is the SQL-escaped form of the ID LR'Q. Note that biayapendapatan is emptied
        // completely, not only the test rows.
        String p = "idproduk IN ('LR1','LR''Q','STK1','RJ1','RJ2')";
        Uji.sql("DELETE FROM biayapendapatan", "DELETE FROM produk WHERE " + p, "DELETE FROM pembelianproduk WHERE " + p,
                "DELETE FROM penjualanproduk WHERE " + p, "DELETE FROM penjualansales WHERE " + p, "DELETE FROM pengambilansales WHERE " + p,
                "DELETE FROM retursales WHERE " + p, "DELETE FROM customer WHERE idcustomer='CRJ'");
    }

    /**
     * Turns each table row into its string list, so a whole report can be compared in one
     * assertEquals.
     */
    static List<String> isi(JTable t) {
        List<String> baris = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            baris.add(LaporanTest.baris(t, r).toString());
        }
        return baris;
    }

    /**
     * Fills the add form and presses save. The form stays open after a save, so the same instance
     * is reused for the next entry.
     */
    void biaya(FRTambahBiayaPendapatan f, String jenis, String ket, String nominal) {
        f.cjenis.setSelectedItem(jenis);
        f.tketerangan.setText(ket);
        f.tnominal.setText(nominal);
        f.bsimpan.doClick();
    }

    @Test
    public void biayaDanPendapatanTambahUbahHapus() throws Exception {
        FRListBiayaPendapatanlain2 list = new FRListBiayaPendapatanlain2(mdi.NAMAOPERATOR, mdi.jDesktopPane1);
        list.setVisible(true);
        mdi.jDesktopPane1.add(list);
        list.btambah.doClick();
        // Fetches the add form that btambah opened on the desktop.
        FRTambahBiayaPendapatan f = Uji.form(mdi, FRTambahBiayaPendapatan.class);
        biaya(f, "BIAYA", "Listrik", "150.000");
        biaya(f, "PENDAPATAN", "Sewa Etalase", "50.000");
        // An empty nominal is rejected with a message and nothing is saved, so the list keeps two
        // rows.
        biaya(f, "BIAYA", "Air", "");
        assertEquals("[Data Tersimpan , Data Tersimpan , Keterangan dan Nominal harus diisi !]", Dialogs.pesan.toString());
        assertEquals(2, list.jTable1.getRowCount());
        // The label text is the failure message, so a mismatch shows the actual totals.
        assertTrue(list.ltotdata.getText(), list.ltotdata.getText().endsWith("Total Biaya : 150.000,   Total Pendapatan : 50.000"));

        // Row 0 is the Listrik cost; bubah opens it in a second add form, filled from that row.
        list.jTable1.setRowSelectionInterval(0, 0);
        list.bubah.doClick();
        FRTambahBiayaPendapatan ubah = Uji.form(mdi, FRTambahBiayaPendapatan.class);
        assertEquals("Listrik", ubah.tketerangan.getText());
        ubah.tnominal.setText("200.000");
        ubah.bsimpan.doClick();
        // Saving an edit closes the form, unlike saving a new entry.
        assertTrue(ubah.isClosed());
        list.jTable1.setRowSelectionInterval(1, 1);
        list.bhapus.doClick();
        // Only the edited cost remains after row 1 is deleted. Columns 3 to 5 are type,
        // description and nominal, and the nominal is held unformatted.
        assertEquals("[BIAYA Listrik 200000]", List.of(list.jTable1.getValueAt(0, 3) + " " + list.jTable1.getValueAt(0, 4) + " "
                + list.jTable1.getValueAt(0, 5)).toString());
        assertTrue(list.ltotdata.getText().endsWith("Total Biaya : 200.000,   Total Pendapatan : 0"));
    }

    @Test
    public void labaRugiDariPenjualanHppDanBiaya() throws Exception {
        String h = Uji.hari(-10);
        // Purchases of 5 @1.000 then 5 @2.000, a store sale of 4 @1.500, a sales sale of 2 @1.400,
        // cost 1.000 and income 500, all on one day.
        Uji.sql("INSERT INTO produk (idproduk,namaproduk,satuan,tipe) VALUES ('LR1','Laba Satu','PCS','FISIK')",
                "INSERT INTO pembelianproduk (nofaktur,tanggal,idproduk,jumlah,jumlahu,hargasatuan,hargasatuanu,subtotal,grandtotal,tgljatuhtempo) "
                + "VALUES ('BLR','" + h + "','LR1',5,5,1000,1000,5000,5000,'" + h + "'),('BLR2','" + h + "','LR1',5,5,2000,2000,10000,10000,'" + h + "')",
                "INSERT INTO penjualanproduk (nonota,tanggal,idproduk,jumlah,jumlahu,hargasatuan,hargasatuanu,subtotal,grandtotal,tgljatuhtempo) "
                + "VALUES ('JLR','" + h + "','LR1',4,4,1500,1500,6000,6000,'" + h + "')",
                "INSERT INTO penjualansales (nonota,tanggal,idsales,idproduk,jumlah,hargasatuan,subtotal,grandtotal) VALUES ('SLR','" + h
                + "','SALES1','LR1',2,1400,2800,2800)",
                "INSERT INTO biayapendapatan (tanggal,jenis,keterangan,nominal) VALUES ('" + h + "','BIAYA','Gaji',1000),('" + h
                + "','PENDAPATAN','Komisi',500)");
        FRLapRugiLaba f = new FRLapRugiLaba(mdi.NAMAOPERATOR, mdi.gf, mdi.jDesktopPane1);
        // A range of that single day, ten days ago.
        LaporanTest.rentang(f, -10, -10);
        f.showData();
        // 6 terjual, harga pokok FIFO 5 x 1.000 + 1 x 2.000: penjualan 4 x 1.500 + 2 x 1.400
        assertEquals("[[1, LR1, Laba Satu, 6, PCS, 8.800, 7.000, 1.800, 0], [, ---------, Laba Kotor, , , 8.800, 7.000, 1.800, 0], "
                + "[, ---------, Pendapatan Lain2, , , , , 500, ], [, ---------, Biaya Lain2, , , , , -1.000, ], "
                + "[, ---------, Laba Bersih, , , , , 1.300, ]]", isi(f.jTable1).toString());
        assertTrue(f.ltotdata.getText().endsWith("Laba Kotor : 1.800,   Pendapatan Lain2 : 500,   Biaya Lain2 : 1.000,   Laba Bersih : 1.300"));
        // jButton7 opens a WebBrowser frame with the printable report.
        f.jButton7.doClick();
        // getText() memuat ukuran font tampilan, yang ditukar ke ukuran cetak saat Print
        String web = Uji.form(mdi, WebBrowser.class).window_pane.getText();
        assertTrue(web.contains("Laba Bersih") && web.contains(mdi.gf.fontview));
        // harga pokok 6 unit dari pembelian 5 x 1.000 lalu 5 x 2.000: LIFO dan rata-rata
        f.cfifo.setSelectedIndex(1);
        f.showData();
        assertEquals("[1, LR1, Laba Satu, 6, PCS, 8.800, 11.000, -2.200, 0]", LaporanTest.baris(f.jTable1, 0).toString());
        // Index 2 uses the average of 15.000 / 10 = 1.500 per unit, 6 x 1.500 = 9.000, so the
        // result is -200.
        f.cfifo.setSelectedIndex(2);
        f.showData();
        assertEquals("[1, LR1, Laba Satu, 6, PCS, 8.800, 9.000, -200, 0]", LaporanTest.baris(f.jTable1, 0).toString());

        // koneksi laporan putus di tengah daftar produk: kesalahannya tampil, tidak ada laporan yang seolah lengkap
        KoneksiDB[] putus = new KoneksiDB[1];
        // The override closes the report's connection the first time a product's percentage is
        // asked for, then calls the real method.
        FRLapRugiLaba g = new FRLapRugiLaba(mdi.NAMAOPERATOR, new GlobalFunction() {
            @Override
            public synchronized double getpersenlaba(String id) {
                try {
                    putus[0].con.close();
                } catch (Exception e) {
                }
                return super.getpersenlaba(id);
            }
        }, mdi.jDesktopPane1);
        putus[0] = g.koneksisub;
        LaporanTest.rentang(g, -10, -10);
        Dialogs.mulai();
        g.showData();
        // Exactly one error message, and the table stays empty instead of showing part of the
        // report.
        assertEquals(1, Dialogs.pesan.size());
        assertEquals(0, g.jTable1.getRowCount());
    }

    @Test
    public void labaRugiFifoProdukDenganKutip() throws Exception {
        String h = Uji.hari(-10);
        Uji.sql("INSERT INTO pembelianproduk (nofaktur,tanggal,idproduk,jumlah,hargasatuan,grandtotal,tgljatuhtempo) VALUES ('BLRQ','" + h
                + "','LR''Q',5,1000,5000,'" + h + "')", "INSERT INTO penjualanproduk (nonota,tanggal,idproduk,jumlah,hargasatuan,grandtotal,"
                + "tgljatuhtempo) VALUES ('JLRQ','" + h + "','LR''Q',2,1500,3000,'" + h + "')");
        // beli 5 @1.000, jual 2 @1.500
        RugiLabaClass_FIFO rl = new RugiLabaClass_FIFO("LR'Q", h, h);
        // 2 sold @1.500 = 3.000, FIFO cost 2 x 1.000 = 2.000, profit 1.000.
        assertEquals("3000.0 2000.0 1000.0", rl.getTotalPenjualan() + " " + rl.getTotalPembelian() + " " + rl.getLabaRugi());
        // No error dialog was raised for the quoted ID.
        assertEquals("[]", Dialogs.pesan.toString());
    }

    @Test
    public void stokSemuaProdukMenurutTanggal() throws Exception {
        // h[0] falls before the report range of -4 to 0, so its purchase of 10 counts as opening
        // stock.
        String[] h = {Uji.hari(-5), Uji.hari(-3), Uji.hari(-2), Uji.hari(-1)};
        Uji.sql("INSERT INTO produk (idproduk,namaproduk,satuan,tipe) VALUES ('STK1','Stok Satu','PCS','FISIK')",
                "INSERT INTO pembelianproduk (nofaktur,tanggal,idproduk,jumlahu,tgljatuhtempo) VALUES ('BSTK','" + h[0] + "','STK1',10,'" + h[0]
                + "'),('BSTK2','" + h[3] + "','STK1',4,'" + h[3] + "')",
                "INSERT INTO penjualanproduk (nonota,tanggal,idproduk,jumlahu,tgljatuhtempo) VALUES ('JSTK','" + h[1] + "','STK1',2,'" + h[1] + "')",
                "INSERT INTO pengambilansales (nonota,tanggal,idsales,idproduk,jumlah) VALUES ('ASTK','" + h[1] + "','SALES1','STK1',5)",
                "INSERT INTO penjualansales (nonota,tanggal,idsales,idproduk,jumlah) VALUES ('SSTK','" + h[2] + "','SALES1','STK1',1)",
                "INSERT INTO retursales (nonota,tanggal,idsales,idproduk,jumlah) VALUES ('RSTK','" + h[3] + "','SALES1','STK1',1)");
        FRLapStokSemuaProduk f = new FRLapStokSemuaProduk(mdi.NAMAOPERATOR, mdi.gf, mdi.jDesktopPane1);
        f.tid.setText("STK1");
        f.clike.setSelectedItem("=");
        LaporanTest.rentang(f, -4, 0);
        f.showData();
        // lalu 10 + beli 4 - jual (2 toko + 1 sales) = 11 = di sales (5 - 1 - 1) + di toko 8
        assertEquals("[[STK1, Stok Satu, PCS, 10, 4, 3, 3, 8, 11]]", isi(f.jTable1).toString());
        // Ending at -2 drops the purchase of 4 and the return dated -1: store 10 - 2 - 5 = 3,
        // sales 5 - 1 = 4, total 7.
        LaporanTest.rentang(f, -4, -2);
        f.showData();
        assertEquals("[[STK1, Stok Satu, PCS, 10, 0, 3, 4, 3, 7]]", isi(f.jTable1).toString());
    }

    @Test
    public void rekapPenjualanTokoDanSalesDenganFilter() throws Exception {
        String h = Uji.hari(-1);
        // RJ1 is in category KATRJ and RJ2 is not; CRJ buys RJ2 in the store and RJ1 through
        // SALES1.
        Uji.sql("INSERT INTO produk (idproduk,namaproduk,satuan,kategori) VALUES ('RJ1','Rekap Satu','PCS','KATRJ'),('RJ2','Rekap Dua','PCS','LAIN')",
                "INSERT INTO customer (idcustomer,nama) VALUES ('CRJ','Customer Rekap')",
                "INSERT INTO penjualanproduk (nonota,tanggal,idcustomer,idproduk,jumlahu,subtotal,tgljatuhtempo) VALUES ('JRJ','" + h
                + "','UMUM','RJ1',3,3000,'" + h + "'),('JRJ2','" + h + "','CRJ','RJ2',1,2000,'" + h + "')",
                "INSERT INTO penjualansales (nonota,tanggal,idsales,idcustomer,idproduk,jumlah,subtotal) VALUES ('SRJ','" + h + "','SALES1','CRJ','RJ1',2,2000)");
        // Opened through the main menu button, the same path a user takes.
        FRLapRekapJual f = (FRLapRekapJual) MenuUtamaTest.klik(mdi, "brekapjual", FRLapRekapJual.class);
        // filter yang tidak muat di lebar form turun ke baris kedua, tetap terlihat
        Uji.tenang();
        // The tidkat field's bounds, converted into jPanel1 coordinates, must lie inside the
        // panel's visible rectangle.
        assertTrue(f.jPanel1.getVisibleRect().contains(SwingUtilities.convertRectangle(f.tidkat.getParent(), f.tidkat.getBounds(), f.jPanel1)));
        LaporanTest.rentang(f, -2, 0);
        // "RJ" with the default comparison matches both products.
        f.tid.setText("RJ");
        f.showData();
        // RJ1 joins store and sales: 3 + 2 = 5 units, 5.000; RJ2 adds 1 unit, 2.000, for totals of
        // 6 and 7.000.
        assertEquals("[[RJ1, Rekap Satu, 5, PCS, 1000, 5000], [RJ2, Rekap Dua, 1, PCS, 2000, 2000]]", isi(f.jTable1).toString());
        assertTrue(f.ltotdata.getText().endsWith("Total Jumlah : 6,   Total Penjualan : 7.000"));
        // An exact customer match leaves only CRJ's sales: 2 units of RJ1 via SALES1 and RJ2 from
        // the store.
        f.tidcus.setText("CRJ");
        f.clikecus.setSelectedItem("=");
        f.showData();
        assertEquals("[[RJ1, Rekap Satu, 2, PCS, 1000, 2000], [RJ2, Rekap Dua, 1, PCS, 2000, 2000]]", isi(f.jTable1).toString());
        f.tidcus.setText("");
        f.clikecus.setSelectedItem("LIKE");
        // Category KATRJ keeps only RJ1, with both store and sales quantities.
        f.tidkat.setText("KATRJ");
        f.showData();
        assertEquals("[[RJ1, Rekap Satu, 5, PCS, 1000, 5000]]", isi(f.jTable1).toString());
        f.tidkat.setText("");
        f.tid.setText("RJ2");
        f.clike.setSelectedItem("=");
        f.showData();
        assertEquals("[[RJ2, Rekap Dua, 1, PCS, 2000, 2000]]", isi(f.jTable1).toString());
    }
}
