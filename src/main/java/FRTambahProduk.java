/*
 * Form for adding or editing one product: its fields, an editable table of price tiers, and an
 * optional image. Saving passes the fields through static simpanProduk, which replaces the produk
 * row and all of its hargaproduk rows. Each tier's priority is its table position. A chosen image
 * is stored through InsertGambarProduk, told whether a produkpic row already exists. setIDText
 * loads an existing product for editing, and the owning list is refreshed after saving.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Tambah / ubah produk: data produk, ragam harga (hargaproduk) dan gambar
 */
public class FRTambahProduk extends JInternalFrame {

    public boolean isedit;
    public FRListProduk Finduk;
    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    JDesktopPane desktop;
    /**
     * Bytes of a newly chosen image; null means the stored image is left as it is.
     */
    byte[] gambar = null;

    JTextField tid = new JTextField(15);
    JTextField tnama = new JTextField(25);
    JComboBox<String> ckategori = new JComboBox<>();
    JComboBox<String> csatuan = new JComboBox<>();
    JTextField tbarcode = new JTextField(20);
    JComboBox<String> ctipe = new JComboBox<>(new String[]{"FISIK", "UTAMA", "SUBPRODUK", "JASA"});
    JTextField tdenom = new JTextField(10);
    JComboBox<String> cmodem = new JComboBox<>();
    JTextField tidutama = new JTextField(15);
    JTextField tbataswarning = new JTextField(10);
    JTextField tpersenlaba = new JTextField(10);
    JCheckBox cdapatdiubah = new JCheckBox("Harga dapat diubah kasir");
    /**
     * The display order differs from simpanProduk's harga order, which puts diskon before
     * tipediskon; simpan reorders the values.
     */
    DefaultTableModel modelharga = new DefaultTableModel(
            new String[]{"Harga Jual", "Tipe Diskon", "Diskon", "Minimal Jual", "Kelipatan Jual"}, 0);
    JTable jTableHarga = new JTable(modelharga);
    JLabel jlimage = new JLabel();
    JButton btambahharga = new JButton("Tambah Harga");
    JButton bhapusharga = new JButton("Hapus Harga");
    JButton bgambar = new JButton("Pilih Gambar");
    JButton bsimpan = new JButton("Simpan");
    JButton btutup = new JButton("Tutup");

    public FRTambahProduk(GlobalFunction mygf, JDesktopPane mdijd) {
        super("Document testing", true, true, true, true);
        setTitle("Tambah Produk");
        gf = mygf;
        desktop = mdijd;
        isedit = false;
        Finduk = null;

        JPanel isian = Panel.isian(new GridLayout(0, 2, 5, 3), "ID Produk", tid, "Nama Produk", tnama, "Kategori", ckategori, "Satuan",
                csatuan, "Barcode", tbarcode,
            "Tipe", ctipe, "Denom", tdenom, "Modem", cmodem, "ID Produk Utama", tidutama, "Batas Warning", tbataswarning,
            "Persen Laba", tpersenlaba, "", cdapatdiubah);
        JPanel kanan = new JPanel(new BorderLayout());
        kanan.add(jlimage, BorderLayout.CENTER);
        kanan.add(bgambar, BorderLayout.SOUTH);
        JPanel atas = new JPanel(new BorderLayout());
        atas.add(isian, BorderLayout.CENTER);
        atas.add(kanan, BorderLayout.EAST);
        JPanel tombol = Panel.isian(new FlowLayout(), btambahharga, bhapusharga, bsimpan, btutup);
        getContentPane().add(atas, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jTableHarga), BorderLayout.CENTER);
        getContentPane().add(tombol, BorderLayout.SOUTH);
        jTableHarga.setDefaultEditor(Object.class, new javax.swing.DefaultCellEditor(new JTextField()));
        // The discount type column offers only NOMINAL or PERSEN; the other cells use a plain text
        // editor.
        jTableHarga.getColumnModel().getColumn(1).setCellEditor(new javax.swing.DefaultCellEditor(
                new JComboBox<>(new String[]{"NOMINAL", "PERSEN"})));
        ckategori.setEditable(true);
        cmodem.setEditable(true);

