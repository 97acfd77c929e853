/*
 * Records a return of products from a salesperson to the shop as quantities only. tambahBaris and
 * DoEditBaris add or change rows in the table model, and each one is checked first by cekStok
 * against the stock the salesperson holds. simpan then writes one retursales row per table row
 * under a single note number. makeblank resets the form and loads the sales list, and setIDText
 * loads a saved note back into the table. The public isedit flag makes simpan replace the saved
 * rows and close the frame, and Finduk, when set, is refreshed after each save.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
 * Retur produk dari sales ke toko (retursales): stok sales berkurang, stok toko bertambah. Hanya jumlah, tanpa harga.
 */
public class FRTambahReturProdukSales extends JInternalFrame {

    /**
     * When true, simpan deletes the note's saved rows before inserting and closes the frame
     * afterwards, and cekStok adds the table quantity back to the sales stock.
     */
    public boolean isedit;
    /**
     * List form whose showData is called after a successful save; null skips the refresh.
     */
    public FRListReturSales Finduk;
    /**
     * Logged-in name: written to the operator column, used for the date right check, and compared
     * with sales ids to lock the sales choice.
     */
    public String NAMAOPERATOR;
    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    JTextField tfaktur = new JTextField(10);
    JDateChooser jDateChooser1 = new JDateChooser(new Date());
    JComboBox<String> cidsales = new JComboBox<>();
    JLabel lnamasales = new JLabel();
    JTextField tcatatan = new JTextField(20);
    JTextField tkodeproduk = new JTextField(12);
    /**
     * Read through gf.toNumSQL, so text that cannot be parsed becomes quantity 0.
     */
    JFormattedTextField tjumlah = new JFormattedTextField(NumberFormat.getNumberInstance());
    JButton bok = new JButton("Tambah");
    /**
     * simpan, cekStok and EditDataJual rely on these column indices: 0 for the product id, 1 for
     * the barcode, 3 for the quantity as a Double, and 4 for the unit. Cells are read-only, so a
     * quantity changes only through the edit dialog and DoEditBaris.
     */
    DefaultTableModel model = new DefaultTableModel(new String[]{"ID Produk", "Barcode", "Nama Produk", "Jumlah", "Satuan"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    JTable jTable1 = new JTable(model);
    JButton bSimpan = new JButton("Simpan");
    JButton jButton2 = new JButton("Tutup");

    public FRTambahReturProdukSales(String namaop, GlobalFunction mygf) {
        super("Document testing", true, true, true, true);
        setTitle("Retur Sales");
        NAMAOPERATOR = namaop;
        gf = mygf;
        isedit = false;
        Finduk = null;
        JPanel header = Panel.isian(new GridLayout(0, 4, 5, 3), "No. Nota", tfaktur, "Tanggal", jDateChooser1, "Sales", cidsales, "",
                lnamasales, "Catatan", tcatatan);
        JPanel baris = Panel.isian(new FlowLayout(FlowLayout.LEFT), "Produk", tkodeproduk, "Jumlah", tjumlah, bok,
                "Klik dua kali baris untuk mengubah jumlah");
        JPanel atas = new JPanel(new BorderLayout());
        atas.add(header, BorderLayout.CENTER);
        atas.add(baris, BorderLayout.SOUTH);
        JPanel tombol = Panel.isian(new FlowLayout(), bSimpan, jButton2);
        getContentPane().add(atas, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(tombol, BorderLayout.SOUTH);

        // Fills the name label for the chosen id; an empty label means an unknown id, and simpan
        // refuses to save.
        cidsales.addItemListener(e -> lnamasales.setText(gf.getNamaSales((String) cidsales.getSelectedItem())));
        // Enter in the product field adds a row, the same as the Tambah button.
        tkodeproduk.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    tambahBaris();
                }
            }
        });
        jTable1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    EditDataJual();
                }
            }
        });
        bok.addActionListener(e -> tambahBaris());
        bSimpan.addActionListener(e -> simpan());
        jButton2.addActionListener(e -> dispose());
        // Runs after the listeners are attached, so the sales selection it makes also updates the
        // name label.
        makeblank();
        setSize(750, 450);
    }

    /**
     * String.valueOf turns null into the text "null". Backslashes and single quotes are doubled so
     * the value stays inside a quoted SQL literal, for example a'b becomes a''b.
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
    }

    private void makeblank() {
        // "AUTO" tells simpan to generate the next numeric note number.
        tfaktur.setText("AUTO");
        cidsales.removeAllItems();
        Panel.pilihan(cidsales, koneksi.SelectSQL("SELECT idsales FROM sales ORDER BY idsales"));
        // sales yang login hanya meretur atas namanya sendiri
        if (!gf.getNamaSales(NAMAOPERATOR).isEmpty()) {
            cidsales.setSelectedItem(NAMAOPERATOR.toUpperCase());
            cidsales.setEnabled(false);
        }
        jDateChooser1.setDate(new Date());
        // The date can be changed only when the operator holds the "lti" right with stathak 1.
        jDateChooser1.setEnabled(gf.getHakUser(NAMAOPERATOR, "lti"));
        tcatatan.setText("");
        tkodeproduk.setText("");
        tjumlah.setText("1");
        model.setRowCount(0);
    }

    /**
     * Expects an empty table: sales, date and remark are copied from the first row only, detected
     * by a row count of 0, and are then locked. The date text must be yyyy-MM-dd. Names and units
     * come from the current product data, not from retursales.
     */
    public void setIDText(String id) {
        tfaktur.setText(id);
        tfaktur.setEditable(false);
        ResultSet rs = koneksi.SelectSQL("SELECT * FROM retursales WHERE nonota='" + sqlText(id) + "' ORDER BY idx");
        try {
            while (rs.next()) {
                if (model.getRowCount() == 0) {
                    cidsales.setSelectedItem(rs.getString("idsales"));
                    cidsales.setEnabled(false);
                    jDateChooser1.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(rs.getString("tanggal")));
                    jDateChooser1.setEnabled(false);
                    tcatatan.setText(rs.getString("catatan"));
                }
                String idproduk = rs.getString("idproduk");
                model.addRow(new Object[]{idproduk, rs.getString("barcode"), gf.getNamaProduk(idproduk), rs.getDouble("jumlah"),
                    gf.getSatuan(idproduk)});
            }
        } catch (Exception e) {
        }
    }

    /** stok sales cukup untuk jumlah retur (jumlahlalu: jumlah baris yang sedang diubah) */
    private boolean cekStok(String kodeproduk, double jumlah, double jumlahlalu) {
        // Stock the selected salesperson holds up to the chosen date, taken minus sold minus
        // returned, from cekStokSales.
        double stoksales = gf.cekStokSales((String) cidsales.getSelectedItem(), kodeproduk, gf.showdate("yyyy-MM-dd", jDateChooser1.getDate()));
        // Table quantity of this product over all rows, converted to its base unit where the unit
        // column differs.
        double stokpadatable = gf.getJumlahProdukTable(jTable1, kodeproduk, 0, 3, 4), tmpstoksal = stoksales;
        // When editing, the loaded rows are already counted as returned in retursales, so their
        // table total is added back to avoid counting them twice.
        if (isedit) {
            tmpstoksal += stokpadatable;
        }
        // Adding 7 with a stock of 10 and 4 already in the table gives 10-7-4+0 = -1, so the row
        // is rejected. Editing a row from 4 to 6 outside edit mode gives 10-6-4+4 = 4, so it is
        // accepted.
        if (tmpstoksal - jumlah - stokpadatable + jumlahlalu < 0) {
            // The message shows the raw sales stock, not the adjusted figure.
            JOptionPane.showMessageDialog(new JFrame(), "Maaf, Stok Sales: " + kodeproduk + " hanya " + stoksales + " " + gf.getSatuan(kodeproduk),
                    "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        return true;
    }

    private void tambahBaris() {
        String kodeproduk = tkodeproduk.getText().trim(), barcode = kodeproduk;
        // The entry may be a barcode or a product id; both paths end with the id in kodeproduk and
        // the barcode in barcode.
        if (gf.validBarcode(kodeproduk)) {
            kodeproduk = gf.getIDProdukBarcode(kodeproduk);
        } else {
            barcode = gf.getBarcodeIDProduk(kodeproduk);
        }
        String nama = gf.getNamaProduk(kodeproduk);
        // An empty name means no product has that id, so nothing is added.
        if (nama.isEmpty()) {
            JOptionPane.showMessageDialog(new JFrame(), "Produk tidak terdaftar", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        double jumlah = Double.valueOf(gf.toNumSQL(tjumlah.getText()));
        if (!cekStok(kodeproduk, jumlah, 0)) {
            return;
        }
        // A repeated product adds a new row instead of merging; cekStok has already counted the
        // earlier rows.
        model.addRow(new Object[]{kodeproduk, barcode, nama, jumlah, gf.getSatuan(kodeproduk)});
        // The sales choice is locked once a row exists, because stock was checked against that
        // salesperson.
        cidsales.setEnabled(false);
        tkodeproduk.setText("");
        tjumlah.setText("1");
        tkodeproduk.requestFocus();
    }

    /**
     * Opens the row editor with price, discount and total fixed at 0. The editor reports back
     * through DoEditBaris with the row position. The frame must sit in a desktop pane, since the
     * editor is added to it.
     */
    private void EditDataJual() {
        int baris = jTable1.getSelectedRow();
        if (baris < 0) {
            return;
        }
        String kodeproduk = (String) jTable1.getValueAt(baris, 0);
        // The cast to Double holds because both tambahBaris and setIDText store the quantity as a
        // Double.
        FREditBarisReturSales fredit = new FREditBarisReturSales(gf, this, baris, (String) cidsales.getSelectedItem(), kodeproduk,
                (String) jTable1.getValueAt(baris, 1), (String) jTable1.getValueAt(baris, 2), (Double) jTable1.getValueAt(baris, 3), 0, 0,
                gf.getJumlahProdukTable(jTable1, kodeproduk, 0, 3, 4), gf.showdate("yyyy-MM-dd", jDateChooser1.getDate()));
        fredit.setLocation(100, 200);
        fredit.setVisible(true);
        // The palette layer keeps the editor above ordinary internal frames.
        getDesktopPane().add(fredit, javax.swing.JLayeredPane.PALETTE_LAYER);
        try {
            fredit.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    /** dari FREditBarisReturSales: hanya jumlah yang diubah, harga / diskon / total selalu 0 */
    public void DoEditBaris(int posisi, String kodeproduk, String barcode, String namaproduk, double jumlah, double hargasat, double diskon,
            double total, double jumlahlalu) {
        // jumlahlalu is the row's old quantity, taken back out of the table total. hargasat,
        // diskon and total are ignored.
        if (!cekStok(kodeproduk, jumlah, jumlahlalu)) {
            return;
        }
        model.setValueAt(jumlah, posisi, 3);
    }

    private void simpan() {
        // Blocks saving when the selected id has no sales name.
        if (lnamasales.getText().isEmpty()) {
            JOptionPane.showMessageDialog(new JFrame(), "Sales Tidak Terdaftar !");
            return;
        }
        if (model.getRowCount() == 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data");
            return;
        }
        String nonota = tfaktur.getText().trim();
        // Takes the latest purely numeric note, longest first and then highest, and adds one,
        // padded to at least four digits. For example 0042 becomes 0043, 12345 becomes 12346, and
        // no numeric note gives 0001.
        if (nonota.equals("AUTO")) {
            ResultSet rs = koneksi.SelectSQL("SELECT nonota FROM retursales WHERE nonota REGEXP '^[0-9]+$' "
                    + "ORDER BY LENGTH(nonota) DESC,nonota DESC LIMIT 1");
            String last = "";
            try {
                last = rs.next() ? rs.getString(1) : "";
            } catch (Exception e) {
            }
            nonota = gf.makedigit(last.isEmpty() ? 1 : Integer.parseInt(last) + 1, Math.max(4, last.length()));
        }
        Object[] options = {"Ya", "Tidak"};
        if (JOptionPane.showOptionDialog(new JFrame(), "Yakin akan Menyimpan Data Retur Sales ? ", "Konfirmasi", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, options, options[0]) != JOptionPane.YES_OPTION) {
            return;
        }
        // Editing replaces every saved row of the note with the current table.
        if (isedit) {
            koneksi.RunSQL("DELETE FROM retursales WHERE nonota='" + sqlText(nonota) + "'");
        }
        // Every row gets the same date, current time, operator, sales id, note number and remark.
        for (int i = 0; i < model.getRowCount(); i++) {
            koneksi.RunSQL("INSERT INTO retursales (tanggal,waktu,idproduk,jumlah,operator,idsales,nonota,catatan,barcode) VALUES ('"
                    + gf.showdate("yyyy-MM-dd", jDateChooser1.getDate()) + "','" + gf.showTimeNow() + "','" + sqlText(model.getValueAt(i, 0)) + "',"
                    + model.getValueAt(i, 3) + ",'" + sqlText(NAMAOPERATOR) + "','" + sqlText(cidsales.getSelectedItem()) + "','" + sqlText(nonota)
                    + "','" + sqlText(tcatatan.getText()) + "','" + sqlText(model.getValueAt(i, 1)) + "')");
        }
        JOptionPane.showMessageDialog(new JFrame(), "Data Tersimpan, No Nota: " + nonota, "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
        // Resets the form for a new note before refreshing the list; a frame in edit mode then
        // closes.
        makeblank();
        if (Finduk != null) {
            Finduk.showData();
        }
        if (isedit) {
            dispose();
        }
    }
}
