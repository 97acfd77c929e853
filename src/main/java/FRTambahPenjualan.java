/*
 * Internal frame for entering, editing, viewing and printing one transaction made of product rows
 * for a customer, stored as one penjualanproduk record per row under a shared nonota. The entry
 * strip (product code, quantity, unit, price, discount) is priced by showProduk and showTotal and
 * checked against stock. bokActionPerformed then appends it to theRows, the list behind
 * LocalTableModel, and showGrandTotal recomputes the grand total, global discount and kembali.
 * bSimpanActionPerformed validates the header, deletes the stored rows of the same nonota when
 * isedit is set, inserts every table row, prints, and clears the form through makeblank. A
 * KeyEventDispatcher registered in the constructor provides function-key shortcuts while akuaktif
 * is true and is removed when the frame closes.
 */
import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

/**
 * Every handler shares the state held in these fields. theRows is the only row store, and prices,
 * discounts and totals are kept as text in the form's fields, which are parsed back through
 * toNumSQL whenever a number is needed, so the displayed text decides what is computed and saved.
 */
public class FRTambahPenjualan extends JInternalFrame {

    private DateFormat TglFormat;
    /**
     * Set as the content pane of this frame; the row editor, product search and debt payment
     * frames opened from here are added to it, so they appear inside this window.
     */
    JDesktopPane desktop;
    /**
     * True when the form rewrites an existing nonota. bSimpanActionPerformed then skips the
     * duplicate-number and outstanding-debt checks, deletes the stored rows before inserting, and
     * disposes the frame afterwards; DoEditBaris also adds the table quantity back into its stock
     * figure.
     */
    public boolean isedit;
    /**
     * When true, setIDText hides the entry strip and relabels bSimpan, F5 and double-click row
     * editing are blocked, and bSimpanActionPerformed skips every database write and goes straight
     * to printing.
     */
    public boolean readOnly = false;
    /**
     * Optional list frame whose showData is called after a save or print so it refreshes; when it
     * is null no refresh is attempted.
     */
    public FRListPenjualanProduk Finduk;
    /**
     * Rows in model order. Each change goes through AddRow, EditRow, UpdatePriceRow or removeRow,
     * which also fire the matching table event so the JTable redraws.
     */
    private List<Baris> theRows;
    /**
     * Stored as the operator of every inserted row and passed to getHakUser in LockUpData.
     */
    public String NAMAOPERATOR;
    private LocalTableModel theTableModel;
    private AbstractAction theRemoveRowAction;
    /**
     * Gates the application-wide key dispatcher: set when this frame is activated, cleared when it
     * is deactivated or closed, so shortcuts only act on this frame while it is the active one.
     */
    private boolean akuaktif = true;
    /**
     * Unit that the price in tsatuan currently refers to; csatuanItemStateChanged converts the
     * price from this unit to the newly chosen one and then updates it, and showProduk resets it.
     */
    private String satsebelum = "";
    /**
     * Kept so formInternalFrameClosed can remove exactly this dispatcher instance from the
     * KeyboardFocusManager.
     */
    private KeyEventDispatcher dispatcher;
    /**
     * Database access for every query, delete and insert made by this form.
     */
    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
     Font font;
      /**
       * Default-locale number format shared by the quantity, price, discount and money fields;
       * their text goes through toNumSQL before being parsed as a Double.
       */
      NumberFormat moneyformat = NumberFormat.getNumberInstance();

