/*
 * Exercises the gateway forms (SMS modem log, host servers, host product links, macro editor and
 * success-message settings) inside the desktop pane of a freshly logged-in main form. Test data is
 * written with direct SQL, and SQL updates play the part of the gateway's replies. Results are
 * read back from table cells, from Dialogs.pesan or from the database. Each test starts with an
 * empty message list and ends with every window closed. The class-level cleanup deletes the
 * gateway rows and resets the print-wait setting.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

/**
 * Log SMS provider, host server, link produk host, macro editor, pesan sukses.
 * Form dibuka seperti FRMenuMetro membukanya.
 */
public class GatewayTest {

    MDIForm mdi;

    @Before
    public void masuk() throws Exception {
        mdi = Uji.login("ADMIN", "admin");
        // The list is cleared after logging in, so only messages raised by the test itself are
        // compared.
        Dialogs.mulai();
    }

    @After
    public void tutupSemua() {
        Uji.tutupSemua();
    }

    @AfterClass
    public static void hapusData() {
        // Deletes every row of hostserver, hostproduk and macro, not only the ones these tests
        // add.
        Uji.sql("DELETE FROM penjualanproduk WHERE nonota LIKE 'GW%'", "DELETE FROM hostserver", "DELETE FROM hostproduk", "DELETE FROM macro",
                "DELETE FROM pesansukses", "DELETE FROM produk WHERE idproduk='GWXL5'", "UPDATE setting SET cetaktunggusukses=0,pesanflash=''");
    }

    /**
     * The generic return type gives back the same frame as its own subtype, so callers can reach
     * its fields directly.
     */
    static <T extends javax.swing.JInternalFrame> T buka(MDIForm mdi, T f) {
        f.setVisible(true);
        mdi.jDesktopPane1.add(f);
        return f;
    }

    @Test
    public void logMenampilkanJawabanGatewayPerPeriode() throws Exception {
        String h = Uji.hari(0), lama = Uji.hari(-10);
        // GW00 is ten days old and GW03 sells SABUN with no modem, so only GW01 and GW02 should
        // appear in a range of the last seven days.
        Uji.sql("INSERT INTO penjualanproduk (nonota,tanggal,idproduk,jumlahu,barcode,modem,denom,tgljatuhtempo) VALUES "
                + "('GW01','" + h + "','XL5',1,'0811','MODEM1',5000,'" + h + "'),('GW02','" + h + "','XL5',1,'0822','MODEM2',5000,'" + h + "'),"
                + "('GW00','" + lama + "','XL5',1,'0800','MODEM1',5000,'" + lama + "'),('GW03','" + h + "','SABUN',1,'','',0,'" + h + "')");
        FRListLogSMSModem log = buka(mdi, new FRListLogSMSModem(mdi.NAMAOPERATOR, mdi.gf, mdi.jDesktopPane1));
        LaporanTest.rentang(log, -7, 0);
        log.showData();
        // Column 2 holds the invoice number, and the later number GW02 is expected on the first
        // row.
        assertEquals("[GW02, GW01]", List.of(log.jTable1.getValueAt(0, 2), log.jTable1.getValueAt(1, 2)).toString());
        assertEquals(2, log.jTable1.getRowCount());
        // gateway menulis jawabannya: log diperbarui sendiri
        Uji.sql("UPDATE penjualanproduk SET status='SUKSES',sn_token='SN777',respond='Trx XL5 0811 sukses' WHERE nonota='GW01'",
                "UPDATE penjualanproduk SET status='GAGAL',respond='Saldo kurang' WHERE nonota='GW02'");
        // No showData call follows the updates, so the table must refresh itself; tunggu polls
        // until GW01's status column reads SUKSES.
        assertTrue(Uji.tunggu(() -> "SUKSES".equals(log.jTable1.getValueAt(1, 7))));
        assertEquals("[0811, MODEM1, 5000, SUKSES, SN777, Trx XL5 0811 sukses]", LaporanTest.baris(log.jTable1, 1).subList(4, 10).toString());
        // GW02 has no serial, so that cell reads as an empty string.
        assertEquals("[0822, MODEM2, 5000, GAGAL, , Saldo kurang]", LaporanTest.baris(log.jTable1, 0).subList(4, 10).toString());
        // Filtering on MODEM2 leaves only GW02.
        log.tmodem.setText("MODEM2");
        log.showData();
        assertEquals(1, log.jTable1.getRowCount());
        log.dispose();
        // Disposing the log must also stop its refresh timer.
        assertTrue(!log.myTimer.isRunning());
        Uji.sql("DELETE FROM penjualanproduk WHERE nonota LIKE 'GW%'");
    }

    /** isi isian lalu simpan; isian berupa teks atau pilihan */
    static void simpan(FRListMaster f, String... isi) {
        // Values fill the form's inputs in order; inputs beyond the given values keep their
        // current contents.
        for (int i = 0; i < isi.length; i++) {
            if (f.isian[i] instanceof JComboBox) {
                ((JComboBox<?>) f.isian[i]).setSelectedItem(isi[i]);
            } else {
                ((javax.swing.text.JTextComponent) f.isian[i]).setText(isi[i]);
            }
        }
        f.bsimpan.doClick();
    }

