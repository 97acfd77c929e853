/*
 * Builds a Swing internal frame for entering or editing one product's price adjustment for a sales
 * group: a markup added to the product's selling price and a minus discount taken off its
 * discount, stored in the grouphargaproduk table. The product is chosen by typing its id or a
 * barcode. Each key release looks it up through GlobalFunction and refreshes the name, price and
 * discount labels, and typing in the markup or minus-discount field recomputes the derived sales
 * price and sales discount labels. The group combo is filled from groupsales, and its selection
 * sets the group name label, which saving also uses to check that the group exists. Saving inserts
 * a new row after a duplicate check, or, when isedit is true, updates the row whose idx setIDText
 * loaded. isedit and Finduk are public and start as false and null, so edit mode and refreshing a
 * parent list depend on whoever opens the frame.
 */
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

public class FRTambahHargaGroup extends javax.swing.JInternalFrame {

    /**
     * Chooses UPDATE instead of INSERT when saving, and also makes the frame close itself after a
     * successful save.
     */
    public boolean isedit;
    /**
     * Optional list frame; when it is not null its showData is called after each save so the list
     * shows the new or changed row.
     */
    public FRListGroupHargaSales Finduk;
    KoneksiDB koneksi;
    GlobalFunction gf;
    /**
     * Primary key of the row loaded by setIDText; only the UPDATE branch of the save handler reads
     * it.
     */
    long idxedit;

    /**
     * Default-locale number format shared by the markup and minus-discount fields, so both accept
     * and display numbers the same way.
     */
    NumberFormat moneyformat = NumberFormat.getNumberInstance();

    /**
     * The order matters: makeblank needs the widgets from initComponents, and filling the combo
     * fires cidgroupItemStateChanged, which calls gf, so gf must already be set.
     */
    public FRTambahHargaGroup() {
        super("Document testing", // document-name
                true, // resizable
                true, // closable
                true, // maximizable
                true);// iconifiable
        koneksi = new KoneksiDB();
        gf = new GlobalFunction();
        initComponents();
        isedit = false;
        Finduk = null;
        makeblank();
    }

    // Escapes single quotes for use inside an SQL string literal
    private static String escapeSQL(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Resets every input and derived label to its empty state and reloads the group list. The
     * combo's placeholder items from initComponents are replaced here.
     */
    private void makeblank() {
        tid.setText("");
        tbarcode.setText("");
        lnamagroup.setText("");
        lnamaproduk.setText("");
        lhargajual.setText("");
        tmharga.setText("0");
        lhargasales.setText("");
        // Markup and minus discount start at "0" rather than empty, so the derived labels can
        // parse them as soon as a product is chosen.
        tdiskon.setText("0");
        ldiskon.setText("");
        ldiskonsales.setText("");

        String st = "SELECT idgroup FROM groupsales ORDER BY idgroup";
        ResultSet rs = koneksi.SelectSQL(st);
        // Removing the items and then adding the first group fires item events that run
        // cidgroupItemStateChanged, which sets lnamagroup for the first group. If groupsales is
        // empty, nothing is selected and lnamagroup stays "".
        cidgroup.removeAllItems();
        // If an SQLException occurs while reading, the combo keeps whatever groups were added
        // before the error.
        try {
            while (rs.next()) {
                cidgroup.addItem(rs.getString(1));
            }
        } catch (SQLException se) {
        }
    }

    /**
     * Loads an existing row for editing. A non-numeric idx throws NumberFormatException from
     * Long.valueOf before any query runs. This method sets only idxedit, so the save handler uses
     * it only when isedit has been set to true separately.
     */
    public void setIDText(String idx) {
        idxedit = Long.valueOf(idx);
        String st = "SELECT * FROM grouphargaproduk WHERE idx=" + idxedit;
        ResultSet rs = koneksi.SelectSQL(st);
        try {
            // Moving to the last row and reading getRow tells whether the query returned any row;
            // 0 means no match, and then the form stays unchanged.
            rs.last();
            if (rs.getRow() > 0) {
                cidgroup.addItem(rs.getString("idgroup"));
                cidgroup.setSelectedIndex(cidgroup.getItemCount() - 1);
                cidgroup.removeItemAt(cidgroup.getItemCount() - 1);
                // Locks the group combo, the barcode field and the product id field, so an edit
                // can change only markup and minus discount, which are the only columns the UPDATE
                // in jButton1ActionPerformed sets.
                cidgroup.setEnabled(false);


                tbarcode.setEditable(false);

                tid.setText(rs.getString("idproduk"));
                tid.setEditable(false);
                // showProduk resets markup and minus discount to "0", so the stored values must be
                // written after this call, not before.
                showProduk(tid.getText());

                tmharga.setText(rs.getString("markup"));
                tdiskon.setText(rs.getString("minusdiskon"));
                // Recomputes both derived labels from the stored markup and minus discount that
                // were just loaded.
                showHargaSales();
                showDiskonSales();
            }
        } catch (SQLException sE) {
        }
    }

    /**
     * Text formatter whose document filter turns typed and pasted text into upper case. It is
     * attached to the product id field.
     */
    private static final class FormattedTextComp extends DefaultFormatter {

        @Override
        protected DocumentFilter getDocumentFilter() {
            return new UpperCaseFilter();
        }
    }

    /**
     * Upper-cases text on both insert and replace, so typing and pasting both end in upper case.
     */
    private static final class UpperCaseFilter extends DocumentFilter {

        @Override
        public void insertString(DocumentFilter.FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
            super.insertString(fb, offset, string.toUpperCase(), attr);
        }

        @Override
        public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
            super.replace(fb, offset, length, text.toUpperCase(), attrs);
        }
    }

