/*
 * Tests purchases against the database. Buying in a larger unit raises stock in the base unit, and
 * partial payment leaves supplier debt that is paid down from the due-date report. The purchase
 * list finds, edits and deletes an invoice, and the recap sums quantities per product. beli opens
 * a purchase form for supplier UMUM and baris enters one line; both are shared with other test
 * classes. fakturTerakhir reads back the invoice number the form generated.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pembelian (stok naik dalam satuan dasar), hutang supplier dan pembayarannya, list pembelian, rekap pembelian.
 */
public class PembelianTest {

    MDIForm mdi;

    @BeforeClass
    public static void data() {
        // BELI1 and BELI2 count in PCS; the conversion row makes one DUSB equal 12 PCS, which the
        // first test relies on.
        Uji.sql("INSERT INTO produk (idproduk,namaproduk,satuan,tipe) VALUES ('BELI1','Beli Satu','PCS','FISIK'),('BELI2','Beli Dua','PCS','FISIK')",
                "INSERT INTO satuanproduk VALUES ('DUSB','Dus isi 12')", "INSERT INTO satuankonversi (satuan1,jumlah2,satuan2) VALUES ('DUSB',12,'PCS')");
    }

    @AfterClass
    public static void hapusData() {
        Uji.sql("DELETE FROM produk WHERE idproduk LIKE 'BELI%'", "DELETE FROM satuanproduk WHERE satuan='DUSB'",
                "DELETE FROM satuankonversi WHERE satuan1='DUSB'", "DELETE FROM pembelianproduk WHERE idproduk LIKE 'BELI%' OR idproduk LIKE 'RKB%'",
                "DELETE FROM bayarhutangsup");
    }

    @Before
    public void masuk() throws Exception {
        // A fresh ADMIN login before every test; the helpers read the operator name, gf and
        // desktop from mdi.
        mdi = Uji.login("ADMIN", "admin");
        Dialogs.mulai();
    }

    @After
    public void tutupSemua() {
        Uji.tutupSemua();
    }

    FRTambahPembelian beli() {
        FRTambahPembelian f = new FRTambahPembelian(mdi.NAMAOPERATOR, mdi.gf);
        f.setVisible(true);
        mdi.jDesktopPane1.add(f);
        // Every purchase here goes to supplier UMUM unless a test changes the combo afterwards.
        f.ckodesup.setSelectedItem("UMUM");
        return f;
    }

    static void baris(FRTambahPembelian f, String kode, String jumlah, String satuan, String harga) throws Exception {
        f.tkodeproduk.setText(kode);
        // Enter on the code field loads the product before quantity, unit and unit price are set;
        // bok then adds the line to the table.
        Uji.tekan(f, "tkodeproduk", java.awt.event.KeyEvent.VK_ENTER);
        f.tjumlah.setText(jumlah);
        f.csatuan.setSelectedItem(satuan);
        f.tsatuan.setText(harga);
        f.bok.doClick();
    }

    static String fakturTerakhir() throws Exception {
        // Taken from the row with the highest idx, so it is the invoice of the last saved purchase
        // line.
        return Uji.nilai("SELECT nofaktur FROM pembelianproduk ORDER BY idx DESC LIMIT 1");
    }

