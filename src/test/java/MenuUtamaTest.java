/*
 * Drives the main form's big-button menu through real logins and database rows. TOMBOL pairs each
 * button field with the form class it must open, and klik presses a button and then finds that
 * form among the desktop's open frames. One test walks every button as ADMIN and reopens the
 * closed menu. One runs a product, a purchase, a sale and an expense through the buttons and
 * checks the stock report. One checks which buttons a user with two rights sees, and that a sales
 * user gets no menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * Menu tombol besar FRMenuMetro di form utama: tiap tombol membuka formnya, tombol tanpa hak tersembunyi,
 * sales hanya melihat menu salesnya, menu dapat dibuka kembali setelah ditutup.
 */
public class MenuUtamaTest {

    /**
     * Twenty-four pairs, each a button field name as passed to Uji.field and the internal frame
     * class that button must open; the rights test loops in this same order, so its expected list
     * follows it.
     */
    static final Object[][] TOMBOL = {{"bkat", FRListKategori.class}, {"btproduk", FRTambahProduk.class}, {"blproduk", FRListProduk.class},
        {"lmodem", FRListModul.class}, {"btambahbeli", FRTambahPembelian.class}, {"blbeli", FRListPembelian.class},
        {"brekapbeli", FRLapRekapBeli.class}, {"btjualpulsa", FRTambahPenjualanSimple.class}, {"btjual", FRTambahPenjualan.class},
        {"bljual", FRListPenjualanProduk.class}, {"jButton20", FRListLogSMSModem.class}, {"brekapjual", FRLapRekapJual.class},
        {"bchartjual", FRChartRekapJual.class}, {"btbiaya", FRTambahBiayaPendapatan.class}, {"blbiaya", FRListBiayaPendapatanlain2.class},
        {"blaba", FRLapRugiLaba.class}, {"blapstok", FRLapStokSemuaProduk.class}, {"blapstokhpp", FRLapStokAmount.class},
        {"jButton35", FRUbahPass.class}, {"blistop", FRListOperator.class}, {"jButton29", FRListMacroEditor.class},
        {"jButton30", FRListHostServer.class}, {"jButton31", FRListHostProdukServer.class}, {"jButton32", FRListSettingPesanSukses.class}};

    @After
    public void tutupSemua() {
        Uji.tutupSemua();
    }

    @AfterClass
    public static void hapusData() {
        // Removes the user, rights and MENU1 rows these tests insert; the last statement has no
        // WHERE, so every biayapendapatan row goes, not only the Parkir expense.
        Uji.sql("DELETE FROM usersin WHERE nama='KASIRM'", "DELETE FROM hakuser WHERE namauser='KASIRM'", "DELETE FROM produk WHERE idproduk='MENU1'",
                "DELETE FROM hargaproduk WHERE idproduk='MENU1'", "DELETE FROM pembelianproduk WHERE idproduk='MENU1'",
                "DELETE FROM penjualanproduk WHERE idproduk='MENU1'", "DELETE FROM biayapendapatan");
    }

    /**
     * Looks the main menu form up on each call instead of holding it, presses the named button,
     * and returns the first frame of the wanted class that is still open, skipping closed
     * leftovers of that class. If none is found, the AssertionError names both the button and the
     * class, so a failing loop shows which pair broke.
     */
    static JInternalFrame klik(MDIForm mdi, String tombol, Class<?> kelas) throws Exception {
        Uji.klik(Uji.form(mdi, FRMenuMetro.class), tombol);
        for (JInternalFrame f : mdi.jDesktopPane1.getAllFrames()) {
            if (kelas.isInstance(f) && !f.isClosed()) {
                return f;
            }
        }
        throw new AssertionError(tombol + " tidak membuka " + kelas.getName());
    }

    @Test
    public void menuUtamaMembukaSemuaFormnya() throws Exception {
        MDIForm mdi = Uji.login("ADMIN", "admin");
        FRMenuMetro menu = Uji.form(mdi, FRMenuMetro.class);
        assertNotNull(menu);
        assertEquals("Menu Utama", menu.getTitle());
        for (Object[] t : TOMBOL) {
            assertTrue(t[0].toString(), Uji.<AbstractButton>field(menu, (String) t[0]).isVisible());
            // Each opened form is disposed before the next button, so the desktop does not collect
            // twenty-four open forms.
            klik(mdi, (String) t[0], (Class<?>) t[1]).dispose();
        }
        // menu ditutup lalu dibuka kembali dari File > Menu Utama
        menu.doDefaultCloseAction();
        assertTrue(menu.isClosed());
        Uji.menu(mdi, "Menu Utama").doClick();
        // Uji.form must now yield an open frame, which only the menu item can have supplied after
        // the old one was closed.
        assertFalse(Uji.form(mdi, FRMenuMetro.class).isClosed());
    }