    /**
     * Creates the widgets, connects their listeners to the handler methods below and lays them out
     * with GroupLayout. pack sizes the frame to the preferred layout at the end.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        // The product id field uses the upper-casing formatter, so ids always reach the queries in
        // upper case.
        tid = new JFormattedTextField(new FormattedTextComp());
        jLabel3 = new JLabel();
        cidgroup = new JComboBox();
        lnamagroup = new JLabel();
        jLabel5 = new JLabel();
        lnamaproduk = new JLabel();
        jPanel1 = new JPanel();
        jLabel7 = new JLabel();
        lhargajual = new JLabel();
        jLabel9 = new JLabel();
        // Markup and minus discount are formatted fields backed by moneyformat. Their live
        // recalculation is driven by the key-release listeners, not by value commits.
        tmharga = new JFormattedTextField(moneyformat);
        jLabel10 = new JLabel();
        lhargasales = new JLabel();
        jPanel2 = new JPanel();
        jLabel12 = new JLabel();
        ldiskon = new JLabel();
        jLabel14 = new JLabel();
        tdiskon = new JFormattedTextField(moneyformat);
        jLabel15 = new JLabel();
        ldiskonsales = new JLabel();
        tbarcode = new JTextField();
        jLabel6 = new JLabel();

        setTitle("Tambah Harga Group");

        jLabel1.setText("ID Group");

        jLabel2.setText("Nama Group");

        jButton1.setText("Simpan");
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Tutup");
        jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        tid.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tidActionPerformed(evt);
            }
        });
        // Each key release in the product id field reloads the product, so the labels follow every
        // keystroke.
        tid.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                tidKeyReleased(evt);
            }
        });

        jLabel3.setText("ID Produk");

        // Placeholder items; makeblank replaces them with the group ids from the database.
        cidgroup.setModel(new DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // The item listener keeps the group name label in step with the selection. The action
        // listener goes to an empty handler.
        cidgroup.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                cidgroupItemStateChanged(evt);
            }
        });
        cidgroup.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                cidgroupActionPerformed(evt);
            }
        });

        lnamagroup.setText("Nama Group");

        jLabel5.setText("Nama Produk");

        lnamaproduk.setText("Nama Group");

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel7.setText("Harga Jual");

        lhargajual.setText("Nama Group");

        jLabel9.setText("Markup Harga");

        tmharga.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tmhargaActionPerformed(evt);
            }
        });
        tmharga.addInputMethodListener(new InputMethodListener() {

            public void caretPositionChanged(InputMethodEvent evt) {
            }

            public void inputMethodTextChanged(InputMethodEvent evt) {
                tmhargaInputMethodTextChanged(evt);
            }
        });
        tmharga.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                tmhargaPropertyChange(evt);
            }
        });
        // Recomputes the sales price on each key release in the markup field.
        tmharga.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                tmhargaKeyReleased(evt);
            }
        });

        jLabel10.setText("Harga Jual Sales");

        lhargasales.setText("Nama Group");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel7).addComponent(jLabel9).addComponent(jLabel10)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addComponent(lhargasales).addGap(42, 42, 42)).addComponent(tmharga, GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE).addGroup(jPanel1Layout.createSequentialGroup().addComponent(lhargajual).addGap(42, 42, 42))).addContainerGap()));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel7).addComponent(lhargajual)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel9).addComponent(tmharga, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel10).addComponent(lhargasales)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel12.setText("Diskon");

        ldiskon.setText("Nama Group");

        jLabel14.setText("Minus Diskon");

        tdiskon.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tdiskonActionPerformed(evt);
            }
        });
        tdiskon.addInputMethodListener(new InputMethodListener() {

            public void caretPositionChanged(InputMethodEvent evt) {
            }

            public void inputMethodTextChanged(InputMethodEvent evt) {
                tdiskonInputMethodTextChanged(evt);
            }
        });
        tdiskon.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                tdiskonPropertyChange(evt);
            }
        });
        // Recomputes the sales discount on each key release in the minus-discount field.
        tdiskon.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                tdiskonKeyReleased(evt);
            }
        });

        jLabel15.setText("Diskon Sales");

        ldiskonsales.setText("Nama Group");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel12).addComponent(jLabel14).addComponent(jLabel15)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addComponent(ldiskonsales).addGap(42, 42, 42)).addComponent(tdiskon, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE).addGroup(jPanel2Layout.createSequentialGroup().addComponent(ldiskon).addGap(42, 42, 42))).addContainerGap()));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel12).addComponent(ldiskon)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel14).addComponent(tdiskon, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel15).addComponent(ldiskonsales)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        tbarcode.setText("jTextField1");
        tbarcode.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tbarcodeActionPerformed(evt);
            }
        });
        // Barcode lookup also runs on each key release, filling the product id from the barcode as
        // the user types or scans.
        tbarcode.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                tbarcodeKeyReleased(evt);
            }
        });

        jLabel6.setText("Barcode");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(20, 20, 20).addComponent(jButton1).addGap(37, 37, 37).addComponent(jButton2)).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel1).addComponent(jLabel3).addComponent(jLabel5).addComponent(jLabel2).addComponent(jLabel6)).addGap(31, 31, 31).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lnamaproduk).addComponent(lnamagroup).addComponent(cidgroup, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE).addComponent(tid, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE).addComponent(tbarcode, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE))).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap(32, Short.MAX_VALUE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel2).addGap(12, 12, 12).addComponent(jLabel6).addGap(18, 18, 18).addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)).addGroup(layout.createSequentialGroup().addGap(98, 98, 98).addComponent(jLabel5)).addGroup(layout.createSequentialGroup().addComponent(cidgroup, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lnamagroup).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tbarcode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tid, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lnamaproduk))).addGap(18, 18, 18).addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButton1).addComponent(jButton2)).addContainerGap(50, Short.MAX_VALUE)));

        pack();
    }

    private void tidActionPerformed(ActionEvent evt) {
    }

    /**
     * Save handler. It checks the input in order (known group, product id filled in, sales
     * discount not negative) and stops at the first failure with a message. It then builds an
     * INSERT or an UPDATE, runs it, resets the form and refreshes the parent list.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        // An empty group name label means cidgroupItemStateChanged found no name for the selected
        // group, or no group is selected.
        int i=lnamagroup.getText().compareTo("");
        if (i==0){
            JOptionPane.showMessageDialog(new JFrame(), "ID Group tidak terdaftar", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        i=tid.getText().compareTo("");
        if (i==0){
            JOptionPane.showMessageDialog(new JFrame(), "ID Produk Belum diisi", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The check reads the first character of the computed sales-discount label. For example, a
        // 5% discount minus 7.5 shows "-2.5%", which starts with "-" and is rejected.
        if (ldiskonsales.getText().substring(0, 1).compareTo("-")==0){
            JOptionPane.showMessageDialog(new JFrame(), "Diskon Sales tidak dapat minus", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        String st;
        if (isedit == false) {
            // For a new entry, a row with the same group and product must not already exist; a
            // match shows a message and stops before inserting.
            st = "SELECT idx FROM grouphargaproduk WHERE idgroup='"+escapeSQL(cidgroup.getSelectedItem())+"' AND idproduk='"+escapeSQL(tid.getText())+"'";
            ResultSet rs = koneksi.SelectSQL(st);
            try {
                rs.last();
                if (rs.getRow()>0){
                    JOptionPane.showMessageDialog(new JFrame(), "Data untuk IDGroup = "+cidgroup.getSelectedItem()+", IDProduk = "+tid.getText()+" Sudah ada sebelumnya !", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            } catch (SQLException se) {
            }
            // Text values are escaped with escapeSQL and numeric fields go through gf.toNumSQL
            // before they are joined into the statement. The group comes from the combo selection.
            st = "INSERT INTO grouphargaproduk (idproduk,markup,minusdiskon,idgroup) VALUES ('" + escapeSQL(tid.getText()) + "'," + gf.toNumSQL(tmharga.getText()) + "," + gf.toNumSQL(tdiskon.getText()) + ",'"+escapeSQL(cidgroup.getSelectedItem())+"')";
        } else {
            // An edit changes only markup and minus discount of the row with key idxedit. The
            // group and product stay as they were loaded.
            st = "UPDATE grouphargaproduk SET markup=" + gf.toNumSQL(tmharga.getText()) + ",minusdiskon=" + gf.toNumSQL(tdiskon.getText()) + " WHERE idx=" + idxedit;
        }
        koneksi.RunSQL(st);
        JOptionPane.showMessageDialog(new JFrame(), "Data Tersimpan ", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
        // The form is cleared after every successful save, so in add mode the next entry starts
        // blank.
        makeblank();
        if (Finduk != null) {
            Finduk.showData();
        }
        // In edit mode the frame closes after saving. In add mode it stays open for further
        // entries.
        if (isedit == true) {
            dispose();
        }
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void tmhargaActionPerformed(ActionEvent evt) {
    }

    private void tmhargaInputMethodTextChanged(InputMethodEvent evt) {
    }

    private void tmhargaPropertyChange(PropertyChangeEvent evt) {
    }

    private void tdiskonActionPerformed(ActionEvent evt) {
    }

    private void tdiskonInputMethodTextChanged(InputMethodEvent evt) {
    }

    private void tdiskonPropertyChange(PropertyChangeEvent evt) {
    }

    private void cidgroupActionPerformed(ActionEvent evt) {
    }

    private void tbarcodeActionPerformed(ActionEvent evt) {
    }

    /**
     * Looks up the product id for the barcode typed so far. With no match, the id is cleared and
     * the price and discount labels are set to "0". With a match, the id field is filled and the
     * product is loaded the same way as typing the id directly.
     */
    private void tbarcodeKeyReleased(KeyEvent evt) {
        String kodeproduk = "";
        kodeproduk=gf.getIDProdukBarcode(tbarcode.getText());
        if (kodeproduk.compareTo("")==0) {
            lhargajual.setText("0");
            ldiskon.setText("0");
            tid.setText("");
            return;
        }
        tid.setText(kodeproduk);
        showProduk(tid.getText());
    }

