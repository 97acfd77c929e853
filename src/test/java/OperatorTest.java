/*
 * Covers operator accounts. ADMIN adds a user with one right through the operator list, logs in as
 * that user to see which menu items show, changes the rights, then deletes the user. A second test
 * has a user change their own password. Login results, stored hashes and hakuser rows are checked
 * after each step.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JPasswordField;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * Operator baru dengan sebagian hak, ubah haknya, hapus; ubah password sendiri.
 */
public class OperatorTest {

    @After
    public void tutupSemua() {
        Uji.tutupSemua();
    }

    @AfterClass
    public static void hapusData() {
        // The LIKE patterns also catch KASIRM, the user the main menu tests insert.
        Uji.sql("DELETE FROM usersin WHERE nama LIKE 'KASIR%'", "DELETE FROM hakuser WHERE namauser LIKE 'KASIR%'");
    }

    /**
     * Ticks or clears the right checkbox whose field name is kode.
     */
    static void hak(FRTambahOp f, String kode, boolean ya) throws Exception {
        Uji.<JCheckBox>field(f, kode).setSelected(ya);
    }

    @Test
    public void operatorBaruHanyaMelihatMenuHaknyaLaluDiubahDanDihapus() throws Exception {
        MDIForm mdi = Uji.login("ADMIN", "admin");
        FRListOperator list = new FRListOperator(mdi.NAMAOPERATOR, mdi.gf, mdi.jDesktopPane1);
        list.setVisible(true);
        mdi.jDesktopPane1.add(list);
        list.btambah.doClick();
        FRTambahOp f = Uji.form(mdi, FRTambahOp.class);
        // The ID is typed in lower case, but the list, the stored hash and the logins below all
        // expect KASIR2.
        Uji.teks(f, "tid", "kasir2");
        Uji.teks(f, "tpass", "rahasia");
        // Only clps is ticked; it must show Laporan Bonus Sales and hide Periode Akuntansi and
        // Input Pengambilan.
        hak(f, "clps", true);
        Uji.klik(f, "jButton1");
        assertEquals("[Data Tersimpan ]", Dialogs.pesan.toString());
        assertTrue(ProdukTest.kolom0(list.jTable1).contains("KASIR2"));
        assertEquals(GlobalFunction.hashPass("KASIR2", "rahasia"), Uji.nilai("SELECT pass FROM usersin WHERE nama='KASIR2'"));

        MDIForm kasir = Uji.login("KASIR2", "rahasia");
        assertNotNull(kasir);
        assertTrue(FRLoginTest.menuTampil(kasir, "Laporan Bonus Sales"));
        assertFalse(FRLoginTest.menuTampil(kasir, "Periode Akuntansi"));
        assertFalse(FRLoginTest.menuTampil(kasir, "Input Pengambilan"));
        kasir.dispose();

        ProdukTest.pilihBaris(list.jTable1, "KASIR2");
        list.bubah.doClick();
        FRTambahOp ubah = Uji.form(mdi, FRTambahOp.class);
        assertTrue(Uji.<JCheckBox>field(ubah, "clps").isSelected());
        assertFalse(Uji.<JCheckBox>field(ubah, "setn").isSelected());
        // password tidak dimuat; dibiarkan kosong, password lama tetap
        assertEquals("", Uji.<JPasswordField>field(ubah, "tpass").getText());
        hak(ubah, "clps", false);
        hak(ubah, "setn", true);
        Uji.klik(ubah, "jButton1");
        // Logging in with the old password after saving with an empty password field shows the old
        // password was kept.
        kasir = Uji.login("KASIR2", "rahasia");
        assertFalse(FRLoginTest.menuTampil(kasir, "Laporan Bonus Sales"));
        assertTrue(FRLoginTest.menuTampil(kasir, "Periode Akuntansi"));
        kasir.dispose();

        ProdukTest.pilihBaris(list.jTable1, "KASIR2");
        // The assertions expect this flag to dismiss only the next confirmation: the first delete
        // leaves KASIR2, the second removes it.
        Dialogs.tutupJendela = true;
        list.bhapus.doClick();
        assertTrue(ProdukTest.kolom0(list.jTable1).contains("KASIR2"));
        ProdukTest.pilihBaris(list.jTable1, "KASIR2");
        list.bhapus.doClick();
        assertFalse(ProdukTest.kolom0(list.jTable1).contains("KASIR2"));
        assertNull(Uji.login("KASIR2", "rahasia"));
        assertEquals("[User atau Password Salah !]", Dialogs.pesan.toString());
        // Deleting the user also removes its rights rows.
        assertEquals("0", Uji.nilai("SELECT COUNT(*) FROM hakuser WHERE namauser='KASIR2'"));
    }

    @Test
    public void ubahPasswordSendiri() throws Exception {
        Uji.sql("INSERT INTO usersin VALUES ('KASIR3','" + GlobalFunction.hashPass("KASIR3", "lama") + "')");
        MDIForm mdi = Uji.login("KASIR3", "lama");
        FRUbahPass f = new FRUbahPass(mdi.NAMAOPERATOR, mdi.gf);
        f.setVisible(true);
        mdi.jDesktopPane1.add(f);
        Dialogs.mulai();
        // Three attempts, in order: wrong old password, new passwords that differ, then a valid
        // change. Only the last may save and close the form.
        for (String[] isi : new String[][]{{"salah", "baru", "baru"}, {"lama", "baru", "beda"}, {"lama", "baru", "baru"}}) {
            f.tpasslama.setText(isi[0]);
            f.tpassbaru.setText(isi[1]);
            f.tpassbaru2.setText(isi[2]);
            f.bsimpan.doClick();
        }
        assertEquals("[Password Lama Salah !, Password Baru tidak sama atau kosong !, Password Tersimpan]", Dialogs.pesan.toString());
        assertTrue(f.isClosed());
        // The new hash is built from the user name and "baru", so the old password must fail and
        // the new one succeed.
        assertEquals(GlobalFunction.hashPass("KASIR3", "baru"), Uji.nilai("SELECT pass FROM usersin WHERE nama='KASIR3'"));
        assertNull(Uji.login("KASIR3", "lama"));
        assertNotNull(Uji.login("KASIR3", "baru"));
    }
}