    @Test
    public void satuPekerjaanPerKolomLewatMenu() throws Exception {
        MDIForm mdi = Uji.login("ADMIN", "admin");
        // Each step uses the row saved by the one before: product MENU1, then its purchase, then
        // its sale.
        FRTambahProduk produk = (FRTambahProduk) klik(mdi, "btproduk", FRTambahProduk.class);
        produk.tid.setText("MENU1");
        produk.tnama.setText("Produk Menu");
        // Amounts use a dot as thousands separator: "2.000" is 2000, as the SUM check below
        // confirms.
        produk.modelharga.setValueAt("2.000", 0, 0);
        produk.bsimpan.doClick();
        FRTambahPembelian beli = (FRTambahPembelian) klik(mdi, "btambahbeli", FRTambahPembelian.class);
        beli.ckodesup.setSelectedItem("UMUM");
        // 5 PCS at 1.000 make 5.000, paid exactly with 5.000.
        PembelianTest.baris(beli, "MENU1", "5", "PCS", "1.000");
        beli.tuang.setText("5.000");
        beli.bSimpan.doClick();
        FRTambahPenjualan jual = (FRTambahPenjualan) klik(mdi, "btjual", FRTambahPenjualan.class);
        // 2 units at the 2.000 price make 4.000, also paid exactly.
        PenjualanTest.tambah(jual, "MENU1", "2");
        Uji.ketik(jual, "tuang", "4.000");
        Uji.klik(jual, "bSimpan");
        FRTambahBiayaPendapatan biaya = (FRTambahBiayaPendapatan) klik(mdi, "btbiaya", FRTambahBiayaPendapatan.class);
        biaya.tketerangan.setText("Parkir");
        biaya.tnominal.setText("2.000");
        biaya.bsimpan.doClick();
        FRLapStokSemuaProduk stok = (FRLapStokSemuaProduk) klik(mdi, "blapstok", FRLapStokSemuaProduk.class);
        stok.tid.setText("MENU1");
        stok.showData();
        // The new product starts at 0; 5 bought minus 2 sold leaves the 3 that close the row.
        assertEquals("[MENU1, Produk Menu, PCS, 0, 5, 2, 0, 3, 3]", LaporanTest.baris(stok.jTable1, 0).toString());
        FRListOperator op = (FRListOperator) klik(mdi, "blistop", FRListOperator.class);
        assertTrue(ProdukTest.kolom0(op.jTable1).contains("ADMIN"));
        assertEquals("2000", Uji.nilai("SELECT SUM(nominal) FROM biayapendapatan WHERE keterangan='Parkir'"));
        // The product save message comes first, then the purchase confirmation; the sale
        // confirmation may come anywhere later, and no recorded message may contain Error.
        assertEquals("[Data Tersimpan , Yakin akan Menyimpan Data Pembelian ? ]", Dialogs.pesan.subList(0, 2).toString());
        assertTrue(Dialogs.pesan.contains("Yakin akan Menyimpan Data Penjualan ? "));
        assertFalse(Dialogs.pesan.toString(), Dialogs.pesan.toString().contains("Error"));
    }

    @Test
    public void tombolTanpaHakTersembunyiDanSalesHanyaMelihatMenuSales() throws Exception {
        // KASIRM gets password m, hashed with the user name, and only the rights cpl and cjt, each
        // set to 1.
        Uji.sql("INSERT INTO usersin VALUES ('KASIRM','" + GlobalFunction.hashPass("KASIRM", "m") + "')", "INSERT INTO hakuser VALUES ('cpl',1,'KASIRM'),('cjt',1,'KASIRM')");
        MDIForm kasir = Uji.login("KASIRM", "m");
        FRMenuMetro menu = Uji.form(kasir, FRMenuMetro.class);
        List<String> tampil = new ArrayList<>();
        // Visible names are collected in TOMBOL order, so the expected string checks both which
        // buttons show and their order.
        for (Object[] t : TOMBOL) {
            if (Uji.<AbstractButton>field(menu, (String) t[0]).isVisible()) {
                tampil.add((String) t[0]);
            }
        }
        // tombol dengan hak cpl dan cjt, dan yang menurut FRMenuMetro selalu tampil
        assertEquals("[bkat, blproduk, lmodem, btjualpulsa, btjual, jButton20, jButton35, jButton29, jButton30, jButton31, jButton32]",
                tampil.toString());

        MDIForm sales = Uji.login("SALES1", "sales1");
        // A sales login must not open the main menu form at all.
        assertNull(Uji.form(sales, FRMenuMetro.class));
        List<String> menuSales = new ArrayList<>();
        // Walks every item of every menu on the bar and keeps the titles FRLoginTest.menuTampil
        // accepts, in menu bar order.
        for (int m = 0; m < sales.jMenuBar1.getMenuCount(); m++) {
            for (int i = 0; i < sales.jMenuBar1.getMenu(m).getItemCount(); i++) {
                String judul = sales.jMenuBar1.getMenu(m).getItem(i).getText();
                if (FRLoginTest.menuTampil(sales, judul)) {
                    menuSales.add(judul);
                }
            }
        }
        assertEquals("[Keluar, Input Pengambilan, Input Penjualan Sales, List Pengambilan Sales, List Penjualan Sales]", menuSales.toString());
    }
}
