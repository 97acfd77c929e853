/*
 * Exercises the salesperson forms reached through the Sales menu: taking shop stock, selling from
 * held stock, paying a nota's debt, checking stock, and the lists of takings and sales. SLS1 costs
 * 1000 less 30 for 1 to 3 pieces and 900 less 50 from 4 pieces; group GRS adds a markup of 100 and
 * reduces the discount by 20. SLS2 sells at 1000 less 10 percent. The shop bought 15 SLS1 and 5
 * SLS2 three days ago. Takings and sales are cleared before each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Sales: mengambil stok dari toko, menjual dari stoknya (ubah baris, harga group GRS), cek stok sales,
 * bayar hutang nota, list pengambilan dan penjualan sales. Form dibuka lewat menu "Sales" MDIForm.
 */
public class SalesTest {

    /**
     * Nota numbers used for the test takings and sales, so the tests can look notas up, edit them
     * and delete them by number.
     */
    static final String AMBIL = "7701", JUAL = "7702";
    MDIForm mdi;
    /**
     * JUnit 4 creates one test object per test method, so each test gets its own GfUji. masuk puts
     * it into mdi.gf, and gf.cetak is then read for what the forms printed.
     */
    Uji.GfUji gf = new Uji.GfUji();

    @BeforeClass
    public static void data() {
        // Deletes leftovers from an earlier run first, so the stock sums start from these inserts
        // only.
        hapusData();
        // Three days back, which is why stock four days back is 0 in the stock-by-date test.
        String h3 = Uji.hari(-3);
        // 1-3 pcs: 1.000 diskon 30; mulai 4 pcs: 900 diskon 50; group GRS: markup 100, diskon dikurangi 20
        Uji.sql("INSERT INTO produk (idproduk,namaproduk,satuan,tipe) VALUES ('SLS1','Produk Sales Satu','PCS','FISIK')",
                "INSERT INTO hargaproduk (idproduk,hargajual,tipediskon,diskon,minimaljual,prioritas) VALUES "
                + "('SLS1',1000,'NOMINAL',30,1,1),('SLS1',900,'NOMINAL',50,4,2),('SLS2',1000,'PERSEN',10,1,1)",
                "INSERT INTO produk (idproduk,namaproduk,satuan,tipe) VALUES ('SLS2','Produk Sales Dua','PCS','FISIK')",
                "INSERT INTO grouphargaproduk (idgroup,idproduk,markup,minusdiskon) VALUES ('GRS','SLS1',100,20)",
                "INSERT INTO pembelianproduk (nofaktur,tanggal,idproduk,jumlah,jumlahu,hargasatuan,hargasatuanu,subtotal,grandtotal,"
                + "jumlahuang,tgljatuhtempo) VALUES ('BSLS1','" + h3 + "','SLS1',15,15,700,700,10500,10500,10500,'" + h3 + "'),"
                + "('BSLS1','" + h3 + "','SLS2',5,5,700,700,3500,3500,3500,'" + h3 + "')");
    }

    @AfterClass
    public static void hapusData() {
        // Every listed table has an idproduk column and loses its SLS rows.
        for (String tabel : new String[]{"produk", "hargaproduk", "grouphargaproduk", "pembelianproduk", "pengambilansales", "penjualansales"}) {
            Uji.sql("DELETE FROM " + tabel + " WHERE idproduk LIKE 'SLS%'");
        }
    }

    @Before
    public void masuk() throws Exception {
        // After this, SALES1 holds no SLS stock and the shop holds the full 15 SLS1 and 5 SLS2 at
        // the start of every test.
        Uji.sql("DELETE FROM pengambilansales WHERE idproduk LIKE 'SLS%'", "DELETE FROM penjualansales WHERE idproduk LIKE 'SLS%'");
        mdi = Uji.login("ADMIN", "admin");
        // The fresh main window is given this test's GfUji in place of its own gf.
        mdi.gf = gf;
        Dialogs.mulai();
    }

    @After
    public void tutupSemua() {
        Uji.tutupSemua();
    }

