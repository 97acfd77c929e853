import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.lang.reflect.Field;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

/**
 * Login lewat FRLogin seperti pengguna: isi user dan password, tekan OK.
 */
public class FRLoginTest {

    KoneksiDB koneksi = new KoneksiDB();

    static Object field(Object o, String nama) throws Exception {
        Field f = o.getClass().getDeclaredField(nama);
        f.setAccessible(true);
        return f.get(o);
    }

    static <T extends Frame> T cariFrame(Class<T> kelas) {
        for (Frame f : Frame.getFrames()) {
            if (kelas.isInstance(f) && f.isDisplayable()) {
                return kelas.cast(f);
            }
        }
        return null;
    }

    static MDIForm login(String user, String pass) throws Exception {
        Dialogs.mulai();
        FRLogin f = new FRLogin();
        ((JTextField) field(f, "tuser")).setText(user);
        ((JTextComponent) field(f, "tpass")).setText(pass);
        ((AbstractButton) field(f, "jButton1")).doClick();
        return cariFrame(MDIForm.class);
    }

    static boolean menuTampil(MDIForm mdi, String judul) {
        for (int m = 0; m < mdi.jMenuBar1.getMenuCount(); m++) {
            for (int i = 0; i < mdi.jMenuBar1.getMenu(m).getItemCount(); i++) {
                JMenuItem item = mdi.jMenuBar1.getMenu(m).getItem(i);
                if (item.getText().equals(judul)) {
                    return item.isVisible() && mdi.jMenuBar1.getMenu(m).isVisible();
                }
            }
        }
        throw new AssertionError("menu " + judul + " tidak ada");
    }

    @After
    public void tutupSemua() {
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    @Test
    public void operatorMasukKeFormUtamaDenganMenuSesuaiHak() throws Exception {
        MDIForm mdi = login("ADMIN", "admin");
        assertNotNull(mdi);
        assertTrue(mdi.isVisible());
        assertEquals("Kasir - Operator : ADMIN", mdi.getTitle());
        assertTrue(menuTampil(mdi, "Grafik Penjualan"));
        assertTrue(Dialogs.pesan.toString(), Dialogs.pesan.isEmpty());
        mdi.dispose();

        // hak grafik dicabut: menunya hilang; masuk kedua kali tanpa dialog apa pun
        koneksi.RunSQL("UPDATE hakuser SET stathak=0 WHERE namauser='ADMIN' AND idhak='cgjual'");
        try {
            mdi = login("admin", "admin");
            assertFalse(menuTampil(mdi, "Grafik Penjualan"));
            assertTrue(menuTampil(mdi, "Periode Akuntansi"));
            assertTrue(Dialogs.pesan.toString(), Dialogs.pesan.isEmpty());
        } finally {
            koneksi.RunSQL("UPDATE hakuser SET stathak=1 WHERE namauser='ADMIN' AND idhak='cgjual'");
        }
    }

    @Test
    public void passwordSalahDanUserKosongDitolak() throws Exception {
        assertNull(login("ADMIN", "salah"));
        assertEquals("[User atau Password Salah !]", Dialogs.pesan.toString());
        assertNull(login("", ""));
        assertEquals("[User atau Password Salah !]", Dialogs.pesan.toString());
    }

    @Test
    public void salesMasukLewatTabelSalesDanMendapatHakSales() throws Exception {
        MDIForm mdi = login("SALES1", "sales1");
        assertNotNull(mdi);
        assertEquals("Kasir - Operator : SALES1", mdi.getTitle());
        assertFalse(menuTampil(mdi, "Periode Akuntansi"));
        ResultSet rs = koneksi.SelectSQL("SELECT GROUP_CONCAT(idhak ORDER BY idhak) FROM hakuser WHERE namauser='SALES1' AND stathak=1");
        rs.next();
        assertEquals("csla,cslj,csta,cstj", rs.getString(1));
    }

    @Test
    public void registerMenampilkanServerNumberDanMenolakSerialSalah() throws Exception {
        Dialogs.mulai();
        FRLogin f = new FRLogin();
        AbstractButton register = (AbstractButton) field(f, "jregister");
        assertTrue(register.isVisible());
        register.doClick();
        FRRegister reg = cariFrame(FRRegister.class);
        assertNotNull(reg);
        String sernum = ((JTextComponent) field(reg, "tsernum")).getText();
        assertEquals(16, sernum.length());
        assertEquals(new GlobalFunction().getServerNumber(), sernum);
        ((JTextComponent) field(reg, "tserial")).setText("SALAH123");
        ((AbstractButton) field(reg, "jButton1")).doClick();
        assertEquals("[Serial Number Salah ]", Dialogs.pesan.toString());
        ResultSet rs = koneksi.SelectSQL("SELECT COUNT(*) FROM jreg");
        rs.next();
        assertEquals(0, rs.getInt(1));
    }
}