    private void tidKeyReleased(KeyEvent evt) {
        showProduk(tid.getText());
    }

    /**
     * Runs for both the deselect and select events of a change, reading the current selection each
     * time. With no selection, String.valueOf gives the text "null", and the name label is
     * cleared. An empty label here blocks saving.
     */
    private void cidgroupItemStateChanged(ItemEvent evt) {
        String idgroup=String.valueOf(cidgroup.getSelectedItem());
        if (idgroup.compareTo("null")==0){
            lnamagroup.setText("");
        }else{
            String namagroupsales=gf.getNamaGroupSales(idgroup);
            lnamagroup.setText(namagroupsales);
        }

    }

    private void tmhargaKeyReleased(KeyEvent evt) {
        showHargaSales();
    }

    private void tdiskonKeyReleased(KeyEvent evt) {
        showDiskonSales();
    }

    /**
     * Fills the product name, price and discount labels from gf (price and discount are fetched
     * with 1d as the second argument). It then resets markup and minus discount to 0 and
     * recomputes both derived labels, so choosing a different product discards adjustments already
     * entered.
     */
    private void showProduk(String kodeproduk) {
        lnamaproduk.setText(gf.getNamaProduk(kodeproduk));

        Double harga = gf.getHargaSatuan(kodeproduk, 1d);
        lhargajual.setText(String.valueOf(harga));

        Double diskon = gf.getDiskon(kodeproduk, 1d);
        ldiskon.setText(String.valueOf(diskon));

        tmharga.setText("0");
        tdiskon.setText("0");
        showHargaSales();
        showDiskonSales();
    }

