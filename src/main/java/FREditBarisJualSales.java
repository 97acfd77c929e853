/*
 * Edit dialog for one line of a sales note. It shows the product and the sales' stock, and lets
 * the user change quantity, unit price and discount. A changed quantity re-runs the tiered price
 * and discount lookup for the product's total across the note, with the sales group and customer
 * group adjustments. jumlahharga records which quantity the shown price belongs to, and the
 * document listeners compare against it to decide between full repricing and a plain total
 * refresh. OK hands the final values back through FRtambahjual.DoEditBaris and closes the dialog.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Ubah satu baris nota penjualan sales (dibuka dari FRTambahPenjualanSales.EditDataJual, F5 / klik ganda). */
public class FREditBarisJualSales extends javax.swing.JInternalFrame {
    GlobalFunction gf;
    NumberFormat moneyformat = NumberFormat.getNumberInstance();
    FRTambahPenjualanSales FRtambahjual;
    /**
     * The sales and customer ids pick the group markups and discounts. tglSQL is the date string
     * used for the stock lookup.
     */
    String sales = "", customer = "", idproduk = "", tglSQL = "";
    // jumlah asli baris yang diubah, dan jumlah produk ini di seluruh tabel nota
    double jumlahlalu = 0, jumlahpadatable = 0;
    // jumlah yang dipakai untuk harga yang sedang tampil
    double jumlahharga = 0;
    /**
     * Row index in the parent's note table, passed back unchanged so the parent knows which row to
     * replace.
     */
    int posisiidx;

    JLabel tidproduk = new JLabel(), lbarcode = new JLabel(), lproduk = new JLabel(), lstok = new JLabel();
    JLabel lpersen = new JLabel(" "), jlimage = new JLabel();
    JFormattedTextField tjumlah = new JFormattedTextField(moneyformat);
    JFormattedTextField tsatuan = new JFormattedTextField(moneyformat);
    JFormattedTextField tdiskon = new JFormattedTextField(moneyformat);
    JFormattedTextField ttotal = new JFormattedTextField(moneyformat);
    JButton bok = new JButton("OK"), bbatal = new JButton("Batal");

    public FREditBarisJualSales(GlobalFunction mygf, FRTambahPenjualanSales ftambahjual, int posidx, String idsales,
            String idcustomer, String idproduk, String barcode, String namaproduk, double jumlah, double hargasat,
            double diskon, double jumlahditable, String tglsql) {
        super("Document testing", false, false, false, false);
        gf = mygf;
        FRtambahjual = ftambahjual;
        posisiidx = posidx;
        sales = idsales;
        customer = idcustomer;
        this.idproduk = idproduk;
        tglSQL = tglsql;
        jumlahlalu = jumlah;
        jumlahpadatable = jumlahditable;
        // Starting equal to the original quantity marks the row's existing price as current, so
        // nothing is repriced until the quantity really changes.
        jumlahharga = jumlah;
        initComponents();

        tidproduk.setText(idproduk);
        lbarcode.setText(barcode);
        lproduk.setText(namaproduk);
        // Shows the sales' stock for this product up to tglSQL, followed by the product's unit.
        lstok.setText(gf.toNumShow(String.valueOf(gf.cekStokSales(sales, idproduk, tglSQL))) + " " + gf.getSatuan(idproduk));
        jlimage.setIcon(gf.getProdukPicture(idproduk));
        // nilai baris apa adanya: kolom Diskon di tabel nota sudah berupa nominal, jadi lpersen kosong
        tjumlah.setText(gf.toNumShow(String.valueOf(jumlah)));
        tsatuan.setText(gf.toNumShow(String.valueOf(hargasat)));
        tdiskon.setText(gf.toNumShow(String.valueOf(diskon)));
        // When the product's price may not be changed, the price and discount fields are neither
        // editable nor focusable, and Enter on the quantity jumps straight to OK.
        boolean ubahharga = gf.cekHargaDapatDiubah(idproduk);
        tsatuan.setEditable(ubahharga);
        tsatuan.setFocusable(ubahharga);
        tdiskon.setEditable(ubahharga);
        tdiskon.setFocusable(ubahharga);
        // lpersen is still blank here, so the row's discount counts as a nominal amount in this
        // first total.
        showTotal();

        // dipasang setelah nilai awal diisi: jumlah berubah -> harga dihitung ulang, harga/diskon berubah -> total
        tjumlah.getDocument().addDocumentListener(ubah(true));
        tsatuan.getDocument().addDocumentListener(ubah(false));
        tdiskon.getDocument().addDocumentListener(ubah(false));
    }

