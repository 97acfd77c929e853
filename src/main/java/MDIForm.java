/*
 * The main window: a desktop pane that hosts every internal form, under File, Sales, Laporan and
 * Setting menus. Each menu item carries a comma-separated list of right codes, and items with
 * codes start hidden. UpdateMenu, called once NAMAOPERATOR is set, shows an item if the operator
 * holds any of its codes, hides menus with nothing visible, and opens the main menu form when
 * permitted. Backup and restore build a BackupRestore from the connection settings of the shared
 * GlobalFunction.
 */
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.nio.file.Files;

import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * Form utama: desktop tempat semua form dibuka, menu sesuai hak operator
 */
public class MDIForm extends JFrame {

    /**
     * Empty until the caller sets it; the menu actions read it at click time, so they use the
     * operator set by then.
     */
    public String NAMAOPERATOR = "";
    GlobalFunction gf = new GlobalFunction();
    JDesktopPane jDesktopPane1 = new JDesktopPane();
    JMenuBar jMenuBar1 = new JMenuBar();
    JMenu mfile = new JMenu("File");
    JMenuItem mmenuutama;
    /**
     * Kept so that only one main-menu window exists; bukaMenuUtama reuses it until it is closed.
     */
    FRMenuMetro menumetro;
    JMenu msales = new JMenu("Sales");
    JMenu mlaporan = new JMenu("Laporan");
    JMenu msetting = new JMenu("Setting");

    public MDIForm() {
        setTitle("Kasir");
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/index_up.png")));
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setContentPane(jDesktopPane1);
        setJMenuBar(jMenuBar1);
        jMenuBar1.add(mfile);
        jMenuBar1.add(msales);
        jMenuBar1.add(mlaporan);
        jMenuBar1.add(msetting);
        // menu tombol besar, bagi yang memegang salah satu hak tombolnya
        mmenuutama = tambahMenu(mfile, "Menu Utama", "cpl,cpt,cbt,cbl,cjt,cjl,clt,cll,clr,clsb,crbeli,crjual,cgjual,sett,setu,seth",
                e -> bukaMenuUtama());
        // No right code, so this item is always visible and keeps the File menu visible.
        tambahMenu(mfile, "Keluar", null, e -> System.exit(0));
        tambahMenu(msales, "Input Pengambilan", "csta", e -> bukaForm(new FRTambahPengambilanSales(NAMAOPERATOR, gf)));
        tambahMenu(msales, "Input Penjualan Sales", "cstj", e -> bukaForm(new FRTambahPenjualanSales(NAMAOPERATOR, gf)));
        tambahMenu(msales, "List Pengambilan Sales", "csla", e -> bukaForm(new FRListPengambilanSales(NAMAOPERATOR, gf, jDesktopPane1)));
        tambahMenu(msales, "List Penjualan Sales", "cslj", e -> bukaForm(new FRListPenjualanSales(NAMAOPERATOR, gf, jDesktopPane1)));
        tambahMenu(msales, "Retur Sales", "cstr", e -> bukaForm(new FRTambahReturProdukSales(NAMAOPERATOR, gf)));
        tambahMenu(msales, "List Retur Sales", "cslr", e -> bukaForm(new FRListReturSales(NAMAOPERATOR, gf, jDesktopPane1)));
        tambahMenu(msales, "List Group Harga", "cgl", e -> bukaForm(new FRListGroupHargaSales(NAMAOPERATOR, gf, jDesktopPane1)));
        tambahMenu(mlaporan, "Laporan Pihutang Jatuh Tempo", "cjl", e -> bukaForm(new FRLapJatuhTempo(NAMAOPERATOR, gf, jDesktopPane1)));
        tambahMenu(mlaporan, "Laporan Hutang Jatuh Tempo", "cbl", e -> bukaForm(new FRLapJatuhTempoSup(NAMAOPERATOR, gf, jDesktopPane1)));
        tambahMenu(mlaporan, "Laporan Penjualan Sales", "clps", e -> bukaForm(new FRLapTargetSales(NAMAOPERATOR, gf, jDesktopPane1)));
        tambahMenu(mlaporan, "Laporan Bonus Sales", "clps", e -> bukaForm(new FRLapBonusSales(NAMAOPERATOR, gf, jDesktopPane1)));
        tambahMenu(msetting, "Periode Akuntansi", "setn", e -> bukaForm(new FRPeriodeAkun(gf)));
        tambahMenu(msetting, "Backup Data", "setback", e -> backup());
        tambahMenu(msetting, "Restore Data", "setres", e -> restore());
        setSize(1024, 720);
        setLocationRelativeTo(null);
        setExtendedState(JFrame.MAXIMIZED_BOTH);
    }