    /**
     * The sales discount is the product discount minus the minus discount, and it keeps the "%"
     * suffix when the discount label has one. Example: "10.0%" and 2.5 give "7.5%"; "5000.0" and 0
     * give "5000.0". Any parse failure, such as an empty label, shows "0".
     */
    private void showDiskonSales() {
        try {
            // The "%" sign is removed only for parsing; the check below decides whether to put it
            // back.
            Double diskon=Double.valueOf(ldiskon.getText().replace("%", ""));
            Double minusdiskon=Double.valueOf(gf.toNumSQL(tdiskon.getText()));
            diskon=diskon-minusdiskon;
            String persenbukan=ldiskon.getText().substring(ldiskon.getText().length()-1);
            if (persenbukan.compareTo("%")!=0){
                persenbukan="";
            }
            ldiskonsales.setText(String.valueOf(diskon)+persenbukan);
        } catch (Exception e) {
            ldiskonsales.setText("0");
        }
    }

    /**
     * The sales price is the selling price plus the markup. Example: "15000.0" plus 2000 gives
     * "17000.0". If either value cannot be parsed, for example while the price label is empty, the
     * label shows "0".
     */
    private void showHargaSales() {
        try {
            Double harga=Double.valueOf(lhargajual.getText());
            Double markup=Double.valueOf(gf.toNumSQL(tmharga.getText()));
            harga=harga+markup;
            lhargasales.setText(String.valueOf(harga));
        } catch (Exception se) {
            lhargasales.setText("0");
        }
    }

    public static void main(String[] args) {
        // Queues an empty task on the event thread, so starting this class directly creates no
        // window.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
            }
        });
    }
    private JButton jButton1;
    private JButton jButton2;
    private JComboBox cidgroup;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel12;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * The four labels from ldiskon to lhargasales hold computed numbers as text; showHargaSales,
     * showDiskonSales and the save check parse them back from these labels.
     */
    private JLabel ldiskon;
    private JLabel ldiskonsales;
    private JLabel lhargajual;
    private JLabel lhargasales;
    /**
     * Holds the group name. Its emptiness serves as the check that a valid group is chosen.
     */
    private JLabel lnamagroup;
    private JLabel lnamaproduk;
    private JTextField tbarcode;
    private JFormattedTextField tdiskon;
    private JFormattedTextField tid;
    private JFormattedTextField tmharga;

    // End of variables declaration
}
