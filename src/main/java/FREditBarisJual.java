/*
 * Shows one sale line for editing in an internal frame and sends the edited values back to the
 * FRTambahPenjualan frame that opened it. The constructor fills the fields from the row values it
 * is given, and showProduk recomputes the unit price, discount and discount kind from the product,
 * the customer's group and the quantity summed across the table. Each key release in the quantity
 * field runs showProduk again, while edits to price or discount only run showTotal, which derives
 * the line total. OK passes every field, the row index and the row's previous quantity to
 * DoEditBaris and closes the frame; Cancel only closes it. Enter moves focus from field to field
 * toward OK, and the barcode field upper-cases whatever is typed into it.
 */
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.NumberFormat;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

public class FREditBarisJual extends javax.swing.JInternalFrame {

    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    /**
     * Shared by the four numeric formatted fields, so it must be created before initComponents
     * builds them.
     */
    NumberFormat moneyformat;
    /**
     * Frame that receives the edited row through DoEditBaris when OK is pressed.
     */
    FRTambahPenjualan FRtambahjual;
    /**
     * Customer whose group code showProduk uses to add a price markup and subtract from the
     * discount.
     */
    String customer = "";
    // jumlah dari tabel yang bisa diganti
    double jumlahlalu = 0;
    // jumlah yang masih pada tabel
    double jumlahpadatable = 0;
    /**
     * Row index handed back unchanged to DoEditBaris, so the caller knows which row to replace.
     */
    int posisiidx;
    private DateFormat TglFormat;
    public boolean isedit;
    private javax.swing.JButton bok;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jlimage;
    private javax.swing.JFormattedTextField lbarcode;
    private javax.swing.JLabel lpersen;
    private javax.swing.JLabel lproduk;
    private javax.swing.JLabel lsatuan;
    private javax.swing.JFormattedTextField tdiskon;
    private javax.swing.JLabel tidproduk;
    private javax.swing.JFormattedTextField tjumlah;
    private javax.swing.JFormattedTextField tsatuan;
    private javax.swing.JFormattedTextField ttotal;