    /** SALES1 mengambil 10 pcs hari ini dan menjual 4 pcs (3.970) dibayar 2.000 */
    static void notaSales() {
        // The taking is 10 x 1000 - 30 = 9970. The sale is 4 x 1000 - 30 = 3970, paid with 2000,
        // so kembali -1970 is a debt of 1970. Afterwards SALES1 holds 10 - 4 = 6 and the shop
        // holds 15 - 10 = 5.
        String h0 = Uji.hari(0);
        Uji.sql("INSERT INTO pengambilansales (nonota,tanggal,idsales,idproduk,jumlah,hargasatuan,diskonsales,subtotal,grandtotal) VALUES ('"
                + AMBIL + "','" + h0 + "','SALES1','SLS1',10,1000,30,9970,9970)",
                "INSERT INTO penjualansales (nonota,tanggal,idsales,idcustomer,idproduk,jumlah,hargasatuan,diskonsales,subtotal,grandtotal,"
                + "jumlahuang,kembali) VALUES ('" + JUAL + "','" + h0 + "','SALES1','UMUM','SLS1',4,1000,30,3970,3970,2000,-1970)");
    }

    /**
     * Sets the quantity first, then the code, then presses Enter, which adds the row.
     */
    static void tambah(Object form, String kode, String jumlah) throws Exception {
        Uji.teks(form, "tjumlah", jumlah);
        Uji.teks(form, "tkodeproduk", kode);
        Uji.tekan(form, "tkodeproduk", KeyEvent.VK_ENTER);
    }

    static void pilih(Object form, String combo, String item) throws Exception {
        ((JComboBox<?>) Uji.field(form, combo)).setSelectedItem(item);
    }

