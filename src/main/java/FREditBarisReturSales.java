/*
 * Shows a small internal window for changing the quantity on one row of a sales-return product
 * list. The constructor fills in the row's product ID, barcode, name and quantity, then looks up
 * the product's name and picture through the shared GlobalFunction helper. Each key released in
 * the quantity field repeats that lookup and recomputes the quantity-tier price values. Pressing
 * OK sends the row back to the owning return form through DoEditBaris, together with its list
 * position and the quantity it had when the window opened, and then closes the window.
 */
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.NumberFormat;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

public class FREditBarisReturSales extends JInternalFrame {

    /**
     * Neither this date format nor tglSQL is read by any method of this class.
     */
    private DateFormat TglFormat;
    public boolean isedit;
    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    /**
     * Locale-default number format used to display and parse the quantity field. Field
     * initializers run before the constructor body, so it is ready when initComponents builds
     * tjumlah.
     */
    NumberFormat moneyformat = NumberFormat.getNumberInstance();
    FRTambahReturProdukSales FRtambahjual;
    String sales = "";
    /**
     * jumlahlalu keeps the quantity the row had when the window opened. jumlahpadatable starts at
     * 0 and is added to the typed quantity to pick the price tier.
     */
    double jumlahlalu = 0, jumlahpadatable = 0;
    String tglSQL = "";
    /**
     * Index of the row being edited in the owning form's list. It is passed back unchanged on OK.
     */
    int posisiidx;