    /**
     * Caller supplies the row's current values, including its quantity, and the quantity already
     * in the table (jumlahpadatable). The order of steps here matters: the field values set after
     * showProduk override what showProduk computed.
     */
    public FREditBarisJual(GlobalFunction gf, FRTambahPenjualan FRtambahjual, int posidx, String customer, String produk, String barcode, String namaprod, double jumlah, double harga, double diskon, double jumlahpadatable, String satuan) {
        // Arguments are title, resizable, closable, maximizable and iconifiable, so the frame
        // cannot be resized, closed from its title bar, maximized or iconified; the title is
        // replaced by setTitle in initComponents.
        super("Document testing", false, false, false, false);
        // Locale-default number format, so grouping and decimal separators follow the platform
        // locale.
        moneyformat = NumberFormat.getNumberInstance();
        initComponents();

        this.gf = gf;
        this.isedit = false;
        this.tidproduk.setText(produk);
        this.lproduk.setText(namaprod);
        String tipe = gf.gettipeproduk(produk);

        // The quantity is only editable when the product type from gf matches FISIK ignoring case;
        // the barcode field below is enabled in exactly the opposite case.
        this.tjumlah.setText(gf.toNumShow(String.valueOf(jumlah)));
        this.tjumlah.setEnabled(tipe.compareToIgnoreCase("FISIK") == 0);
        // Runs before jumlahlalu, customer and jumlahpadatable are assigned, so it sees their
        // initial values here, with jumlahlalu and jumlahpadatable both 0. It also sets lpersen
        // and the product image, which no later step changes.
        showProduk(produk);

        // Puts back the row's own price and discount, replacing the values showProduk just looked
        // up.
        this.tsatuan.setText(gf.toNumShow(String.valueOf(harga)));
        this.tdiskon.setText(gf.toNumShow(String.valueOf(diskon)));
        this.lbarcode.setText(barcode);
        this.lbarcode.setEnabled(tipe.compareToIgnoreCase("FISIK") != 0);

        // The discount field follows the price field's editability, so both are either editable or
        // read-only together.
        this.tsatuan.setEditable(gf.cekHargaDapatDiubah(produk));
        this.tdiskon.setEditable(tsatuan.isEditable());

        // The quantity the row had when the dialog opened; showProduk subtracts it from the table
        // quantity, and OK passes it back.
        this.jumlahlalu = jumlah;

        this.lsatuan.setText(satuan);

        this.customer = customer;
        this.jumlahpadatable = jumlahpadatable;
        // Recomputes the total from the restored price and discount, because the total showProduk
        // produced used its own looked-up values.
        showTotal();

        this.FRtambahjual = FRtambahjual;

        this.posisiidx = posidx;
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    private void initComponents() {
        this.jLabel1 = new javax.swing.JLabel();
        this.jLabel2 = new javax.swing.JLabel();
        this.bok = new javax.swing.JButton();
        this.jButton2 = new javax.swing.JButton();
        this.jLabel3 = new javax.swing.JLabel();
        this.jLabel5 = new javax.swing.JLabel();
        // All four numeric fields share moneyformat, so display and parsing follow the same locale
        // rules.
        this.tjumlah = new javax.swing.JFormattedTextField(moneyformat);
        this.tsatuan = new javax.swing.JFormattedTextField(moneyformat);
        this.tdiskon = new javax.swing.JFormattedTextField(moneyformat);
        this.ttotal = new javax.swing.JFormattedTextField(moneyformat);
        this.tidproduk = new javax.swing.JLabel();
        this.jLabel6 = new javax.swing.JLabel();
        this.lproduk = new javax.swing.JLabel();
        this.jLabel7 = new javax.swing.JLabel();
        this.jLabel8 = new javax.swing.JLabel();
        this.jlimage = new javax.swing.JLabel();
        this.lpersen = new javax.swing.JLabel();
        this.lsatuan = new javax.swing.JLabel();
        // The custom formatter installs UpperCaseFilter, so typed or pasted text is upper-cased.
        this.lbarcode = new javax.swing.JFormattedTextField(new FormattedTextComp());

        setTitle("Edit Penjualan");

        this.jLabel1.setFont(new java.awt.Font("Arial", 0, 12));
        this.jLabel1.setText("IDProduk");

        this.jLabel2.setFont(new java.awt.Font("Arial", 0, 12));
        this.jLabel2.setText("Jumlah");

        this.bok.setFont(new java.awt.Font("Arial", 0, 12));
        this.bok.setText("OK");
        this.bok.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FREditBarisJual.this.bokActionPerformed(evt);
            }
        });

        this.jButton2.setFont(new java.awt.Font("Arial", 0, 12));
        this.jButton2.setText("Cancel");
        this.jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FREditBarisJual.this.jButton2ActionPerformed(evt);
            }
        });

        this.jLabel3.setFont(new java.awt.Font("Arial", 0, 12));
        this.jLabel3.setText("Harga satuan");

        this.jLabel5.setFont(new java.awt.Font("Arial", 0, 12));
        this.jLabel5.setText("Diskon");

        this.tjumlah.setFont(new java.awt.Font("Arial", 0, 14));
        this.tjumlah.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FREditBarisJual.this.tjumlahActionPerformed(evt);
            }
        });
        this.tjumlah.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                FREditBarisJual.this.tjumlahPropertyChange(evt);
            }
        });
        // Key released re-queries the price for the new quantity; key pressed handles Enter
        // navigation.
        this.tjumlah.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                FREditBarisJual.this.tjumlahKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                FREditBarisJual.this.tjumlahKeyReleased(evt);
            }
        });

        this.tsatuan.setFont(new java.awt.Font("Arial", 0, 14));
        // Listens to every property, not only the value, so any property change on the price field
        // (editable, font, and so on) recomputes the total.
        this.tsatuan.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                FREditBarisJual.this.tsatuanPropertyChange(evt);
            }
        });
        this.tsatuan.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                FREditBarisJual.this.tsatuanKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                FREditBarisJual.this.tsatuanKeyReleased(evt);
            }
        });

        this.tdiskon.setFont(new java.awt.Font("Arial", 0, 14));
        this.tdiskon.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                FREditBarisJual.this.tdiskonPropertyChange(evt);
            }
        });
        this.tdiskon.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                FREditBarisJual.this.tdiskonKeyPressed(evt);
            }
        });

        // Output-only: it cannot be edited or focused, and only showTotal writes it.
        this.ttotal.setEditable(false);
        this.ttotal.setAutoscrolls(false);
        this.ttotal.setFocusable(false);
        this.ttotal.setFont(new java.awt.Font("Arial", 0, 14));
        this.ttotal.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                FREditBarisJual.this.ttotalPropertyChange(evt);
            }
        });

        this.tidproduk.setFont(new java.awt.Font("Arial", 0, 12));
        this.tidproduk.setText("IDProduk");

        this.jLabel6.setFont(new java.awt.Font("Arial", 0, 12));
        this.jLabel6.setText("Total");

        this.lproduk.setFont(new java.awt.Font("Arial", 0, 12));
        this.lproduk.setText("Nama Produk");

        this.jLabel7.setFont(new java.awt.Font("Arial", 0, 12));
        this.jLabel7.setText("Nama Produk");

        this.jLabel8.setFont(new java.awt.Font("Arial", 0, 12));
        this.jLabel8.setText("Barcode/Nomor Tujuan");

        // Starts as "%", and showProduk replaces it with the text from gf.isDiskonPersen.
        // showTotal treats the discount as a percentage only while this text is exactly "%".
        this.lpersen.setFont(new java.awt.Font("Arial", 1, 14));
        this.lpersen.setText("%");

        this.lsatuan.setFont(new java.awt.Font("Arial", 0, 12));
        this.lsatuan.setText("-");

        this.lbarcode.setFont(new java.awt.Font("Arial", 1, 18));
        this.lbarcode.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FREditBarisJual.this.lbarcodeActionPerformed(evt);
            }
        });
        this.lbarcode.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(java.awt.event.FocusEvent evt) {
                FREditBarisJual.this.lbarcodeFocusLost(evt);
            }
        });
        this.lbarcode.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                FREditBarisJual.this.lbarcodePropertyChange(evt);
            }
        });
        this.lbarcode.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                FREditBarisJual.this.lbarcodeKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                FREditBarisJual.this.lbarcodeKeyReleased(evt);
            }
        });

        // The product image label forms a fixed 203-pixel column after all the fields and
        // stretches vertically. The buttons sit below the quantity, price, discount and total row.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.jLabel1).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.jLabel8).addGap(161, 161, 161)).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(this.tidproduk).addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(this.bok).addGap(26, 26, 26).addComponent(this.jButton2)).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(2, 2, 2).addComponent(this.jLabel2)).addGroup(layout.createSequentialGroup().addComponent(this.tjumlah, javax.swing.GroupLayout.PREFERRED_SIZE, 47, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(this.lsatuan))).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.jLabel3).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.jLabel5)).addGroup(layout.createSequentialGroup().addComponent(this.tsatuan, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(this.tdiskon, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE))).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(this.lpersen)).addGroup(layout.createSequentialGroup().addGap(61, 61, 61).addComponent(this.lbarcode))).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(this.jLabel6).addComponent(this.ttotal, javax.swing.GroupLayout.PREFERRED_SIZE, 107, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(this.jLabel7).addComponent(this.lproduk)))))).addComponent(this.jlimage, javax.swing.GroupLayout.PREFERRED_SIZE, 203, javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.jlimage, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.jLabel1).addComponent(this.jLabel8)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(this.tidproduk)).addGroup(layout.createSequentialGroup().addComponent(this.jLabel7).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.lproduk).addComponent(this.lbarcode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(this.jLabel2).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.jLabel3).addComponent(this.jLabel5).addComponent(this.jLabel6))).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(this.tjumlah, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(this.tsatuan, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(this.tdiskon, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(this.ttotal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(9, 9, 9).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(this.bok, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(this.jButton2))).addGroup(layout.createSequentialGroup().addGap(25, 25, 25).addComponent(this.lpersen)).addGroup(layout.createSequentialGroup().addGap(26, 26, 26).addComponent(this.lsatuan))).addGap(24, 24, 24)))));
        pack();
    }

    /**
     * Accepts a product ID or a barcode. It recomputes unit price, discount, discount kind, image
     * and the fields' editability from gf lookups, then refreshes the total. Any price or discount
     * typed by hand is overwritten each time this runs.
     */
    private void showProduk(String produk) {
        // A blank product clears the name and zeroes the price, then returns early, leaving the
        // discount, image, total and editability as they were.
        if (produk.trim().compareTo("") == 0) {
            lproduk.setText("");
            this.tsatuan.setText("0");
            return;
        }
        // cek apakah produk id atau barcode
        if (gf.validBarcode(produk)) {
            produk = gf.getIDProdukBarcode(produk);

        }

        this.lproduk.setText(gf.getNamaProduk(produk));
        // An empty name is treated as an unknown product; the image is then cleared, and OK
        // refuses to save.
        if (!this.lproduk.getText().isEmpty()) {
            this.jlimage.setIcon(gf.getProdukPicture(produk));
        } else {
            this.jlimage.setIcon(null);
        }


        String kodegroup = gf.getKodeGroupCustomer(customer);

        // get jumlah sekarang
        double jumlah = 1;
        // If the quantity text cannot be parsed (empty field, for example), the default of 1 stays
        // in use.
        try {
            jumlah = Double.valueOf(gf.toNumSQL(tjumlah.getText()));
        } catch (Exception ee) {
        }

        // samakan jumlah dengan nilai real jumlahlalu
        double jumlahtot = jumlah;
        // Gives the table's quantity with this row's old quantity replaced by the one being typed.
        // Example: table 5, old row 2, field 3 gives 3 + (5 - 2) = 6, and that 6 picks the price
        // tier.
        jumlahtot += (jumlahpadatable - jumlahlalu);

        // The priority from gf, computed for the combined quantity, is passed on to both the group
        // markup and the group discount lookups.
        int prior = gf.getPrioritas(produk, jumlahtot);
        // Unit price is the base price for the combined quantity plus the customer group's markup.
        double hargasat = gf.getHargaSatuan(produk, jumlahtot) + gf.getMarkupHargaGroup(kodegroup, produk,prior);
        this.tsatuan.setText(gf.toNumShow(String.valueOf(hargasat)));
        // Discount is the product discount for that quantity minus the group's reduction. The
        // result can be negative if the reduction is larger.
        double diskon = gf.getDiskon(produk, jumlahtot) - gf.getMinusDiskonGroup(kodegroup, produk,prior);

        this.tdiskon.setText(gf.toNumShow(String.valueOf(diskon)));
        // The discount kind is set before showTotal reads lpersen, so the total uses the new kind.
        lpersen.setText(gf.isDiskonPersen(produk, jumlahtot));

        showTotal();


        // Non-editable price and discount fields are also made unfocusable. tjumlahKeyPressed
        // checks this to skip straight to OK.
        this.tsatuan.setEditable(gf.cekHargaDapatDiubah(produk));
        this.tsatuan.setFocusable(tsatuan.isEditable());

        this.tdiskon.setEditable(gf.cekHargaDapatDiubah(produk));
        this.tdiskon.setFocusable(tdiskon.isEditable());
    }

    /**
     * Rejects the save when no product name was found. Otherwise it converts each field through
     * gf.toNumSQL and hands everything to the parent frame.
     */
    private void bokActionPerformed(java.awt.event.ActionEvent evt) {
        int i = this.lproduk.getText().compareTo("");
        if (i == 0) {
            javax.swing.JOptionPane.showMessageDialog(new javax.swing.JFrame(), "Produk tidak terdaftar", "Konfirmasi", javax.swing.JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // If any converted text is not a number, Double.valueOf throws NumberFormatException
        // before this call, and the frame stays open.
        FRtambahjual.DoEditBaris(posisiidx, this.tidproduk.getText(),
                this.lbarcode.getText(),
                this.lproduk.getText(),
                Double.valueOf(gf.toNumSQL(this.tjumlah.getText())),
                Double.valueOf(gf.toNumSQL(this.tsatuan.getText())),
                Double.valueOf(gf.toNumSQL(this.tdiskon.getText())),
                Double.valueOf(gf.toNumSQL(this.ttotal.getText())),
                jumlahlalu,
                lsatuan.getText());
        // Closes only after DoEditBaris has returned.
        this.dispose();

    }

    /**
     * Cancel closes the frame without calling DoEditBaris, so the parent's row is left unchanged.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void tjumlahActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void tjumlahPropertyChange(java.beans.PropertyChangeEvent evt) {
    }

    /**
     * Enter skips the price field when showProduk made it unfocusable and goes straight to OK.
     */
    private void tjumlahKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (tsatuan.isFocusable()) {
                this.tsatuan.requestFocus();
            } else {
                this.bok.requestFocus();
            }
        }
    }

    /**
     * Total is quantity times unit price minus the discount, where a "%" kind turns the discount
     * into a share of the gross. Example: 2 × 10000 with 5 and "%" gives 20000 − 1000 = 19000;
     * without "%" it gives 19995.
     */
    private void showTotal() {
        try {
            String produk = this.tidproduk.getText();
            // cek apakah produk id atau barcode
            if (gf.validBarcode(produk)) {
                produk = gf.getIDProdukBarcode(produk);
            }
            gf.getKodeGroupCustomer(customer);

            // All three numbers are parsed from the displayed text through gf.toNumSQL, so the
            // total follows what is on screen.
            Double jumlah = Double.valueOf(gf.toNumSQL(this.tjumlah.getText()));
            Double hrgsat = Double.valueOf(gf.toNumSQL(this.tsatuan.getText()));
            String persenbukan = this.lpersen.getText();
            String disk = this.tdiskon.getText();
            Double diskon = Double.valueOf(gf.toNumSQL(disk));
            if (persenbukan.compareTo("%") == 0) {
                // Percentage of the gross line amount: discount × quantity × price / 100.
                diskon = ((diskon * jumlah * hrgsat) / 100);
            }

            Double hasil = jumlah * hrgsat - diskon;
            this.ttotal.setText(gf.toNumShow(String.valueOf(hasil)));

        } catch (Exception ex) {
            this.ttotal.setText("0");
        }
    }

    /**
     * Runs on every key release, including navigation keys, so each one repeats the lookups and
     * resets price and discount.
     */
    private void tjumlahKeyReleased(java.awt.event.KeyEvent evt) {
        showProduk(tidproduk.getText());
    }

    /**
     * Property changes on the price field only refresh the total; they do not re-query the
     * product.
     */
    private void tsatuanPropertyChange(java.beans.PropertyChangeEvent evt) {
        showTotal();
    }

    /**
     * Enter always moves to the discount field.
     */
    private void tsatuanKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.tdiskon.requestFocus();
        }
    }

    /**
     * Refreshes the total as the price is typed, without re-querying the product.
     */
    private void tsatuanKeyReleased(java.awt.event.KeyEvent evt) {
        showTotal();
    }

    /**
     * Discount changes only refresh the total; showTotal applies the current discount kind.
     */
    private void tdiskonPropertyChange(java.beans.PropertyChangeEvent evt) {
        showTotal();
    }

    /**
     * Enter on the discount field moves focus to OK.
     */
    private void tdiskonKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            this.bok.requestFocus();
        }
    }

    private void ttotalPropertyChange(java.beans.PropertyChangeEvent evt) {
    }

    private void lbarcodeActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void lbarcodeFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void lbarcodePropertyChange(java.beans.PropertyChangeEvent evt) {
    }

    /**
     * Enter with an empty barcode moves to the quantity field; otherwise focus goes to OK.
     */
    private void lbarcodeKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (this.lbarcode.getText().length() == 0) {
                this.tjumlah.requestFocus();
            } else {
                this.bok.requestFocus();
            }
        }
    }

    private void lbarcodeKeyReleased(java.awt.event.KeyEvent evt) {
    }

// Formatter yang memakai filter huruf besar.
    private static final class FormattedTextComp
            extends DefaultFormatter {

        /**
         * DefaultFormatter installs the returned filter on the field's document, so each insert
         * and replace passes through it.
         */
        protected DocumentFilter getDocumentFilter() {
            return new UpperCaseFilter();
        }
    }

// Filter dokumen yang mengubah semua input menjadi huruf besar.
    private static final class UpperCaseFilter
            extends DocumentFilter {

        /**
         * Upper-cases inserted text before passing it on, so the document never holds lower-case
         * letters from typing.
         */
        public void insertString(DocumentFilter.FilterBypass fb,
                int offset, String string, AttributeSet attr)
                throws BadLocationException {

            super.insertString(fb, offset, string.toUpperCase(), attr);
        }

        /**
         * Replacement covers typing over a selection and pasting; it upper-cases the text in the
         * same way.
         */
        public void replace(DocumentFilter.FilterBypass fb,
                int offset, int length, String text, AttributeSet attrs)
                throws BadLocationException {

            super.replace(fb, offset, length, text.toUpperCase(), attrs);
        }
    }

    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
            }
        });
    }
}
