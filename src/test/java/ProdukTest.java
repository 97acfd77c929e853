/*
 * Drives the product-management forms end to end against the test database: categories, products
 * with price tiers, searches, barcode labels, export, file import and the modem list. Each test
 * logs in as ADMIN through Uji. It then opens a form on the MDIForm desktop, either with buka or
 * through a list form's button. It fills the form's fields directly and clicks its buttons.
 * Finally it checks the rows shown, the messages recorded in Dialogs.pesan, and the stored values
 * read back through mdi.gf. Test rows use the KAT, PRD and IMP id prefixes so that hapusData can
 * delete them after the class.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Kategori, produk (tambah, cari, ubah, hapus), label barcode, export, import file, daftar modem.
 * Form dibuka di desktop MDIForm seperti FRMenuMetro membukanya.
 */
public class ProdukTest {

    /**
     * Replaced by a fresh logged-in main window before every test; its gf is used to read back
     * what the forms stored.
     */
    MDIForm mdi;
    JDesktopPane desktop;

    @Before
    public void masuk() throws Exception {
        // Logging in before each test gives every test its own desktop. Dialogs.mulai clears the
        // recorded messages, because the assertions compare the whole message list.
        mdi = Uji.login("ADMIN", "admin");
        desktop = mdi.jDesktopPane1;
        Dialogs.mulai();
    }

    @After
    public void tutupSemua() {
        Uji.tutupSemua();
    }

    @AfterClass
    public static void hapusData() {
        // Only rows with the test prefixes are deleted from kategori, produk and hargaproduk, but
        // produkpic and modulaktif are emptied completely.
        Uji.sql("DELETE FROM kategori WHERE idkategori LIKE 'KAT%'", "DELETE FROM produk WHERE idproduk LIKE 'PRD%' OR idproduk LIKE 'IMP%'",
                "DELETE FROM hargaproduk WHERE idproduk LIKE 'PRD%' OR idproduk LIKE 'IMP%'", "DELETE FROM produkpic",
                "DELETE FROM modulaktif");
    }

    <T extends JInternalFrame> T buka(T form) {
        // Shows the form and adds it to the desktop. The form is returned with its own type, so
        // the test can reach its fields without a cast.
        form.setVisible(true);
        desktop.add(form);
        return form;
    }

    /**
     * Selects the first row whose column 0 equals id exactly, using a case-sensitive
     * String.equals, so that the list form's edit and delete buttons act on that row. A missing id
     * fails the test with an AssertionError instead of letting a button act on another row.
     */
    static void pilihBaris(JTable t, String id) {
        for (int r = 0; r < t.getRowCount(); r++) {
            if (id.equals(t.getValueAt(r, 0))) {
                t.setRowSelectionInterval(r, r);
                return;
            }
        }
        throw new AssertionError(id + " tidak ada di tabel");
    }