    // hak: kode hak user (beberapa dipisah koma, cukup salah satu), null = selalu tampil
    private JMenuItem tambahMenu(JMenu menu, String judul, String hak, ActionListener aksi) {
        JMenuItem item = new JMenuItem(judul);
        // Stored on the item so UpdateMenu can re-check rights later; before that call, Keluar is
        // the only visible item.
        item.putClientProperty("hak", hak);
        item.setVisible(hak == null);
        item.addActionListener(aksi);
        menu.add(item);
        return item;
    }

    private void bukaForm(JInternalFrame form) {
        // A vetoed selection is ignored, leaving the form open but not focused.
        form.setVisible(true);
        jDesktopPane1.add(form);
        try {
            form.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    private void bukaMenuUtama() {
        // A new main menu is built only if none exists or the old one was closed; either way it is
        // then selected.
        if (menumetro == null || menumetro.isClosed()) {
            menumetro = new FRMenuMetro(NAMAOPERATOR, jDesktopPane1, gf);
            menumetro.setTitle("Menu Utama");
            bukaForm(menumetro);
        }
        try {
            menumetro.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    private BackupRestore backupRestore() {
        // IPSERVER may carry a port after a colon: "dbhost:3307" gives host dbhost and port 3307,
        // and without a colon the port is 3306.
        String host = gf.koneksi.getIPSERVER(), port = "3306";
        if (host.indexOf(':') != -1) {
            port = host.substring(host.indexOf(':') + 1);
            host = host.substring(0, host.indexOf(':'));
        }
        return new BackupRestore(host, port, gf.koneksi.getUSERNAME(), gf.koneksi.getPASSWORD(), gf.koneksi.getDBNAME(), "");
    }

    private void backup() {
        JFileChooser jFileChooser1 = new JFileChooser();
        jFileChooser1.setFileFilter(new FilterDialog(".sql", "SQL Files"));
        if (jFileChooser1.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            String isi = backupRestore().getDataBackup();
            // An empty dump counts as failure, and no file is written.
            if (isi.isEmpty()) {
                JOptionPane.showMessageDialog(this, "Backup Data Gagal !");
                return;
            }
            // Written to the chosen path as is, with no extension added, replacing any existing
            // file.
            Files.writeString(jFileChooser1.getSelectedFile().toPath(), isi);
            JOptionPane.showMessageDialog(this, "Backup Data Tersimpan");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Backup Data Gagal : " + ex.getMessage());
        }
    }

    private void restore() {
        JFileChooser jFileChooser1 = new JFileChooser();
        jFileChooser1.setFileFilter(new FilterDialog(".sql", "SQL Files"));
        if (jFileChooser1.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            BackupRestore br = backupRestore();
            br.setFileRestore(jFileChooser1.getSelectedFile().getPath());
            br.Restore();
            JOptionPane.showMessageDialog(this, "Restore Data Selesai");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Restore Data Gagal : " + ex.getMessage());
        }
    }

    public void UpdateMenu() {
        setTitle("Kasir - Operator : " + NAMAOPERATOR);
        for (int m = 0; m < jMenuBar1.getMenuCount(); m++) {
            JMenu menu = jMenuBar1.getMenu(m);
            boolean adaisi = false;
            for (int i = 0; i < menu.getItemCount(); i++) {
                JMenuItem item = menu.getItem(i);
                String hak = (String) item.getClientProperty("hak");
                if (hak != null) {
                    boolean boleh = false;
                    // One matching code is enough; once boleh is true, || stops calling
                    // getHakUser. Codes are not trimmed, so spaces around commas become part of a
                    // code.
                    for (String kode : hak.split(",")) {
                        boleh = boleh || gf.getHakUser(NAMAOPERATOR, kode);
                    }
                    item.setVisible(boleh);
                }
                // Items without codes count as visible content too.
                adaisi = adaisi || item.isVisible();
            }
            // A menu is hidden when none of its items is visible.
            menu.setVisible(adaisi);
        }
        // Opens the main menu as soon as rights are applied, for operators allowed to see it.
        if (mmenuutama.isVisible()) {
            bukaMenuUtama();
        }
    }
}