    /**
     * Each row is rendered as "id quantity x unit price - discount = total" from columns 0, 3, 4,
     * 5 and 6. The discount is a line amount, as 10 x 1000 - 30 = 9970 shows.
     */
    static List<String> baris(Object form) throws Exception {
        JTable t = Uji.field(form, "jTable1");
        List<String> isi = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            isi.add(t.getValueAt(r, 0) + " " + t.getValueAt(r, 3) + " x " + t.getValueAt(r, 4) + " - " + t.getValueAt(r, 5) + " = " + t.getValueAt(r, 6));
        }
        return isi;
    }

    /** klik judul kolom: baris diurutkan menurut kolom itu, naik (klik lagi: turun) */
    static void urut(Object form, int kolom) throws Exception {
        // Calls the table's RowSorter directly, with the same effect as clicking the column
        // header.
        Uji.<JTable>field(form, "jTable1").getRowSorter().toggleSortOrder(kolom);
    }

    /**
     * Joins the named columns with spaces for the SLS1 row of the nota. The column list and nota
     * number are pasted into the SQL as given.
     */
    static String nota(String kolom, String tabel, String nota) throws Exception {
        return Uji.nilai("SELECT CONCAT_WS(' '," + kolom + ") FROM " + tabel + " WHERE nonota='" + nota + "' AND idproduk='SLS1'");
    }

    /**
     * Sets the list's date range from 7 days back to today before searching by nota number.
     */
    static void cari(FRListNota list, String nota) throws Exception {
        LaporanTest.rentang(list, -7, 0);
        list.cberdasar.setSelectedItem("nonota");
        list.tkey.setText(nota);
        list.bcari.doClick();
    }

    /** ubah jumlah baris pertama nota lewat form ubah baris (FREditBarisJualSales, FREditBarisAmbilSales) */
    static <T extends JInternalFrame> T ubahBaris(Object f, Class<T> kelas, String jumlah) throws Exception {
        // Selects the first row and opens its editor. The editor is returned without pressing bok,
        // so callers can read its fields or let the edit be refused.
        Uji.<JTable>field(f, "jTable1").setRowSelectionInterval(0, 0);
        Uji.panggil(f, "EditDataJual");
        T edit = Uji.anak(f, kelas);
        Uji.ketik(edit, "tjumlah", jumlah);
        return edit;
    }

    /**
     * Returns one product's row from the stock check as text, or null when the form lists no such
     * product.
     */
    static String stokSales(FRCekStokSales cek, String idproduk) {
        for (int r = 0; r < cek.jTable1.getRowCount(); r++) {
            if (idproduk.equals(cek.jTable1.getValueAt(r, 0))) {
                return LaporanTest.baris(cek.jTable1, r).toString();
            }
        }
        return null;
    }

    @Test
    public void salesMengambilStokTokoYangAda() throws Exception {
        // All 15 SLS1 bought are still in the shop.
        assertEquals(15, gf.getStokTokoOnly("SLS1", Uji.hari(0)), 0);
        FRTambahPengambilanSales f = Uji.bukaMenu(mdi, "Input Pengambilan", FRTambahPengambilanSales.class);
        Uji.teks(f, "tfaktur", AMBIL);
        pilih(f, "cidsales", "SALES1");
        Uji.teks(f, "tjumlah", "10");
        // Typing the code with a quantity of 10 fills the price fields. Ten pieces reach the 900
        // tier, and the markup of 100 makes 1.000; the discount is 50 - 20 = 30.
        Uji.ketik(f, "tkodeproduk", "SLS1");
        // 10 pcs: harga grosir 900 + markup GRS 100, diskon 50 - 20
        assertEquals("1.000 30", Uji.<JTextComponent>field(f, "tsatuan").getText() + " " + Uji.<JTextComponent>field(f, "jdiskon").getText());
        Uji.tekan(f, "tkodeproduk", KeyEvent.VK_ENTER);
        assertEquals("[SLS1 10.0 x 1000.0 - 30.0 = 9970.0]", baris(f).toString());
        // ubah baris lewat FREditBarisAmbilSales (tetap 10 pcs): diskon group juga dikurangi
        Uji.klik(ubahBaris(f, FREditBarisAmbilSales.class, "10"), "bok");
        assertEquals("[SLS1 10.0 x 1000.0 - 30.0 = 9970.0]", baris(f).toString());
        // 10 already on the nota plus 6 more makes 16, which is more than the 15 in the shop, so
        // this row is refused.
        tambah(f, "SLS1", "6");
        Uji.klik(f, "bSimpan");
        assertEquals("SALES1 10 1000 30 9970 9970 ADMIN", nota("idsales,jumlah,hargasatuan,diskonsales,subtotal,grandtotal,operator",
                "pengambilansales", AMBIL));
        // After saving, the shop has 15 - 10 = 5 and the form is cleared for a new nota.
        assertEquals(5, gf.getStokTokoOnly("SLS1", Uji.hari(0)), 0);
        assertEquals(0, baris(f).size());

        // toko tinggal 5: mengambil 6 lagi ditolak
        pilih(f, "cidsales", "SALES1");
        tambah(f, "SLS1", "6");
        // The full message log of this test: the first refusal, the save confirmation, the save,
        // and the refusal against the 5 left.
        assertEquals("[Maaf, Stok Toko : SLS1 hanya 15.0 PCS, Yakin akan Menyimpan Data Pengambilan Sales ? , Data Tersimpan , "
                + "Maaf, Stok Toko : SLS1 hanya 5.0 PCS]", Dialogs.pesan.toString());
        assertEquals(0, baris(f).size());
        // Only the one saved taking row exists.
        assertEquals("1", Uji.nilai("SELECT COUNT(*) FROM pengambilansales WHERE idproduk='SLS1'"));
    }

    @Test
    public void pengambilanDiskonPersenDiubahTetapNominal() throws Exception {
        FRTambahPengambilanSales f = Uji.bukaMenu(mdi, "Input Pengambilan", FRTambahPengambilanSales.class);
        pilih(f, "cidsales", "SALES1");
        // SLS2 has no group setting, so no markup or discount reduction applies.
        tambah(f, "SLS2", "2");
        Uji.<JTable>field(f, "jTable1").setRowSelectionInterval(0, 0);
        Uji.panggil(f, "EditDataJual");
        FREditBarisAmbilSales edit = Uji.anak(f, FREditBarisAmbilSales.class);
        // 2 x 1000 less 10 percent is 2000 - 200 = 1.800.
        assertEquals("1.800", Uji.<JTextComponent>field(edit, "ttotal").getText());
        Uji.ketik(edit, "tjumlah", "3");
        Uji.klik(edit, "bok");
        // At 3 pieces the percent discount appears as the line amount 300, which is 10 percent of
        // 3000, giving a total of 2700.
        assertEquals("[SLS2 3.0 x 1000.0 - 300.0 = 2700.0]", baris(f).toString());
    }

    @Test
    public void pengambilanDiurutkanLaluUbahBarisDanKonfirmasiDitutup() throws Exception {
        FRTambahPengambilanSales f = Uji.bukaMenu(mdi, "Input Pengambilan", FRTambahPengambilanSales.class);
        Uji.teks(f, "tfaktur", AMBIL);
        pilih(f, "cidsales", "SALES1");
        tambah(f, "SLS1", "1");
        tambah(f, "SLS1", "3");
        // Two toggles on the quantity column give descending order, so the 3-piece row is on top.
        urut(f, 3);
        urut(f, 3);
        // baris teratas (3 pcs) diubah; harga menurut jumlah di seluruh nota, juga bila jumlah tertulis 1.000
        FREditBarisAmbilSales edit = ubahBaris(f, FREditBarisAmbilSales.class, "3");
        // The nota holds 4 pieces in all, enough for the 900 tier, so the editor shows 900 + 100
        // and 50 - 20.
        assertEquals("1.000 30", Uji.<JTextComponent>field(edit, "tsatuan").getText() + " " + Uji.<JTextComponent>field(edit, "tdiskon").getText());
        Uji.ketik(edit, "tjumlah", "1.000");
        assertEquals("1.000 30", Uji.<JTextComponent>field(edit, "tsatuan").getText() + " " + Uji.<JTextComponent>field(edit, "tdiskon").getText());
        Uji.ketik(edit, "tjumlah", "3");
        Uji.klik(edit, "bok");
        // Both rows take the 4-piece tier: 3 x 1000 - 30 = 2970 and 1 x 1000 - 30 = 970.
        assertEquals("[SLS1 3.0 x 1000.0 - 30.0 = 2970.0, SLS1 1.0 x 1000.0 - 30.0 = 970.0]", baris(f).toString());
        // konfirmasi simpan ditutup dengan tombol tutup jendela: tidak tersimpan
        Dialogs.tutupJendela = true;
        Uji.klik(f, "bSimpan");
        assertEquals("[Yakin akan Menyimpan Data Pengambilan Sales ? ]", Dialogs.pesan.toString());
        // Nothing is stored under the nota number.
        assertEquals("0", Uji.nilai("SELECT COUNT(*) FROM pengambilansales WHERE nonota='" + AMBIL + "'"));
    }

    /** SALES1 mengambil 10 pcs hari ini, lalu form penjualan sales dibuka untuk customer UMUM */
    FRTambahPenjualanSales bukaPenjualan() throws Exception {
        // The taking row carries only quantities, so SALES1 holds 10 SLS1 today and the form is
        // opened with that stock.
        Uji.sql("INSERT INTO pengambilansales (nonota,tanggal,idsales,idproduk,jumlah) VALUES ('" + AMBIL + "','" + Uji.hari(0) + "','SALES1','SLS1',10)");
        FRTambahPenjualanSales f = Uji.bukaMenu(mdi, "Input Penjualan Sales", FRTambahPenjualanSales.class);
        Uji.teks(f, "tfaktur", JUAL);
        pilih(f, "cidsales", "SALES1");
        pilih(f, "cidcustomer", "UMUM");
        return f;
    }

    @Test
    public void penjualanSalesDiurutkanLaluHapusUbahDanKonfirmasiDitutup() throws Exception {
        FRTambahPenjualanSales f = bukaPenjualan();
        tambah(f, "SLS1", "4");
        tambah(f, "SLS1", "2");
        tambah(f, "SLS1", "1");
        // One toggle gives ascending order by quantity: 1, 2, then 4 pieces.
        urut(f, 3);
        // hapus baris teratas (1 pcs), lalu baris teratas (2 pcs) diubah jadi 3
        Uji.<JTable>field(f, "jTable1").setRowSelectionInterval(0, 0);
        Uji.tekan(f, "jTable1", KeyEvent.VK_DELETE);
        Uji.klik(ubahBaris(f, FREditBarisJualSales.class, "3"), "bok");
        // With 3 + 4 = 7 pieces, both rows get the 900 tier plus markup, 1000 less 30, and they
        // stay in ascending order.
        assertEquals("[SLS1 3.0 x 1000.0 - 30.0 = 2970.0, SLS1 4.0 x 1000.0 - 30.0 = 3970.0]", baris(f).toString());
        Uji.ketik(f, "tuang", "10.000");
        Dialogs.tutupJendela = true;
        Uji.klik(f, "bSimpan");
        assertEquals("0", Uji.nilai("SELECT COUNT(*) FROM penjualansales WHERE nonota='" + JUAL + "'"));
        // A closed confirmation must store nothing and print nothing.
        assertTrue(gf.cetak.isEmpty());
    }

    @Test
    public void salesMenjualDariStoknyaDenganUbahBarisLaluCekStok() throws Exception {
        FRTambahPenjualanSales f = bukaPenjualan();
        tambah(f, "SLS1", "1");
        // 1 pcs: 1.000 + markup GRS 100, diskon 30 - 20
        assertEquals("[SLS1 1.0 x 1100.0 - 10.0 = 1090.0]", baris(f).toString());

        // The editor shows SALES1's 10 pieces. At 4 pieces the tier gives 1.000 less 30, for a
        // total of 4 x 1000 - 30 = 3.970.
        FREditBarisJualSales edit = ubahBaris(f, FREditBarisJualSales.class, "4");
        assertEquals("10 PCS", edit.lstok.getText());
        assertEquals("1.000 30 3.970", edit.tsatuan.getText() + " " + edit.tdiskon.getText() + " " + edit.ttotal.getText());
        Uji.klik(edit, "bok");
        assertEquals("[SLS1 4.0 x 1000.0 - 30.0 = 3970.0]", baris(f).toString());

        // memegang 10, sudah 4 di nota: 7 lagi ditolak
        tambah(f, "SLS1", "7");
        assertEquals("[Maaf, Stok Produk: SLS1 hanya 10.0 PCS]", Dialogs.pesan.toString());
        assertEquals(1, baris(f).size());

        Uji.ketik(f, "tuang", "2.000");
        // Paying 2.000 towards 3.970 shows the difference as Hutang -1.970 and makes the pay-debt
        // button visible.
        assertEquals("Hutang -1.970", Uji.<JLabel>field(f, "lkembali").getText() + " " + Uji.<JTextComponent>field(f, "tkembali").getText());
        assertTrue(Uji.<AbstractButton>field(f, "bbayarhutang").isVisible());
        Uji.klik(f, "bSimpan");
        assertEquals("SALES1 UMUM 4 1000 30 3970 3970 2000 -1970", nota("idsales,idcustomer,jumlah,hargasatuan,diskonsales,subtotal,"
                + "grandtotal,jumlahuang,kembali", "penjualansales", JUAL));
        // The saved nota is printed into gf.cetak. Its text holds the nota number, the customer
        // name, the product line, the total and the debt.
        String isi = gf.cetak.get(0);
        assertTrue(isi, isi.contains("No. Nota : " + JUAL) && isi.contains("Customer : PELANGGAN UMUM") && isi.contains("SLS1 X 4"));
        assertTrue(isi, isi.contains("Total       =      3.970") && isi.contains("Hutang      =     -1.970"));

        pilih(f, "cidsales", "SALES1");
        // jButton1 opens the stock check for the chosen salesperson: 10 taken, 4 sold, 6 left.
        Uji.klik(f, "jButton1");
        FRCekStokSales cek = Uji.anak(f, FRCekStokSales.class);
        assertEquals("[SLS1, Produk Sales Satu, PCS, 10.0, 4.0, 6.0]", stokSales(cek, "SLS1"));
    }

    @Test
    public void hutangNotaSalesDibayarDariUbahNota() throws Exception {
        notaSales();
        FRListPenjualanSales list = Uji.bukaMenu(mdi, "List Penjualan Sales", FRListPenjualanSales.class);
        cari(list, JUAL);
        ProdukTest.pilihBaris(list.jTable1, JUAL);
        list.bubah.doClick();
        FRTambahPenjualanSales f = Uji.form(mdi, FRTambahPenjualanSales.class);
        Uji.klik(f, "bbayarhutang");
        FRbayarHutangS bayar = Uji.anak(f, FRbayarHutangS.class);
        // This is the nota from notaSales: total 3.970, paid 2.000, debt 1.970.
        assertEquals("3.970 2.000 1.970", bayar.lgrandtotal.getText() + " " + bayar.ldibayar.getText() + " " + bayar.lhutang.getText());
        // 0 and 2.000 are both refused with the same message, since 2.000 is more than the 1.970
        // owed. 1.970 pays the debt off and closes the payment form.
        for (String jumlah : new String[]{"0", "2.000", "1.970"}) {
            bayar.tbayar.setText(jumlah);
            bayar.bsimpan.doClick();
        }
        String tolak = "Jumlah bayar harus lebih dari 0 dan tidak melebihi sisa hutang 1.970";
        assertEquals("[" + tolak + ", " + tolak + ", Pembayaran Tersimpan]", Dialogs.pesan.toString());
        assertTrue(bayar.isClosed());
        // The payment raises jumlahuang to 3970 and sets kembali to 0, and the open sales form
        // hides its pay-debt button.
        assertEquals("3970 0", nota("jumlahuang,kembali", "penjualansales", JUAL));
        assertEquals("0", Uji.<JTextComponent>field(f, "tkembali").getText());
        assertFalse(Uji.<AbstractButton>field(f, "bbayarhutang").isVisible());
        list.bcari.doClick();
        // Searching again, the list's summary line shows no debt.
        assertTrue(list.ltotdata.getText(), list.ltotdata.getText().endsWith("Hutang : 0"));
    }

    @Test
    public void listPengambilanSalesCariUbahHapus() throws Exception {
        notaSales();
        FRListPengambilanSales list = Uji.bukaMenu(mdi, "List Pengambilan Sales", FRListPengambilanSales.class);
        cari(list, AMBIL);
        assertEquals("[" + AMBIL + "]", ProdukTest.kolom0(list.jTable1).toString());
        // Only the taking is found: its grandtotal 9.970, with a debt of 0.
        assertEquals("Jumlah Nota : 1,   Total : 9.970,   Hutang : 0", list.ltotdata.getText());

        list.jTable1.setRowSelectionInterval(0, 0);
        list.bubah.doClick();
        FRTambahPengambilanSales f = Uji.form(mdi, FRTambahPengambilanSales.class);
        assertEquals("Ubah Pengambilan Sales", f.getTitle());
        assertEquals("[SLS1 10.0 x 1000.0 - 30.0 = 9970.0]", baris(f).toString());
        // Only the note changes. Saving closes the form, and the list shows the new note in column
        // 6.
        Uji.teks(f, "tcatatan", "dibawa ke pasar");
        Uji.klik(f, "bSimpan");
        assertTrue(f.isClosed());
        assertEquals("SALES1 10 9970 dibawa ke pasar", nota("idsales,jumlah,grandtotal,catatan", "pengambilansales", AMBIL));
        assertEquals("dibawa ke pasar", list.jTable1.getValueAt(0, 6));

        list.jTable1.setRowSelectionInterval(0, 0);
        list.bhapus.doClick();
        // Messages were not cleared after the edit, so the save confirmation, the save and the
        // delete confirmation all appear.
        assertEquals("[Yakin akan Menyimpan Data Pengambilan Sales ? , Data Tersimpan , Yakin akan menghapus Nota " + AMBIL + " ?]",
                Dialogs.pesan.toString());
        assertEquals(0, list.jTable1.getRowCount());
        assertEquals("0", Uji.nilai("SELECT COUNT(*) FROM pengambilansales WHERE nonota='" + AMBIL + "'"));
    }

    @Test
    public void ubahNotaMenambahProdukYangSudahAdaDiNota() throws Exception {
        notaSales();
        // toko tinggal 5 dan sales memegang 6, di luar 10 dan 4 pcs di nota yang diubah
        FRListPengambilanSales ambil = Uji.bukaMenu(mdi, "List Pengambilan Sales", FRListPengambilanSales.class);
        // The taking nota already holds 10. Adding 3 makes 13, which fits within the shop's 5 plus
        // the nota's own 10.
        cari(ambil, AMBIL);
        ambil.jTable1.setRowSelectionInterval(0, 0);
        ambil.bubah.doClick();
        FRTambahPengambilanSales f = Uji.form(mdi, FRTambahPengambilanSales.class);
        tambah(f, "SLS1", "3");
        FRListPenjualanSales jual = Uji.bukaMenu(mdi, "List Penjualan Sales", FRListPenjualanSales.class);
        cari(jual, JUAL);
        jual.jTable1.setRowSelectionInterval(0, 0);
        jual.bubah.doClick();
        FRTambahPenjualanSales g = Uji.form(mdi, FRTambahPenjualanSales.class);
        // The sale nota already holds 4. Adding 5 makes 9, which fits within SALES1's 6 plus the
        // nota's own 4.
        tambah(g, "SLS1", "5");
        assertEquals("[]", Dialogs.pesan.toString());
        // Each addition goes in as a second row in its form, and no refusal message is recorded.
        assertEquals(2, baris(f).size());
        assertEquals(2, baris(g).size());
    }

    @Test
    public void listPenjualanSalesCariUbahBarisHapus() throws Exception {
        notaSales();
        FRListPenjualanSales list = Uji.bukaMenu(mdi, "List Penjualan Sales", FRListPenjualanSales.class);
        cari(list, JUAL);
        assertEquals("[" + JUAL + "]", ProdukTest.kolom0(list.jTable1).toString());
        // The summary line shows total 3.970 and debt 3.970 - 2.000 = 1.970.
        assertEquals("Jumlah Nota : 1,   Total : 3.970,   Hutang : 1.970", list.ltotdata.getText());

        list.jTable1.setRowSelectionInterval(0, 0);
        list.bubah.doClick();
        FRTambahPenjualanSales f = Uji.form(mdi, FRTambahPenjualanSales.class);
        assertEquals("Ubah Penjualan Sales", f.getTitle());
        assertEquals("[SLS1 4.0 x 1000.0 - 30.0 = 3970.0]", baris(f).toString());
        // stok sales 6 + 4 milik nota ini: 11 ditolak, 5 diterima
        FREditBarisJualSales edit = ubahBaris(f, FREditBarisJualSales.class, "11");
        assertEquals("6 PCS", edit.lstok.getText());
        Uji.klik(edit, "bok");
        // The refusal names the 6 pieces, and the row keeps its 4.
        assertTrue(Dialogs.pesan.toString(), Dialogs.pesan.get(0).matches("Maaf, Stok Produk: .*hanya 6.0 PCS"));
        assertEquals("[SLS1 4.0 x 1000.0 - 30.0 = 3970.0]", baris(f).toString());
        Uji.klik(ubahBaris(f, FREditBarisJualSales.class, "5"), "bok");
        assertEquals("[SLS1 5.0 x 1000.0 - 30.0 = 4970.0]", baris(f).toString());
        Uji.klik(f, "bSimpan");
        assertTrue(f.isClosed());
        // 5 x 1000 - 30 = 4970 with the same 2000 paid leaves kembali -2970, and the list's totals
        // follow.
        assertEquals("5 4970 2000 -2970", nota("jumlah,grandtotal,jumlahuang,kembali", "penjualansales", JUAL));
        assertEquals("Jumlah Nota : 1,   Total : 4.970,   Hutang : 2.970", list.ltotdata.getText());

        list.jTable1.setRowSelectionInterval(0, 0);
        Dialogs.mulai();
        // Messages are cleared so that only the delete confirmation is expected.
        list.bhapus.doClick();
        assertEquals("[Yakin akan menghapus Nota " + JUAL + " ?]", Dialogs.pesan.toString());
        assertEquals(0, list.jTable1.getRowCount());
        assertEquals("0", Uji.nilai("SELECT COUNT(*) FROM penjualansales WHERE nonota='" + JUAL + "'"));
    }

    @Test
    public void stokSalesDanTokoMenurutTanggalDanHutangNotaBelumDisimpan() throws Exception {
        notaSales();
        String h0 = Uji.hari(0), h1 = Uji.hari(-1);
        // The taking is dated today, so SALES1 held nothing yesterday and holds 10 - 4 = 6 today.
        assertEquals("6.0 0.0", gf.cekStokSales("SALES1", "SLS1", h0) + " " + gf.cekStokSales("SALES1", "SLS1", h1));
        // Shop stock is 15 - 10 = 5 today and 15 yesterday. Four days back it is 0, because the
        // purchase is three days old.
        assertEquals("5.0 15.0 0.0", gf.getStokTokoOnly("SLS1", h0) + " " + gf.getStokTokoOnly("SLS1", h1) + " "
                + gf.getStokTokoOnly("SLS1", Uji.hari(-4)));

        FRTambahPenjualanSales f = Uji.bukaMenu(mdi, "Input Penjualan Sales", FRTambahPenjualanSales.class);
        pilih(f, "cidsales", "SALES1");
        Uji.klik(f, "jButton1");
        FRCekStokSales cek = Uji.anak(f, FRCekStokSales.class);
        assertEquals("[SLS1, Produk Sales Satu, PCS, 10.0, 4.0, 6.0]", stokSales(cek, "SLS1"));
        // per kemarin: belum mengambil apa pun
        cek.jDateChooser1.setDate(Uji.tanggal(-1));
        assertNull(stokSales(cek, "SLS1"));

        // An unsaved nota is refused with a message naming nota AUTO, and no payment form opens.
        Uji.klik(f, "bbayarhutang");
        assertEquals("[Nota AUTO tidak ditemukan, simpan transaksi terlebih dahulu !]", Dialogs.pesan.toString());
        assertNull(Uji.anak(f, FRbayarHutangS.class));
    }
}