    public FREditBarisReturSales(GlobalFunction mygf, FRTambahReturProdukSales ftambahjual, int posidx, String idsales,
            String idproduk, String barcode, String namaproduk, double jumlah, double hargasat,
            double diskon, double jumlahditable, String tglsql) {

        // The four false flags make the frame fixed-size, not closable, not maximizable and not
        // iconifiable. The placeholder title is replaced by setTitle in initComponents.
        super("Document testing", false, false, false, false);
        initComponents();
        // gf has to be assigned before showProduk runs, because every lookup goes through it.
        gf = mygf;
        isedit = false;
        tidproduk.setText(idproduk);
        lproduk.setText(namaproduk);
        // The quantity is written in display format, so showProduk may fail to parse it and then
        // treats the quantity as 0.
        tjumlah.setText(gf.toNumShow(String.valueOf(jumlah)));
        lbarcode.setText(barcode);
        jumlahlalu = jumlah;
        // The sales ID is stored before showProduk, because it selects the sales group whose
        // markup and discount are applied.
        sales = idsales;

        showProduk(idproduk);
        showTotal();
        // The owner form and row index are only needed when OK is clicked, so setting them after
        // the first lookup is enough.
        FRtambahjual = ftambahjual;
        posisiidx = posidx;
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        bok = new JButton();
        jButton2 = new JButton();
        // The field parses and shows its value with moneyformat, so committed values follow the
        // locale's number style.
        tjumlah = new JFormattedTextField(moneyformat);
        tidproduk = new JLabel();
        lproduk = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        lbarcode = new JLabel();
        jlimage = new JLabel();

        setTitle("Edit Retur Produk Sales");

        jLabel1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel1.setText("IDProduk");

        jLabel2.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel2.setText("Jumlah");

        bok.setFont(new Font("Arial", 0, 12)); // NOI18N
        bok.setText("OK");
        bok.addActionListener((ActionEvent evt) -> {
            bokActionPerformed(evt);
        });

        jButton2.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton2.setText("Cancel");
        jButton2.addActionListener((ActionEvent evt) -> {
            jButton2ActionPerformed(evt);
        });

        tjumlah.setFont(new Font("Arial", 0, 14)); // NOI18N
        tjumlah.addActionListener((ActionEvent evt) -> {
            tjumlahActionPerformed(evt);
        });
        tjumlah.addPropertyChangeListener((PropertyChangeEvent evt) -> {
            tjumlahPropertyChange(evt);
        });
        // Key listeners react on every keystroke, not just on commit. Enter moves focus to OK, and
        // each key release reruns the product lookup.
        tjumlah.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tjumlahKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                tjumlahKeyReleased(evt);
            }
        });

        tidproduk.setFont(new Font("Arial", 0, 12)); // NOI18N
        tidproduk.setText("IDProduk");

        lproduk.setFont(new Font("Arial", 0, 12)); // NOI18N
        lproduk.setText("Nama Produk");

        jLabel7.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel7.setText("Nama Produk");

        jLabel8.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel8.setText("Barcode");

        lbarcode.setFont(new Font("Arial", 0, 12)); // NOI18N
        lbarcode.setText("Nama Produk");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The flexible gap before jlimage pushes the fixed 203-pixel-wide picture to the right
        // edge. The quantity field gets a preferred width of 47.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(tidproduk)
                                                        .addComponent(jLabel1)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGap(10, 10, 10)
                                                                .addComponent(bok)))
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGap(10, 10, 10)
                                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(jLabel8)
                                                                        .addComponent(lbarcode))
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(jLabel7)
                                                                        .addComponent(lproduk)))
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGap(26, 26, 26)
                                                                .addComponent(jButton2))))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(2, 2, 2)
                                                .addComponent(jLabel2))
                                        .addComponent(tjumlah, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jlimage, GroupLayout.PREFERRED_SIZE, 203, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(jlimage, GroupLayout.DEFAULT_SIZE, 182, Short.MAX_VALUE)
                                                .addContainerGap())
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addComponent(jLabel1)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(tidproduk))
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addComponent(jLabel8)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(lbarcode))
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addComponent(jLabel7)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(lproduk)))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jLabel2)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(tjumlah, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addGap(9, 9, 9)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                        .addComponent(bok, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jButton2))
                                                .addGap(75, 75, 75))))
        );

        // Sizes the frame to the layout's preferred sizes. Nothing else sets the frame's bounds
        // here.
        pack();
    }

    // Looks up the product (by ID or barcode) and shows its name and picture
    private void showProduk(String kodeproduk) {
        // A blank code clears the name and stops early. The picture is left as it was, and no
        // price is computed.
        if (kodeproduk.trim().compareTo("") == 0) {
            lproduk.setText("");
            return;
        }
        // A code the helper accepts as a barcode is first turned into its product ID, so the later
        // lookups always use the ID.
        if (gf.validBarcode(kodeproduk)) {
            kodeproduk = gf.getIDProdukBarcode(kodeproduk);
        }
        lproduk.setText(gf.getNamaProduk(kodeproduk));
        // An empty name means the product was not found, so the picture is cleared. The same empty
        // name later makes OK refuse to save.
        if (!lproduk.getText().isEmpty()) {
            jlimage.setIcon(gf.getProdukPicture(kodeproduk));
        } else {
            jlimage.setIcon(null);
        }

        double jumlah = 0;
        // Any parse failure, including a null or formatted text, leaves jumlah at 0 instead of
        // raising an error.
        try {
            jumlah = Double.valueOf(tjumlah.getText());
        } catch (Exception ee) {
        }

        // Tier lookups use the typed amount plus jumlahpadatable. For example, typing 5 with
        // jumlahpadatable at 0 gives jumlahtot 5, and that drives the priority, unit price and
        // discount.
        double jumlahtot = jumlah;
        jumlahtot = jumlahtot + jumlahpadatable;

        int prior = gf.getPrioritas(kodeproduk, jumlahtot);
        String kodegroup = gf.getKodeGroupSales(sales);

        // The unit price is the base price for the quantity tier plus the markup for this sales
        // group at the computed priority. The discount likewise adds the group's minus-discount to
        // the base tier discount.
        Double hargasat = gf.getHargaSatuan(kodeproduk, jumlahtot);
        hargasat = hargasat + gf.getMarkupHargaGroup(kodegroup, kodeproduk, prior);

        Double diskonsales = gf.getDiskon(kodeproduk, jumlahtot);
        diskonsales = diskonsales + gf.getMinusDiskonGroup(kodegroup, kodeproduk, prior);

        showTotal();
    }

    private void bokActionPerformed(ActionEvent evt) {
        // compareTo returning 0 means the name label is empty, meaning the last lookup found no
        // product.
        int i = lproduk.getText().compareTo("");

        if (i == 0) {
            // The window stays open after this message so the user can correct the entry.
            JOptionPane.showMessageDialog(new JFrame(), "Produk tidak terdaftar", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Price, discount and total are passed as 0, and only the new quantity changes.
        // Double.valueOf throws NumberFormatException if the converted text is not a number, which
        // stops the call before dispose. jumlahlalu gives the owner the quantity from before the
        // edit.
        FRtambahjual.DoEditBaris(posisiidx, tidproduk.getText(), lbarcode.getText(), lproduk.getText(),
                Double.valueOf(gf.toNumSQL(tjumlah.getText())), 0, 0, 0, jumlahlalu);
        dispose();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Closes the window without calling back to the owner, so the row keeps its old values.
        dispose();
    }

    private void tjumlahActionPerformed(ActionEvent evt) {

    }

    private void tjumlahPropertyChange(PropertyChangeEvent evt) {
    }

    private void tjumlahKeyPressed(KeyEvent evt) {
        // Enter only moves focus to OK. The user still has to activate the button to save.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            bok.requestFocus();
        }
    }

    private void showTotal() {
    }

    private void tjumlahKeyReleased(KeyEvent evt) {
        // Reruns the lookup with the product ID label after each keystroke, so the price tier
        // follows the quantity being typed.
        showProduk(tidproduk.getText());
    }

    public static void main(String args[]) {

        // Queues an empty task on the event thread and creates no window.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Formatter whose getDocumentFilter returns a new UpperCaseFilter on each call, so any field
     * using it upper-cases typed text.
     */
    private static final class FormattedTextComp extends DefaultFormatter {

        @Override
        protected DocumentFilter getDocumentFilter() {
            return new UpperCaseFilter();
        }
    }

    // Converts all inserted text to upper case
    private static final class UpperCaseFilter extends DocumentFilter {

        @Override
        public void insertString(FilterBypass fb, int offset, String string,
                AttributeSet attr) throws BadLocationException {

            // Text is upper-cased before it goes through the bypass, so the document only ever
            // receives the converted characters.
            super.insertString(fb, offset, string.toUpperCase(), attr);
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length,
                String text, AttributeSet attrs) throws BadLocationException {

            // Replacements are converted the same way, which covers pasting over a selection as
            // well as typing.
            super.replace(fb, offset, length, text.toUpperCase(), attrs);
        }
    }

    // Variables declaration
    private JButton bok;
    /**
     * Cancel button. Its handler only disposes the frame.
     */
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel7;
    private JLabel jLabel8;
    /**
     * Holds the product picture from showProduk, or no icon when the product is not found.
     */
    private JLabel jlimage;
    /**
     * Shows the barcode passed to the constructor. It is sent back unchanged on OK.
     */
    private JLabel lbarcode;
    /**
     * Product name label. Its emptiness is the only check OK makes before saving.
     */
    private JLabel lproduk;
    /**
     * Product ID label. Its text is the code looked up after each keystroke and sent back on OK.
     */
    private JLabel tidproduk;
    /**
     * The only editable field in the window, holding the new quantity.
     */
    private JFormattedTextField tjumlah;
    // End of variables declaration
}