    @Test
    public void hostLinkProdukDanMacroTambahUbahHapus() throws Exception {
        Uji.sql("INSERT INTO produk (idproduk,namaproduk,satuan,tipe,denom) VALUES ('GWXL5','XL 5rb','PCS','SUBPRODUK',5000)");
        FRListHostServer host = buka(mdi, new FRListHostServer(mdi.NAMAOPERATOR, mdi.gf, mdi.jDesktopPane1));
        // An empty host name is refused, which produces the first expected message.
        simpan(host, "", "h2h.tanpa-nama.test");
        simpan(host, "HOSTA", "h2h.host-a.test", "8080", "M001", "1234", "utama");
        assertEquals("[Nama Host harus diisi !, Data Tersimpan ]", Dialogs.pesan.toString());
        // Selecting a row loads it back into the inputs, so the next save updates that row.
        host.jTable1.setRowSelectionInterval(0, 0);
        assertEquals("h2h.host-a.test", ((JTextField) host.isian[1]).getText());
        ((JTextField) host.isian[3]).setText("M002");
        host.bsimpan.doClick();
        // Column 0 holds a generated number, which the regex replaces with 1 so the expected text
        // does not depend on it.
        assertEquals("[1, HOSTA, h2h.host-a.test, 8080, M002, 1234, utama]", LaporanTest.baris(host.jTable1, 0).subList(0, 7).toString()
                .replaceFirst("^\\[\\d+", "[1"));

        FRListHostProdukServer link = buka(mdi, new FRListHostProdukServer(mdi.NAMAOPERATOR, mdi.gf, mdi.jDesktopPane1));
        // The price typed as 5.150 is expected back as 5150.
        simpan(link, "GWXL5", "HOSTA", "XL5", "5.150");
        link.jTable1.setRowSelectionInterval(0, 0);
        ((JTextField) link.isian[2]).setText("XLR5");
        link.bsimpan.doClick();
        assertEquals("[GWXL5, HOSTA, XLR5, 5150]", LaporanTest.baris(link.jTable1, 0).subList(1, 5).toString());

        FRListMacroEditor macro = buka(mdi, new FRListMacroEditor(mdi.NAMAOPERATOR, mdi.gf, mdi.jDesktopPane1));
        simpan(macro, "ISI XL", "WAVECOM", "GWXL5", "AT+CUSD=1,\"*123*[tujuan]#\"\nWAIT 5");
        macro.jTable1.setRowSelectionInterval(0, 0);
        ((JTextArea) macro.isian[3]).append("\nCEK SALDO");
        macro.bsimpan.doClick();
        // Quotes and line breaks in the macro must be stored unchanged.
        assertEquals("AT+CUSD=1,\"*123*[tujuan]#\"\nWAIT 5\nCEK SALDO", Uji.nilai("SELECT isimacro FROM macro"));

        host.jTable1.setRowSelectionInterval(0, 0);
        // The delete confirmation is closed with the window's close button rather than answered,
        // so the host row stays.
        Dialogs.tutupJendela = true;
        host.bhapus.doClick();
        assertEquals(1, host.jTable1.getRowCount());
        for (FRListMaster f : new FRListMaster[]{macro, link, host}) {
            f.jTable1.setRowSelectionInterval(0, 0);
            // Here the confirmation is answered with its first option, and each table must end up
            // empty.
            f.bhapus.doClick();
            assertEquals(0, f.jTable1.getRowCount());
        }
    }

    @Test
    public void pesanSuksesMenyalakanCetakSetelahJawabanGateway() throws Exception {
        FRListSettingPesanSukses f = buka(mdi, new FRListSettingPesanSukses(mdi.NAMAOPERATOR, mdi.gf, mdi.jDesktopPane1));
        f.ccetaktunggusukses.setSelected(true);
        f.tpesanflash.setText("Terima kasih");
        f.bsimpansetting.doClick();
        simpan(f, "MODEM1", "SUKSES", "GAGAL", "Isi ulang [tujuan] berhasil, SN [sn]");
        assertEquals("[Setting Tersimpan, Data Tersimpan ]", Dialogs.pesan.toString());
        // The saved setting must take effect at once in the main form's shared object.
        assertTrue(mdi.gf.isCetakTungguSukses());
        assertEquals("Terima kasih", Uji.nilai("SELECT pesanflash FROM setting"));
        // penjualan pulsa kini menunggu jawaban gateway sebelum mencetak
        PenjualanTest.data();
        try {
            PenjualanTest p = new PenjualanTest();
            p.mdi = mdi;
            p.topup("0812");
            String nota = PenjualanTest.notaTerakhir();
            // Waits long enough for a print that did not wait for the gateway to have shown up.
            Thread.sleep(1500);
            assertTrue(p.gf.cetak.isEmpty());
            // Marking the sale successful, as a gateway reply would, must trigger exactly one
            // print.
            Uji.sql("UPDATE penjualanproduk SET status='SUKSES',sn_token='SN1' WHERE nonota='" + nota + "'");
            assertTrue(Uji.tunggu(() -> p.gf.cetak.size() == 1));
        } finally {
            // Sales data is removed even when an assertion above fails.
            PenjualanTest.hapusData();
        }
    }
}