    @Test
    public void pembelianMenambahStokDalamSatuanDasar() throws Exception {
        String h = Uji.hari(0);
        // Stock is read before buying, so the checks compare differences and do not depend on rows
        // already in the table.
        double stok1 = mdi.gf.getStokTokoOnly("BELI1", h), stok2 = mdi.gf.getStokTokoOnly("BELI2", h);
        FRTambahPembelian f = beli();
        baris(f, "BELI1", "5", "PCS", "1.000");
        baris(f, "BELI2", "2", "DUSB", "20.000");
        f.tuang.setText("45.000");
        f.bSimpan.doClick();
        String faktur = fakturTerakhir();
        assertEquals("[Yakin akan Menyimpan Data Pembelian ? , Data Tersimpan, No Faktur: " + faktur + "]", Dialogs.pesan.toString());
        assertEquals(stok1 + 5, mdi.gf.getStokTokoOnly("BELI1", h), 0);
        // 2 DUSB at 12 PCS each add 24 PCS to BELI2.
        assertEquals(stok2 + 24, mdi.gf.getStokTokoOnly("BELI2", h), 0);
        // 2 DUSB at 20.000 cost 40.000, held as 24 PCS at 40000 / 24 = 1666.666.... The invoice
        // total is 5.000 + 40.000 = 45.000, paid in full, so debt is 0.
        assertEquals("2 DUSB 24 PCS 1666.6666666666667 45000 0", Uji.nilai("SELECT CONCAT_WS(' ',jumlah,satuanv,jumlahu,satuanu,hargasatuanu,"
                + "grandtotal,hutang) FROM pembelianproduk WHERE nofaktur='" + faktur + "' AND idproduk='BELI2'"));

        // supplier tak terdaftar dan faktur kosong ditolak
        Dialogs.mulai();
        f.ckodesup.setSelectedItem("TIDAKADA");
        // This BELI1 line stays in the table for the two following saves until setRowCount clears
        // it.
        baris(f, "BELI1", "1", "PCS", "1.000");
        f.bSimpan.doClick();
        f.ckodesup.setSelectedItem("UMUM");
        // konfirmasi ditutup dengan tombol tutup jendelanya: tidak disimpan
        Dialogs.tutupJendela = true;
        f.bSimpan.doClick();
        f.model.setRowCount(0);
        f.bSimpan.doClick();
        // Three refusals, in order: unknown supplier, the dismissed confirmation, then an empty
        // table. The unchanged last invoice shows none of them saved.
        assertEquals("[Supplier Tidak Terdaftar !, Yakin akan Menyimpan Data Pembelian ? , Tidak ada Data]", Dialogs.pesan.toString());
        assertEquals(faktur, fakturTerakhir());
    }

    /** beli 10 x 1.000 dibayar 4.000: hutang 6.000 */
    String beliHutang() throws Exception {
        FRTambahPembelian f = beli();
        baris(f, "BELI1", "10", "PCS", "1.000");
        f.tuang.setText("4.000");
        f.bSimpan.doClick();
        f.dispose();
        return fakturTerakhir();
    }

    @Test
    public void hutangSupplierDibayarDariLaporanJatuhTempo() throws Exception {
        String faktur = beliHutang();
        Dialogs.mulai();
        FRLapJatuhTempoSup lap = Uji.bukaMenu(mdi, "Laporan Hutang Jatuh Tempo", FRLapJatuhTempoSup.class);
        LaporanTest.rentang(lap, -7, 0);
        ((JComboBox<?>) Uji.field(lap, "curut")).setSelectedItem("Hutang");
        lap.showData();
        JTable t = Uji.field(lap, "jTable1");
        // Column 3 of the report holds the invoice number.
        assertEquals("[" + faktur + "]", List.of(t.getValueAt(0, 3)).toString());
        t.setRowSelectionInterval(0, 0);
        // jButton7 opens the selected invoice in the purchase form in payment mode, with the debt
        // shown as a negative tkembali.
        Uji.klik(lap, "jButton7");
        FRTambahPembelian f = Uji.form(mdi, FRTambahPembelian.class);
        assertEquals("Pembayaran Hutang", f.getTitle());
        assertEquals("-6.000", f.tkembali.getText());
        f.tbayar.setText("7.000");
        // 7.000 exceeds the 6.000 debt and is refused; the 2.500 below is accepted and leaves
        // 3.500.
        f.bbayarhutang.doClick();
        f.tbayar.setText("2.500");
        f.bbayarhutang.doClick();
        assertEquals("[Jumlah bayar harus lebih dari 0 dan tidak melebihi sisa hutang 6.000, Pembayaran Tersimpan, Sisa Hutang 3.500]",
                Dialogs.pesan.toString());
        // Money paid grows from 4000 to 6500, and the debt stays negative at -3500.
        assertEquals("-3500 6500", Uji.nilai("SELECT CONCAT_WS(' ',hutang,jumlahuang) FROM pembelianproduk WHERE nofaktur='" + faktur + "'"));
        // Each payment is logged with its amount, the debt left after it, and the operator.
        assertEquals("2500 3500 ADMIN", Uji.nilai("SELECT CONCAT_WS(' ',nominal,sisahutang,operator) FROM bayarhutangsup WHERE nofaktur='"
                + faktur + "'"));
        assertEquals("-3.500", f.tkembali.getText());
        lap.showData();
        // A partly paid invoice stays in the due-date report.
        assertEquals(1, t.getRowCount());

        f.tbayar.setText("3.500");
        f.bbayarhutang.doClick();
        // Paying the exact remainder clears the debt and drops the invoice from the report.
        assertEquals("0", Uji.nilai("SELECT hutang FROM pembelianproduk WHERE nofaktur='" + faktur + "'"));
        lap.showData();
        assertEquals(0, t.getRowCount());
    }

