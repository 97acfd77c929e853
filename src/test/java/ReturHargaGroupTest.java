/*
 * Tests returns of stock from a salesperson to the shop, and per-group price settings. Rows dated
 * yesterday are inserted once for the whole class: SALES1 has taken 10 of the 20 RTR1 and 5 of the
 * 20 GRP1 bought into the shop, and customer CGRP belongs to group GRS. The return test checks
 * sales and shop stock through mdi.gf after saving, editing and deleting a return. The group test
 * sets a markup and a discount reduction for GRS and checks the price computed by the cashier form
 * and the sales form.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Retur produk dari sales ke toko, dan harga per group untuk customer di kasir dan untuk sales.
 */
public class ReturHargaGroupTest {

    MDIForm mdi;

    @BeforeClass
    public static void data() {
        // Yesterday's date, so that stock queries for today include these purchases and takings.
        String h = Uji.hari(-1);
        Uji.sql("INSERT INTO produk (idproduk,namaproduk,satuan,tipe,dapatdiubah) VALUES ('RTR1','Retur Satu','PCS','FISIK',0),"
                + "('GRP1','Group Satu','PCS','FISIK',1)",
                "INSERT INTO hargaproduk (idproduk,hargajual,diskon,minimaljual,prioritas) VALUES ('RTR1',1000,0,1,1),('GRP1',10000,300,1,1)",
                "INSERT INTO pembelianproduk (nofaktur,tanggal,idproduk,jumlah,jumlahu,tgljatuhtempo) VALUES ('BRTR','" + h + "','RTR1',20,20,'" + h
                + "'),('BRTR','" + h + "','GRP1',20,20,'" + h + "')",
                "INSERT INTO pengambilansales (nonota,tanggal,idsales,idproduk,jumlah) VALUES ('ARTR','" + h + "','SALES1','RTR1',10),"
                + "('ARTR','" + h + "','SALES1','GRP1',5)",
                "INSERT INTO customer (idcustomer,nama,idgroup) VALUES ('CGRP','Customer Group','GRS')");
    }

