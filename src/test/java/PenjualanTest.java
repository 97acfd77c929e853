/*
 * Tests store sales, debts and their payments, the sales list, and phone top-up sales against the
 * database. data seeds products, price tiers, stock via purchase rows, and an active modem module.
 * jual, tambah and topup fill forms the way a cashier does; baris, notaTerakhir and kembali read
 * results back from the table or from penjualanproduk. Forms receive gf instead of mdi.gf, so each
 * printed note can be checked as text in gf.cetak. A negative kembali marks a note that is still
 * owed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Penjualan toko, hutang dan pembayarannya, list penjualan, penjualan pulsa (top-up).
 * Form dibuka seperti FRMenuMetro membukanya; nota yang dicetak dicatat oleh Uji.GfUji.
 */
public class PenjualanTest {

    MDIForm mdi;
    /**
     * JUnit makes a new instance for every test method, so each test gets its own recorder.
     */
    Uji.GfUji gf = new Uji.GfUji();

    @BeforeClass
    public static void data() {
        String h1 = Uji.hari(-1);
        // JUAL1 sells at 10000 from 1 unit and at 9000 from 3 units; XL10 is a 10000 top-up drawn
        // from SALDO through MODEM1 and priced 10500.
        Uji.sql("INSERT INTO produk (idproduk,namaproduk,satuan,barcode,tipe) VALUES ('JUAL1','Sabun Mandi','PCS','77100001','FISIK'),"
                + "('JUAL2','Sikat Gigi','PCS','','FISIK'),('JUAL3','Pasta Gigi','PCS','','FISIK'),('SALDO','Saldo Pulsa','PCS','','UTAMA')",
                "INSERT INTO produk (idproduk,namaproduk,satuan,tipe,denom,idutama,modem) VALUES ('XL10','Pulsa XL 10rb','PCS','SUBPRODUK',10000,'SALDO','MODEM1')",
                "INSERT INTO hargaproduk (idproduk,hargajual,minimaljual,prioritas) VALUES ('JUAL1',10000,1,1),('JUAL1',9000,3,2),"
                + "('JUAL2',5000,1,1),('JUAL3',8000,1,1),('XL10',10500,1,1)",
                "INSERT INTO pembelianproduk (nofaktur,tanggal,idproduk,jumlah,jumlahu,tgljatuhtempo) VALUES ('BJUAL','" + h1 + "','JUAL1',10,10,'" + h1
                + "'),('BJUAL','" + h1 + "','JUAL2',10,10,'" + h1 + "'),('BJUAL','" + h1 + "','JUAL3',5,5,'" + h1 + "'),('BJUAL','" + h1
                + "','SALDO',100000,100000,'" + h1 + "')",
                "INSERT INTO modulaktif (namamodul) VALUES ('MODEM1')");
    }

    @AfterClass
    public static void hapusData() {
        // Also resets the wait-for-success print setting that the top-up test turns on; the
        // doubled quote is SQL for the id WARUNG'S.
        Uji.sql("DELETE FROM produk WHERE idproduk IN ('JUAL1','JUAL2','JUAL3','SALDO','XL10')",
                "DELETE FROM hargaproduk WHERE idproduk IN ('JUAL1','JUAL2','JUAL3','XL10')", "DELETE FROM pembelianproduk WHERE nofaktur='BJUAL'",
                "DELETE FROM penjualanproduk WHERE idproduk IN ('JUAL1','JUAL2','JUAL3','XL10')", "DELETE FROM modulaktif WHERE namamodul='MODEM1'",
                "UPDATE setting SET cetaktunggusukses=0", "DELETE FROM customer WHERE idcustomer='WARUNG''S'");
    }

    @Before
    public void masuk() throws Exception {
        mdi = Uji.login("ADMIN", "admin");
        Dialogs.mulai();
    }

    @After
    public void tutupSemua() {
        Uji.tutupSemua();
    }

    FRTambahPenjualan jual() {
        // Passes the recording gf, not mdi.gf, so printed notes land in gf.cetak.
        FRTambahPenjualan f = new FRTambahPenjualan(mdi.NAMAOPERATOR, gf);
        f.setVisible(true);
        mdi.jDesktopPane1.add(f);
        return f;
    }

    static void tambah(Object form, String kode, String jumlah) throws Exception {
        // Quantity is set before the code because pressing Enter on the code field is what adds
        // the line, using the quantity already in tjumlah.
        Uji.teks(form, "tjumlah", jumlah);
        Uji.teks(form, "tkodeproduk", kode);
        Uji.tekan(form, "tkodeproduk", KeyEvent.VK_ENTER);
    }