    /**
     * Read-only eight-column view over theRows. Every getValueAt call in this class relies on this
     * column order: 0 ID Produk, 1 Barcode, 2 Nama Produk, 3 Jumlah, 4 Satuan, 5 Hrg Satuan, 6
     * Diskon, 7 SubTotal.
     */
    private class LocalTableModel extends AbstractTableModel {

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return "ID Produk";
                case 1:
                    return "Barcode";
                case 2:
                    return "Nama Produk";
                case 3:
                    return "Jumlah";
                case 4:
                    return "Satuan";
                case 5:
                    return "Hrg Satuan";
                case 6:
                    return "Diskon";
                case 7:
                    return "SubTotal";
            }
            return "";
        }

        /**
         * Numeric columns report Double, so JTable uses its number renderer and the row sorter
         * compares them as numbers; the (Double) casts throughout the class depend on these cells
         * holding Double values.
         */
        @Override
        public Class getColumnClass(int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return String.class;
                case 1:
                    return String.class;
                case 2:
                    return String.class;
                case 3:
                    return Double.class;
                case 4:
                    return String.class;
                case 5:
                    return Double.class;
                case 6:
                    return Double.class;
                case 7:
                    return Double.class;
            }
            return String.class;
        }

        /**
         * No cell is edited in place; a row is changed only through EditDataJual and the dialog it
         * opens, or replaced by repricing.
         */
        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return false;
        }

        @Override
        public int getRowCount() {
            return theRows.size();
        }

        @Override
        public int getColumnCount() {
            return 8;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Baris row = theRows.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return row.getFirstField();
                case 1:
                    return row.getField7();
                case 2:
                    return row.getSecondField();
                case 3:
                    return row.getThirdField();
                case 4:
                    return row.getSatuanField();
                case 5:
                    return row.getFourthField();
                case 6:
                    return row.getField5();
                case 7:
                    return row.getField6();
            }
            return "";
        }
    }

    /**
     * One table row. The constructor takes the barcode seventh and the unit text last, while the
     * table shows them in columns 1 and 4, so arguments must follow the constructor order rather
     * than the column order.
     */
    private class Baris {

        private String theFirstField;
        private String theSecondField;
        private Double jumlah;
        private Double satuan;
        private Double diskon;
        private Double stotal;
        private String barcode;
        private String satv;

        public Baris(String firstIn, String secondIn, Double jumlahIn,
                Double satuanIn, Double diskonIn, Double stotalIn, String barcodeIn,String satvIn) {
            theFirstField = firstIn;
            theSecondField = secondIn;
            jumlah = jumlahIn;
            satuan = satuanIn;
            diskon = diskonIn;
            stotal = stotalIn;
            barcode = barcodeIn;
            satv=satvIn;
        }

        /**
         * Replaces the unit price and discount and recomputes stotal from the stored jumlah; with
         * ispersen the discount is a percent of jumlah × satuan. Example: jumlah 2, sat 5000, disk
         * 10 with ispersen gives diskon 1000 and stotal 9000; without ispersen diskon is 10 and
         * stotal 9990.
         */
        public void setSatuanAndDiskon(Double sat, Double disk, boolean ispersen) {
            satuan = sat;
            if (ispersen) {
                diskon = jumlah * satuan * disk / 100;
            } else {
                diskon = disk;
            }
            stotal = jumlah * satuan - diskon;
        }

        public String getFirstField() {
            return theFirstField;
        }

        public String getSecondField() {
            return theSecondField;
        }

        /**
         * Value shown in the Jumlah column; CekAndUpdateHargaGrosir adds these up across rows of
         * the same product to choose a price tier.
         */
        public Double getThirdField() {
            return jumlah;
        }
        
        public String getSatuanField() {
            return satv;
        }
        public Double getFourthField() {
            return satuan;
        }

        public Double getField5() {
            return diskon;
        }

        public Double getField6() {
            return stotal;
        }
        public String getField7() {
            return barcode;
        }
    }

    /**
     * Builds the form for operator namaop and keeps mygf in gf. The order of steps matters: the
     * content pane is replaced before initComponents lays it out, theRows and the model exist
     * before makeblank clears rows, and gf is set before makeblank refills ckodesup, because that
     * refill fires ckodesupItemStateChanged, which calls gf.
     */
    public FRTambahPenjualan(String namaop, GlobalFunction mygf) {
        // The title given here is replaced by setTitle inside initComponents.
        super("Document testing",
                true, //resizable
                true, //closable
                true, //maximizable
                true);//iconifiable
        NAMAOPERATOR = namaop;
        desktop = new JDesktopPane();
        // A JDesktopPane as content pane is what lets child internal frames be added to this frame
        // through desktop.add.
        setContentPane(desktop);

        initComponents();
        // These start hidden; bf2 is reached only through the F2 shortcut, and showGrandTotal
        // keeps the due-date label and chooser hidden.
        ljatuhtem.setVisible(false);
        jdatetempo.setVisible(false);
        bf2.setVisible(false);
         // Loads the down.png classpath resource as the icon of bok.
         ImageIcon ICON_DOWN = new ImageIcon(getClass().getResource("/down.png"));
         bok.setIcon(ICON_DOWN);
        
        // theRows must exist before the model is installed, since getRowCount reads its size.
        theRows = new LinkedList<Baris>();
        theTableModel = new LocalTableModel();
        jTable1.setModel(theTableModel);
        bbayarhutang.setVisible(false);
        ccarabayar.setVisible(false);
        jLabel24.setVisible(false);
        gf = mygf;
        isedit = false;
        Finduk = null;
        makeblank();
        // Replaces the placeholder items with every idcarabayar whose isjual is 1; an SQLException
        // leaves whatever items were added before it.
        ccarabayar.removeAllItems();
        String st = "SELECT idcarabayar from carabayar WHERE isjual=1 ORDER BY idcarabayar ";
        ResultSet rs = koneksi.SelectSQL(st);
        try {
            while (rs.next()) {
                ccarabayar.addItem(rs.getString(1));
            }
        } catch (SQLException se) {
        }
        
        // Both dates default to today; jdatetempo stays hidden, but its date is still written into
        // every inserted row.
        jDateChooser1.setDate( new Date());
        jdatetempo.setDate( new Date());
        // Enables the customer combo and enables the date chooser only when getHakUser grants lti
        // to this operator.
        LockUpData(false);
                  // Registered with the global KeyboardFocusManager, so it sees key presses
                  // anywhere in the application; akuaktif limits it to the time this frame is
                  // active, and returning false lets every key continue to the focused component
                  // as well.
                  KeyboardFocusManager.getCurrentKeyboardFocusManager().
                addKeyEventDispatcher(dispatcher = new KeyEventDispatcher() {
                    @Override
                    public boolean dispatchKeyEvent(KeyEvent e) {
                        if (e.getID() == KeyEvent.KEY_PRESSED) {
                            if (e.getKeyCode() == KeyEvent.VK_F2 && akuaktif) {
                                // F2 opens the product search by calling the hidden bf2 button's
                                // handler directly.
                                ActionEvent newae1 = new ActionEvent(bf2, ActionEvent.ACTION_PERFORMED, "DUMMY");
                                bf2ActionPerformed(newae1);
                            } else if (e.getKeyCode() == KeyEvent.VK_F3 && akuaktif) {
                                // F3, F7 and F11 only move focus, to the note field, the payment
                                // method combo and the money field.
                                tcatatan.requestFocus();
                            } else if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F7 && akuaktif) {
                                ccarabayar.requestFocus();
                            } else if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F5 && akuaktif && !readOnly) {
                                EditDataJual();
                            } else if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F11 && akuaktif) {
                                tuang.requestFocus();
                             } else if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F12 && akuaktif) {
                                 // F12 runs the save handler, which in read-only mode only prints.
                                 ActionEvent newae1 = new ActionEvent(bSimpan, ActionEvent.ACTION_PERFORMED, "DUMMY");
                                 bSimpanActionPerformed(newae1);
                             }
                        }
                        return false;
                    }
            });
    }

    /**
     * Applies an edit to the row at model index posisi after a zero-total check and a stock check;
     * jumlahlalu is the row's previous quantity. Stock left = stock figure − new converted
     * quantity − quantity already in the table + previous converted quantity. Example without
     * isedit: stock 10, table 4, a row changed from 2 to 5 gives 10 − 5 − 4 + 2 = 3, accepted;
     * changing it to 9 gives −1 and is refused with a message.
     */
    public void DoEditBaris(int posisi, String kodeproduk, String barcode, String namaproduk, double jumlah, double hargasat, double diskon,
            double total, double jumlahlalu,String satv) {

        // A zero total is refused outright and focus returns to the price field.
        if (total == 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Total tidak dapat Nol", "Konfirmasi",
                    JOptionPane.INFORMATION_MESSAGE);
            tsatuan.requestFocus();
            return;
        }
        boolean min=false;
        if (jumlah < 0) {
            min=true;
            jumlah=0-jumlah;
        }
        if (min) jumlah =0-jumlah;
        String idprodukbeli = kodeproduk;
        // The new and the previous quantity are both converted from the row unit satv to the
        // product's unit satu before they are compared with the stock figure.
        String satu=gf.getSatuan(kodeproduk);
        double jumlahu= gf.getKonversiSatuan(satv, jumlah, satu);
        double jumlahlaluU= gf.getKonversiSatuan(satv, jumlahlalu, satu);
         double stokTokoOnly = gf.getStokTokoOnly(idprodukbeli, gf.showdate("yyyy-MM-dd", jDateChooser1.getDate()));
        double tmpstok = stokTokoOnly;
        // Quantity of this product across all table rows, read from columns 0, 3 and 4 of the
        // table.
        Double stokpadatable = gf.getJumlahProdukTable(jTable1, kodeproduk, 0, 3, 4);
        // When isedit, the table quantity is added once, cancelling the subtraction below, so only
        // the change from jumlahlalu to jumlah counts: stock 10, row from 2 to 5 gives 10 − 5 + 2
        // = 7.
        if (isedit) {
            tmpstok = tmpstok + stokpadatable;
        }

        tmpstok = tmpstok - jumlahu - stokpadatable+jumlahlaluU;
        if (tmpstok < 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Maaf, Stok Toko : " + tkodeproduk.getText() + " hanya "
                    + stokTokoOnly + " " + gf.getSatuan(tkodeproduk.getText()),
                    "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The row is replaced only after both checks pass, and the grand total is refreshed
        // afterwards.
        EditRow(posisi, kodeproduk, barcode, namaproduk, jumlah, hargasat, diskon, total,satv);
        showGrandTotal();
    }

    /**
     * Opens FREditBarisJual for the selected row with its current values. Cells are read with the
     * view index, while the model index from convertRowIndexToModel is passed on, because the
     * table is sortable and theRows is in model order.
     */
    private void EditDataJual() {
        int baris = jTable1.getSelectedRow();
        if (baris == -1) {
            return;
        }
        String kodeproduk = (String) jTable1.getValueAt(baris, 0);
        String barcode = (String) jTable1.getValueAt(baris, 1);
        // A row with an empty id is not edited.
        if (kodeproduk.isEmpty()) {
            return;
        }
        String namaproduk = (String) jTable1.getValueAt(baris, 2);
        Double jum = (Double) jTable1.getValueAt(baris, 3);
        String satv = (String) jTable1.getValueAt(baris, 4);
        Double hargasat = (Double) jTable1.getValueAt(baris, 5);
        Double diskon = (Double) jTable1.getValueAt(baris, 6);
        // The product's total quantity in the table goes to the dialog alongside the row's own
        // quantity.
        double jumlahpadatable = gf.getJumlahProdukTable(jTable1, kodeproduk, 0, 3, 4);
        // The customer shown in ckodesup is passed as text; a null selection would fail here.
        FREditBarisJual fredit = new FREditBarisJual(gf, this, jTable1.convertRowIndexToModel(baris), ckodesup.getSelectedItem().toString(), kodeproduk,
                barcode, namaproduk, jum, hargasat, diskon, jumlahpadatable,satv);
        Point pos = new Point(100, 200);
        fredit.setLocation(pos);
        fredit.setVisible(true);
        // The dialog is placed at a fixed point inside this frame's desktop and selected; a vetoed
        // selection is ignored.
        desktop.add(fredit);
        try {
            fredit.setSelected(true);
        } catch (PropertyVetoException e) {
        }
    }

    private void validateSelection() {
        theRemoveRowAction.setEnabled(jTable1.getSelectedRow() != -1);
    }

    /**
     * Replaces the row at a model index. Here barcode is the second parameter, unlike AddRow, and
     * it is passed on in the constructor's seventh position; fireTableDataChanged redraws every
     * row.
     */
    private void EditRow(int posidx, String kode, String barcode, String nama, Double jumlah, Double satuan, Double diskon,
            Double stotal,String satv) {

        theRows.set(posidx, new Baris(kode, nama, jumlah, satuan, diskon, stotal,barcode,satv));
        theTableModel.fireTableDataChanged();

    }

    /**
     * Appends to the end of theRows and reports only that one inserted index: with 3 rows the new
     * row is index 3.
     */
    private void AddRow(String kode, String nama, Double jumlah, Double satuan, Double diskon,
            Double stotal, String barcode,String satv) {
        int size = theRows.size();
        theRows.add(new Baris(kode, nama, jumlah, satuan, diskon, stotal,barcode,satv));
        theTableModel.fireTableRowsInserted(size, size);
    }

    /**
     * Reprices every row whose id equals kode exactly, case included, then reports all rows as
     * updated; an exception from that notification is printed instead of thrown.
     */
    private void UpdatePriceRow(String kode, Double satuan, Double diskon, boolean ispersen) {
        int size = theRows.size();
        for (int i = 0; i < size; i++) {
            if (kode.compareTo(theRows.get(i).getFirstField()) == 0) {
                theRows.get(i).setSatuanAndDiskon(satuan, diskon, ispersen);
            }
        }
        try {
            theTableModel.fireTableRowsUpdated(0, size - 1);
        } catch (Exception ee) {
            String msg = ee.getMessage();
            System.out.print(msg);
        }
    }

    /**
     * The count is read once and index 0 is removed that many times, so the loop does not skip
     * rows while the list shrinks.
     */
    private void removeAllRow() {
        int jumlah = jTable1.getRowCount();
        for (int i = 0; i < jumlah; i++) {
            removeRow(0);
        }
    }

    /**
     * Takes a model index; -1 means nothing is selected and is ignored. Afterwards the selection
     * moves to the same index or to the new last row, e.g. removing index 2 of 3 rows selects
     * index 1; once the list is empty nothing is selected.
     */
    private void removeRow(int baris) {
        int index = baris;
        if (index == -1) {
            return;
        }
        theRows.remove(index);
        theTableModel.fireTableRowsDeleted(index, index);
        index = Math.min(index, theRows.size() - 1);
        if (index >= 0) {
            jTable1.getSelectionModel().setSelectionInterval(index, index);
        }
    }

    /**
     * lock true disables both the customer combo and the date. lock false enables the customer
     * combo but keeps the date disabled unless getHakUser grants lti to the operator. It is called
     * with true once rows exist, because the rows were priced for the chosen customer's group.
     */
    void LockUpData(boolean lock) {
        ckodesup.setEnabled(!lock);
        if (!lock) {
            lock = !gf.getHakUser(NAMAOPERATOR, "lti");
        }
        jDateChooser1.setEnabled(!lock);
    }

    /**
     * Resets the form for a new entry: nonota back to AUTO, customer and unit lists reloaded,
     * inputs set to their defaults and every row removed. Refilling ckodesup fires
     * ckodesupItemStateChanged, so gf must already be set.
     */
    private void makeblank() {
        // AUTO makes bSimpanActionPerformed number the transaction with getNewLastNota.
        tfaktur.setText("AUTO");
        ckodesup.removeAllItems();
        String st = "SELECT idcustomer from customer ORDER BY idcustomer ";
        ResultSet rs = koneksi.SelectSQL(st);
        try {
            while (rs.next()) {
                ckodesup.addItem(rs.getString(1));
            }
        } catch (SQLException se) {
        }
        // Reloads the unit choices from satuanproduk; an SQLException leaves the items read so
        // far.
        st="SELECT satuan FROM satuanproduk ORDER BY satuan";
        rs = koneksi.SelectSQL(st);
        csatuan.removeAllItems();
        try {
            while (rs.next()) {
                csatuan.addItem(rs.getString(1));
            }
        } catch (SQLException se) {
        }
        tcatatan.setText("");
        // Quantity starts at 1 and price and discount at 0, the values bokActionPerformed also
        // restores after adding a row.
        tjumlah.setText("1");
        jdiskon.setText("0");
        tsatuan.setText("0");
        tdiskonglobal.setText("");
        tdiskonpersen.setText("");
        tuang.setText("");
        tkembali.setText("");
        tgrandtotal.setText("");
        tgrandtotal1.setText("");
        // Totals fields are emptied here but are not recomputed until showGrandTotal next runs.
        removeAllRow();
    }

    /**
     * Loads the stored transaction id into the form. readOnly is read at the start, so it must be
     * set before this call. Header values come from the last matching row, because
     * bSimpanActionPerformed writes the same header copy into every row; every row is then
     * reloaded into theRows through AddRow.
     */
    public void setIDText(String id) {
        tfaktur.setText(id);
        // The number can no longer be typed over, so a later save reuses it.
        tfaktur.setEditable(false);
        jLabel5.setVisible(!readOnly);
        jLabel7.setVisible(!readOnly);
        jLabel8.setVisible(!readOnly);
        jLabel9.setVisible(!readOnly);
        jLabel10.setVisible(!readOnly);
        jLabel12.setVisible(!readOnly);
        lpersen.setVisible(!readOnly);
        lpersen1.setVisible(!readOnly);
            lpersen2.setVisible(!readOnly);
            lpersen3.setVisible(!readOnly);
        tkodeproduk.setVisible(!readOnly);
        lproduk.setVisible(!readOnly);
        tjumlah.setVisible(!readOnly);
        csatuan.setVisible(!readOnly);
        ttotal.setVisible(!readOnly);
        jdiskon.setVisible(!readOnly);
        tsatuan.setVisible(!readOnly);
        bok.setVisible(!readOnly);
        jDateChooser1.setEnabled(!readOnly);
        tuang.setEditable(!readOnly);
        tdiskonglobal.setEditable(!readOnly);
        tdiskonpersen.setEditable(!readOnly);
        // In read-only mode the save button is relabelled, since its handler will only print.
        if (readOnly) {
            bSimpan.setText("Cetak");
        }
        String st = "SELECT * FROM penjualanproduk WHERE nonota='" + id + "' ORDER BY idx";
        ResultSet rs = koneksi.SelectSQL(st);
        try {
            // rs.last followed by getRow gives the row count; 0 leaves the form as it was.
            rs.last();
            if (rs.getRow() > 0) {
                // The stored customer is appended to the list even if already present, selected,
                // and locked.
                ckodesup.addItem(rs.getString("idcustomer"));
                ckodesup.setSelectedIndex(ckodesup.getItemCount() - 1);
                ckodesup.setEnabled(false);
                try {
                    // Dates are parsed as yyyy-MM-dd; if the first parse fails the due date is not
                    // attempted either, and the choosers keep their dates.
                    jDateChooser1.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(rs.getString("tanggal")));
                    jdatetempo.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(rs.getString("tgljatuhtempo")));
                    
                } catch (Exception ee) {
                }
                // The date stays locked for a loaded transaction whatever LockUpData allowed
                // before.
                jDateChooser1.setEnabled(false);
                tdiskonglobal.setText(rs.getString("diskonglobal"));
                tcatatan.setText(rs.getString("catatan"));
                tuang.setText(rs.getString("jumlahuang"));
                ccarabayar.setSelectedItem(rs.getString("carabayar"));
                // The debt payment button appears when the stored kembali is negative.
                bbayarhutang.setVisible(rs.getDouble("kembali") < 0);
                st = "SELECT * FROM penjualanproduk WHERE nonota='" + id + "'";
                ResultSet rssub = koneksi.SelectSQL(st);
                while (rssub.next()) {
                    String idproduk=rssub.getString("idproduk");
                    String satv=rssub.getString("satuanv");
                    // The name is looked up again from the id, while barcode and unit come from
                    // the stored row.
                    AddRow(idproduk, gf.getNamaProduk(idproduk),
                            rssub.getDouble("jumlah"), rssub.getDouble("hargasatuan"),
                            rssub.getDouble("diskonsatuan"),
                            rssub.getDouble("subtotal"), rssub.getString("barcode"),satv);
                }
                showGrandTotal();
            }
        } catch (SQLException e) {
        }
    }

    /**
     * Creates every control, wires each listener to a named handler method, and lays the controls
     * out with nested GroupLayouts inside jPanel4. Placeholder texts and combo items set here are
     * overwritten by the constructor, makeblank and setIDText.
     */
    private void initComponents() {

        jPanel4 = new JPanel();
        tgrandtotal1 = new JTextField();
        jLabel20 = new JLabel();
        lsupplier = new JLabel();
        ckodesup = new JComboBox<>();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        tfaktur = new JTextField();
        jLabel4 = new JLabel();
        jPanel2 = new JPanel();
        jLabel5 = new JLabel();
        // FormattedTextComp upper-cases every letter typed into the product code field.
        tkodeproduk = new JFormattedTextField(new FormattedTextComp());
        lproduk = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        // Quantity, money, discount and price fields all share moneyformat.
        tjumlah = new JFormattedTextField(moneyformat);
        jLabel9 = new JLabel();
        jLabel12 = new JLabel();
        bok = new JButton();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel3 = new JPanel();
        jLabel11 = new JLabel();
        tgrandtotal = new JTextField();
        tuang = new JFormattedTextField(moneyformat);
        jLabel13 = new JLabel();
        lkembali = new JLabel();
        tkembali = new JTextField();
        bSimpan = new JButton();
        jButton2 = new JButton();
        jLabel15 = new JLabel();
        tcatatan = new JTextField();
        jLabel14 = new JLabel();
        jLabel16 = new JLabel();
        tdiskonglobal = new JFormattedTextField(moneyformat);
        jLabel17 = new JLabel();
        tdiskonpersen = new JFormattedTextField(moneyformat);
        jLabel18 = new JLabel();
        bSimpan4 = new JButton();
        bbayarhutang = new JButton();
        ljatuhtem = new JLabel();
        jdatetempo = new JDateChooser();
        jLabel24 = new JLabel();
        ccarabayar = new JComboBox<>();
        jLabel10 = new JLabel();
        ttotal = new JLabel();
        tsatuan = new JFormattedTextField(moneyformat);
        jdiskon = new JFormattedTextField(moneyformat);
        lpersen = new JLabel();
        lpersen1 = new JLabel();
            lpersen2 = new JLabel();
            lpersen3 = new JLabel();
        jlimage = new JLabel();
            csatuan = new JComboBox<>();
            jLabel6 = new JLabel();
            ttujuan = new JFormattedTextField(new FormattedTextComp());
        jDateChooser1 = new JDateChooser();
        bf2 = new JButton();
        jLabel26 = new JLabel();
        tjumtotal = new JTextField();

        setTitle("Input Penjualan Produk");
        // Activation, deactivation and closing drive akuaktif and the removal of the key
        // dispatcher; the other events do nothing.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
                formInternalFrameClosed(evt);
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameActivated(InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
                formInternalFrameDeactivated(evt);
            }
        });

        tgrandtotal1.setEditable(false);
        tgrandtotal1.setFont(new Font("Arial", 1, 24));
        tgrandtotal1.setText("jTextField1");
        tgrandtotal1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tgrandtotal1ActionPerformed(evt);
            }
        });

        jLabel20.setFont(new Font("Arial", 1, 14));
        jLabel20.setText("Grand Total");

        lsupplier.setFont(new Font("Arial", 0, 12));
        lsupplier.setText("Kode Supplier");

        // Editable, so an id can be typed; if the name and phone lookups both come back blank, the
        // label becomes '-' and bSimpanActionPerformed refuses the entry.
        ckodesup.setEditable(true);
        ckodesup.setFont(new Font("Arial", 0, 12));
        // Placeholder items, replaced by makeblank.
        ckodesup.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        ckodesup.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                ckodesupItemStateChanged(evt);
            }
        });
        ckodesup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ckodesupActionPerformed(evt);
            }
        });
        ckodesup.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                ckodesupKeyPressed(evt);
            }
        });

        jLabel1.setFont(new Font("Arial", 0, 12));
        jLabel1.setText("ID Customer");

        jLabel2.setFont(new Font("Arial", 0, 12));
        jLabel2.setText("No Nota");

        tfaktur.setText("jTextField1");
        tfaktur.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tfakturKeyPressed(evt);
            }
        });

        jLabel4.setFont(new Font("Arial", 0, 12));
        jLabel4.setText("Tanggal");

        jPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel5.setFont(new Font("Arial", 0, 12));
        jLabel5.setText("IDProduk / Barcode [F2]");

        tkodeproduk.setFont(new Font("Arial", 0, 24));
        tkodeproduk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tkodeprodukActionPerformed(evt);
            }
        });
        tkodeproduk.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tkodeprodukFocusLost(evt);
            }
        });
        tkodeproduk.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tkodeprodukPropertyChange(evt);
            }
        });
        tkodeproduk.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tkodeprodukKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                tkodeprodukKeyReleased(evt);
            }
        });

        lproduk.setFont(new Font("Arial", 0, 12));
        lproduk.setText("Nama Produk");

        jLabel7.setFont(new Font("Arial", 0, 12));
        jLabel7.setText("Nama Produk");

        jLabel8.setFont(new Font("Arial", 0, 12));
        jLabel8.setText("Jumlah");

        tjumlah.setFont(new Font("Arial", 0, 18));
        tjumlah.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tjumlahPropertyChange(evt);
            }
        });
        tjumlah.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tjumlahKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                tjumlahKeyReleased(evt);
            }
        });

        jLabel9.setFont(new Font("Arial", 0, 12));
        jLabel9.setText("Harga Satuan");

        jLabel12.setFont(new Font("Arial", 0, 12));
        jLabel12.setText("Total");

        bok.setFont(new Font("Arial", 0, 12));
        bok.setText(" ");
        bok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bokActionPerformed(evt);
            }
        });

        jPanel1.setBorder(BorderFactory.createTitledBorder(null, "Data Penjualan ( [F5] untuk Edit )", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 0, 12)));

        // With the auto row sorter, view and model indices can differ after a header click, hence
        // the convertRowIndexToModel calls before theRows is touched.
        jTable1.setAutoCreateRowSorter(true);
        jTable1.setFont(new Font("Arial", 0, 12));
        // Placeholder model, replaced by LocalTableModel in the constructor.
        jTable1.setModel(new DefaultTableModel(
            new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},
            new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jLabel11.setFont(new Font("Arial", 1, 14));
        jLabel11.setText("Grand Total");

        tgrandtotal.setEditable(false);
        tgrandtotal.setFont(new Font("Arial", 1, 14));
        tgrandtotal.setText("jTextField1");
        tgrandtotal.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tgrandtotalPropertyChange(evt);
            }
        });

        tuang.setFont(new Font("Arial", 1, 18));
        tuang.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tuangActionPerformed(evt);
            }
        });
        tuang.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tuangPropertyChange(evt);
            }
        });
        tuang.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tuangKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                tuangKeyReleased(evt);
            }
        });

        jLabel13.setFont(new Font("Arial", 1, 14));
        jLabel13.setText("Jumlah Uang[F11]");

        lkembali.setFont(new Font("Arial", 1, 14));
        lkembali.setText("Kembali");

        tkembali.setEditable(false);
        tkembali.setFont(new Font("Arial", 1, 18));
        tkembali.setText("jTextField1");

        bSimpan.setFont(new Font("Arial", 0, 14));
        bSimpan.setText("Simpan dan Cetak[F12}");
        bSimpan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bSimpanActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Arial", 0, 14));
        jButton2.setText("Tutup");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel15.setFont(new Font("Arial", 0, 12));
        jLabel15.setText("Catatan [F3]");

        tcatatan.setFont(new Font("Arial", 0, 12));
        tcatatan.setText("jTextField1");

        jLabel14.setFont(new Font("Arial", 0, 12));
        jLabel14.setText("Diskon Global");

        jLabel16.setFont(new Font("Arial", 0, 12));
        jLabel16.setText("Rp");

        tdiskonglobal.setFont(new Font("Arial", 0, 12));
        tdiskonglobal.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tdiskonglobalPropertyChange(evt);
            }
        });
        tdiskonglobal.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                tdiskonglobalKeyReleased(evt);
            }
        });

        jLabel17.setFont(new Font("Arial", 0, 12));
        jLabel17.setText("=");

        tdiskonpersen.setFont(new Font("Arial", 0, 12));
        tdiskonpersen.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tdiskonpersenPropertyChange(evt);
            }
        });
        tdiskonpersen.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                tdiskonpersenKeyReleased(evt);
            }
        });

        jLabel18.setFont(new Font("Arial", 0, 12));
        jLabel18.setText("%");

        bSimpan4.setFont(new Font("Arial", 0, 12));
        bSimpan4.setText("Simpan");
        bSimpan4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bSimpan4ActionPerformed(evt);
            }
        });

        bbayarhutang.setFont(new Font("Arial", 0, 12));
        bbayarhutang.setText("Pembayaran Hutang");
        bbayarhutang.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bbayarhutangActionPerformed(evt);
            }
        });

        ljatuhtem.setFont(new Font("Arial", 0, 12));
        ljatuhtem.setText("Jatuh Tempo");

        jdatetempo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jdatetempoKeyPressed(evt);
            }
        });

        jLabel24.setFont(new Font("Arial", 0, 12));
        jLabel24.setText("Cara Bayar  [F7]");

        ccarabayar.setFont(new Font("Arial", 0, 12));
        ccarabayar.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        ccarabayar.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                ccarabayarItemStateChanged(evt);
            }
        });
        ccarabayar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ccarabayarActionPerformed(evt);
            }
        });
        ccarabayar.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                ccarabayarFocusLost(evt);
            }
        });
        ccarabayar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                ccarabayarKeyPressed(evt);
            }
        });

        // Bottom panel: note and global discount on the first row, due date and payment method
        // below, save and close buttons, and the grand total, money and kembali fields on the
        // right.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addComponent(jLabel15)
                            .addGap(14, 14, 14)
                            .addComponent(tcatatan, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                            .addGap(12, 12, 12)
                            .addComponent(jLabel14)
                            .addGap(6, 6, 6)
                            .addComponent(jLabel16)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(tdiskonglobal, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jLabel17)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(tdiskonpersen, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jLabel18))
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING, false)
                                .addComponent(bbayarhutang, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE)
                                .addComponent(ljatuhtem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(jdatetempo, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel24)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(ccarabayar, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(bSimpan)
                                    .addGap(18, 18, 18)
                                    .addComponent(jButton2)))))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel13)
                        .addComponent(jLabel11)
                        .addComponent(lkembali))
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(tgrandtotal)
                        .addComponent(tuang)
                        .addComponent(tkembali, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Grand total, money and kembali fields are kept at one shared width.
        jPanel3Layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{tgrandtotal, tkembali, tuang});

        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel11)
                                .addComponent(tgrandtotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel13)
                                .addComponent(tuang, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGap(3, 3, 3)
                                    .addComponent(jLabel15))
                                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(jLabel14)
                                    .addComponent(tdiskonglobal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel16)
                                    .addComponent(jLabel17)
                                    .addComponent(tdiskonpersen, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel18)
                                    .addComponent(tcatatan, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(jLabel24)
                                    .addComponent(ccarabayar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addComponent(jdatetempo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(ljatuhtem))))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(lkembali)
                        .addComponent(tkembali, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(bbayarhutang)
                        .addComponent(jButton2)
                        .addComponent(bSimpan))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // jPanel1 puts the row table above the bottom panel; the table takes the extra height.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jScrollPane1)
                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jLabel10.setFont(new Font("Arial", 0, 12));
        jLabel10.setText("Diskon");

        ttotal.setFont(new Font("Tahoma", 0, 14));
        ttotal.setText("Nama Produk");

        tsatuan.setFont(new Font("Arial", 0, 18));
        tsatuan.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tsatuanPropertyChange(evt);
            }
        });
        tsatuan.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tsatuanKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                tsatuanKeyReleased(evt);
            }
        });

        jdiskon.setFont(new Font("Arial", 0, 18));
        jdiskon.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jdiskonPropertyChange(evt);
            }
        });
        jdiskon.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jdiskonKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                jdiskonKeyReleased(evt);
            }
        });

        lpersen.setFont(new Font("Arial", 1, 14));
        lpersen.setText("%");

        lpersen1.setFont(new Font("Arial", 1, 14));
        lpersen1.setText("=");

        lpersen2.setFont(new Font("Arial", 1, 14));
        lpersen2.setText("X");
            
        lpersen3.setFont(new Font("Arial", 1, 14));
        lpersen3.setText("-");
            
        // Placeholder units, replaced by makeblank with the satuanproduk list.
        csatuan.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        csatuan.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                csatuanItemStateChanged(evt);
            }
        });
            
        jLabel6.setFont(new Font("Arial", 0, 12));
        jLabel6.setText("Nomor Tujuan");
            
        ttujuan.setFont(new Font("Arial", 1, 24));
        ttujuan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ttujuanActionPerformed(evt);
            }
        });
        ttujuan.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                ttujuanFocusLost(evt);
            }
        });
        ttujuan.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                ttujuanPropertyChange(evt);
            }
        });
        ttujuan.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                ttujuanKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                ttujuanKeyReleased(evt);
            }
        });

            
        // Entry strip: code, name and destination on one line, quantity, unit, price, discount,
        // line total and the add button below, with the product picture on the right and the table
        // panel underneath.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel2Layout.createSequentialGroup()
                                    .addComponent(jLabel5)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(jLabel7)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(jLabel6))
                                .addGroup(jPanel2Layout.createSequentialGroup()
                                    .addComponent(tkodeproduk, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                    .addGap(10, 10, 10)
                                    .addComponent(lproduk)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(ttujuan, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel2Layout.createSequentialGroup()
                                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(jLabel8)
                                        .addComponent(tjumlah, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(csatuan, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(lpersen2)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                            .addComponent(tsatuan, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(ComponentPlacement.UNRELATED)
                                            .addComponent(lpersen3, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jLabel9))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                            .addComponent(jLabel10)
                                            .addGap(55, 55, 55)
                                            .addComponent(jLabel12))
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                            .addComponent(jdiskon, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(ComponentPlacement.RELATED)
                                            .addComponent(lpersen)
                                            .addPreferredGap(ComponentPlacement.UNRELATED)
                                            .addComponent(lpersen1)
                                            .addPreferredGap(ComponentPlacement.UNRELATED)
                                            .addComponent(ttotal)
                                            .addPreferredGap(ComponentPlacement.UNRELATED)
                                            .addComponent(bok)))))
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jlimage, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                            .addGap(17, 17, 17))
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING, false)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel5)
                                .addComponent(jLabel7)
                                .addComponent(jLabel6))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(tkodeproduk, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(lproduk)
                                .addComponent(ttujuan, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel8)
                                .addComponent(jLabel9)
                                .addComponent(jLabel10)
                                .addComponent(jLabel12))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(tjumlah, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(csatuan, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(lpersen2)
                                .addComponent(tsatuan, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(lpersen3)
                                .addComponent(jdiskon, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(lpersen)
                                .addComponent(lpersen1)
                                .addComponent(ttotal)
                                .addComponent(bok)))
                        .addComponent(jlimage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );

        jDateChooser1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jDateChooser1KeyPressed(evt);
            }
        });

        bf2.setText("jButton1");
        bf2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bf2ActionPerformed(evt);
            }
        });

        jLabel26.setFont(new Font("Arial", 1, 14));
        jLabel26.setText("Jumlah Item");

        tjumtotal.setEditable(false);
        tjumtotal.setFont(new Font("Arial", 1, 24));
        tjumtotal.setText("0");
        tjumtotal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tjumtotalActionPerformed(evt);
            }
        });

        // Header with number, date, customer, item count and the large grand total above the entry
        // strip.
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addContainerGap())
                        .addGroup(jPanel4Layout.createSequentialGroup()
                            .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel2)
                                .addComponent(jLabel1))
                            .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel4Layout.createSequentialGroup()
                                    .addGap(2, 2, 2)
                                    .addComponent(tfaktur, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel4Layout.createSequentialGroup()
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(ckodesup, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel4Layout.createSequentialGroup()
                                    .addGap(12, 12, 12)
                                    .addComponent(jLabel4)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jDateChooser1, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel4Layout.createSequentialGroup()
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(lsupplier)))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(tjumtotal, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel26))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel4Layout.createSequentialGroup()
                                    .addComponent(tgrandtotal1, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(bf2, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)
                                    .addGap(112, 112, 112))
                                .addGroup(jPanel4Layout.createSequentialGroup()
                                    .addComponent(jLabel20)
                                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                            .addComponent(jLabel20)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(tgrandtotal1, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel4Layout.createSequentialGroup()
                            .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel4Layout.createSequentialGroup()
                                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                                            .addComponent(jLabel2)
                                            .addComponent(tfaktur, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(jLabel4))
                                        .addComponent(jDateChooser1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addGap(9, 9, 9)
                                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabel1)
                                        .addComponent(ckodesup, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lsupplier)))
                                .addGroup(jPanel4Layout.createSequentialGroup()
                                    .addGap(23, 23, 23)
                                    .addComponent(bf2))
                                .addGroup(jPanel4Layout.createSequentialGroup()
                                    .addComponent(jLabel26)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(tjumtotal, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel4, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the frame to the preferred sizes computed by the layouts.
        pack();
    }

    /**
     * Shows the name and phone for the chosen or typed id; when both come back blank the trimmed
     * text is empty and '-' is shown, the marker bSimpanActionPerformed treats as an unregistered
     * customer.
     */
    private void ckodesupItemStateChanged(ItemEvent evt) {
        
        lsupplier.setText(gf.getNamaCustomer((String) ckodesup.getSelectedItem())+" "+
                    gf.getTelpCustomer((String) ckodesup.getSelectedItem()));
        if (lsupplier.getText().trim().isEmpty()) lsupplier.setText("-");
    }

    private void ckodesupActionPerformed(ActionEvent evt) {
    }

    /**
     * Computes the line total in ttotal from the quantity, price and discount fields. When lpersen
     * reads '%' the discount is a percent of quantity × price: quantity 3, price 2000, discount 5
     * gives 300 and a total of 5700; otherwise 5 is an amount and the total is 5995. Any parse
     * failure shows 0, which bokActionPerformed then asks the user to confirm.
     */
    private void showTotal() {
        try {
            String kodeproduk = tkodeproduk.getText();
            if (gf.validBarcode(kodeproduk)) {
                kodeproduk = gf.getIDProdukBarcode(kodeproduk);
            }
            gf.getKodeGroupCustomer((String) ckodesup.getSelectedItem());
            Double jumlah = Double.valueOf(gf.toNumSQL(tjumlah.getText()));
            Double hargasat = Double.valueOf(gf.toNumSQL(tsatuan.getText()));
            String persenbukan = lpersen.getText();
            String disk = jdiskon.getText();
            Double diskon = Double.valueOf(gf.toNumSQL(disk));
            if (persenbukan.compareTo("%") == 0) {
                diskon = diskon * jumlah * hargasat / 100;
            }
            Double hasil = jumlah * hargasat - diskon;
            ttotal.setText(gf.toNumShow(String.valueOf(hasil)));
        } catch (Exception ex) {
            ttotal.setText("0");
        }
    }

    /**
     * Sums SubTotal over the table rows; sorting does not change the sum, and an empty table gives
     * 0.
     */
    private double getTotal() {
        Double total =
                0.0;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            total = total + (Double) jTable1.getValueAt(i, 7);
        }
        return total;
    }

    /**
     * Sums the Jumlah column as entered, so rows in different units are added as they are.
     */
    private double getJumlahItem() {
        Double total =
                0.0;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            total = total + (Double) jTable1.getValueAt(i, 3);
        }
        return total;
    }

    /**
     * Recomputes the totals: grand total = sum of SubTotal − global discount, which counts as 0
     * when its field does not parse, and kembali = money − grand total. Example: subtotals 9000,
     * discount 500, money 10000 give 8500 and 1500 under Kembali; money 8000 gives −500, the
     * caption becomes Hutang and bbayarhutang appears. An empty money field gives kembali 0.
     */
    private void showGrandTotal() {
        Double total = getTotal();
        Double jumlah = getJumlahItem();
        Double diskon;
        try {
            diskon = Double.valueOf(gf.toNumSQL(tdiskonglobal.getText()));
        } catch (Exception ex) {
            diskon =
                    0.0;
        }
        total = total - diskon;
        tgrandtotal.setText(gf.toNumShow(String.valueOf(total)));
        // The large header field mirrors the formatted grand total.
        tgrandtotal1.setText(tgrandtotal.getText());
        tjumtotal.setText(gf.toNumShow(String.valueOf(jumlah)));
        Double kembali;
        try {
            Double uang = Double.valueOf(gf.toNumSQL(tuang.getText()));
            kembali = uang - total;
        } catch (Exception ex) {
            kembali = 0.0;
        }
        if (kembali < 0) {
            lkembali.setText("Hutang");
        } else {
            lkembali.setText("Kembali");
        }
        bbayarhutang.setVisible(kembali < 0);
        // Due-date controls are hidden on every recalculation, whatever kembali is.
        ljatuhtem.setVisible(false);
        jdatetempo.setVisible(false);
        tkembali.setText(gf.toNumShow(String.valueOf(kembali)));
    }

    /**
     * Picks the next automatic number from the stored ones, preferring the longest numbers.
     * Example: if the longest stored number has 6 characters and the highest 6-character one reads
     * as 123, the result is makedigit(124, 6).
     */
    private String getNewLastNota() {
        String underscore = "";
        int panjang = 4;
        // Length of the longest stored number; panjang stays 4 when there are no rows or the query
        // fails.
        String st = "SELECT length(nonota) FROM penjualanproduk ORDER BY length(nonota) DESC limit 1";
        ResultSet rs = koneksi.SelectSQL(st);
        try {
            if (rs.next()) {
                panjang = rs.getInt(1);
            }
        } catch (SQLException e) {
        }
        // Tries lengths from the longest down to 4; a pattern of i underscores in LIKE matches
        // numbers of exactly i characters, so a longer number is used before any shorter one.
        for (int i = panjang; i > 3; i--) {
            underscore = "";
            for (int j = 1; j <= i; j++) {
                underscore = underscore + "_";
            }
            st = "SELECT nonota FROM penjualanproduk WHERE nonota like '" + underscore + "' ORDER BY nonota DESC";
            rs = koneksi.SelectSQL(st);
            try {
                if (rs.next()) {
                    // The top match, read as an int, plus one, padded to panjang rather than to
                    // the current length i.
                    return gf.makedigit((rs.getInt(1) + 1), panjang);
                }
            } catch (SQLException e) {
            }
        }
        // With no match at any length the numbering starts from 1.
        return gf.makedigit(1, panjang);
    }

    /**
     * True only when every character lies between '0' and '9'; an empty string also passes, and
     * the caller's Integer.valueOf then fails and is caught.
     */
    private boolean cekNomorNota(String nota) {
        Character tmp;
        for (int i = 0; i < nota.length(); i++) {
            tmp = nota.charAt(i);
            System.out.println((tmp.compareTo('9')));
            System.out.println((tmp.compareTo('0')));

            if (tmp.compareTo('9') > 0 || tmp.compareTo('0') < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validates, stores and prints the transaction. Checks run in this order: number format, known
     * customer, money entered, unused number for new entries, at least one row, and for new
     * entries where cegahbilaadahutang holds, no stored row of this customer with negative
     * kembali. Each failure shows a message and returns before anything is written.
     */
    private void bSimpanActionPerformed(ActionEvent evt) {
        String nonota = "";
        Object[] options = {"Ya",
            "Tidak"
        };

        // AUTO takes the next free number; a typed number must be all digits.
        if (tfaktur.getText().compareTo("AUTO") == 0) {
            nonota = getNewLastNota();
        } else {
            if (!cekNomorNota(tfaktur.getText())) {
                JOptionPane.showMessageDialog(new JFrame(), "Penulisan No Faktur tidak benar !");
                return;
            }
            // Typed numbers shorter than 4 characters are padded to 4: typing 12 passes 12 and
            // width 4 to makedigit.
            int panjang = tfaktur.getText().length();
            if (panjang < 4) {
                panjang = 4;
            }
            try {
                nonota = gf.makedigit(Integer.valueOf(tfaktur.getText()), panjang);
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(new JFrame(), "Penulisan No Faktur tidak benar !");
                return;
            }
        }
        // '-' is the marker ckodesupItemStateChanged sets when the customer lookup came back
        // blank.
        if (lsupplier.getText().compareTo("-") == 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Customer Tidak Terdaftar !");
            ckodesup.requestFocus();
            return;
        }
        if (tuang.getText().compareTo("") == 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Penulisan Jumlah Uang tidak benar !");
            tuang.requestFocus();
            return;
        }
        // A new entry may not reuse a number; an edit keeps its own number, so this check is
        // skipped.
        if (isedit == false) {
            String st = "SELECT nonota FROM penjualanproduk WHERE nonota='" + nonota + "'";
            ResultSet rs = koneksi.SelectSQL(st);
            try {
                rs.last();
                int jumlah = rs.getRow();
                if (jumlah > 0) {
                    JOptionPane.showMessageDialog(new JFrame(), "No Faktur sudah pernah digunakan !");
                    return;
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(new JFrame(), st);
                return;
            }
        }
        if (jTable1.getRowCount() == 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data");
            return;
        }

        String idcustomer = ckodesup.getSelectedItem().toString();
        // The first stored row with negative kembali for this customer is reported with its date,
        // number and amount, and the entry is refused.
        if (gf.cegahbilaadahutang(idcustomer) && !isedit) {
            String st = "SELECT tanggal,nonota,kembali FROM penjualanproduk WHERE idcustomer=?"
                    + " AND kembali<0 ORDER BY idx ";
            try {
                ResultSet rs = koneksi.query(st, idcustomer);
                if (rs.next()) {
                    JOptionPane.showMessageDialog(new JFrame(), "Customer : " + lsupplier.getText() + " masih ada Hutang pada Tgl "
                            + gf.showdate("dd MMM yyyy", rs.getDate("tanggal")) + ", Nota: " + rs.getString("nonota") + ", Sebesar "
                            + gf.buatTitik(Math.abs(rs.getDouble("kembali"))) + ".\r\nTRANSAKSI DITOLAK !");
                    return;
                }
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(new JFrame(), st + " = " + ex.getMessage());
                return;
            }

        }
        // In read-only mode this whole block is skipped and the handler goes straight to printing.
        if (readOnly == false) {
            int hasil = JOptionPane.showOptionDialog(new JFrame(),
                    "Yakin akan Menyimpan Data Penjualan ? ",
                    "Konfirmasi",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    options,
                    options[0]);
            // Only the first option, Ya, proceeds; No or closing the dialog leaves everything
            // unsaved.
            if (hasil != JOptionPane.YES_OPTION) {
                return;
            }

            String tglsql = gf.showdate("yyyy-MM-dd", jDateChooser1.getDate());
            String tgljatuhsql = gf.showdate("yyyy-MM-dd", jdatetempo.getDate());
            Double diskonglobal;
            try {
                // A global discount that does not parse is stored as 0.
                diskonglobal = Double.valueOf(gf.toNumSQL(tdiskonglobal.getText()));
            } catch (Exception ex) {
                diskonglobal = 0.0;
            }
            Double total;
            try {
                // The stored grand total is parsed back from the grand total field's text.
                total = Double.valueOf(gf.toNumSQL(tgrandtotal.getText()));
            } catch (Exception ex) {
                total = 0.0;
            }
            // The customer id is upper-cased in the combo, so the id written below is upper case.
            String hasilx=(String) ckodesup.getSelectedItem();
            if (hasilx!=null)
            ckodesup.setSelectedItem(hasilx.toUpperCase());
            // Editing replaces the stored transaction: every row of nonota is deleted first and
            // then rewritten from the table.
            if (isedit) {
                String st = "DELETE FROM penjualanproduk WHERE nonota='" + nonota + "'";
                koneksi.RunSQL(st);
            }
            for (int i = 0; i < jTable1.getRowCount(); i++) {
                String idproduk = (String) jTable1.getValueAt(i, 0);
                String barcode = (String) jTable1.getValueAt(i, 1);
                Double jumlah = (Double) jTable1.getValueAt(i, 3);
                String satv = (String) jTable1.getValueAt(i, 4);
                Double satuan = (Double) jTable1.getValueAt(i, 5);
                Double diskon = (Double) jTable1.getValueAt(i, 6);
                Double stotal = (Double) jTable1.getValueAt(i, 7);
                // The quantity is converted to the product's unit satu only when the row unit
                // differs. A result of -1 means no conversion is set up; the extra jumlah != -1
                // test keeps a row whose quantity is itself -1 in the base unit from looking like
                // that case.
                String satu=gf.getSatuan(idproduk);
                double jumlahu=jumlah;
                if (satu.compareToIgnoreCase(satv)!=0)
                    jumlahu=gf.getKonversiSatuan(satv, jumlah, satu);
                if (jumlahu==-1 && jumlah!=-1){
                    JOptionPane.showMessageDialog(new JFrame(), "Maaf konversi " + satv + " ke "+satu+" belum disetting !",
                            "Konfirmasi",
                            JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                // hrgsatuanu is the price per base unit chosen so that jumlah × satuan = jumlahu ×
                // hrgsatuanu: 2 at 12000 converted to 24 gives 1000; it stays 0 when jumlahu is 0.
                double hrgsatuanu=0;
                if (jumlahu!=0)
                    hrgsatuanu=jumlah*satuan/jumlahu;
                int flag = 0;
                // Rows with zero or negative quantity are stored with flag 1.
                if (jumlah <= 0) {
                    flag = 1;
                }
                String denom=gf.getDenom(idproduk);
                // Each row carries a full copy of the header values, including customer, number,
                // note, discounts, totals, money, kembali, due date and payment method, which
                // setIDText and updateData read back; respond is written as an empty string.
                String st = "INSERT INTO penjualanproduk "
                        + "(tanggal,waktu,idproduk,jumlah,hargasatuan,diskonsatuan,subtotal,"
                        + "operator,idcustomer,nonota,catatan,diskonglobal,grandtotal,jumlahuang,kembali,barcode,tgljatuhtempo,satuanv,jumlahu,satuanu,hargasatuanu,carabayar,flag,modem,denom,respond)"
                        + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'')";
                Object[] nilai = {tglsql, gf.showTimeNow(), idproduk, jumlah, satuan, diskon, stotal, NAMAOPERATOR,
                    String.valueOf(ckodesup.getSelectedItem()), nonota, tcatatan.getText(), diskonglobal, total, gf.toNumSQL(tuang.getText()),
                    gf.toNumSQL(tkembali.getText()), barcode, tgljatuhsql, satv, jumlahu, satu, hrgsatuanu,
                    String.valueOf(ccarabayar.getSelectedItem()), flag, gf.getmodem(idproduk), denom};
                // A failed insert shows the statement and error and stops; rows inserted before
                // it, and the earlier delete, are not undone by this code.
                try {
                    koneksi.siapkan(st, nilai).executeUpdate();
                } catch (SQLException e) {
                    JOptionPane.showMessageDialog(new JFrame(), st + " = " + e.getMessage());
                    return;
                }
            }
            JOptionPane.showMessageDialog(new JFrame(), "Data Tersimpan ",
                    "Konfirmasi",
                    JOptionPane.INFORMATION_MESSAGE);
        }
        // Print data is collected from the table now, before makeblank removes the rows.
        DataJualBeli[] dtJualBeli = new DataJualBeli[jTable1.getRowCount()];
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            dtJualBeli[i] = new DataJualBeli(
                    jTable1.getValueAt(i, 0).toString(),
                    jTable1.getValueAt(i, 1).toString(),
                    jTable1.getValueAt(i, 2).toString(),
                    (Double) jTable1.getValueAt(i, 3),
                    (Double) jTable1.getValueAt(i, 5),
                    (Double) jTable1.getValueAt(i, 6),
                    (Double) jTable1.getValueAt(i, 7)
            );
        }
        double diskonglobal = 0;
        try {
            diskonglobal = Double.valueOf(gf.toNumSQL(tdiskonglobal.getText()));
        } catch (Exception e) {
            
        }
        // These three fields are read before makeblank resets them; they must parse, or the
        // handler stops here after the save.
        double grandtotal = Double.valueOf(gf.toNumSQL(tgrandtotal.getText()));
        double bayar = Double.valueOf(gf.toNumSQL(tuang.getText()));
        double kembali = Double.valueOf(gf.toNumSQL(tkembali.getText()));
        String isiprint="";
        // isLandscape selects the wide or the portrait layout; the last argument is the caption
        // for the money line.
        if (gf.isLandscape()==1) {
            isiprint = gf.preparePrint(jDateChooser1.getDate(), gf.showTimeNow(), nonota, NAMAOPERATOR,
                    lsupplier.getText(), dtJualBeli, tcatatan.getText(), diskonglobal,
                    grandtotal, bayar, kembali, "Jumlah Uang");
        }
        else 
            isiprint=gf.preparePrintPortrait(jDateChooser1.getDate(), gf.showTimeNow(), nonota, NAMAOPERATOR,
                lsupplier.getText(), dtJualBeli, tcatatan.getText(), diskonglobal,
                grandtotal, bayar, kembali, "Bayar");
        boolean cetak=true;
        // When getTipePrint is 1 the user may decline printing; only an explicit No turns printing
        // off, and closing the dialog still prints.
        if (gf.getTipePrint()==1){
            int  hasil = JOptionPane.showOptionDialog(new JFrame(),
                    "Cetak Penjualan ? ",
                    "Konfirmasi",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    options,
                    options[0]);
            if (hasil==JOptionPane.NO_OPTION) cetak=false;
        }
        // The form is cleared before printing so it is ready for the next entry; isiprint already
        // holds the text.
        makeblank();
        if (cetak) gf.printString(this, isiprint);
        if (Finduk != null) {
            Finduk.showData();
        }
        tfaktur.requestFocus();
        // An edited transaction closes its frame after saving; a new entry stays open for the next
        // one.
        if (isedit) {
            dispose();
        }
        LockUpData(false);
    }

    /**
     * Builds a 30-column text receipt: company header from the setting table, date, number,
     * customer, one line per row, then right-aligned totals. Most lines pair a 20-character left
     * part with a 10-character right part padded by loopChar.
     */
    private String preparePrintPortrait(String nota) {

        String isi = "";
        String st = "SELECT namaperusahaan,alamat,notelp,nofax FROM setting";
        ResultSet rs = koneksi.SelectSQL(st);
        try {
            // Phone and fax lines are added only when non-empty; any exception while reading the
            // setting row leaves the header as far as it got.
            if (rs.next()) {

                isi = rs.getString(1);
                isi += "\r\n";

                isi += rs.getString(2);
                isi += "\r\n";
                if (rs.getString(3).compareTo("") != 0) {
                    isi += "No.Telp = " + rs.getString(3);
                    isi += "\r\n";
                }
                if (rs.getString(4).compareTo("") != 0) {
                    isi += "No. Fax = " + rs.getString(4);
                    isi += "\r\n";
                }
            }
        } catch (Exception e) {
        }

        isi += "Tanggal : " + gf.showdate("dd MMM yyyy", jDateChooser1.getDate());
        isi += "\r\n";
        isi += gf.loopChar('-', 30);
        isi += "\r\n";
        isi += "No. Nota : " + nota + gf.loopChar(' ', 10);
        isi += "\r\n";
        isi += "Customer : " + lsupplier.getText();
        isi += "\r\n";
        isi += gf.loopChar('-', 30);
        isi += "\r\n";
        String tmp = "";
        tmp = "ID Produk";
        isi += tmp + gf.loopChar(' ', 20 - tmp.length());
        tmp = "Harga";
        isi += gf.loopChar(' ', 10 - tmp.length()) + tmp;
        isi += "\r\n";
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String sisatmp = "";
            // Row text is the id, ' X ' and the formatted Jumlah; at 20 characters or more, the
            // first 19 stay on this line and the rest go on the next, so a 25-character text
            // splits 19 + 6.
            tmp = (String) jTable1.getValueAt(i, 0) + " X " + gf.buatTitik((Double) jTable1.getValueAt(i, 3));
            if (tmp.length() >= 20) {
                sisatmp = tmp.substring(19);
                tmp = tmp.substring(0, 19);
            }

            isi += tmp + gf.loopChar(' ', 20 - tmp.length());

            tmp = gf.buatTitik((Double) jTable1.getValueAt(i, 6));
            isi += gf.loopChar(' ', 10 - tmp.length()) + tmp;
            isi += "\r\n";
            if (sisatmp.length() > 0) {
                isi += sisatmp + gf.loopChar(' ', 20 - tmp.length());
                isi += "\r\n";
            }
        }
        isi += gf.loopChar('-', 30);
        isi += "\r\n";

        tmp = tcatatan.getText();
        if (tmp.compareTo("") != 0) {
            isi += tmp + gf.loopChar(' ', 20 - tmp.length());
            isi += "\r\n";
        }
        Double diskonglobal = 0.0;
        try {
            diskonglobal = Double.valueOf(gf.toNumSQL(tdiskonglobal.getText()));
        } catch (Exception e) {
        }

        // The discount line appears only when the global discount parses to more than 0.
        if (diskonglobal > 0) {
            tmp = tdiskonglobal.getText();
        } else {
            tmp = "";
        }
        if (tmp.compareTo("") != 0) {
            String tmp2 = tmp;
            tmp = "";
            isi += tmp + gf.loopChar(' ', 10 - tmp.length());
            tmp = "Diskon      = ";
            isi += tmp;
            tmp = tmp2;
            isi += gf.loopChar(' ', 10 - tmp.length()) + tmp;
            isi += "\r\n";
        }
        tmp = "";
        isi += tmp + gf.loopChar(' ', 10 - tmp.length());
        tmp = "Total       = ";
        isi += tmp;
        tmp = tgrandtotal.getText();
        isi += gf.loopChar(' ', 10 - tmp.length()) + tmp;
        isi += "\r\n";

        tmp = "";
        isi += tmp;

        tmp = "";
        isi += tmp + gf.loopChar(' ', 10 - tmp.length());
        tmp = "Jumlah Uang = ";
        isi += tmp;
        tmp = tuang.getText();
        isi += gf.loopChar(' ', 10 - tmp.length()) + tmp;
        isi += "\r\n";
        tmp = "";
        isi += tmp;

        tmp = "";
        isi += tmp + gf.loopChar(' ', 10 - tmp.length());
        // A minus sign in the kembali text selects the Hutang caption instead of Kembali.
        if (tkembali.getText().indexOf('-') == -1) {
            tmp = "Kembali     = ";
        } else {
            tmp = "Hutang      = ";
        }
        isi += tmp;
        tmp = tkembali.getText();
        isi += gf.loopChar(' ', 10 - tmp.length()) + tmp;

        return isi;
    }

    /**
     * Builds a wider text receipt with the same setting header, then number and date on one line,
     * a column heading line, and the note and totals laid out in 20-character slots.
     */
    private String preparePrint(String nota) {
        String isi = "";
        String st = "SELECT namaperusahaan,alamat,notelp,nofax FROM setting";
        ResultSet rs = koneksi.SelectSQL(st);
        try {
            if (rs.next()) {

                isi = rs.getString(1);
                isi += "\r\n";

                isi += rs.getString(2);
                isi += "\r\n";
                if (rs.getString(3).compareTo("") != 0) {
                    isi += "No.Telp = " + rs.getString(3);
                    isi += "\r\n";
                }
                if (rs.getString(4).compareTo("") != 0) {
                    isi += "No. Fax = " + rs.getString(4);
                    isi += "\r\n";
                }
            }
        } catch (Exception e) {
        }
        isi += gf.loopChar('-', 90);
        isi += "\r\n";
        // Number and date share one line, separated by ten spaces.
        isi += "No. Nota : " + nota + gf.loopChar(' ', 10) + "Tanggal : " + gf.showdate("dd MMM yyyy", jDateChooser1.getDate());
        isi += "\r\n";
        isi += "Customer : " + lsupplier.getText();
        isi += "\r\n";
        isi += gf.loopChar('-', 80);
        isi += "\r\n";
        String tmp = "";
        tmp = "ID Produk";
        isi += tmp + gf.loopChar(' ', 20 - tmp.length());
        tmp = "Nama Produk";
        isi += tmp + gf.loopChar(' ', 20 - tmp.length());
        tmp = "   Jumlah";
        isi += tmp + gf.loopChar(' ', 10 - tmp.length());
        tmp = "   HargaSatuan";
        isi += tmp + gf.loopChar(' ', 15 - tmp.length());
        tmp = "   Diskon";
        isi += tmp + gf.loopChar(' ', 10 - tmp.length());
        tmp = "   Sub Total";
        isi += tmp + gf.loopChar(' ', 15 - tmp.length());
        isi += "\r\n";
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            tmp = (String) jTable1.getValueAt(i, 0);
            isi += tmp + gf.loopChar(' ', 20 - tmp.length());
            tmp = (String) jTable1.getValueAt(i, 2);
            isi += tmp + gf.loopChar(' ', 20 - tmp.length());
            Double jumlah = (Double) jTable1.getValueAt(i, 3);
            tmp = gf.buatTitik(jumlah);
            isi += gf.loopChar(' ', 10 - tmp.length()) + tmp;
            jumlah = (Double) jTable1.getValueAt(i, 4);
            tmp = gf.buatTitik(jumlah);
            isi += gf.loopChar(' ', 15 - tmp.length()) + tmp;
            jumlah = (Double) jTable1.getValueAt(i, 5);
            tmp = gf.buatTitik(jumlah);
            isi += gf.loopChar(' ', 10 - tmp.length()) + tmp;
            jumlah = (Double) jTable1.getValueAt(i, 6);
            tmp = gf.buatTitik(jumlah);
            isi += gf.loopChar(' ', 15 - tmp.length()) + tmp;
            isi += "\r\n";
        }
        isi += gf.loopChar('-', 80);
        isi += "\r\n";
        tmp = tcatatan.getText();
        isi += tmp + gf.loopChar(' ', 20 - tmp.length());
        Double diskonglobal = 0.0;
        try {
            diskonglobal = Double.valueOf(gf.toNumSQL(tdiskonglobal.getText()));
        } catch (Exception e) {
        }

        // The discount slot stays blank unless the global discount parses to more than 0.
        if (diskonglobal > 0) {
            tmp = "Diskon " + tdiskonglobal.getText();
        } else {
            tmp = "";
        }
        isi += tmp + gf.loopChar(' ', 20 - tmp.length());
        tmp = "Total       = " + tgrandtotal.getText();
        isi += tmp + gf.loopChar(' ', 20 - tmp.length());
        isi += "\r\n";
        tmp = "";
        isi += tmp + gf.loopChar(' ', 20 - tmp.length());
        tmp = "";
        isi += tmp + gf.loopChar(' ', 20 - tmp.length());
        tmp = "Jumlah Uang = " + tuang.getText();
        isi += tmp + gf.loopChar(' ', 20 - tmp.length());
        isi += "\r\n";
        tmp = "";
        isi += tmp + gf.loopChar(' ', 20 - tmp.length());
        tmp = "";
        isi += tmp + gf.loopChar(' ', 20 - tmp.length());
        // As in the portrait layout, a minus sign in kembali selects the Hutang caption.
        if (tkembali.getText().indexOf('-') == -1) {
            tmp = "Kembali     = " + tkembali.getText();
        } else {
            tmp = "Hutang      = " + tkembali.getText();
        }
        isi += tmp + gf.loopChar(' ', 20 - tmp.length());

        return isi;

    }

    private void jButton2ActionPerformed(ActionEvent evt) {

        // Disposing closes the frame, and the closed event then removes the key dispatcher.
        dispose();


    }

    private void tgrandtotalPropertyChange(PropertyChangeEvent evt) {
    }

    private void tuangKeyReleased(KeyEvent evt) {
        // Kembali and the Hutang or Kembali caption follow every key typed into the money field.
        showGrandTotal();
    }

    private void tuangPropertyChange(PropertyChangeEvent evt) {

    }

    private void tuangActionPerformed(ActionEvent evt) {

    }

    /**
     * Turns a percent into an amount: subtotals of 9000 and 10 typed give 900 written into
     * tdiskonglobal, then the totals refresh. The raw text is parsed without toNumSQL, and text
     * that does not parse changes nothing.
     */
    private void tdiskonpersenKeyReleased(KeyEvent evt) {
        Double total = getTotal();
        try {
            Double nilai = total * Double.valueOf(tdiskonpersen.getText()) / 100;
            tdiskonglobal.setText(gf.toNumShow(String.valueOf(nilai)));
            showGrandTotal();
        } catch (Exception e) {
        }
    }

    private void tdiskonpersenPropertyChange(PropertyChangeEvent evt) {

    }

    private void tdiskonglobalKeyReleased(KeyEvent evt) {
        // A typed discount amount takes effect on each key release.
        showGrandTotal();
    }

    private void tdiskonglobalPropertyChange(PropertyChangeEvent evt) {

    }

    /**
     * Delete removes the selected row after confirmation. When the product's price is not
     * editable, the remaining rows of that product are then repriced, since their tier depended on
     * the combined quantity. Any key then locks customer and date while rows remain and unlocks
     * them once the table is empty.
     */
    private void jTable1KeyPressed(KeyEvent evt) {
        int key = evt.getKeyCode();

        int baris = jTable1.getSelectedRow();
        String kodeproduk = (String) jTable1.getValueAt(baris, 0);

        if (key == KeyEvent.VK_DELETE) {
            Object[] options = {"Ya",
                "Tidak"
            };

            int hasil = JOptionPane.showOptionDialog(new JFrame(),
                    "Yakin akan menghapus Baris " + (baris + 1) + " dengan Kode Produk =" +
                    kodeproduk + " ?",
                    "Konfirmasi",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    options,
                    options[0]);
            if (hasil != JOptionPane.YES_OPTION) {
                return;
            }
            // The view row is converted to a model index, because removeRow indexes theRows.
            removeRow(jTable1.convertRowIndexToModel(baris));
            if (gf.cekHargaDapatDiubah(kodeproduk)==false)
            CekAndUpdateHargaGrosir(kodeproduk);
            showGrandTotal();
        }
        LockUpData(jTable1.getRowCount() > 0);
    }

    /**
     * A click shows the clicked row's product picture; a double click opens the row editor unless
     * the form is read-only.
     */
    private void jTable1MouseClicked(MouseEvent evt) {
        int baris = jTable1.getSelectedRow();
        String kodeproduk = (String) jTable1.getValueAt(baris, 0);
        if (!kodeproduk.isEmpty()) {
            jlimage.setIcon(gf.getProdukPicture(kodeproduk));
        } else {
            jlimage.setIcon(null);
        }   
        if (evt.getClickCount() == 2 && !readOnly) {
            EditDataJual();
        }

    }

    /**
     * Adds the entry strip as a new row after checking the name, a zero total, the barcode or
     * destination, the unit conversion and, for non-JASA products, the stock. On success it
     * reprices the product's rows if needed, resets the strip and locks customer and date.
     */
    private void bokActionPerformed(ActionEvent evt) {
        // An empty name means the last showProduk lookup found nothing.
        if (lproduk.getText().compareTo("") == 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Produk tidak terdaftar",
                    "Konfirmasi",
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // A zero line total needs confirmation, and the default button is Tidak.
        Double cektotal = Double.valueOf(gf.toNumSQL(ttotal.getText()));
        if (cektotal == 0) {
            Object[] options = {"Ya",
                "Tidak"
            };
            int hasil = JOptionPane.showOptionDialog(new JFrame(),
                    "Total = Nol, Yakin melanjutkan ?",
                    "Konfirmasi",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    options,
                    options[1]);
            if (hasil != JOptionPane.YES_OPTION) {
                return;
            }
        }
        // Either an id or a barcode may be typed: a valid barcode is turned into its id, otherwise
        // the id's barcode is fetched, so both values end up in the row.
        String kodeproduk = tkodeproduk.getText().trim();
        String barcode = tkodeproduk.getText();
        if (gf.validBarcode(kodeproduk)) {
            kodeproduk = gf.getIDProdukBarcode(kodeproduk);
        } else {
            barcode = gf.getBarcodeIDProduk(kodeproduk);
        }
        String tipeproduk = gf.gettipeproduk(kodeproduk);
        // For types other than fisik the destination number, with all whitespace removed, is
        // stored as the barcode: "0812 3456" becomes "08123456".
        if (tipeproduk.compareToIgnoreCase("fisik") !=0){
            barcode=ttujuan.getText().replaceAll("\\s","");
        }
        else  {
            // For fisik products a non-empty barcode must get 1 from validIMEI and must not
            // already appear in the table.
            if (barcode.compareTo("") != 0) {
            int imeivalid=gf.validIMEI(barcode, kodeproduk);
                if (imeivalid != 1 || isBarcodeProdukTableAda(jTable1, barcode, 1, 1)) {
                    Toolkit tk = Toolkit.getDefaultToolkit();
                    tk.beep();
                    JOptionPane.showMessageDialog(new JFrame(), "Barcode " + barcode + " sudah ada sebelumnya",
                            "Konfirmasi",
                            JOptionPane.INFORMATION_MESSAGE);
                    tkodeproduk.requestFocus();
                    return;
                }
            }
        }
       
        String persenbukan = lpersen.getText();
        String disk = jdiskon.getText();
        Double diskon = Double.valueOf(gf.toNumSQL(disk));
        Double hargasat = Double.valueOf(gf.toNumSQL(tsatuan.getText()));
        Double jumlah = Double.valueOf(gf.toNumSQL(tjumlah.getText()));
        String satu=gf.getSatuan(kodeproduk);
        double jumlahu=jumlah;
        // The unit chosen in csatuan is kept with the row; the quantity is converted to the
        // product unit only when the two differ.
        String satv = csatuan.getSelectedItem().toString();
        if (satu.compareToIgnoreCase(satv)!=0)
            jumlahu=gf.getKonversiSatuan(satv, jumlah, satu);
        
        if (jumlahu==-1 && jumlah!=-1){
            JOptionPane.showMessageDialog(new JFrame(), "Maaf konversi " + csatuan.getSelectedItem() + " ke "+satu+" belum disetting !",
                    "Konfirmasi",
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // A percent discount is computed on the absolute quantity and the sign is restored
        // afterwards: quantity −2, price 5000 and 10 % give a discount of 1000.
        boolean min=false;
        if (jumlah < 0) {
            min=true;
            jumlah=0-jumlah;
        }
        if (persenbukan.compareTo("%") == 0) {
            diskon = diskon * jumlah * hargasat / 100;
        }
        if (min) jumlah =0-jumlah;
        // When the product id differs from idprodukbeli, the stock is counted on idprodukbeli, and
        // each unit sold takes xdenom from it.
        String idprodukbeli = gf.getidprodukbeli(kodeproduk);
        double stokTokoOnly = gf.getStokTokoOnly(idprodukbeli, gf.showdate("yyyy-MM-dd", jDateChooser1.getDate()));
        double tmpstok = stokTokoOnly;
        double xdenom=1;
        if(kodeproduk.compareToIgnoreCase(idprodukbeli) !=0){
            xdenom=Double.valueOf(gf.getDenom(kodeproduk));
        }
        // JASA products skip the stock check. For the rest, stock left = stock figure − converted
        // quantity × xdenom − quantity of idprodukbeli already in the table: stock 100, quantity
        // 2, xdenom 10 and table 50 give 30, accepted; a negative result is refused.
        if (tipeproduk.compareToIgnoreCase("JASA") != 0){
            tmpstok = tmpstok - jumlahu*xdenom - gf.getJumlahProdukTable(jTable1, idprodukbeli, 0, 3, 4);
            if (tmpstok < 0) {
                JOptionPane.showMessageDialog(new JFrame(), "Maaf, Stok Toko : " + tkodeproduk.getText() + " hanya "
                        + stokTokoOnly + " " + gf.getSatuan(tkodeproduk.getText()),
                        "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }

        // The subtotal is parsed from the ttotal label that showTotal last filled.
        AddRow(kodeproduk, lproduk.getText(), jumlah, hargasat, diskon,
                Double.valueOf(gf.toNumSQL(ttotal.getText())), barcode,satv);
        // When the price is fixed, all rows of the product are repriced at the tier for their
        // combined quantity.
        if (gf.cekHargaDapatDiubah(kodeproduk)==false)
        CekAndUpdateHargaGrosir(kodeproduk);
        // The strip returns to the same defaults makeblank uses, ready for the next code.
        tkodeproduk.setText("");
        tjumlah.setText("1");
        tsatuan.setText("0");
        jdiskon.setText("0");
        ttotal.setText("0");
        ttujuan.setText("");
        showGrandTotal();
        tkodeproduk.requestFocus();
        // With a row in the table, customer and date are locked so the prices stay tied to the
        // chosen customer.
        LockUpData(true);
    }

    /**
     * Scans the table for a row whose colkode cell equals barcode ignoring case and whose
     * coljumlah cell equals it exactly. bokActionPerformed passes column 1 for both, so a row
     * matches only when its Barcode cell equals the barcode with the same case.
     */
    public boolean isBarcodeProdukTableAda(JTable tbl, String barcode, int colkode, int coljumlah) {
        for (int i = 0; i < tbl.getRowCount(); i++) {
            String tmp = (String) tbl.getValueAt(i, colkode);
            if (tmp.compareToIgnoreCase(barcode) == 0) {
                String bar = (String) tbl.getValueAt(i, coljumlah);
                if (bar.compareTo(barcode) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reprices every row of one product at the tier for their combined Jumlah: rows of 3 and 4
     * look up prices for 7. Price = getHargaSatuan plus the customer group's markup, discount =
     * getDiskon minus the group's reduction, both chosen with the priority from getPrioritas;
     * UpdatePriceRow then writes them into each matching row.
     */
    private void CekAndUpdateHargaGrosir(String kodeproduk) {
        int size = theRows.size();
        double jumlah = 0;
        for (int i = 0; i < size; i++) {
            if (kodeproduk.compareTo(theRows.get(i).getFirstField()) == 0) {
                jumlah += theRows.get(i).getThirdField();
            }
        }
        String kodegroup = gf.getKodeGroupCustomer((String) ckodesup.getSelectedItem());
        int prior = gf.getPrioritas(kodeproduk, jumlah);
        double hargasat = gf.getHargaSatuan(kodeproduk, jumlah)+gf.getMarkupHargaGroup(kodegroup, kodeproduk, prior);
        double diskon = gf.getDiskon(kodeproduk, jumlah)-gf.getMinusDiskonGroup(kodegroup, kodeproduk, prior);
        String persenbukan = gf.isDiskonPersen(kodeproduk, jumlah);
        UpdatePriceRow(kodeproduk, hargasat, diskon, persenbukan.compareTo("%") == 0);
    }

    private void tjumlahKeyReleased(KeyEvent evt) {
        // Re-pricing on each key lets a new quantity move the product to another price tier.
        showProduk(tkodeproduk.getText());
    }

    private void tjumlahPropertyChange(PropertyChangeEvent evt) {
        // Any committed change of the quantity value updates the line total.
        showTotal();
    }

    private void tkodeprodukKeyReleased(KeyEvent evt) {

    }

    /**
     * Fills the entry strip for a typed id or barcode: name, picture, price and discount for the
     * customer's group, the percent marker, and whether price and discount may be edited. An empty
     * code only clears the name and price.
     */
    private void showProduk(String kodeproduk) {
        if (kodeproduk.trim().compareTo("") == 0) {
            lproduk.setText("");
            tsatuan.setText("0");
            return;
        }
        // A valid barcode is replaced by its product id before any lookup.
        if (gf.validBarcode(kodeproduk)) {
            kodeproduk = gf.getIDProdukBarcode(kodeproduk);
        }
        lproduk.setText(gf.getNamaProduk(kodeproduk));
        if (!lproduk.getText().isEmpty()) {
            jlimage.setIcon(gf.getProdukPicture(kodeproduk));
        } else {
            jlimage.setIcon(null);
        }
        String kodegroup = gf.getKodeGroupCustomer((String) ckodesup.getSelectedItem());
        double jumlah = 1;
        // A quantity that does not parse counts as 1.
        try{
        jumlah = Double.valueOf(gf.toNumSQL(tjumlah.getText()));
        }
        catch (Exception ee){
        }
        // Selecting the product's own unit fires csatuanItemStateChanged; any price it writes is
        // overwritten by the tsatuan text set below.
        csatuan.setSelectedItem(gf.getSatuan(kodeproduk));
        String satv = csatuan.getSelectedItem().toString();
        String satu=gf.getSatuan(kodeproduk);
        double jumlahu=gf.getKonversiSatuan(satu, jumlah, satv);
        double jumlahtot = jumlahu;
        // Quantity already in the table is added so the tier reflects the whole transaction: 2
        // typed plus 5 in the table are priced at 7.
        jumlahtot += gf.getJumlahProdukTable(jTable1, kodeproduk, 0, 3, 4);
        int prior = gf.getPrioritas(kodeproduk, jumlahtot);
        double hargasat = gf.getHargaSatuan(kodeproduk, jumlahtot) + gf.getMarkupHargaGroup(kodegroup, kodeproduk, prior);
        double hargasatv=0;
        // Price shown for the chosen unit = converted quantity × tier price / typed quantity; with
        // a typed quantity of 0 it shows 0.
        if (jumlah!=0)
        hargasatv = jumlahu*hargasat/jumlah;
        tsatuan.setText(gf.toNumShow(String.valueOf(hargasatv)));
        double diskon = gf.getDiskon(kodeproduk, jumlahtot)-gf.getMinusDiskonGroup(kodegroup, kodeproduk, prior);
        jdiskon.setText(gf.toNumShow(String.valueOf(diskon)));
        lpersen.setText(gf.isDiskonPersen(kodeproduk, jumlahtot));
        showTotal();
        // Price and discount fields are editable and focusable only when cekHargaDapatDiubah
        // allows it for the product, which also changes the Enter chain in tjumlahKeyPressed.
        tsatuan.setEditable(gf.cekHargaDapatDiubah(kodeproduk));
        tsatuan.setFocusable(tsatuan.isEditable());
        jdiskon.setEditable(gf.cekHargaDapatDiubah(kodeproduk));
        jdiskon.setFocusable(jdiskon.isEditable());
        // Records the unit the new price refers to, for the next unit change.
        satsebelum=csatuan.getSelectedItem().toString();
        
    }

    private void tkodeprodukPropertyChange(PropertyChangeEvent evt) {


    }

    private void tkodeprodukActionPerformed(ActionEvent evt) {

    }

    private void tsatuanPropertyChange(PropertyChangeEvent evt) {

    }

    private void tsatuanKeyReleased(KeyEvent evt) {
        showTotal();
    }

    private void jdiskonPropertyChange(PropertyChangeEvent evt) {

    }

    private void jdiskonKeyReleased(KeyEvent evt) {
        showTotal();
    }

    private void formInternalFrameActivated(InternalFrameEvent evt) {
        // On activation focus returns to the code field and the shortcuts are switched back on.
        tkodeproduk.requestFocus();
        akuaktif = true;
    }

    /**
     * Fills the code field with idproduk, prices it through showProduk and, if a name was found,
     * adds the row as if bok had been pressed.
     */
    public void SetData(String idproduk) {
        tkodeproduk.setText(idproduk);
        showProduk(tkodeproduk.getText());
        if (lproduk.getText().compareTo("") != 0) {
            ActionEvent newae1 = new ActionEvent(bok, ActionEvent.ACTION_PERFORMED, "DUMMY");
            bokActionPerformed(newae1);
        }
    }

    /**
     * Enter looks the code up. A found fisik product is added at once; otherwise a code ending in
     * '*' sets the quantity, and anything else moves focus to the destination field.
     */
    private void tkodeprodukKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            showProduk(tkodeproduk.getText());
            String tipe=gf.gettipeproduk(tkodeproduk.getText());
            if (lproduk.getText().compareTo("") != 0 && tipe.compareToIgnoreCase("FISIK")==0) {
                ActionEvent newae1 = new ActionEvent(bok, ActionEvent.ACTION_PERFORMED, "DUMMY");
                bokActionPerformed(newae1);
            } else {
                String myt = tkodeproduk.getText();
                // "<angka>*" sets the quantity field
                if (myt.endsWith("*")) {
                    myt = myt.substring(0, myt.length() - 1);
                    try {
                        // Only whole numbers are accepted before the '*'; any other text is left
                        // as typed.
                        Integer.valueOf(myt);
                        tjumlah.setText(myt);
                        tkodeproduk.setText("");
                    } catch (Exception noti) {
                    }
                }
                else
                ttujuan.requestFocus();
            }
        }
    }

    private void bSimpan4ActionPerformed(ActionEvent evt) {

    }

    /**
     * Reloads money and kembali for the current number from the first stored row, and shows the
     * debt payment button while kembali is negative.
     */
    public void updateData() {
        String st = "SELECT jumlahuang,kembali FROM penjualanproduk WHERE nonota='" + tfaktur.getText() + "'";
        ResultSet rs = koneksi.SelectSQL(st);
        try {
            if (rs.next()) {
                tuang.setText(rs.getString(1));
                tkembali.setText(rs.getString(2));
                bbayarhutang.setVisible(rs.getDouble(2) < 0);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Opens FRbayarHutang inside this frame for the current number. setIDText sits in the same try
     * after setSelected, so a vetoed selection skips it; the back link lets that frame reach this
     * one.
     */
    private void bbayarhutangActionPerformed(ActionEvent evt) {
        FRbayarHutang ftambahsal = new FRbayarHutang(NAMAOPERATOR, gf);
        ftambahsal.setVisible(true);
        desktop.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
            ftambahsal.setIDText(tfaktur.getText());
        } catch (java.beans.PropertyVetoException e) {
        }
        ftambahsal.Finduk = this;
    }

    /**
     * Enter moves on to the price field, or straight to the add button when the price cannot be
     * edited.
     */
    private void tjumlahKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            if (tsatuan.isFocusable()) {
                tsatuan.requestFocus();
            } else {
                bok.requestFocus();
            }
        }
    }

    private void tsatuanKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            jdiskon.requestFocus();
        }
    }

    private void jdiskonKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            bok.requestFocus();
        }
    }

    private void tfakturKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            jDateChooser1.requestFocus();
        }
    }

    private void jDateChooser1KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            ckodesup.requestFocus();
        }
    }

    private void formInternalFrameClosed(InternalFrameEvent evt) {
        // The dispatcher added in the constructor is removed here, so a closed frame no longer
        // receives keys.
        akuaktif = false;
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(dispatcher);
    }

    private void formInternalFrameDeactivated(InternalFrameEvent evt) {
        // Deactivation only pauses the shortcuts; activation turns them back on.
        akuaktif = false;
    }

    private void tuangKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            bSimpan.requestFocus();
        }
    }

    /**
     * Opens FRSearchProduk inside this frame and links it back through Findukjual.
     */
    private void bf2ActionPerformed(ActionEvent evt) {
        FRSearchProduk ftambah = new FRSearchProduk(0, gf);
        ftambah.setVisible(true);
        desktop.add(ftambah);
        try {
            ftambah.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
        ftambah.Findukjual = this;
    }

    private void ckodesupKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            tkodeproduk.requestFocus();
        }
    }

    private void jTable1KeyReleased(KeyEvent evt) {
        // Arrow-key moves in the table update the product picture, as a click does.
        int baris = jTable1.getSelectedRow();
        String kodeproduk = (String) jTable1.getValueAt(baris, 0);
          if (!kodeproduk.isEmpty()) {
            jlimage.setIcon(gf.getProdukPicture(kodeproduk));
        } else {
            jlimage.setIcon(null);
        } 
    }

    private void jdatetempoKeyPressed(KeyEvent evt) {

    }

    /**
     * Converts the unit price when the unit changes: price × quantity converted between the two
     * units / quantity, so 1000 × 24 / 2 = 12000. Nothing happens when no product name is shown,
     * when the unit is unchanged, when the conversion returns -1, or when a field does not parse;
     * satsebelum moves only after a successful conversion.
     */
    private void csatuanItemStateChanged(ItemEvent evt) {
        if (lproduk.getText().compareTo("")==0) return;
        String satuansebelum=satsebelum; 
        String satsekarang="";
       try{
            satsekarang=csatuan.getSelectedItem().toString();
            if (satuansebelum.compareToIgnoreCase(satsekarang)==0)return;
             Double jumlah = Double.valueOf(gf.toNumSQL(tjumlah.getText()));
            Double hargasat = Double.valueOf(gf.toNumSQL(tsatuan.getText()));
            double jumlahskrg = gf.getKonversiSatuan(satsekarang, jumlah, satuansebelum);
            if (jumlahskrg == -1)return;
            double hargasatv=hargasat*jumlahskrg/jumlah;
            tsatuan.setText(gf.toNumShow(String.valueOf(hargasatv)));
            satsebelum=satsekarang;
            showTotal();
        }
        catch(Exception ex){
            return;
        }
    }

    private void tgrandtotal1ActionPerformed(ActionEvent evt) {

    }

    private void tkodeprodukFocusLost(FocusEvent evt) {
        showProduk(tkodeproduk.getText());
    }

    private void tjumtotalActionPerformed(ActionEvent evt) {

    }

    private void ccarabayarItemStateChanged(ItemEvent evt) {

    }

    private void ccarabayarActionPerformed(ActionEvent evt) {

    }

    private void ccarabayarFocusLost(FocusEvent evt) {

    }

    private void ccarabayarKeyPressed(KeyEvent evt) {
        // Enter in the payment method combo moves on to the money field.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            tuang.requestFocus();
        }
    }

    private void ttujuanActionPerformed(ActionEvent evt) {

    }

    /**
     * Quantity is re-enabled each time; with a destination entered and a denom other than "0" it
     * is fixed at 1 and disabled.
     */
    private void ttujuanFocusLost(FocusEvent evt) {
        tjumlah.setEnabled(true);
        if (ttujuan.getText().length()>0 && gf.getDenom(tkodeproduk.getText()).compareTo("0")!=0){
            tjumlah.setText("1");
            tjumlah.setEnabled(false);
        }
    }

    private void ttujuanPropertyChange(PropertyChangeEvent evt) {

    }

    /**
     * Enter goes to the quantity field when denom is "0", otherwise straight to the add button.
     */
    private void ttujuanKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            if (gf.getDenom(tkodeproduk.getText()).compareTo("0")==0)
                tjumlah.requestFocus();
            else
            bok.requestFocus();
        }
    }

    private void ttujuanKeyReleased(KeyEvent evt) {

    }

    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
            }
        });
    }
    // Variables declaration - do not modify                     
    private JButton bSimpan;
    private JButton bSimpan4;
    private JButton bbayarhutang;
    private JButton bf2;
    private JButton bok;
    /**
     * Payment method combo, hidden in the constructor; its selection is still stored with every
     * row.
     */
    private JComboBox ccarabayar;
    /**
     * Customer id combo; its text drives the lookups in ckodesupItemStateChanged and the group
     * pricing.
     */
    private JComboBox ckodesup;
    /**
     * Unit of the entry strip; changing it converts the price in csatuanItemStateChanged.
     */
    private JComboBox csatuan;
    private JButton jButton2;
    private JDateChooser jDateChooser1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel24;
    private JLabel jLabel26;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JDateChooser jdatetempo;
    private JFormattedTextField jdiskon;
    private JLabel jlimage;
    private JLabel ljatuhtem;
    private JLabel lkembali;
    /**
     * Holds the text from isDiskonPersen; showTotal and bokActionPerformed treat '%' as a percent
     * discount and anything else as an amount.
     */
    private JLabel lpersen;
    private JLabel lpersen1;
    private JLabel lpersen2;
    private JLabel lpersen3;
    private JLabel lproduk;
    /**
     * Shows the customer's name and phone, or '-' when both are blank; the receipts print it as
     * the customer.
     */
    private JLabel lsupplier;
    private JTextField tcatatan;
    private JFormattedTextField tdiskonglobal;
    private JFormattedTextField tdiskonpersen;
    private JTextField tfaktur;
    private JTextField tgrandtotal;
    /**
     * Large read-only copy of the grand total shown in the header.
     */
    private JTextField tgrandtotal1;
    private JFormattedTextField tjumlah;
    private JTextField tjumtotal;
    private JTextField tkembali;
    private JFormattedTextField tkodeproduk;
    private JFormattedTextField tsatuan;
    /**
     * Label holding the formatted line total; bokActionPerformed parses it back as the row's
     * subtotal.
     */
    private JLabel ttotal;
    /**
     * Destination number field, upper-cased like the code field; non-fisik products store its text
     * as the barcode.
     */
    private JFormattedTextField ttujuan;
    private JFormattedTextField tuang;
    // End of variables declaration                   

    private static final class FormattedTextComp extends DefaultFormatter {

        /**
         * Each call returns a new UpperCaseFilter, so text typed or pasted into tkodeproduk and
         * ttujuan is stored upper-cased.
         */
        @Override
        protected DocumentFilter getDocumentFilter() {
            return new UpperCaseFilter();
        }
    }

    /**
     * Upper-cases inserted and replacing text before it reaches the document; digits, spaces and
     * '*' pass through unchanged.
     */
    private static final class UpperCaseFilter extends DocumentFilter {

        @Override
        public void insertString(DocumentFilter.FilterBypass fb, int offset,// FilterBypass that can be used to mutate Document
                String string,// String to insert
                AttributeSet attr) throws BadLocationException {

            super.insertString(fb, offset, string.toUpperCase(), attr);
        }

        @Override
        public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text,// Text to insert, null indicates remove
                AttributeSet attrs) throws BadLocationException {

            super.replace(fb, offset, length, text.toUpperCase(), attrs);
        }
    }
}
