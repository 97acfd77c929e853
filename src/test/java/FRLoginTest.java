/*
 * Drives the login form the way a user would and checks the main form that opens afterwards.
 * Operators are checked against usersin and sales staff against the sales table, and the menus
 * shown follow the rows in hakuser. Messages from any dialog that appears are collected in
 * Dialogs.pesan, and the tests compare that list as a string. One test revokes a right and
 * restores it in a finally block. Every window is closed after each test, so no form carries over
 * to the next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

/**
 * Login lewat FRLogin seperti pengguna: isi user dan password, tekan OK.
 */
public class FRLoginTest {

    KoneksiDB koneksi = Uji.koneksi;

    /**
     * A menu item counts as shown only if both it and the menu that opens its popup are visible.
     * The cast assumes the item sits in a JPopupMenu, as items of a JMenu do.
     */
    static boolean menuTampil(MDIForm mdi, String judul) {
        JMenuItem item = Uji.menu(mdi, judul);
        return item.isVisible() && ((JPopupMenu) item.getParent()).getInvoker().isVisible();
    }

    @After
    public void tutupSemua() {
        Uji.tutupSemua();
    }

    @Test
    public void operatorMasukKeFormUtamaDenganMenuSesuaiHak() throws Exception {
        // Checks the stored hash first, so a failure here points at the test data rather than at
        // the login.
        assertEquals(GlobalFunction.hashPass("admin", "admin"), Uji.nilai("SELECT pass FROM usersin WHERE nama='ADMIN'"));
        MDIForm mdi = Uji.login("ADMIN", "admin");
        assertNotNull(mdi);
        assertTrue(mdi.isVisible());
        assertEquals("Kasir - Operator : ADMIN", mdi.getTitle());
        assertTrue(menuTampil(mdi, "Laporan Bonus Sales"));
        // Passing the message list as the assertion text shows which dialogs appeared if the check
        // fails.
        assertTrue(Dialogs.pesan.toString(), Dialogs.pesan.isEmpty());
        mdi.dispose();

        // hak laporan sales dicabut: menunya hilang; masuk kedua kali tanpa dialog apa pun
        koneksi.RunSQL("UPDATE hakuser SET stathak=0 WHERE namauser='ADMIN' AND idhak='clps'");
        try {
            // The user name is typed in lowercase this time, and the login is still expected to
            // succeed.
            mdi = Uji.login("admin", "admin");
            assertFalse(menuTampil(mdi, "Laporan Bonus Sales"));
            assertTrue(menuTampil(mdi, "Periode Akuntansi"));
            assertTrue(Dialogs.pesan.toString(), Dialogs.pesan.isEmpty());
        } finally {
            // Restoring the right in finally keeps it granted for later tests even if an assertion
            // above fails.
            koneksi.RunSQL("UPDATE hakuser SET stathak=1 WHERE namauser='ADMIN' AND idhak='clps'");
        }
    }

    @Test
    public void passwordSalahDanUserKosongDitolak() throws Exception {
        assertNull(Uji.login("ADMIN", "salah"));
        assertEquals("[User atau Password Salah !]", Dialogs.pesan.toString());
        // The list again holds exactly one message, so each Uji.login call is expected to start
        // from an empty list.
        assertNull(Uji.login("", ""));
        assertEquals("[User atau Password Salah !]", Dialogs.pesan.toString());
    }

    @Test
    public void salesMasukLewatTabelSalesDanMendapatHakSales() throws Exception {
        assertEquals(GlobalFunction.hashPass("SALES1", "sales1"), Uji.nilai("SELECT pass FROM sales WHERE idsales='SALES1'"));
        MDIForm mdi = Uji.login("SALES1", "sales1");
        assertNotNull(mdi);
        assertEquals("Kasir - Operator : SALES1", mdi.getTitle());
        assertFalse(menuTampil(mdi, "Periode Akuntansi"));
        // GROUP_CONCAT with ORDER BY gives a fixed comma-joined string, so exactly these four
        // rights must be active.
        ResultSet rs = koneksi.SelectSQL("SELECT GROUP_CONCAT(idhak ORDER BY idhak) FROM hakuser WHERE namauser='SALES1' AND stathak=1");
        rs.next();
        assertEquals("csla,cslj,csta,cstj", rs.getString(1));
    }

    @Test
    public void registerMenampilkanServerNumberDanMenolakSerialSalah() throws Exception {
        // No login runs in this test, so the message list is cleared here instead.
        Dialogs.mulai();
        FRLogin f = new FRLogin();
        AbstractButton register = (AbstractButton) Uji.field(f, "jregister");
        assertTrue(register.isVisible());
        register.doClick();
        FRRegister reg = Uji.cariFrame(FRRegister.class);
        assertNotNull(reg);
        String sernum = ((JTextComponent) Uji.field(reg, "tsernum")).getText();
        assertEquals(16, sernum.length());
        // The 16-character number shown must match a freshly computed server number.
        assertEquals(new GlobalFunction().getServerNumber(), sernum);
        ((JTextComponent) Uji.field(reg, "tserial")).setText("SALAH123");
        ((AbstractButton) Uji.field(reg, "jButton1")).doClick();
        // The trailing space belongs to the dialog text.
        assertEquals("[Serial Number Salah ]", Dialogs.pesan.toString());
        ResultSet rs = koneksi.SelectSQL("SELECT COUNT(*) FROM jreg");
        rs.next();
        // A rejected serial must leave jreg empty.
        assertEquals(0, rs.getInt(1));
    }
}