    static List<String> baris(JTable t) {
        List<String> isi = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            // Columns 0, 3, 5 and 7 are read as code, quantity, unit price and subtotal, e.g.
            // "JUAL1 3.0 x 9000.0 = 27000.0".
            isi.add(t.getValueAt(r, 0) + " " + t.getValueAt(r, 3) + " x " + t.getValueAt(r, 5) + " = " + t.getValueAt(r, 7));
        }
        return isi;
    }

    static String notaTerakhir() throws Exception {
        // The four-underscore pattern keeps only four-character note numbers, and the highest of
        // these as text is taken as the latest.
        return Uji.nilai("SELECT nonota FROM penjualanproduk WHERE nonota LIKE '____' ORDER BY nonota DESC LIMIT 1");
    }

    static String kembali(String nota) throws Exception {
        // Every line of a note carries the same kembali, so the first one is enough; a value below
        // zero is the amount still owed.
        return Uji.nilai("SELECT kembali FROM penjualanproduk WHERE nonota='" + nota + "' LIMIT 1");
    }

    @Test
    public void penjualanTokoDenganCariProdukUbahJumlahDanNota() throws Exception {
        FRTambahPenjualan f = jual();
        tambah(f, "JUAL1", "1");
        tambah(f, "JUAL2", "1");
        Uji.klik(f, "bf2");
        // bf2 opens a product search as a child of the sale form; picking the Pasta result adds
        // JUAL3 with quantity 1.
        FRSearchProduk cari = Uji.anak(f, FRSearchProduk.class);
        cari.tkey.setText("Pasta");
        cari.showData();
        cari.bpilih.doClick();
        JTable t = Uji.field(f, "jTable1");
        t.setRowSelectionInterval(0, 0);
        // Raising the first line to 3 reaches the 3-unit minimum of the 9000 tier.
        Uji.panggil(f, "EditDataJual");
        FREditBarisJual edit = Uji.anak(f, FREditBarisJual.class);
        Uji.ketik(edit, "tjumlah", "3");
        Uji.klik(edit, "bok");
        // 3 pcs masuk harga grosir 9.000
        assertEquals("[JUAL1 3.0 x 9000.0 = 27000.0, JUAL2 1.0 x 5000.0 = 5000.0, JUAL3 1.0 x 8000.0 = 8000.0]", baris(t).toString());
        Uji.ketik(f, "tuang", "50.000");
        Uji.klik(f, "bSimpan");
        assertEquals("[Yakin akan Menyimpan Data Penjualan ? , Data Tersimpan ]", Dialogs.pesan.toString());

        String nota = notaTerakhir();
        List<String> rows = new ArrayList<>();
        ResultSet rs = Uji.koneksi.SelectSQL("SELECT idproduk,jumlahu,subtotal,grandtotal,jumlahuang,kembali,barcode FROM penjualanproduk "
                + "WHERE nonota='" + nota + "' ORDER BY idx");
        while (rs.next()) {
            rows.add(rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + " " + rs.getString(4) + " " + rs.getString(5) + " "
                    + rs.getString(6) + " " + rs.getString(7));
        }
        // Total 27000 + 5000 + 8000 = 40000, paid 50000, change 10000, repeated on every line;
        // only JUAL1 has a barcode.
        assertEquals("[JUAL1 3 27000 40000 50000 10000 77100001, JUAL2 1 5000 40000 50000 10000 , JUAL3 1 8000 40000 50000 10000 ]", rows.toString());
        String isi = gf.cetak.get(0);
        assertTrue(isi, isi.contains("No. Nota : " + nota));
        assertTrue(isi, isi.contains("JUAL1 X 3               27.000"));
        assertTrue(isi, isi.contains("Total       =     40.000"));
        assertTrue(isi, isi.endsWith("Kembali     =     10.000"));
        // A successful save empties the line table for the next sale.
        assertEquals(0, t.getRowCount());

        // stok JUAL3 tinggal 4: menjual 5 ditolak
        Dialogs.mulai();
        tambah(f, "JUAL3", "5");
        // 5 bought minus the 1 sold above leaves 4 JUAL3, so a line of 5 is refused and not added.
        assertEquals("[Maaf, Stok Toko : JUAL3 hanya 4.0 PCS]", Dialogs.pesan.toString());
        assertEquals(0, t.getRowCount());
    }

    /** jual 2 sikat (10.000) dibayar 4.000: nota berhutang 6.000 */
    String jualHutang() throws Exception {
        FRTambahPenjualan f = jual();
        tambah(f, "JUAL2", "2");
        Uji.ketik(f, "tuang", "4.000");
        // The pay-debt button shows once the money entered is below the 10.000 total.
        assertTrue(Uji.<AbstractButton>field(f, "bbayarhutang").isVisible());
        Uji.klik(f, "bSimpan");
        String nota = notaTerakhir();
        // 4000 - 10000 = -6000.
        assertEquals("-6000", kembali(nota));
        f.dispose();
        return nota;
    }

    @Test
    public void hapusBarisSetelahDiurutkanLaluSimpanCatatanBertandaKutip() throws Exception {
        FRTambahPenjualan f = jual();
        tambah(f, "JUAL1", "1");
        tambah(f, "JUAL2", "1");
        JTable t = Uji.field(f, "jTable1");
        // The first toggle sorts ascending by subtotal, so view row 0 is JUAL2 at 5000 while model
        // row 0 is JUAL1. The message naming JUAL2 shows that the delete used the sorted view's
        // row.
        t.getRowSorter().toggleSortOrder(7);
        t.setRowSelectionInterval(0, 0);
        Uji.tekan(f, "jTable1", KeyEvent.VK_DELETE);
        assertEquals("[Yakin akan menghapus Baris 1 dengan Kode Produk =JUAL2 ?]", Dialogs.pesan.toString());
        assertEquals("[JUAL1 1.0 x 10000.0 = 10000.0]", baris(t).toString());
        // The apostrophe must survive the save exactly as typed.
        Uji.teks(f, "tcatatan", "Bu Ani's");
        Uji.ketik(f, "tuang", "10.000");
        // konfirmasi ditutup dengan tombol tutup jendelanya: tidak disimpan
        Dialogs.tutupJendela = true;
        Uji.klik(f, "bSimpan");
        // The dismissed confirmation saves nothing and keeps the line for the second, accepted
        // save.
        assertEquals(1, t.getRowCount());
        Uji.klik(f, "bSimpan");
        assertEquals("Bu Ani's JUAL1", Uji.nilai("SELECT CONCAT_WS(' ',catatan,idproduk) FROM penjualanproduk WHERE nonota='" + notaTerakhir() + "'"));
    }

    /** customer yang dicegah berhutang ditolak selama hutangnya belum lunas; customer tak terdaftar ditolak */
    @Test
    public void customerBerhutangDanCustomerTakTerdaftarDitolak() throws Exception {
        // cegahtrxhutang set to 1 marks this customer as barred from further sales on debt.
        Uji.sql("INSERT INTO customer (idcustomer,nama,cegahtrxhutang) VALUES ('WARUNG''S','Warung Bu Ani','1')");
        FRTambahPenjualan f = jual();
        // Each round sells one JUAL2 at 5000 for 1000, leaving 4000 owed. The first round saves;
        // the second is refused because that 4000 is still unpaid.
        for (int i = 0; i < 2; i++) {
            Uji.tenang();
            Uji.<JComboBox<?>>field(f, "ckodesup").setSelectedItem("WARUNG'S");
            tambah(f, "JUAL2", "1");
            Uji.ketik(f, "tuang", "1.000");
            Uji.klik(f, "bSimpan");
        }
        assertTrue(Dialogs.pesan.toString(), Dialogs.pesan.get(Dialogs.pesan.size() - 1).endsWith("Sebesar 4.000.\r\nTRANSAKSI DITOLAK !"));
        // Only the first sale was stored, with kembali -4000.
        assertEquals("1 -4000", Uji.nilai("SELECT CONCAT_WS(' ',COUNT(*),MAX(kembali)) FROM penjualanproduk WHERE idcustomer='WARUNG''S'"));
        Uji.sql("DELETE FROM penjualanproduk WHERE idcustomer='WARUNG''S'");
        f.dispose();

        f = jual();
        Uji.tenang();
        Dialogs.mulai();
        Uji.<JComboBox<?>>field(f, "ckodesup").setSelectedItem("TIDAKADA");
        tambah(f, "JUAL2", "1");
        Uji.ketik(f, "tuang", "5.000");
        Uji.klik(f, "bSimpan");
        // A customer id missing from the customer table is refused before anything is saved.
        assertEquals("[Customer Tidak Terdaftar !]", Dialogs.pesan.toString());
    }

    @Test
    public void hutangDibayarDariPenjualanDanDariLaporanJatuhTempo() throws Exception {
        String nota = jualHutang();
        // dari list penjualan: ubah nota, tombol Pembayaran Hutang
        FRListPenjualanProduk list = new FRListPenjualanProduk(mdi.NAMAOPERATOR, gf, mdi.jDesktopPane1);
        list.setVisible(true);
        mdi.jDesktopPane1.add(list);
        ProdukTest.pilihBaris(list.jTable1, nota);
        list.bubah.doClick();
        FRTambahPenjualan f = Uji.form(mdi, FRTambahPenjualan.class);
        Uji.klik(f, "bbayarhutang");
        FRbayarHutang bayar = Uji.anak(f, FRbayarHutang.class);
        // The dialog shows the 6.000 owed; paying 2.000 takes kembali to -4000 both in the rows
        // and in the open form.
        assertEquals("6.000", bayar.lhutang.getText());
        bayar.tbayar.setText("2.000");
        bayar.bsimpan.doClick();
        assertEquals("-4000", kembali(nota));
        assertEquals("-4000", Uji.<JTextComponent>field(f, "tkembali").getText());
        f.dispose();

        // dari laporan pihutang jatuh tempo: bayar lebih dari hutang ditolak, lalu lunas
        FRLapJatuhTempo lap = Uji.bukaMenu(mdi, "Laporan Pihutang Jatuh Tempo", FRLapJatuhTempo.class);
        LaporanTest.rentang(lap, -7, 0);
        lap.showData();
        JTable t = Uji.field(lap, "jTable1");
        assertEquals(1, t.getRowCount());
        t.setRowSelectionInterval(0, 0);
        // jButton7 opens the selected note in the sale form in receivable-payment mode.
        Uji.klik(lap, "jButton7");
        f = Uji.form(mdi, FRTambahPenjualan.class);
        assertEquals("Pembayaran Pihutang", f.getTitle());
        Uji.klik(f, "bbayarhutang");
        bayar = Uji.anak(f, FRbayarHutang.class);
        Dialogs.mulai();
        bayar.tbayar.setText("5.000");
        // 5.000 is more than the 4.000 left, so it is refused and nothing changes; the 4.000 below
        // settles the note.
        bayar.bsimpan.doClick();
        assertEquals("-4000", kembali(nota));
        bayar.tbayar.setText("4.000");
        bayar.bsimpan.doClick();
        assertEquals("[Jumlah bayar harus lebih dari 0 dan tidak melebihi sisa hutang 4.000, Pembayaran Tersimpan]", Dialogs.pesan.toString());
        assertEquals("0", kembali(nota));
        // Money received grows 4000 + 2000 + 4000 = 10000, the full total, and the pay button is
        // hidden once nothing is owed.
        assertEquals("10000", Uji.nilai("SELECT jumlahuang FROM penjualanproduk WHERE nonota='" + nota + "' LIMIT 1"));
        assertFalse(Uji.<AbstractButton>field(f, "bbayarhutang").isVisible());
        lap.showData();
        assertEquals(0, t.getRowCount());

        // nota yang belum disimpan ("AUTO") ditolak
        FRTambahPenjualan baru = jual();
        Dialogs.mulai();
        // A new form still shows the note number AUTO, which has no stored rows, so no payment
        // dialog opens.
        Uji.klik(baru, "bbayarhutang");
        assertEquals("[Nota AUTO tidak ditemukan, simpan transaksi terlebih dahulu !]", Dialogs.pesan.toString());
        assertNull(Uji.anak(baru, FRbayarHutang.class));
    }

    @Test
    public void listPenjualanCariLihatUbahHapus() throws Exception {
        String nota = jualHutang();
        FRListPenjualanProduk list = new FRListPenjualanProduk(mdi.NAMAOPERATOR, gf, mdi.jDesktopPane1);
        list.setVisible(true);
        mdi.jDesktopPane1.add(list);
        list.tkey.setText(nota);
        list.bcari.doClick();
        assertEquals("[" + nota + "]", ProdukTest.kolom0(list.jTable1).toString());
        assertTrue(list.ltotdata.getText().contains("Hutang : 6.000"));

        list.jTable1.setRowSelectionInterval(0, 0);
        list.blihat.doClick();
        FRTambahPenjualan lihat = Uji.form(mdi, FRTambahPenjualan.class);
        // Viewing opens the note with the save button relabelled Cetak and its stored line loaded.
        assertEquals("Cetak", Uji.<AbstractButton>field(lihat, "bSimpan").getText());
        assertEquals("[JUAL2 2.0 x 5000.0 = 10000.0]", baris(Uji.field(lihat, "jTable1")).toString());
        lihat.dispose();

        list.bubah.doClick();
        FRTambahPenjualan ubah = Uji.form(mdi, FRTambahPenjualan.class);
        Uji.teks(ubah, "tcatatan", "diubah");
        Uji.klik(ubah, "bSimpan");
        assertTrue(ubah.isClosed());
        assertEquals("diubah", Uji.nilai("SELECT catatan FROM penjualanproduk WHERE nonota='" + nota + "'"));
        // Saving an edited note replaces its rows, so its single line is still one row.
        assertEquals("1", Uji.nilai("SELECT COUNT(*) FROM penjualanproduk WHERE nonota='" + nota + "'"));

        list.jTable1.setRowSelectionInterval(0, 0);
        list.bhapus.doClick();
        assertEquals(0, list.jTable1.getRowCount());
        assertEquals("0", Uji.nilai("SELECT COUNT(*) FROM penjualanproduk WHERE nonota='" + nota + "'"));
    }

    FRTambahPenjualanSimple topup(String tujuan) throws Exception {
        // Uses the same recording gf as the store form.
        FRTambahPenjualanSimple f = new FRTambahPenjualanSimple(mdi.NAMAOPERATOR, gf);
        f.setVisible(true);
        mdi.jDesktopPane1.add(f);
        Uji.teks(f, "tkodeproduk", "XL10");
        // Enter on the code field loads XL10 before the destination number and a note containing a
        // backslash are filled in and the save is clicked.
        Uji.tekan(f, "tkodeproduk", KeyEvent.VK_ENTER);
        Uji.teks(f, "ttujuan", tujuan);
        Uji.teks(f, "tcatatan", "C:\\");
        Uji.klik(f, "bSimpan");
        return f;
    }

    @Test
    public void pulsaMenungguJawabanGatewaySebelumMencetak() throws Exception {
        // With this setting, the note prints only after the gateway writes a result into the saved
        // row.
        Uji.sql("UPDATE setting SET cetaktunggusukses=1");
        FRTambahPenjualanSimple f = topup("08123456789");
        String nota = notaTerakhir();
        assertEquals("[Yakin Topup XL10 ke 08123456789 ? , Data Tersimpan, NoNota: " + nota + "]", Dialogs.pesan.toString());
        // The destination number is stored in the barcode column with status still empty, and the
        // backslash note is stored unchanged.
        assertEquals("08123456789 MODEM1 10000 10500 C:\\", Uji.nilai("SELECT CONCAT_WS(' ',barcode,modem,denom,grandtotal,catatan) FROM penjualanproduk "
                + "WHERE nonota='" + nota + "' AND status=''"));
        Thread.sleep(1500);
        // After 1.5 seconds with an empty status, nothing has been printed.
        assertTrue(gf.cetak.isEmpty());
        // kasir mengetik transaksi berikutnya selama menunggu: nota tetap berisi topup yang disimpan
        Uji.teks(f, "tkodeproduk", "JUAL1");
        Uji.teks(f, "tcatatan", "BERIKUTNYA");
        // gateway menulis jawabannya: nota dicetak dengan SN
        Uji.sql("UPDATE penjualanproduk SET status='SUKSES',sn_token='SN-123' WHERE nonota='" + nota + "'");
        // The check waits for the print triggered by status SUKSES; that note must name the
        // product with quantity 1 and the serial number the gateway wrote.
        assertTrue(Uji.tunggu(() -> gf.cetak.size() == 1));
        assertTrue(gf.cetak.get(0), gf.cetak.get(0).contains("XL10 X 1") && gf.cetak.get(0).contains("SN : SN-123"));
        // The note is built from the saved top-up, not from what was typed into the form
        // afterwards.
        assertFalse(gf.cetak.get(0), gf.cetak.get(0).contains("BERIKUTNYA"));

        Dialogs.mulai();
        topup("08577");
        String gagal = notaTerakhir();
        // The second top-up is marked failed. After its confirmation and saved messages, the third
        // message must be the failure notice, and no second note may print.
        Uji.sql("UPDATE penjualanproduk SET status='GAGAL' WHERE nonota='" + gagal + "'");
        assertTrue(Uji.tunggu(() -> Dialogs.pesan.size() == 3));
        assertEquals("Topup ke 08577 produk XL10 GAGAL, tidak dapat dicetak !", Dialogs.pesan.get(2));
        assertEquals(1, gf.cetak.size());
        assertNotNull(nota);
    }
}
