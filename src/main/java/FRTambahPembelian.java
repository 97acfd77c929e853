/*
 * Form for entering or editing a supplier purchase invoice and for paying its outstanding debt.
 * Product lines are collected in a non-editable table model. On save, each line becomes one
 * pembelianproduk row that repeats the same header values. The grand total is the sum of line
 * subtotals minus the global discount, and money paid minus that total is stored as hutang, where
 * a negative value is debt. For editing, the caller sets isedit and calls setIDText, which loads
 * the rows and locks invoice, supplier and date; saving then deletes and re-inserts all of the
 * invoice's rows. Debt payments change the saved rows in place and are logged in bayarhutangsup,
 * and Finduk is refreshed after a save or a payment.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import com.toedter.calendar.JDateChooser;

/**
 * Input / ubah faktur pembelian dari supplier (pembelianproduk, header diulang di setiap baris) dan
 * pembayaran hutang faktur ke supplier (bayarhutangsup)
 */
public class FRTambahPembelian extends JInternalFrame {

    /**
     * True when an existing invoice is loaded: it skips the duplicate-number check, deletes the
     * old rows before inserting, and closes the form after saving.
     */
    public boolean isedit;
    public FRListPembelian Finduk;
    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    String NAMAOPERATOR;
    NumberFormat moneyformat = NumberFormat.getNumberInstance();
    JTextField tfaktur = new JTextField(10);
    JDateChooser jDateChooser1 = new JDateChooser(new Date());
    JComboBox<String> ckodesup = new JComboBox<>();
    JLabel lsupplier = new JLabel();
    JComboBox<String> ccarabayar = new JComboBox<>();
    JDateChooser jdatetempo = new JDateChooser(new Date());
    JTextField tcatatan = new JTextField(20);
    JTextField tkodeproduk = new JTextField(12);
    JLabel lproduk = new JLabel();
    JFormattedTextField tjumlah = new JFormattedTextField(moneyformat);
    JComboBox<String> csatuan = new JComboBox<>();
    JFormattedTextField tsatuan = new JFormattedTextField(moneyformat);
    JFormattedTextField jdiskon = new JFormattedTextField(moneyformat);
    JButton bok = new JButton("Tambah");
    JButton bhapusbaris = new JButton("Hapus Baris");
    /**
     * Columns 2, 4, 5 and 6 always hold Double values, which grandTotal and simpan cast directly.
     * Cells are read-only, so lines change only through tambahBaris, Hapus Baris or setIDText.
     */
    DefaultTableModel model = new DefaultTableModel(
            new String[]{"ID Produk", "Nama Produk", "Jumlah", "Satuan", "Hrg Satuan", "Diskon", "SubTotal"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    JTable jTable1 = new JTable(model);
    JFormattedTextField tdiskonglobal = new JFormattedTextField(moneyformat);
    JLabel tgrandtotal = new JLabel("0");
    JFormattedTextField tuang = new JFormattedTextField(moneyformat);
    /**
     * The label switches between Kembali and Hutang depending on the sign of tkembali.
     */
    JLabel lkembali = new JLabel("Kembali");
    JLabel tkembali = new JLabel("0");
    /**
     * Amount to pay against the invoice's debt, used by bayarHutang.
     */
    JFormattedTextField tbayar = new JFormattedTextField(moneyformat);
    JButton bbayarhutang = new JButton("Bayar Hutang");
    JButton bSimpan = new JButton("Simpan");
    JButton jButton2 = new JButton("Tutup");

    public FRTambahPembelian(String namaop, GlobalFunction mygf) {
        super("Document testing", true, true, true, true);
        setTitle("Input Pembelian");
        NAMAOPERATOR = namaop;
        gf = mygf;
        isedit = false;
        Finduk = null;

        JPanel header = Panel.isian(new GridLayout(0, 4, 5, 3), "No. Faktur", tfaktur, "Tanggal", jDateChooser1, "Supplier", ckodesup, "",
                lsupplier, "Cara Bayar", ccarabayar,
            "Jatuh Tempo", jdatetempo, "Catatan", tcatatan);
        JPanel baris = Panel.isian(new FlowLayout(FlowLayout.LEFT), "Produk", tkodeproduk, lproduk, "Jumlah", tjumlah, csatuan, "Harga",
                tsatuan, "Diskon Rp", jdiskon, bok, bhapusbaris);
        JPanel atas = new JPanel(new BorderLayout());
        atas.add(header, BorderLayout.CENTER);
        atas.add(baris, BorderLayout.SOUTH);
        JPanel total = Panel.isian(new GridLayout(0, 4, 5, 3), "Diskon Global Rp", tdiskonglobal, "Grand Total", tgrandtotal,
                "Jumlah Uang", tuang, lkembali, tkembali,
            "Bayar Hutang", tbayar, "", bbayarhutang, "", bSimpan, "", jButton2);
        getContentPane().add(atas, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(total, BorderLayout.SOUTH);

        // Shows the supplier name for the selected id; an unknown id leaves the label empty, which
        // simpan rejects.
        ckodesup.addItemListener(e -> lsupplier.setText(nilai("SELECT nama FROM supplier WHERE idsupplier='"
                + escapeSql(String.valueOf(ckodesup.getSelectedItem())) + "'")));
        tkodeproduk.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                // Enter on the product code fills name, unit and last price, then moves to the
                // quantity field.
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    showProduk();
                    tjumlah.requestFocus();
                }
            }
        });
        // Recomputes totals after every keystroke in the global discount and money fields.
        KeyAdapter hitung = new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                showGrandTotal();
            }
        };
        tdiskonglobal.addKeyListener(hitung);
        tuang.addKeyListener(hitung);
        bok.addActionListener(e -> tambahBaris());
        bhapusbaris.addActionListener(e -> {
            if (jTable1.getSelectedRow() >= 0) {
                model.removeRow(jTable1.getSelectedRow());
                showGrandTotal();
            }
        });
        bbayarhutang.addActionListener(e -> bayarHutang());
        bSimpan.addActionListener(e -> simpan());
        jButton2.addActionListener(e -> dispose());
        makeblank();
        setSize(910, 600);
    }

    private static String escapeSql(String s) {
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    private String nilai(String st) {
        // Returns the first column of the first row, or an empty string when there is no row or
        // reading fails.
        ResultSet rs = koneksi.SelectSQL(st);
        try {
            return rs.next() ? rs.getString(1) : "";
        } catch (Exception e) {
            return "";
        }
    }

    private void isiCombo(JComboBox<String> c, String st) {
        c.removeAllItems();
        Panel.pilihan(c, koneksi.SelectSQL(st));
    }

    private void makeblank() {
        // AUTO means simpan generates the invoice number.
        tfaktur.setText("AUTO");
        tfaktur.setEditable(true);
        isiCombo(ckodesup, "SELECT idsupplier FROM supplier ORDER BY idsupplier");
        isiCombo(ccarabayar, "SELECT idcarabayar FROM carabayar WHERE isbeli=1 ORDER BY idcarabayar");
        isiCombo(csatuan, "SELECT satuan FROM satuanproduk ORDER BY satuan");
        ckodesup.setEditable(true);
        ckodesup.setEnabled(true);
        jDateChooser1.setDate(new Date());
        // Changing the invoice date requires the lti right.
        jDateChooser1.setEnabled(gf.getHakUser(NAMAOPERATOR, "lti"));
        jdatetempo.setDate(new Date());
        tcatatan.setText("");
        tkodeproduk.setText("");
        lproduk.setText("");
        tjumlah.setText("1");
        tsatuan.setText("0");
        jdiskon.setText("0");
        tdiskonglobal.setText("0");
        tuang.setText("0");
        tbayar.setText("0");
        model.setRowCount(0);
        // Paying debt is possible only after a saved invoice with debt is loaded by setIDText.
        bbayarhutang.setEnabled(false);
        showGrandTotal();
    }

    /** nama produk, satuan dasar dan harga beli terakhir dari kode atau barcode */
    private void showProduk() {
        String kode = tkodeproduk.getText().trim();
        // A valid barcode is first converted to its product id.
        if (gf.validBarcode(kode)) {
            kode = gf.getIDProdukBarcode(kode);
        }
        tkodeproduk.setText(kode.toUpperCase());
        lproduk.setText(gf.getNamaProduk(kode));
        csatuan.setSelectedItem(gf.getSatuan(kode));
        // The price defaults to the latest purchase price of this product, taken from the row with
        // the highest idx; with no history it is empty.
        tsatuan.setText(gf.toNumShow(nilai("SELECT hargasatuan FROM pembelianproduk WHERE idproduk='" + escapeSql(kode)
                + "' ORDER BY idx DESC LIMIT 1")));
    }

    private void tambahBaris() {
        String kode = tkodeproduk.getText().trim().toUpperCase();
        if (gf.validBarcode(kode)) {
            kode = gf.getIDProdukBarcode(kode);
        }
        String nama = gf.getNamaProduk(kode);
        if (nama.isEmpty()) {
            JOptionPane.showMessageDialog(new JFrame(), "Produk tidak terdaftar", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Field texts go through toNumSQL before parsing; the line subtotal is quantity × price
        // minus the discount once, e.g. 3 × 10000 − 500 = 29500.
        double jumlah = Double.valueOf(gf.toNumSQL(tjumlah.getText())), harga = Double.valueOf(gf.toNumSQL(tsatuan.getText())),
                diskon = Double.valueOf(gf.toNumSQL(jdiskon.getText()));
        model.addRow(new Object[]{kode, nama, jumlah, csatuan.getSelectedItem(), harga, diskon,
            jumlah * harga - diskon});
        tkodeproduk.setText("");
        lproduk.setText("");
        tjumlah.setText("1");
        tsatuan.setText("0");
        jdiskon.setText("0");
        showGrandTotal();
        tkodeproduk.requestFocus();
    }

    private double grandTotal() {
        double total = 0;
        for (int i = 0; i < model.getRowCount(); i++) {
            // Example: subtotals 29500 and 10000 with a global discount of 500 give 39000.
            total += (Double) model.getValueAt(i, 6);
        }
        return total - Double.valueOf(gf.toNumSQL(tdiskonglobal.getText()));
    }

    private void showGrandTotal() {
        // kembali = money − total; e.g. money 30000 and total 39000 give −9000, shown under the
        // Hutang label.
        double total = grandTotal(), kembali = Double.valueOf(gf.toNumSQL(tuang.getText())) - total;
        tgrandtotal.setText(gf.buatTitik(total));
        lkembali.setText(kembali < 0 ? "Hutang" : "Kembali");
        tkembali.setText(gf.buatTitik(kembali));
    }

    private String getNewLastNota() {
        // Considers only all-digit invoice numbers. Sorting by length before text gives the
        // numerically largest, e.g. "1000" beats "999".
        String last = nilai("SELECT nofaktur FROM pembelianproduk WHERE nofaktur REGEXP '^[0-9]+$' ORDER BY LENGTH(nofaktur) DESC,"
                + "nofaktur DESC LIMIT 1");
        // Next number, with width the larger of 4 and the last number's length; with no numeric
        // invoice it starts at 1.
        return gf.makedigit(last.isEmpty() ? 1 : Integer.parseInt(last) + 1, Math.max(4, last.length()));
    }

    public void setIDText(String id) {
        tfaktur.setText(id);
        tfaktur.setEditable(false);
        ResultSet rs = koneksi.SelectSQL("SELECT * FROM pembelianproduk WHERE nofaktur='" + escapeSql(id) + "' ORDER BY idx");
        try {
            model.setRowCount(0);
            while (rs.next()) {
                // Header values are repeated on every row, so they are read only from the first
                // one.
                if (model.getRowCount() == 0) {
                    ckodesup.setSelectedItem(rs.getString("idsupplier"));
                    ckodesup.setEnabled(false);
                    jDateChooser1.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(rs.getString("tanggal")));
                    jDateChooser1.setEnabled(false);
                    jdatetempo.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(rs.getString("tgljatuhtempo")));
                    ccarabayar.setSelectedItem(rs.getString("carabayar"));
                    tcatatan.setText(rs.getString("catatan"));
                    tdiskonglobal.setText(gf.toNumShow(rs.getString("diskonglobal")));
                    tuang.setText(gf.toNumShow(rs.getString("jumlahuang")));
                    // A negative hutang is debt: −9000 enables payment and prefills 9000, while
                    // zero or positive prefills 0.
                    bbayarhutang.setEnabled(rs.getDouble("hutang") < 0);
                    tbayar.setText(gf.toNumShow(String.valueOf(Math.max(0, -rs.getDouble("hutang")))));
                }
                String idproduk = rs.getString("idproduk");
                model.addRow(new Object[]{idproduk, gf.getNamaProduk(idproduk), rs.getDouble("jumlah"), rs.getString("satuanv"),
                    rs.getDouble("hargasatuan"), rs.getDouble("diskonsatuan"), rs.getDouble("subtotal")});
            }
        } catch (Exception e) {
        }
        // Totals are recomputed even when loading stopped partway on an exception.
        showGrandTotal();
    }

    private void bayarHutang() {
        String faktur = escapeSql(tfaktur.getText());
        // The stored negative hutang is flipped to a positive remaining debt.
        double hutang = -Double.valueOf(nilai("SELECT hutang FROM pembelianproduk WHERE nofaktur='" + faktur + "' LIMIT 1"));
        double bayar = Double.valueOf(gf.toNumSQL(tbayar.getText()));
        // The payment must be above zero and at most the remaining debt; e.g. with debt 9000, 4000
        // is accepted and 9500 rejected.
        if (bayar <= 0 || bayar > hutang) {
            JOptionPane.showMessageDialog(new JFrame(), "Jumlah bayar harus lebih dari 0 dan tidak melebihi sisa hutang "
                    + gf.buatTitik(hutang), "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Applied to every row of the invoice because each row carries the header. With hutang
        // −9000 and a payment of 4000, jumlahuang rises by 4000 and hutang becomes −5000.
        koneksi.RunSQL("UPDATE pembelianproduk SET jumlahuang=jumlahuang+" + bayar + ",hutang=hutang+" + bayar + " WHERE nofaktur='" + faktur + "'");
        // The log stores the remaining debt as a positive number, 5000 in that example.
        koneksi.RunSQL("INSERT INTO bayarhutangsup (nofaktur,idsupplier,nominal,sisahutang,tanggal,waktu,operator) VALUES ('" + faktur + "','"
                + escapeSql(String.valueOf(ckodesup.getSelectedItem())) + "'," + bayar + "," + (hutang - bayar) + ",CURDATE(),'"
                + gf.showTimeNow() + "','" + escapeSql(NAMAOPERATOR) + "')");
        JOptionPane.showMessageDialog(new JFrame(), "Pembayaran Tersimpan, Sisa Hutang " + gf.buatTitik(hutang - bayar), "Konfirmasi",
                JOptionPane.INFORMATION_MESSAGE);
        // Reloads the invoice so the fields and button state reflect the new debt.
        setIDText(tfaktur.getText());
        if (Finduk != null) {
            Finduk.showData();
        }
    }

    private void simpan() {
        // Checks run in order: known supplier, at least one line, generated or unused number, unit
        // conversions. Each failure returns before any write.
        if (lsupplier.getText().isEmpty()) {
            JOptionPane.showMessageDialog(new JFrame(), "Supplier Tidak Terdaftar !");
            return;
        }
        if (model.getRowCount() == 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data");
            return;
        }
        String faktur = tfaktur.getText().trim().toUpperCase();
        if (faktur.equals("AUTO")) {
            faktur = getNewLastNota();
        }
        if (!isedit && !nilai("SELECT nofaktur FROM pembelianproduk WHERE nofaktur='" + escapeSql(faktur) + "'").isEmpty()) {
            JOptionPane.showMessageDialog(new JFrame(), "No Faktur sudah pernah digunakan !");
            return;
        }
        // Each quantity is converted to the product's base unit before asking for confirmation, so
        // a missing conversion, signalled by −1, stops the save without writing anything.
        double[] jumlahu = new double[model.getRowCount()];
        for (int i = 0; i < model.getRowCount(); i++) {
            String idproduk = (String) model.getValueAt(i, 0), satv = (String) model.getValueAt(i, 3), satu = gf.getSatuan(idproduk);
            jumlahu[i] = gf.getKonversiSatuan(satv, (Double) model.getValueAt(i, 2), satu);
            if (jumlahu[i] == -1) {
                JOptionPane.showMessageDialog(new JFrame(), "Maaf konversi " + satv + " ke " + satu + " belum disetting !", "Konfirmasi",
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        Object[] options = {"Ya", "Tidak"};
        if (JOptionPane.showOptionDialog(new JFrame(), "Yakin akan Menyimpan Data Pembelian ? ", "Konfirmasi", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, options, options[0]) != JOptionPane.YES_OPTION) {
            return;
        }
        String faktursql = escapeSql(faktur);
        if (isedit) {
            // Editing replaces the invoice completely: the old rows go first, then all current
            // lines are inserted.
            koneksi.RunSQL("DELETE FROM pembelianproduk WHERE nofaktur='" + faktursql + "'");
        }
        double grandtotal = grandTotal(), uang = Double.valueOf(gf.toNumSQL(tuang.getText()));
        // Header values shared by every inserted row, with hutang = money − grand total.
        String header = "'" + gf.showdate("yyyy-MM-dd", jDateChooser1.getDate()) + "','" + gf.showTimeNow() + "','" + faktursql + "','"
                + escapeSql(String.valueOf(ckodesup.getSelectedItem())) + "'," + gf.toNumSQL(tdiskonglobal.getText()) + "," + grandtotal + ","
                + uang + "," + (uang - grandtotal) + ",'" + gf.showdate("yyyy-MM-dd", jdatetempo.getDate()) + "','"
                + escapeSql(String.valueOf(ccarabayar.getSelectedItem())) + "','" + escapeSql(tcatatan.getText()) + "','"
                + escapeSql(NAMAOPERATOR) + "'";
        for (int i = 0; i < model.getRowCount(); i++) {
            String idproduk = (String) model.getValueAt(i, 0);
            double jumlah = (Double) model.getValueAt(i, 2), harga = (Double) model.getValueAt(i, 4);
            koneksi.RunSQL("INSERT INTO pembelianproduk (tanggal,waktu,nofaktur,idsupplier,diskonglobal,grandtotal,jumlahuang,hutang,"
                    + "tgljatuhtempo,carabayar,catatan,operator,idproduk,barcode,jumlah,satuanv,jumlahu,satuanu,hargasatuan,hargasatuanu,"
                    + "diskonsatuan,subtotal) VALUES (" + header + ",'" + escapeSql(idproduk) + "','" + escapeSql(gf.getBarcodeIDProduk(idproduk))
                    + "'," + jumlah + ",'" + escapeSql((String) model.getValueAt(i, 3)) + "'," + jumlahu[i] + ",'" + escapeSql(gf.getSatuan(idproduk))
                    + "'," + harga + "," + (jumlahu[i] == 0 ? 0 : jumlah * harga / jumlahu[i]) + "," + model.getValueAt(i, 5) + ","
                    + model.getValueAt(i, 6) + ")");
        }
        JOptionPane.showMessageDialog(new JFrame(), "Data Tersimpan, No Faktur: " + faktur, "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
        // The form is cleared after saving, and an edit form closes itself afterwards.
        makeblank();
        if (Finduk != null) {
            Finduk.showData();
        }
        if (isedit) {
            dispose();
        }
    }
}