    private void initComponents() {
        setTitle("Edit Penjualan Sales");
        Font f = new Font("Arial", 0, 12);
        // Zero rows means any number of rows; each row is a label followed by its field.
        JPanel isi = new JPanel(new GridLayout(0, 2, 6, 4));
        isi.setBorder(BorderFactory.createEmptyBorder(8, 8, 4, 8));
        JPanel pdiskon = new JPanel(new BorderLayout(4, 0));
        pdiskon.add(tdiskon, BorderLayout.CENTER);
        pdiskon.add(lpersen, BorderLayout.EAST);
        lpersen.setFont(new Font("Arial", 1, 14));
        Object[][] baris = {{"IDProduk", tidproduk}, {"Barcode", lbarcode}, {"Nama Produk", lproduk},
            {"Stok Sales", lstok}, {"Jumlah", tjumlah}, {"Harga satuan", tsatuan}, {"Diskon", pdiskon}, {"Total", ttotal}};
        for (Object[] b : baris) {
            JLabel l = new JLabel((String) b[0]);
            l.setFont(f);
            isi.add(l);
            isi.add((java.awt.Component) b[1]);
        }
        for (JFormattedTextField t : new JFormattedTextField[]{tjumlah, tsatuan, tdiskon, ttotal}) {
            t.setFont(new Font("Arial", 0, 14));
            t.setColumns(10);
        }
        ttotal.setEditable(false);
        ttotal.setFocusable(false);

        bok.setFont(f);
        bbatal.setFont(f);
        bok.addActionListener(evt -> bokActionPerformed());
        bbatal.addActionListener(evt -> dispose());
        JPanel ptombol = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        ptombol.add(bok);
        ptombol.add(bbatal);

        // Enter on the quantity always reprices, even when the quantity is unchanged, which
        // replaces any price or discount typed by hand.
        tjumlah.addKeyListener(enter(() -> {
            showProduk();
            if (tsatuan.isFocusable()) tsatuan.requestFocus(); else bok.requestFocus();
        }));
        tsatuan.addKeyListener(enter(() -> tdiskon.requestFocus()));
        tdiskon.addKeyListener(enter(() -> bok.requestFocus()));

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(isi, BorderLayout.CENTER);
        getContentPane().add(jlimage, BorderLayout.EAST);
        getContentPane().add(ptombol, BorderLayout.SOUTH);
        pack();
    }

    private KeyAdapter enter(Runnable r) {
        return new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) r.run();
            }
        };
    }

    /**
     * Fires on every keystroke. Price and discount edits only refresh the total. Quantity edits
     * reprice only when the parsed number differs from jumlahharga. showProduk never writes
     * tjumlah, so the document being notified is never modified from inside its own listener.
     */
    private DocumentListener ubah(boolean jumlah) {
        return new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { berubah(); }
            public void removeUpdate(DocumentEvent e) { berubah(); }
            public void changedUpdate(DocumentEvent e) { berubah(); }
            private void berubah() {
                if (!jumlah) showTotal();
                else if (angka(tjumlah) != jumlahharga) showProduk();
            }
        };
    }

    /**
     * Any text that gf.toNumSQL cannot turn into a double, including an empty or half-typed field,
     * counts as 0.
     */
    private double angka(JFormattedTextField t) {
        try { return Double.parseDouble(gf.toNumSQL(t.getText())); } catch (Exception e) { return 0; }
    }

    /** Harga ulang seperti FRTambahPenjualanSales: harga dasar + markup group sales + markup group customer. */
    void showProduk() {
        double jumlah = angka(tjumlah);
        jumlahharga = jumlah;
        // jumlah produk ini di seluruh nota bila baris ini diganti
        double jumlahtot = jumlah + (jumlahpadatable - jumlahlalu);
        // The priority found for that total selects which group markup and group discount entries
        // apply.
        int prior = gf.getPrioritas(idproduk, jumlahtot);
        String kgSales = gf.getKodeGroupSales(sales);
        String kgCus = gf.getKodeGroupCustomer(customer);
        // Unit price = base tier price + the sales group's markup + the customer group's markup.
        double harga = gf.getHargaSatuan(idproduk, jumlahtot)
                + gf.getMarkupHargaGroup(kgSales, idproduk, prior) + gf.getMarkupHargaGroup(kgCus, idproduk, prior);
        // minusdiskon group DIKURANGKAN, seperti FRTambahPenjualanSales.CekAndUpdateHargaGrosir
        double diskon = gf.getDiskon(idproduk, jumlahtot)
                - gf.getMinusDiskonGroup(kgSales, idproduk, prior) - gf.getMinusDiskonGroup(kgCus, idproduk, prior);
        // Whatever isDiskonPersen returns becomes the marker beside the discount; only the exact
        // text "%" makes getDiskonNominal treat the discount as a percentage.
        lpersen.setText(gf.isDiskonPersen(idproduk, jumlahtot));
        // Each setText fires the price and discount listeners, which refresh the total. The
        // explicit showTotal below runs once both fields and the percent marker are all set.
        tsatuan.setText(gf.toNumShow(String.valueOf(harga)));
        tdiskon.setText(gf.toNumShow(String.valueOf(diskon)));
        showTotal();
    }

    /** Diskon sebagai nominal (persen diubah seperti bok di FRTambahPenjualanSales). */
    double getDiskonNominal() {
        double diskon = angka(tdiskon);
        if (lpersen.getText().compareTo("%") == 0)
            diskon = diskon * angka(tjumlah) * angka(tsatuan) / 100;
        return diskon;
    }

    private void showTotal() {
        // Total = quantity * unit price - nominal discount.
        ttotal.setText(gf.toNumShow(String.valueOf(angka(tjumlah) * angka(tsatuan) - getDiskonNominal())));
    }

    private void bokActionPerformed() {
        // Reprices first if the shown price belongs to a different quantity, so the values sent
        // back match each other.
        if (angka(tjumlah) != jumlahharga) showProduk();
        double jumlah = angka(tjumlah), harga = angka(tsatuan), diskon = getDiskonNominal();
        // Sends the row index, the new values, the line total and the row's original quantity
        // jumlahlalu.
        FRtambahjual.DoEditBaris(posisiidx, idproduk, lbarcode.getText(), lproduk.getText(),
                jumlah, harga, diskon, jumlah * harga - diskon, jumlahlalu);
        dispose();
    }
}