        // A new tier defaults to price 0, nominal discount 0, minimum sale 1, multiple 0.
        btambahharga.addActionListener(e -> modelharga.addRow(new Object[]{"0", "NOMINAL", "0", "1", "0"}));
        bhapusharga.addActionListener(e -> {
            if (jTableHarga.getSelectedRow() >= 0) {
                modelharga.removeRow(jTableHarga.getSelectedRow());
            }
        });
        bgambar.addActionListener(e -> pilihGambar());
        bsimpan.addActionListener(e -> simpan());
        btutup.addActionListener(e -> dispose());
        makeblank();
        setSize(700, 560);
    }

    private static String escapeSql(String s) {
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    private void isiCombo(JComboBox<String> c, String st) {
        c.removeAllItems();
        // A blank first item lets kategori and modem be left empty.
        c.addItem("");
        Panel.pilihan(c, koneksi.SelectSQL(st));
    }

    private void makeblank() {
        isiCombo(ckategori, "SELECT idkategori FROM kategori ORDER BY idkategori");
        isiCombo(csatuan, "SELECT satuan FROM satuanproduk ORDER BY satuan");
        isiCombo(cmodem, "SELECT namamodul FROM modulaktif ORDER BY namamodul");
        // The blank item is removed from satuan, so a unit is always selected whenever any exist.
        csatuan.removeItemAt(0);
        for (JTextField t : new JTextField[]{tid, tnama, tbarcode, tidutama}) {
            t.setText("");
        }
        for (JTextField t : new JTextField[]{tdenom, tbataswarning, tpersenlaba}) {
            t.setText("0");
        }
        ctipe.setSelectedIndex(0);
        cdapatdiubah.setSelected(false);
        modelharga.setRowCount(0);
        // A new product starts with one default price tier.
        modelharga.addRow(new Object[]{"0", "NOMINAL", "0", "1", "0"});
        gambar = null;
        jlimage.setIcon(null);
        tid.setEditable(true);
    }

    public void setIDText(String idproduk) {
        ResultSet rs = koneksi.SelectSQL("SELECT idproduk,namaproduk,kategori,satuan,barcode,tipe,denom,modem,idutama,bataswarning,"
                + "persenlaba,dapatdiubah FROM produk WHERE idproduk='" + escapeSql(idproduk) + "'");
        try {
            if (rs.next()) {
                tid.setText(rs.getString(1));
                tnama.setText(rs.getString(2));
                ckategori.setSelectedItem(rs.getString(3));
                csatuan.setSelectedItem(rs.getString(4));
                tbarcode.setText(rs.getString(5));
                ctipe.setSelectedItem(rs.getString(6));
                // Denom is taken from gf.getDenom rather than from the selected column.
                tdenom.setText(gf.getDenom(idproduk));
                cmodem.setSelectedItem(rs.getString(8));
                tidutama.setText(rs.getString(9));
                tbataswarning.setText(gf.toNumSQL(rs.getString(10)));
                tpersenlaba.setText(gf.toNumSQL(rs.getString(11)));
                cdapatdiubah.setSelected(rs.getInt(12) == 1);
                tid.setEditable(false);
            }
            modelharga.setRowCount(0);
            // Tiers load in prioritas order, so saving them again keeps their priorities.
            rs = koneksi.SelectSQL("SELECT hargajual,tipediskon,diskon,minimaljual,kelipatanjual FROM hargaproduk WHERE idproduk='"
                    + escapeSql(idproduk) + "' ORDER BY prioritas");
            while (rs.next()) {
                modelharga.addRow(new Object[]{gf.toNumSQL(rs.getString(1)), rs.getString(2), gf.toNumSQL(rs.getString(3)),
                    gf.toNumSQL(rs.getString(4)), gf.toNumSQL(rs.getString(5))});
            }
        } catch (Exception e) {
            // data yang terbaca sebagian tidak boleh disimpan kembali
            bsimpan.setEnabled(false);
            JOptionPane.showMessageDialog(new JFrame(), "Data produk gagal dibaca : " + e.getMessage(), "Konfirmasi", JOptionPane.ERROR_MESSAGE);
        }
        // The stored picture is shown even if reading the data failed.
        jlimage.setIcon(gf.getProdukPicture(idproduk));
    }

    private void pilihGambar() {
        JFileChooser jFileChooser1 = new JFileChooser();
        if (jFileChooser1.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            // Reads the whole file; on failure gambar keeps its previous value.
            gambar = Files.readAllBytes(jFileChooser1.getSelectedFile().toPath());
            jlimage.setIcon(new javax.swing.ImageIcon(gambar));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(new JFrame(), "Gambar tidak dapat dibaca", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Simpan satu produk: p = {idproduk, namaproduk, kategori, satuan, barcode, dapatdiubah, tipe, denom, modem, idutama,
     * bataswarning, persenlaba}, harga = baris {hargajual, diskon, tipediskon, minimaljual, kelipatanjual}, prioritas menurut urutan.
     * Angka dalam format SQL (1500.5).
     */
    static void simpanProduk(KoneksiDB koneksi, String[] p, List<String[]> harga) {
        // Every field is escaped. Positions 5, 7, 10 and 11 are inserted unquoted, so they must
        // already be numeric SQL text.
        String[] e = new String[p.length];
        for (int i = 0; i < p.length; i++) {
            e[i] = escapeSql(p[i]);
        }
        koneksi.RunSQL("DELETE FROM produk WHERE idproduk='" + e[0] + "'");
        koneksi.RunSQL("INSERT INTO produk (idproduk,namaproduk,kategori,satuan,barcode,dapatdiubah,tipe,denom,modem,idutama,"
                + "bataswarning,persenlaba) VALUES ('" + e[0] + "','" + e[1] + "','" + e[2] + "','" + e[3] + "','" + e[4] + "',"
                + e[5] + ",'" + e[6] + "'," + e[7] + ",'" + e[8] + "','" + e[9] + "'," + e[10] + "," + e[11] + ")");
        // Old tiers are removed so the new list fully replaces them.
        koneksi.RunSQL("DELETE FROM hargaproduk WHERE idproduk='" + e[0] + "'");
        for (int i = 0; i < harga.size(); i++) {
            String[] h = harga.get(i);
            // Priorities are 1-based by list position. Only the discount type is quoted; the four
            // numbers go in as they are.
            koneksi.RunSQL("INSERT INTO hargaproduk (idproduk,hargajual,diskon,tipediskon,minimaljual,kelipatanjual,prioritas) VALUES ('"
                    + e[0] + "'," + h[0] + "," + h[1] + ",'" + escapeSql(h[2]) + "'," + h[3] + "," + h[4] + "," + (i + 1) + ")");
        }
    }

    private void simpan() {
        // Ends an active cell edit so the value being typed reaches the model before it is read.
        if (jTableHarga.isEditing()) {
            jTableHarga.getCellEditor().stopCellEditing();
        }
        String id = tid.getText().trim().toUpperCase();
        if (id.isEmpty() || tnama.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(new JFrame(), "ID dan Nama Produk harus diisi !", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // For a new product, an existing name for this id means the id is taken.
        if (!isedit && !gf.getNamaProduk(id).isEmpty()) {
            JOptionPane.showMessageDialog(new JFrame(), "ID Produk " + id + " sudah ada sebelumnya !", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        List<String[]> harga = new ArrayList<>();
        for (int i = 0; i < modelharga.getRowCount(); i++) {
            // Reorders each row into simpanProduk's order, e.g. {15000, PERSEN, 10, 1, 0} becomes
            // {15000, 10, PERSEN, 1, 0}.
            harga.add(new String[]{gf.toNumSQL(String.valueOf(modelharga.getValueAt(i, 0))), gf.toNumSQL(String.valueOf(modelharga.getValueAt(i, 2))),
                String.valueOf(modelharga.getValueAt(i, 1)), gf.toNumSQL(String.valueOf(modelharga.getValueAt(i, 3))),
                gf.toNumSQL(String.valueOf(modelharga.getValueAt(i, 4)))});
        }
        simpanProduk(koneksi, new String[]{id, tnama.getText().trim(), String.valueOf(ckategori.getSelectedItem()).trim(),
            String.valueOf(csatuan.getSelectedItem()), tbarcode.getText().trim(), cdapatdiubah.isSelected() ? "1" : "0",
            String.valueOf(ctipe.getSelectedItem()), gf.toNumSQL(tdenom.getText()), String.valueOf(cmodem.getSelectedItem()).trim(),
            tidutama.getText().trim().toUpperCase(), gf.toNumSQL(tbataswarning.getText()), gf.toNumSQL(tpersenlaba.getText())}, harga);
        if (gambar != null) {
            // Looks for an existing produkpic row; the third argument of InsertGambarProduk is
            // true when none is found.
            ResultSet rs = koneksi.SelectSQL("SELECT idproduk FROM produkpic WHERE idproduk='" + escapeSql(id) + "'");
            boolean ada = false;
            try {
                ada = rs.next();
            } catch (Exception e) {
            }
            koneksi.InsertGambarProduk(gambar, id, !ada);
        }
        JOptionPane.showMessageDialog(new JFrame(), "Data Tersimpan ", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
        // The form is cleared after saving, and an edit form closes itself.
        makeblank();
        if (Finduk != null) {
            Finduk.showData(1);
        }
        if (isedit) {
            dispose();
        }
    }
}