    /**
     * Returns column 0 of every row as text, in display order. String.valueOf turns a null cell
     * into "null".
     */
    static List<String> kolom0(JTable t) {
        List<String> isi = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            isi.add(String.valueOf(t.getValueAt(r, 0)));
        }
        return isi;
    }

    @Test
    public void kategoriTambahUbahHapus() throws Exception {
        FRListKategori k = buka(new FRListKategori("ADMIN", mdi.gf, desktop));
        // The lower-case "kat1" is expected back as KAT1. The third entry has an empty name and
        // must be refused, so the run gives two saves and one warning.
        for (String[] isi : new String[][]{{"kat1", "Kategori Satu"}, {"KAT2", "Kategori Dua"}, {"KAT3", ""}}) {
            k.btambah.doClick();
            k.tid.setText(isi[0]);
            k.tnama.setText(isi[1]);
            k.bsimpan.doClick();
        }
        assertEquals("[Data Tersimpan , Data Tersimpan , ID dan Nama Kategori harus diisi !]", Dialogs.pesan.toString());
        assertEquals("[KAT1, KAT2]", kolom0(k.jTable1).toString());

        pilihBaris(k.jTable1, "KAT1");
        k.bubah.doClick();
        k.tnama.setText("Kategori Satu Baru");
        k.bsimpan.doClick();
        assertEquals("Kategori Satu Baru", mdi.gf.getNamaKategori("KAT1"));

        pilihBaris(k.jTable1, "KAT2");
        // With tutupJendela set, the assertions expect the first delete confirmation to be closed
        // by the window button, leaving KAT2 in place; the second click removes it.
        Dialogs.tutupJendela = true;
        k.bhapus.doClick();
        assertEquals("[KAT1, KAT2]", kolom0(k.jTable1).toString());
        pilihBaris(k.jTable1, "KAT2");
        k.bhapus.doClick();
        assertEquals("[KAT1]", kolom0(k.jTable1).toString());
        // Looking up a deleted category's name returns an empty string.
        assertEquals("", mdi.gf.getNamaKategori("KAT2"));
    }

    /**
     * Opens the add form through the list's jButton1 and checks that Finduk points back to that
     * list. It then replaces the whole price table with the given rows, attaches
     * target/classes/add.png as the picture through Dialogs.berkas, and saves. The form is
     * returned still open, so a later test step can try saving it again.
     */
    FRTambahProduk tambahProduk(FRListProduk lp, String id, String nama, String barcode, String[][] harga) throws Exception {
        Uji.klik(lp, "jButton1");
        FRTambahProduk t = Uji.form(mdi, FRTambahProduk.class);
        assertTrue(t.Finduk == lp);
        t.tid.setText(id);
        t.tnama.setText(nama);
        t.tbarcode.setText(barcode);
        t.modelharga.setRowCount(0);
        for (String[] h : harga) {
            t.modelharga.addRow(h);
        }
        Dialogs.berkas = new File("target/classes/add.png");
        t.bgambar.doClick();
        t.bsimpan.doClick();
        return t;
    }

    /**
     * Sets the search-field and operator combos, fills tkey, clears tkey2 and clicks bcari. After
     * this the list table holds only the matching rows.
     */
    void cari(FRListProduk lp, String dasar, String krit, String kunci) throws Exception {
        ((JComboBox<?>) Uji.field(lp, "cberdasar")).setSelectedItem(dasar);
        ((JComboBox<?>) Uji.field(lp, "ckrit")).setSelectedItem(krit);
        Uji.teks(lp, "tkey", kunci);
        Uji.teks(lp, "tkey2", "");
        Uji.klik(lp, "bcari");
    }

    @Test
    public void produkTambahCariUbahHapus() throws Exception {
        FRListProduk lp = buka(new FRListProduk("ADMIN", mdi.gf, desktop));
        JTable t = Uji.field(lp, "jTable1");
        // Prices use a dot as the thousands separator, so "12.500" must be stored as 12500. The
        // second tier starts at 12 pieces with a multiple of 12.
        FRTambahProduk form = tambahProduk(lp, "PRD1", "Produk Satu", "8991001",
                new String[][]{{"12.500", "NOMINAL", "0", "1", "0"}, {"12.000", "NOMINAL", "0", "12", "12"}});
        tambahProduk(lp, "PRD2", "Produk Dua", "8991002", new String[][]{{"5.000", "PERSEN", "10", "1", "0"}});
        assertEquals("[Data Tersimpan , Data Tersimpan ]", Dialogs.pesan.toString());
        // One piece gets the first tier's 12500; 24 pieces reach the second tier's minimum of 12
        // and get 12000.
        assertEquals(12500, mdi.gf.getHargaSatuan("PRD1", 1), 0);
        assertEquals(12000, mdi.gf.getHargaSatuan("PRD1", 24), 0);
        // A PERSEN discount is reported by isDiskonPersen as "%".
        assertEquals("%", mdi.gf.isDiskonPersen("PRD2", 1));
        assertNotNull(mdi.gf.getProdukPicture("PRD1"));

        cari(lp, "NamaProduk", "LIKE", "Produk Satu");
        assertEquals("[PRD1]", kolom0(t).toString());
        // Messages are cleared so the next check can show that an "=" search for a name ending in
        // a backslash produces no row and no message.
        Dialogs.mulai();
        cari(lp, "NamaProduk", "=", "Produk Satu\\");
        assertEquals("[][]", Dialogs.pesan + "" + kolom0(t));
        cari(lp, "IDProduk", "=", "PRD2");
        assertEquals("[PRD2]", kolom0(t).toString());

        // ID yang sama ditolak, data lama tetap
        form.tid.setText("PRD1");
        form.tnama.setText("Produk Tiruan");
        Dialogs.mulai();
        // The add form from the first save is reused here. Saving again with an existing id must
        // be refused and must leave the stored name unchanged.
        form.bsimpan.doClick();
        assertEquals("[ID Produk PRD1 sudah ada sebelumnya !]", Dialogs.pesan.toString());
        assertEquals("Produk Satu", mdi.gf.getNamaProduk("PRD1"));

        pilihBaris(t, "PRD2");
        // jButton3 opens the same add form in edit mode: it is titled "Ubah Produk", the id is
        // locked, and the stored 5000 is shown without a separator.
        Uji.klik(lp, "jButton3");
        FRTambahProduk ubah = Uji.form(mdi, FRTambahProduk.class);
        assertEquals("Ubah Produk", ubah.getTitle());
        assertFalse(ubah.tid.isEditable());
        assertEquals("5000", ubah.modelharga.getValueAt(0, 0));
        ubah.tnama.setText("Produk Dua Baru");
        ubah.bsimpan.doClick();
        // A successful edit closes the form and refreshes the list. The last search (IDProduk =
        // PRD2) left PRD2 alone in row 0.
        assertTrue(ubah.isClosed());
        assertEquals("Produk Dua Baru", mdi.gf.getNamaProduk("PRD2"));
        assertEquals(5000, mdi.gf.getHargaSatuan("PRD2", 1), 0);
        assertEquals("Produk Dua Baru", t.getValueAt(0, 1));

        pilihBaris(t, "PRD2");
        // The first delete confirmation is closed by the window button, so PRD2 stays; the second
        // click deletes it and empties the list.
        Dialogs.tutupJendela = true;
        Uji.klik(lp, "jButton5");
        assertEquals("Produk Dua Baru", mdi.gf.getNamaProduk("PRD2"));
        pilihBaris(t, "PRD2");
        Uji.klik(lp, "jButton5");
        assertEquals("", mdi.gf.getNamaProduk("PRD2"));
        assertEquals("[]", kolom0(t).toString());
    }

    @Test
    public void labelBarcodeDanExport() throws Exception {
        // Saves two products straight through the static simpanProduk with empty price lists, so
        // this test does not depend on the add form.
        FRTambahProduk.simpanProduk(Uji.koneksi, new String[]{"PRD3", "Produk Tiga", "", "PCS", "8991003", "0", "FISIK", "0", "", "", "0", "0"},
                new ArrayList<String[]>());
        FRTambahProduk.simpanProduk(Uji.koneksi, new String[]{"PRD4", "Produk Empat", "", "PCS", "8991004", "0", "FISIK", "0", "", "", "0", "0"},
                new ArrayList<String[]>());
        FRListProduk lp = buka(new FRListProduk("ADMIN", mdi.gf, desktop));
        cari(lp, "IDProduk", "LIKE", "PRD");
        // julangbar is the number of labels printed per product; with 2, each name must appear
        // twice in the report.
        Uji.teks(lp, "julangbar", "2");
        Uji.klik(lp, "jButton7");
        // jButton7 shows the labels in a JasperViewer. If no viewer appears, the recorded messages
        // become the failure text.
        JasperViewer viewer = Uji.cariFrame(JasperViewer.class);
        assertNotNull(Dialogs.pesan.toString(), viewer);
        // Reads the JasperPrint from the viewer's private viewerContext and collects every text
        // element on every page.
        JasperPrint print = Uji.<JRViewerController>field(Uji.field(viewer, "viewer"), "viewerContext").getJasperPrint();
        List<String> label = new ArrayList<>();
        for (JRPrintPage page : print.getPages()) {
            for (JRPrintElement e : page.getElements()) {
                if (e instanceof JRPrintText) {
                    label.add(((JRPrintText) e).getFullText());
                }
            }
        }
        // The labels are sorted because only the count per name is checked, not their order.
        assertEquals("[Produk Empat, Produk Empat, Produk Tiga, Produk Tiga]", label.stream().sorted().toList().toString());

        Uji.teks(lp, "julangbar", "1");
        Uji.klik(lp, "bcari");
        // jButton6 exports the current search result into a WebBrowser form, whose text must
        // contain the product names and barcodes.
        Uji.klik(lp, "jButton6");
        WebBrowser web = Uji.form(mdi, WebBrowser.class);
        assertTrue(web.window_pane.getText().contains("Produk Empat"));
        assertTrue(web.window_pane.getText().contains("8991003"));
    }

    @Test
    public void importProdukDariFile() throws Exception {
        // The file is separated by ';' and starts with a header row. "imp1" and "IMP1" become the
        // same id once upper-cased, so three data rows give two products, and IMP1 has two price
        // tiers.
        File f = File.createTempFile("produk", ".txt");
        Files.write(f.toPath(), Arrays.asList(
                "idproduk;namaproduk;kategori;satuan;barcode;dapatdiubah;tipe;denom;modem;idutama;bataswarning;persenlaba;hargajual;diskon;tipediskon;minimaljual;kelipatanjual",
                "imp1;Impor Satu;;PCS;77001;1;FISIK;0;;;5;10;2000;0;NOMINAL;1;0",
                "IMP1;Impor Satu;;PCS;77001;1;FISIK;0;;;5;10;1800;0;NOMINAL;10;10",
                "IMP2;Impor Dua;;PCS;77002;0;JASA;0;;;0;0;3500.5;5;PERSEN;1;0"));
        FRListProduk lp = buka(new FRListProduk("ADMIN", mdi.gf, desktop));
        Uji.klik(lp, "jButton4");
        FRTambahProdukFile imp = Uji.form(mdi, FRTambahProdukFile.class);
        imp.tfile.setText(f.getPath());
        imp.bimport.doClick();
        assertEquals("[2 Produk Tersimpan]", Dialogs.pesan.toString());
        cari(lp, "IDProduk", "LIKE", "IMP");
        assertEquals("[IMP1, IMP2]", kolom0(Uji.field(lp, "jTable1")).toString());
        // For IMP1, 20 pieces reach the tier with a minimum of 10 and get 1800; 5 pieces stay at
        // 2000.
        assertEquals(1800, mdi.gf.getHargaSatuan("IMP1", 20), 0);
        assertEquals(2000, mdi.gf.getHargaSatuan("IMP1", 5), 0);
        assertTrue(mdi.gf.cekHargaDapatDiubah("IMP1"));
        // The decimal price 3500.5 is stored unchanged, and the JASA type is kept for IMP2.
        assertEquals(3500.5, mdi.gf.getHargaSatuan("IMP2", 1), 0);
        assertEquals("JASA", mdi.gf.gettipeproduk("IMP2"));
    }

    @Test
    public void bacaFileProdukMenolakKolomKurang() {
        // bacaProduk maps each id to an Object[] whose element 0 holds the product's first twelve
        // columns. Empty denom, bataswarning and persenlaba come back as "0.0", while other empty
        // text columns stay empty.
        Map<String, Object[]> p = FRTambahProdukFile.bacaProduk(Arrays.asList("", "A1;Nama;;PCS;;0;FISIK;;;;;;1000;;;;"));
        assertEquals("[A1, Nama, , PCS, , 0, FISIK, 0.0, , , 0.0, 0.0]", Arrays.toString((String[]) p.get("A1")[0]));
        try {
            // A row with 3 columns instead of the 17 required must raise IllegalArgumentException.
            FRTambahProdukFile.bacaProduk(Arrays.asList("A1;Nama;PCS"));
            throw new AssertionError("baris 3 kolom diterima");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("Jumlah kolom bukan 17"));
        }
    }

    @Test
    public void daftarModemTambahDanUbah() throws Exception {
        FRListModul lm = buka(new FRListModul("ADMIN", mdi.gf, desktop));
        // mtambah is a menu item on the list form. The saved modem appears in the list as "name ~
        // port ~ type ~ 0 ~ 0".
        Uji.<JMenuItem>field(lm, "mtambah").doClick();
        FRTambahModem t = Uji.form(mdi, FRTambahModem.class);
        t.tnama.setText("MODEM1");
        t.tcomm.setText("COM3");
        t.ctipemodem.setSelectedItem("WAVECOM");
        t.bsimpan.doClick();
        JList<?> list = Uji.field(lm, "jList1");
        assertEquals(1, list.getModel().getSize());
        assertTrue(list.getModel().getElementAt(0).toString().startsWith("MODEM1 ~ COM3 ~ WAVECOM ~ 0 ~ 0"));

        list.setSelectedIndex(0);
        Uji.<JMenuItem>field(lm, "mubah").doClick();
        // mubah opens the add form filled from the selected entry. Changing the port must update
        // both the list and modulaktif.
        FRTambahModem ubah = Uji.form(mdi, FRTambahModem.class);
        assertEquals("MODEM1", ubah.tnama.getText());
        ubah.tcomm.setText("COM4");
        ubah.bsimpan.doClick();
        assertTrue(list.getModel().getElementAt(0).toString().startsWith("MODEM1 ~ COM4 ~ WAVECOM"));
        assertEquals("COM4", Uji.nilai("SELECT comm FROM modulaktif WHERE namamodul='MODEM1'"));

        // hapus: tanpa baris terpilih tidak terjadi apa-apa, dialog yang ditutup tidak menghapus
        list.clearSelection();
        Uji.<JMenuItem>field(lm, "mhapus").doClick();
        list.setSelectedIndex(0);
        Dialogs.tutupJendela = true;
        // With the confirmation closed by the window button, the modem row must remain.
        Uji.<JMenuItem>field(lm, "mhapus").doClick();
        assertEquals("COM4", Uji.nilai("SELECT comm FROM modulaktif WHERE namamodul='MODEM1'"));
        // Disposing the list form must stop its myTimer.
        lm.dispose();
        assertFalse(Uji.<javax.swing.Timer>field(lm, "myTimer").isRunning());
    }
}