    @AfterClass
    public static void hapusData() {
        // retursales and grouphargaproduk are emptied completely.
        Uji.sql("DELETE FROM produk WHERE idproduk IN ('RTR1','GRP1')", "DELETE FROM hargaproduk WHERE idproduk IN ('RTR1','GRP1')",
                "DELETE FROM pembelianproduk WHERE nofaktur='BRTR'", "DELETE FROM pengambilansales WHERE nonota='ARTR'",
                "DELETE FROM retursales", "DELETE FROM customer WHERE idcustomer='CGRP'", "DELETE FROM grouphargaproduk");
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

    /**
     * Types the product code and quantity, then presses Enter in the code field, which is how the
     * form adds a row.
     */
    void tambah(FRTambahReturProdukSales f, String kode, String jumlah) throws Exception {
        f.tkodeproduk.setText(kode);
        f.tjumlah.setText(jumlah);
        Uji.tekan(f, "tkodeproduk", KeyEvent.VK_ENTER);
    }

    @Test
    public void returSalesMengurangiStokSalesDanMenambahStokToko() throws Exception {
        String h = Uji.hari(0);
        FRTambahReturProdukSales f = Uji.bukaMenu(mdi, "Retur Sales", FRTambahReturProdukSales.class);
        f.cidsales.setSelectedItem("SALES1");
        tambah(f, "RTR1", "11");
        // 11 is more than the 10 that SALES1 holds, so the row is refused.
        assertEquals("[Maaf, Stok Sales: RTR1 hanya 10.0 PCS]", Dialogs.pesan.toString());
        tambah(f, "RTR1", "4");
        f.jTable1.setRowSelectionInterval(0, 0);
        // EditDataJual opens the row editor for the selected row. Changing 4 to 3 must update the
        // quantity in column 3.
        Uji.panggil(f, "EditDataJual");
        FREditBarisReturSales edit = Uji.form(mdi, FREditBarisReturSales.class);
        Uji.teks(edit, "tjumlah", "3");
        Uji.klik(edit, "bok");
        assertEquals(3.0, f.jTable1.getValueAt(0, 3));
        // konfirmasi ditutup dengan tombol tutup jendela: tidak tersimpan
        Dialogs.tutupJendela = true;
        f.bSimpan.doClick();
        assertEquals("0", Uji.nilai("SELECT COUNT(*) FROM retursales"));
        Dialogs.mulai();
        f.bSimpan.doClick();
        // After confirming, the return is saved as nota 0001. Sales stock becomes 10 - 3 = 7. Shop
        // stock becomes 20 bought - 10 taken + 3 returned = 13.
        assertEquals("[Yakin akan Menyimpan Data Retur Sales ? , Data Tersimpan, No Nota: 0001]", Dialogs.pesan.toString());
        assertEquals(7, mdi.gf.cekStokSales("SALES1", "RTR1", h), 0);
        assertEquals(13, mdi.gf.getStokTokoOnly("RTR1", h), 0);

        FRCekStokSales stok = new FRCekStokSales("Retur", mdi.gf);
        stok.setIDText("SALES1");
        // The stock check shows 10 taken, 0 sold and 7 left for RTR1.
        assertEquals("[RTR1, Retur Satu, PCS, 10.0, 0.0, 7.0]", LaporanTest.baris(stok.jTable1, ProdukTest.kolom0(stok.jTable1).indexOf("RTR1")).toString());

        // list retur: ubah jumlah jadi 5, lalu hapus: stok sales kembali 10
        FRListReturSales list = Uji.bukaMenu(mdi, "List Retur Sales", FRListReturSales.class);
        assertEquals("[0001]", ProdukTest.kolom0(list.jTable1).toString());
        list.jTable1.setRowSelectionInterval(0, 0);
        list.bubah.doClick();
        FRTambahReturProdukSales ubah = Uji.form(mdi, FRTambahReturProdukSales.class);
        ubah.jTable1.setRowSelectionInterval(0, 0);
        Uji.panggil(ubah, "EditDataJual");
        edit = Uji.form(mdi, FREditBarisReturSales.class);
        Uji.teks(edit, "tjumlah", "5");
        Uji.klik(edit, "bok");
        ubah.bSimpan.doClick();
        assertTrue(ubah.isClosed());
        // Editing the return to 5 leaves 10 - 5 = 5 with SALES1, and column 4 of the list shows
        // the new quantity. Deleting the return gives back all 10.
        assertEquals(5, mdi.gf.cekStokSales("SALES1", "RTR1", h), 0);
        assertEquals("5", list.jTable1.getValueAt(0, 4));
        list.jTable1.setRowSelectionInterval(0, 0);
        list.bhapus.doClick();
        assertEquals(0, list.jTable1.getRowCount());
        assertEquals(10, mdi.gf.cekStokSales("SALES1", "RTR1", h), 0);
    }

    @Test
    public void hargaGroupUntukCustomerDiKasirDanUntukSales() throws Exception {
        FRListGroupHargaSales list = Uji.bukaMenu(mdi, "List Group Harga", FRListGroupHargaSales.class);
        list.btambah.doClick();
        FRTambahHargaGroup g = Uji.form(mdi, FRTambahHargaGroup.class);
        ((JComboBox<?>) Uji.field(g, "cidgroup")).setSelectedItem("GRS");
        Uji.ketik(g, "tid", "GRP1");
        Uji.ketik(g, "tmharga", "500");
        Uji.ketik(g, "tdiskon", "100");
        // jButton1 saves a markup of 500 and a discount reduction of 100 for GRS on GRP1.
        Uji.klik(g, "jButton1");
        assertEquals("[Data Tersimpan ]", Dialogs.pesan.toString());
        // Compares columns 1 to 6 of the list's first row.
        assertEquals("[GRS, GROUP SALES, GRP1, Group Satu, 500, 100]",
                LaporanTest.baris(list.jTable1, 0).subList(1, 7).toString());

        // customer group GRS di kasir: 10.000 + 500, diskon 300 - 100
        Uji.GfUji gf = new Uji.GfUji();
        FRTambahPenjualan jual = new FRTambahPenjualan(mdi.NAMAOPERATOR, gf);
        jual.setVisible(true);
        mdi.jDesktopPane1.add(jual);
        ((JComboBox<?>) Uji.field(jual, "ckodesup")).setSelectedItem("CGRP");
        PenjualanTest.tambah(jual, "GRP1", "1");
        // CGRP is in GRS, so one GRP1 is priced 10000 + 500 = 10500. The discount becomes 300 -
        // 100 = 200, giving a line total of 10300.
        assertEquals("[GRP1 1.0 x 10500.0 = 10300.0]", PenjualanTest.baris(Uji.field(jual, "jTable1")).toString());

        // sales SALES1 (group GRS) menjual ke customer umum dengan harga group yang sama
        FRTambahPenjualanSales sales = Uji.bukaMenu(mdi, "Input Penjualan Sales", FRTambahPenjualanSales.class);
        ((JComboBox<?>) Uji.field(sales, "cidsales")).setSelectedItem("SALES1");
        ((JComboBox<?>) Uji.field(sales, "cidcustomer")).setSelectedItem("UMUM");
        Uji.teks(sales, "tjumlah", "1");
        Uji.teks(sales, "tkodeproduk", "GRP1");
        Uji.tekan(sales, "tkodeproduk", KeyEvent.VK_ENTER);
        JTable t = Uji.field(sales, "jTable1");
        // The sales form shows price 10500, discount 200 and total 10300 in columns 4, 5 and 6,
        // even though the customer is UMUM.
        assertEquals("[GRP1, 10500.0, 200.0, 10300.0]", java.util.List.of(t.getValueAt(0, 0), t.getValueAt(0, 4), t.getValueAt(0, 5),
                t.getValueAt(0, 6)).toString());

        // ubah lalu hapus setting group
        list.jTable1.setRowSelectionInterval(0, 0);
        list.bubah.doClick();
        g = Uji.form(mdi, FRTambahHargaGroup.class);
        Uji.ketik(g, "tmharga", "700");
        Uji.klik(g, "jButton1");
        // Changing the markup to 700 must update column 5 of the list and the value returned by
        // getMarkupHargaGroup.
        assertEquals("700", list.jTable1.getValueAt(0, 5));
        assertEquals(700, mdi.gf.getMarkupHargaGroup("GRS", "GRP1", 1), 0);
        list.jTable1.setRowSelectionInterval(0, 0);
        Dialogs.tutupJendela = true;
        // The first delete confirmation is closed, so the row stays; the second click removes it.
        list.bhapus.doClick();
        assertEquals(1, list.jTable1.getRowCount());
        list.jTable1.setRowSelectionInterval(0, 0);
        list.bhapus.doClick();
        assertEquals(0, list.jTable1.getRowCount());
    }
}