    @Test
    public void listPembelianCariUbahHapus() throws Exception {
        String faktur = beliHutang();
        FRListPembelian list = new FRListPembelian(mdi.NAMAOPERATOR, mdi.gf, mdi.jDesktopPane1);
        list.setVisible(true);
        mdi.jDesktopPane1.add(list);
        list.tkey.setText(faktur);
        list.bcari.doClick();
        assertEquals("[" + faktur + "]", ProdukTest.kolom0(list.jTable1).toString());
        // 10 x 1.000 gives the total 10.000; with 4.000 paid, the debt is 6.000.
        assertTrue(list.ltotdata.getText(), list.ltotdata.getText().endsWith("Total : 10.000,   Hutang : 6.000"));

        list.jTable1.setRowSelectionInterval(0, 0);
        list.bubah.doClick();
        FRTambahPembelian ubah = Uji.form(mdi, FRTambahPembelian.class);
        // Opening the invoice for editing loads its one existing line.
        assertEquals(1, ubah.model.getRowCount());
        baris(ubah, "BELI2", "1", "PCS", "500");
        ubah.bSimpan.doClick();
        assertTrue(ubah.isClosed());
        // Two lines now; the total 10.000 + 500 = 10.500, against the 4.000 paid, gives debt -6500
        // on the invoice rows.
        assertEquals("2 10500 -6500", Uji.nilai("SELECT CONCAT_WS(' ',COUNT(*),MAX(grandtotal),MAX(hutang)) FROM pembelianproduk WHERE nofaktur='"
                + faktur + "'"));
        // The list label shows the new totals after the edit without another search.
        assertTrue(list.ltotdata.getText().endsWith("Total : 10.500,   Hutang : 6.500"));

        list.jTable1.setRowSelectionInterval(0, 0);
        list.bhapus.doClick();
        assertEquals(0, list.jTable1.getRowCount());
        assertEquals("0", Uji.nilai("SELECT COUNT(*) FROM pembelianproduk WHERE nofaktur='" + faktur + "'"));
    }

    @Test
    public void rekapPembelianPerProduk() throws Exception {
        String h = Uji.hari(-1), lama = Uji.hari(-40);
        // Yesterday RKB1 is bought 10 for 20000 and 5 for 11000, and RKB2 4 for 6000. The RKB3 row
        // is 40 days old, outside the seven-day range, so its 99 units must not be counted.
        Uji.sql("INSERT INTO pembelianproduk (nofaktur,tanggal,idproduk,jumlahu,subtotal,tgljatuhtempo) VALUES ('RKB','" + h + "','RKB1',10,20000,'" + h
                + "'),('RKB','" + h + "','RKB2',4,6000,'" + h + "'),('RKB2','" + h + "','RKB1',5,11000,'" + h + "'),('RKB3','" + lama + "','RKB1',99,1,'"
                + lama + "')");
        FRLapRekapBeli f = new FRLapRekapBeli(mdi.NAMAOPERATOR, mdi.gf, mdi.jDesktopPane1);
        LaporanTest.rentang(f, -7, 0);
        f.tid.setText("RKB");
        f.showData();
        List<String> isi = new ArrayList<>();
        for (int r = 0; r < f.jTable1.getRowCount(); r++) {
            isi.add(LaporanTest.baris(f.jTable1, r).toString());
        }
        // RKB1 sums to 15 units and 31000, average 31000 / 15 = 2066.67; RKB2 gives 6000 / 4 =
        // 1500.
        assertEquals("[[RKB1, , 15, , 2066.6666666666665, 31000], [RKB2, , 4, , 1500, 6000]]", isi.toString());
        // 15 + 4 = 19 units, and 31.000 + 6.000 = 37.000.
        assertTrue(f.ltotdata.getText(), f.ltotdata.getText().endsWith("Total Jumlah : 19,   Total Pembelian : 37.000"));
        f.jButton7.doClick();
        // jButton7 renders the recap into a WebBrowser frame that carries the same total.
        assertTrue(Uji.form(mdi, WebBrowser.class).window_pane.getText().contains("Total Pembelian : 37.000"));
    }
}
