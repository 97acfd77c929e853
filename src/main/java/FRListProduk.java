/*
 * Shows a searchable list of products from the produk table in an internal frame, with the price
 * variants of the selected product from hargaproduk shown beside it. The constructor, the Cari
 * button and the Enter key all run showData. showData builds a parameterised query from two
 * criterion rows, replaces jTable1's model, and keeps a wider result set in rsprint for the print
 * button. Selecting a row fires RowListener, which empties the price table and refills it through
 * removeAllRow and AddRow; the table is backed by the Baris list in theRows and shown by
 * LocalTableModel. The add, edit, delete, import, barcode and print buttons open other forms or
 * run SQL on the current selection, and the popup menu items reuse the add, edit and delete
 * handlers.
 */
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Internal frame that owns both tables. It needs the desktop pane passed in, because every child
 * form it opens is added to that pane.
 */
public class FRListProduk extends JInternalFrame {

    /**
     * Desktop pane that receives the edit, add, import and report-browser frames this list opens.
     */
    JDesktopPane desktop;
    /**
     * koneksi serves the search, the price lookups and the deletes. koneksiprint serves only the
     * print query, whose result set stays open in rsprint after showData returns.
     */
    KoneksiDB koneksi, koneksiprint;
    /**
     * Shared helper used for user rights, product pictures, number parsing, column sizing and HTML
     * report generation.
     */
    GlobalFunction gf;
    
    /**
     * Price variants of the selected product, in prioritas order. It is the only storage behind
     * LocalTableModel and is rebuilt on every selection change.
     */
    private java.util.List<Baris> theRows;
    private LocalTableModel theTableModel;
    private AbstractAction theRemoveRowAction;
    
    /**
     * Result of the last print query built by showData. The print button reads it later, so it is
     * replaced on each search and is never closed here.
     */
    ResultSet rsprint;
    /**
     * Operator name from the constructor. It is passed on to the import form.
     */
    String NAMAOPERATOR;

    /**
     * Builds the frame for one operator. The order matters: the fields are set first, then the
     * components are built, then the combo boxes are filled, then the price model is created, and
     * only after that does the first search run.
     */
    public FRListProduk(String namaop,GlobalFunction mygf,JDesktopPane mdijd) {
        super("Document testing", true, true, true, true);

        desktop=mdijd;
        koneksi=new KoneksiDB();
        koneksiprint=new KoneksiDB();
        NAMAOPERATOR=namaop;
        gf=mygf;

        
        // Creates every Swing component. All later lines that touch a combo box or table depend on
        // this having run.
        initComponents();

        // The listener goes on the selection model rather than on the table model. JTable keeps
        // its selection model when showData calls setModel, so the listener survives every new
        // search.
        jTable1.getSelectionModel().addListSelectionListener(new RowListener());
        
        // Column names offered for searching and ordering. IDProduk is rewritten to
        // produk.idproduk in showData, because both joined tables have that column.
        String st[]={"IDProduk","NamaProduk","Kategori","Satuan","HargaJual","Diskon","Tipe","Denom","Modem","TipeDiskon","MinimalJual","KelipatanJual","BatasWarning","Barcode","DapatDiubah"};
        // SQL comparison operators. showData places each one in front of a single ? placeholder,
        // and the two LIKE forms get their keyword wrapped in %.
        String stkrit[]={"LIKE","NOT LIKE","=","<>",">","<",">=","<="};
        String and[]={"AND","OR"};

        ckrit.removeAllItems();
        cberdasar.setModel(new DefaultComboBoxModel(st));
        ckrit.setModel(new DefaultComboBoxModel(stkrit));
        cand.setModel(new DefaultComboBoxModel(and));
        cberdasar2.setModel(new DefaultComboBoxModel(st));
        curut.setModel(new DefaultComboBoxModel(st));
        ckrit2.setModel(new DefaultComboBoxModel(stkrit));

        // Calls the connective handler directly with a synthetic event so that the second
        // criterion row is visible before the first search. showData only adds the second
        // condition while cberdasar2 is visible.
        ActionEvent newae=new ActionEvent(cand, ActionEvent.ACTION_PERFORMED, "DUMMY");
        candActionPerformed(newae);

        // With the defaults, the second condition is NamaProduk LIKE with an empty keyword. That
        // becomes LIKE '%%', which matches any non-null name.
        cberdasar2.setSelectedItem("NamaProduk");
        tkey2.setText("");

        // The first search runs with this fixed keyword in the first criterion. Traced with the
        // default first items, the query is produk.idproduk LIKE '%jashdagw%' AND namaproduk LIKE
        // '%%'.
        tkey.setText("jashdagw");
        
        // theRows and theTableModel are created before the first search. RowListener clears and
        // refills them on selection events, so they must not be null when it fires.
        theRows = new LinkedList<>();
        theTableModel = new LocalTableModel();
        jTableHarga.setModel(theTableModel);
        
        ActionEvent newae1=new ActionEvent(bcari, ActionEvent.ACTION_PERFORMED, "DUMMY");
        bcariActionPerformed(newae1);
        // Clearing the keyword means the next Cari with the default LIKE operators becomes LIKE
        // '%%' on both fields.
        tkey.setText("");


        ImageIcon ICON_PRINT = new ImageIcon(getClass().getResource("/printer.png"));
        jButton6.setIcon(ICON_PRINT);

        ImageIcon ICON_ADD = new ImageIcon(getClass().getResource("/add.png"));
        jButton1.setIcon(ICON_ADD);

        ImageIcon ICON_EDIT = new ImageIcon(getClass().getResource("/edit.png"));
        jButton3.setIcon(ICON_EDIT);

        ImageIcon ICON_DEL = new ImageIcon(getClass().getResource("/delete.png"));
        jButton5.setIcon(ICON_DEL);

        ImageIcon ICON_CL = new ImageIcon(getClass().getResource("/close.png"));
        jButton2.setIcon(ICON_CL);

        ImageIcon ICON_F = new ImageIcon(getClass().getResource("/find.png"));
        bcari.setIcon(ICON_F);

        ImageIcon ICON_FAD = new ImageIcon(getClass().getResource("/fadd.png"));
        jButton4.setIcon(ICON_FAD);

        ImageIcon ICON_Bar = new ImageIcon(getClass().getResource("/bar.png"));
        jButton7.setIcon(ICON_Bar);
        
        // Pressing Enter anywhere in the frame triggers Cari.
        getRootPane().setDefaultButton(bcari);

        // Each action button is shown only when gf.getHakUser grants the given right code to this
        // operator. The matching popup item copies the button's visibility, so the menu cannot
        // offer an action the button hides.
        jButton1.setVisible(gf.getHakUser(namaop, "cpt"));
        mnutambah.setVisible(jButton1.isVisible());
        jButton3.setVisible(gf.getHakUser(namaop, "cpu"));
        mnuUbah.setVisible(jButton3.isVisible());
        jButton5.setVisible(gf.getHakUser(namaop, "cph"));
        mnuhapus.setVisible(jButton5.isVisible());

        for(int i=1;i<5;i++){
        }


    }
    
    /**
     * Reacts to selection changes in jTable1 by loading the chosen product's price variants,
     * picture and position.
     */
    private class RowListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent event) {
            // Skips the intermediate events of a drag or key repeat, so the database is queried
            // once per final selection.
            if (event.getValueIsAdjusting()) {
                return;
            }

            // The price table is cleared even when nothing is selected. A search that empties the
            // selection therefore also empties the prices.
            removeAllRow();

            if(jTable1.getSelectedRow()>=0)
            {
                // The product id is read from view column 0 of the selected view row. With the row
                // sorter active, both indices refer to the sorted view, so the id matches the
                // highlighted row.
                String idproduk=jTable1.getValueAt(jTable1.getSelectedRow(),0).toString();
                tproduk.setText(idproduk);

                // The price rows come back ordered by prioritas, and AddRow appends each at the
                // end, so the price table keeps that order. The column order here must match the
                // parameter order of AddRow.
                String st="SELECT hargajual,tipediskon,diskon,minimaljual,kelipatanjual,prioritas FROM hargaproduk WHERE idproduk='" + escapeSql(idproduk) + "' ORDER BY prioritas";
                ResultSet rs=koneksi.SelectSQL(st);
                try {
                    while(rs.next())
                    {
                        // rs.getDouble gives 0.0 for an SQL NULL, so an empty price or discount
                        // shows as 0.0.
                        AddRow(rs.getDouble(1), rs.getString(2), rs.getDouble(3), rs.getDouble(4), rs.getDouble(5), rs.getInt(6));
                    }

                } catch (SQLException ee) {}

                jlimage.setIcon(gf.getProdukPicture(idproduk));            
            }
            // getSelectedRow is -1 when nothing is selected, so the label reads "Data Ke 0 dari
            // N". For the third of ten rows it reads "Data Ke 3 dari 10".
            ltotdata.setText("Data Ke "+(jTable1.getSelectedRow()+1)+" dari "+jTable1.getRowCount());
            
        }
    }


    /**
     * Closes a result set and ignores null. A close failure is only printed to standard error, so
     * callers never see an exception from it.
     */
    public void closeResultSet( ResultSet rs)
    {
        if (rs!=null)
        {
            try {rs.close();}
            catch ( SQLException e)
            { System.err.println("Error SQL: "+e.getMessage());}
        }
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value)
    {
        // A null value comes back as null instead of throwing.
        if (value==null) {return value;}
        return value.replace("'", "''");
    }

    
    
    /**
     * Builder-style layout code. The placeholder combo models and table models set here are all
     * replaced in the constructor or in showData.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPopupMenu1 = new JPopupMenu();
        mnutambah = new JMenuItem();
        mnuUbah = new JMenuItem();
        mnuhapus = new JMenuItem();
        jPanel3 = new JPanel();
        jButton2 = new JButton();
        jButton1 = new JButton();
        jButton3 = new JButton();
        jButton5 = new JButton();
        jButton7 = new JButton();
        jLabel6 = new JLabel();
        julangbar = new JTextField();
        jButton6 = new JButton();
        jButton4 = new JButton();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        cberdasar = new JComboBox<>();
        jLabel2 = new JLabel();
        ckrit = new JComboBox<>();
        jLabel3 = new JLabel();
        tkey = new JTextField();
        bcari = new JButton();
        cberdasar2 = new JComboBox<>();
        ckrit2 = new JComboBox<>();
        tkey2 = new JTextField();
        cand = new JComboBox<>();
        jFileChooser1 = new JFileChooser();
        jLabel4 = new JLabel();
        curut = new JComboBox<>();
        jlimage = new JLabel();
        jPanel2 = new JPanel();
        jSplitPane1 = new JSplitPane();
        jPanel5 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel4 = new JPanel();
        ltotdata = new JLabel();
        jPanel6 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jTableHarga = new JTable();
        jLabel5 = new JLabel();
        tproduk = new JTextField();

        // The three popup items only forward to the add, edit and delete button handlers. Their
        // visibility is set from those buttons in the constructor.
        mnutambah.setText("Tambah Data"); // NOI18N
        mnutambah.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnutambahActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnutambah);

        mnuUbah.setText("Ubah Daa"); // NOI18N
        mnuUbah.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuUbahActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnuUbah);

        mnuhapus.setText("Hapus Data"); // NOI18N
        mnuhapus.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuhapusActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnuhapus);

        setTitle("List Produk");

        jPanel3.setBorder(BorderFactory.createEtchedBorder());

        jButton2.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton2.setMnemonic('t');
        jButton2.setText("Tutup");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton1.setMnemonic('a');
        jButton1.setText("Tambah");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton3.setMnemonic('u');
        jButton3.setText("Ubah");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton5.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton5.setMnemonic('h');
        jButton5.setText("Hapus ");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton7.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton7.setMnemonic('h');
        jButton7.setText("Barcode");
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jLabel6.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel6.setText("berulang :");

        julangbar.setFont(new Font("Arial", 0, 12)); // NOI18N
        // Default repeat count for the barcode report. A value of 1 or less prints each product
        // once.
        julangbar.setText("1");

        jButton6.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton6.setMnemonic('a');
        jButton6.setText("Print / Export ");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton4.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton4.setMnemonic('a');
        jButton4.setText("Import");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jButton4)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jButton1)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jButton3)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jButton5)
                .addGap(18, 18, 18)
                .addComponent(jButton7)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabel6)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(julangbar, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jButton6)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jButton2)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton2)
                    .addComponent(jButton1)
                    .addComponent(jButton3)
                    .addComponent(jButton5)
                    .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(julangbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton7)
                    .addComponent(jButton6)
                    .addComponent(jButton4))
                .addContainerGap())
        );

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setFont(new Font("Tahoma", 0, 12)); // NOI18N

        jLabel1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel1.setText("Berdasarkan");

        cberdasar.setFont(new Font("Arial", 0, 12)); // NOI18N
        cberdasar.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel2.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel2.setText("Kriteria");

        ckrit.setFont(new Font("Arial", 0, 12)); // NOI18N
        ckrit.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel3.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel3.setText("Kata Kunci");

        tkey.setFont(new Font("Arial", 0, 12)); // NOI18N
        tkey.setText("jTextField1");

        bcari.setFont(new Font("Arial", 0, 12)); // NOI18N
        bcari.setMnemonic('C');
        bcari.setText("Cari");
        bcari.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bcariActionPerformed(evt);
            }
        });

        cberdasar2.setFont(new Font("Arial", 0, 12)); // NOI18N
        cberdasar2.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        ckrit2.setFont(new Font("Arial", 0, 12)); // NOI18N
        ckrit2.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        tkey2.setFont(new Font("Arial", 0, 12)); // NOI18N
        tkey2.setText("jTextField1");

        cand.setFont(new Font("Arial", 0, 12)); // NOI18N
        cand.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cand.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                candActionPerformed(evt);
            }
        });

        // Save-dialog chooser placed in the search panel layout. It is not opened anywhere in this
        // class.
        jFileChooser1.setDialogType(JFileChooser.SAVE_DIALOG);
        jFileChooser1.setDialogTitle("Simpan File");

        jLabel4.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel4.setText("Terurut");

        curut.setFont(new Font("Arial", 0, 12)); // NOI18N
        curut.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(cberdasar2, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                                .addGap(16, 16, 16)
                                .addComponent(ckrit2, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                                .addGap(15, 15, 15)
                                .addComponent(tkey2, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(jLabel1)
                                            .addComponent(cberdasar, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE))
                                        .addGap(16, 16, 16)
                                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(jLabel2)
                                            .addComponent(ckrit, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
                                        .addGap(15, 15, 15)
                                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(tkey, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(jLabel3)))
                                    .addComponent(cand, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(24, 24, 24)
                                        .addComponent(jLabel4))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(14, 14, 14)
                                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(curut, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(bcari)))))))
                    .addComponent(jFileChooser1, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jlimage, GroupLayout.PREFERRED_SIZE, 177, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jFileChooser1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(jLabel1)
                                    .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(cberdasar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ckrit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(tkey, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(curut, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(cand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bcari))
                                .addGap(12, 12, 12)
                                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(tkey2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ckrit2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cberdasar2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(jlimage, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        // Titled panel holding the split pane: the product list is on the left and the price
        // variants are on the right.
        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Hasil Pencarian", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 0, 12))); // NOI18N

        // A weight of 0.5 gives both sides of the split equal shares of any extra width when the
        // frame is resized.
        jSplitPane1.setResizeWeight(0.5);
        jSplitPane1.setOneTouchExpandable(true);

        // Clicking a column header sorts only the view. Selection and getValueAt work on view
        // indices, so the handlers read the row the user sees.
        jTable1.setAutoCreateRowSorter(true);
        jTable1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTable1.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Mouse listener used only to open the popup menu on a right click.
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        ltotdata.setFont(new Font("Arial", 0, 12)); // NOI18N
        ltotdata.setText("jLabel4");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(ltotdata)
                .addContainerGap(426, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(ltotdata)
        );

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jSplitPane1.setLeftComponent(jPanel5);

        jPanel6.setBorder(BorderFactory.createTitledBorder("Ragam Harga Produk"));

        jTableHarga.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // The table is not given focus automatically by mouse clicks. jTableHargaMouseClicked
        // calls requestFocus directly, so a click still focuses it.
        jTableHarga.setRequestFocusEnabled(false);
        jTableHarga.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTableHargaMouseClicked(evt);
            }
        });
        jTableHarga.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTableHargaKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(jTableHarga);

        jLabel5.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel5.setText("Produk :");

        tproduk.setEditable(false);
        tproduk.setFont(new Font("Arial", 0, 12)); // NOI18N
        tproduk.setText("jTextField1");

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(tproduk, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
            .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
        );
        jPanel6Layout.setVerticalGroup(jPanel6Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addGroup(jPanel6Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tproduk, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE))
        );

        jSplitPane1.setRightComponent(jPanel6);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jSplitPane1, GroupLayout.DEFAULT_SIZE, 708, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jSplitPane1)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the frame to the preferred sizes of the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs the Hapus button handler with a synthetic event, so the popup delete uses the same
     * confirmation and SQL.
     */
    private void mnuhapusActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuhapusActionPerformed
        ActionEvent newae=new ActionEvent(jButton5, ActionEvent.ACTION_PERFORMED, "DUMMY");
        jButton5ActionPerformed(newae);
    }//GEN-LAST:event_mnuhapusActionPerformed

    private void mnuUbahActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuUbahActionPerformed
        ActionEvent newae=new ActionEvent(jButton3, ActionEvent.ACTION_PERFORMED, "DUMMY");
        jButton3ActionPerformed(newae);
    }//GEN-LAST:event_mnuUbahActionPerformed

    private void mnutambahActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnutambahActionPerformed
        ActionEvent newae=new ActionEvent(jButton1, ActionEvent.ACTION_PERFORMED, "DUMMY");
        jButton1ActionPerformed(newae);
    }//GEN-LAST:event_mnutambahActionPerformed

    /**
     * Only BUTTON3, normally the right button, opens the popup, and it opens at the click point
     * inside the table.
     */
    private void jTable1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        if(evt.getButton()==MouseEvent.BUTTON3){
            jPopupMenu1.show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }//GEN-LAST:event_jTable1MouseClicked

    /**
     * Deletes the selected product after a Ya/Tidak confirmation, then repeats the current search
     * so the list no longer shows it.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed

        if(jTable1.getSelectedRow()<0)
        {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data yang dipilih","Konfirmasi",JOptionPane.ERROR_MESSAGE);
        } else  {
            // The id in view column 0 is cast to String. It is then both shown in the prompt and
            // escaped into the two DELETE statements.
            String id=(String) jTable1.getValueAt(jTable1.getSelectedRow(),0);
            Object[] options = {"Ya","Tidak"};
            // showOptionDialog returns the index of the chosen option, and "Ya" is index 0, the
            // same value as YES_OPTION. "Tidak" (index 1) and closing the dialog (-1) both return
            // without deleting. "Tidak" is the preselected option.
            int hasil= JOptionPane.showOptionDialog(new JFrame(), "Yakin akan menghapus ID Produk "+id+" ?","Konfirmasi",
                JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[1]);
            if(hasil!=JOptionPane.YES_OPTION){return;}

            // The product row is deleted first and then all of its price rows. Each statement runs
            // separately through koneksi.RunSQL.
            String st="DELETE FROM produk WHERE idproduk='" + escapeSql(id)+"'";
            koneksi.RunSQL(st);
            st="DELETE FROM hargaproduk WHERE idproduk='" + escapeSql(id)+"'";
            koneksi.RunSQL(st);
            
            // Runs the search again with the criteria still in the fields, so the list refreshes
            // and the selection and price table reset.
            ActionEvent newae=new ActionEvent(bcari, ActionEvent.ACTION_PERFORMED, "DUMMY");
            bcariActionPerformed(newae);
            JOptionPane.showMessageDialog(new JFrame(), "Data Telah Terhapus","Informasi",JOptionPane.INFORMATION_MESSAGE);

        }

    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Opens FRTambahProduk in edit mode for the selected product id. The form is added to the
     * shared desktop and given a reference back to this list in Finduk.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed

        if(jTable1.getSelectedRow()<0)
        {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data yang dipilih","Konfirmasi",JOptionPane.ERROR_MESSAGE);
        } else  {
            FRTambahProduk fubah=new FRTambahProduk(gf,desktop);
            fubah.setVisible(true);
            fubah.setTitle("Ubah Produk");
            // isedit is set and the id passed in before the form is added to the desktop.
            fubah.isedit=true;
            String st=(String) jTable1.getValueAt(jTable1.getSelectedRow(),0);
            fubah.setIDText(st);
            desktop.add(fubah);
            fubah.Finduk=this;
            try {
                fubah.setSelected(true);
            } catch (PropertyVetoException ex) {
            }
        }

    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Opens an empty FRTambahProduk for a new product. Finduk is pointed back at this list after
     * the form is selected.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FRTambahProduk ftambah=new FRTambahProduk(gf,desktop);
        ftambah.setVisible(true);
        desktop.add(ftambah);
        try {
            ftambah.setSelected(true);
        } catch (PropertyVetoException ex) {
        }
        ftambah.Finduk=this;
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Shows the second criterion row whatever connective is chosen. Because of that, showData
     * always adds the second condition joined by the selected AND or OR.
     */
    private void candActionPerformed(ActionEvent evt) {//GEN-FIRST:event_candActionPerformed
        boolean tf=true;
        
        cberdasar2.setVisible(tf);
        ckrit2.setVisible(tf);
        tkey2.setVisible(tf);
    }//GEN-LAST:event_candActionPerformed

    /**
     * Closes only this internal frame; the application keeps running.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        this.dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Every search from the UI asks showData for each product once.
     */
    private void bcariActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bcariActionPerformed
        showData(1);
    }//GEN-LAST:event_bcariActionPerformed

    /**
     * Gives the price table focus on a click, because request-focus is disabled for it in
     * initComponents.
     */
    private void jTableHargaMouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTableHargaMouseClicked
        jTableHarga.requestFocus();

    }//GEN-LAST:event_jTableHargaMouseClicked

    private void jTableHargaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTableHargaKeyPressed

    }//GEN-LAST:event_jTableHargaKeyPressed

    /**
     * Builds the barcode report. It reruns the search with the repeat count from julangbar, then
     * fills barcodeproduk.jasper from the folder holding this class's code source, using jTable1's
     * current model as data.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // The text goes through gf.toNumSQL and Double.parseDouble and is then truncated to int.
        // For example, "3" gives 3 and "2.9" gives 2. Any result of 1 or less falls back to 1.
        int ulang=(int) Double.parseDouble(gf.toNumSQL(julangbar.getText()));
        if (ulang>1)
            showData(ulang);
        else
            showData(1);

        // The report file is looked up next to the jar or class folder this class was loaded from,
        // not in the working directory.
        URL lokasi =  getClass().getProtectionDomain().getCodeSource().getLocation();

        String lok = String.valueOf(lokasi);
        // URL-encoded spaces are turned back into spaces, so a folder such as "My Apps" gives a
        // usable file path.
        lok=lok.replaceAll("%20", " ");
        int lastslash = lok.lastIndexOf("/");
        // With no slash there is no folder part to keep. The error is shown and the application
        // ends.
        if (lastslash==-1){
            JOptionPane.showMessageDialog(new JFrame(), "File barcodeproduk.jasper tidak ditemukan","Konfirmasi",JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }

        int idxfile = lok.indexOf("file:/");
        // Requires "file:/" to appear and to end no later than just after the last slash.
        // Otherwise the error is shown and the application ends.
        if (idxfile==-1 || idxfile+6 > lastslash+1){
            JOptionPane.showMessageDialog(new JFrame(), "File barcodeproduk.jasper tidak ditemukan","Konfirmasi",JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }

        
        // Drops the first six characters ("file:/") and keeps everything up to and including the
        // last slash. For "file:/C:/app/lib/x.jar" this gives "C:/app/lib/", and for
        // "file:/home/u/app.jar" it gives "home/u/".
        String tmp = lok.substring(6, lastslash + 1);
        // A path without a drive colon gets its leading slash back, so "home/u/" becomes the
        // absolute "/home/u/". A Windows path such as "C:/app/lib/" is left as is.
        if (tmp.indexOf(":") == -1) {tmp = "/" + tmp;}
        System.out.println(tmp);

        try{
            JasperPrint print;
            // No report parameters are passed. The rows and columns come straight from jTable1's
            // model, so with a repeat count above 1 each product appears that many times.
            print = JasperFillManager.fillReport(tmp+"barcodeproduk.jasper", null, new JRTableModelDataSource(jTable1.getModel()));
            JasperViewer.viewReport(print,false);

        } catch (JRException ex) {
            // A message containing "NotFound" after index 0 is reported as a missing report file.
            // Every other JRException is reported as barcode data that is not a number or is
            // empty. Both cases are also logged.
            int notf=ex.getMessage().indexOf("NotFound");
            if (notf>0)
                JOptionPane.showMessageDialog(new JFrame(), "Preview Barcode Gagal : File barcodeproduk.jasper tidak diketemukan","Konfirmasi",JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(new JFrame(), "Preview Barcode Gagal : Data Barcode bukan Angka / Kosong","Konfirmasi",JOptionPane.ERROR_MESSAGE);

            Logger.getLogger(FRListProduk.class.getName()).log(Level.SEVERE, null, ex);
        }

    }//GEN-LAST:event_jButton7ActionPerformed


    /**
     * Sends the last print query result to an HTML report. gf.GenerateWebData turns rsprint into
     * page data, and a WebBrowser internal frame shows it on the desktop.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed

        // Without rows there is nothing to report, and the handler returns before touching
        // rsprint.
        if (jTable1.getRowCount()<=0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // title is the frame title set in initComponents. The row count in the header comes from
        // jTable1, while the data comes from rsprint, which has one row per price variant rather
        // than per product.
        String webdata=gf.GenerateWebData(rsprint,title,"Total Data "+jTable1.getRowCount()+",   ");
        try {
            WebBrowser myweb=new WebBrowser(webdata,gf);
            desktop.add(myweb);
            try {
                myweb.setSelected(true);
            } catch (PropertyVetoException ex) {
            }
        } catch (IOException ex) {
            // An IOException from creating the browser frame is shown to the user, and no frame is
            // added.
            JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(), "Konfirmasi", JOptionPane.ERROR_MESSAGE);
        }
    
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Opens the import form for the current operator on the shared desktop. The list is not
     * refreshed afterwards.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        FRTambahProdukFile ftambah=new FRTambahProdukFile(NAMAOPERATOR,gf);
        ftambah.setVisible(true);
        desktop.add(ftambah);
        try {
            ftambah.setSelected(true);
        } catch (PropertyVetoException ex) {
        }
        
    }//GEN-LAST:event_jButton4ActionPerformed

/**
 * Runs the product search and replaces jTable1's model with the result. The WHERE clause is built
 * from the first criterion, plus the second while cberdasar2 is visible. For jumlahloop above 1,
 * the rows are copied that many times through the tmpproduk table. A second query with price
 * columns and without grouping is stored in rsprint. The result is shown through PubTableModel.
 */
public void showData(int jumlahloop) {

        // The LEFT JOIN lets products without any price rows still match, and lets search fields
        // from hargaproduk such as HargaJual be used in the WHERE clause.
        String st="SELECT produk.idproduk,namaproduk,kategori,satuan,Barcode,dapatdiubah,tipe,denom,modem FROM produk LEFT JOIN hargaproduk ON produk.idproduk=hargaproduk.idproduk WHERE ";

        String dasar1=cberdasar.getSelectedItem().toString();
        // Both tables have idproduk, so the bare name would be ambiguous in the join and is
        // qualified with the produk table.
        if(dasar1.compareToIgnoreCase("IDProduk")==0){dasar1="produk.idproduk";}

        String dasar2=cberdasar2.getSelectedItem().toString();
        if(dasar2.compareToIgnoreCase("IDProduk")==0){dasar2="produk.idproduk";}

        // teks cari masuk ke SQL sebagai parameter
        List<Object> nilai=new LinkedList<Object>();
        // Only the operator and the column name are written into the SQL text. The keyword goes
        // into nilai and is bound to the ? placeholder. With LIKE, "abc" becomes "%abc%", a
        // substring match.
        String key=ckrit.getSelectedItem()+" ?";
        if(ckrit.getSelectedItem()=="LIKE" || ckrit.getSelectedItem()=="NOT LIKE")
            nilai.add("%"+tkey.getText()+"%");
        else
            nilai.add(tkey.getText());
        st=st + dasar1+" " + key;

        // nilai receives the second keyword only here, so the number of ? placeholders and the
        // size of nilai always match.
        if(cberdasar2.isVisible()) {
            String key2=ckrit2.getSelectedItem()+" ?";
            if(ckrit2.getSelectedItem()=="LIKE" || ckrit2.getSelectedItem()=="NOT LIKE")
                nilai.add("%"+tkey2.getText()+"%");
            else
                nilai.add(tkey2.getText());
            st=st+" "+cand.getSelectedItem()+" " + dasar2+" " + key2;
        }

        // The print query keeps one row per price variant. It takes its ORDER BY before GROUP BY
        // is added to st.
        String stprint=st+ " ORDER BY "+curut.getSelectedItem();
        // Grouping by the product columns collapses the joined price rows, so a product with three
        // price rows appears once in jTable1.
        st=st+" GROUP BY produk.idproduk,namaproduk,kategori,satuan,barcode,dapatdiubah";
        st=st+ " ORDER BY "+curut.getSelectedItem();


        // Repeat the rows through a temporary table so each product appears jumlahloop times
        if(jumlahloop>1) {
            
            // Any earlier tmpproduk is dropped first so that CREATE TABLE can make a new one from
            // the current search.
            String sttamb="DROP TABLE tmpproduk";
            koneksi.RunSQL(sttamb);
            
            // The table is created from the grouped query with the same bound keywords, then
            // filled jumlahloop-1 more times. For jumlahloop 3 there is one CREATE and two
            // INSERTs, so each product is stored three times.
            sttamb="CREATE TABLE tmpproduk "+st;
            koneksi.RunSQL(sttamb,nilai.toArray());
            for(int i=0;i<jumlahloop-1;i++){
                sttamb="INSERT INTO tmpproduk "+st;
                koneksi.RunSQL(sttamb,nilai.toArray());
            }
            
            // Every " produk" becomes " tmpproduk", covering the select list, FROM and ON. Cutting
            // at " LEFT JOIN " then drops the join, WHERE, GROUP BY and ORDER BY. The result is
            // "SELECT tmpproduk.idproduk,namaproduk,... FROM tmpproduk".
            st=st.replace(" produk", " tmpproduk");
            int nowhere=st.indexOf(" LEFT JOIN ");
            st=st.substring(0,nowhere);
        }

        // The repeated query has no placeholders left after the cut, so it gets an empty parameter
        // array. The normal query gets the bound keywords.
        ResultSet rsku=koneksi.SelectSQL(st,jumlahloop>1 ? new Object[0] : nilai.toArray());
        PubTableModel ptm=new PubTableModel(rsku,gf);
        jTable1.setModel(ptm);

       // A new model clears the selection, so the label starts at "Data Ke 0 dari N".
       ltotdata.setText("Data Ke "+(jTable1.getSelectedRow()+1)+" dari "+jTable1.getRowCount());
       // The result set is closed after the table model has been built from it.
       closeResultSet(rsku);

       // Inserts the price columns in front of " FROM produk". The print rows therefore carry
       // HargaJual, Diskon, TipeDiskon, MinimalJual and KelipatanJual next to the product columns.
       // They use the same bound keywords as the search.
       stprint=stprint.replace(" FROM produk", ",HargaJual,Diskon,TipeDiskon,MinimalJual,KelipatanJual FROM produk");
       rsprint=koneksiprint.SelectSQL(stprint,nilai.toArray());
       // Column widths are fitted to the new model after it is set on the table.
       gf.AutoSizeTableColumn(jTable1, ptm);

}
    
    
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
             
            }
        });
    }

    /**
     * Read-only table model over theRows for the price table. Each Baris becomes one row with five
     * columns in a fixed order.
     */
    private class LocalTableModel extends AbstractTableModel {
        

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0: return "Harga Jual";
                case 1: return "Diskon";
                case 2: return "MinimalJual";
                case 3: return "KelipatanJual";
                case 4: return "Prioritas";
                default: return "";
            }

        }

        /**
         * The Double and Integer classes let JTable use its numeric renderers. Column 1 is String
         * because the discount text may carry a " %" suffix.
         */
        @Override
        public Class getColumnClass(int columnIndex) {
        
        switch (columnIndex) {
                case 0: return Double.class;
                case 1: return String.class;
                case 2: return Double.class;
                case 3: return Double.class;
                case 4: return Integer.class;
                default: return String.class;
            }
      }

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
            // Must stay in step with the five cases in getColumnName, getColumnClass and
            // getValueAt.
            return 5;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // rowIndex comes straight from the table because the price table has no row sorter.
            Baris row = theRows.get(rowIndex);
            switch (columnIndex) {
                case 0: return row.getFirstField();
                case 1: return row.getSecondField();
                case 2: return row.getThirdField();
                case 3: return row.getFourthField();
                // get5Field returns an int, which is boxed to Integer to match column class 4.
                case 4: return row.get5Field();
                default: return "";
            }
        }
    }

    /**
     * Empties the price table one row at a time. The count is read once before the loop because
     * each removal lowers it, and row 0 is always removed, so a table of 4 rows takes 4 calls to
     * removeRow(0).
     */
    private void removeAllRow()
    {
        int jumlah=jTableHarga.getRowCount();
        
        for(int i=0;i<jumlah;i++)
        {
            removeRow(0);

        }
    }

    /**
     * Appends one price variant at the end of theRows. It tells the table exactly which row was
     * added; for example, with 2 rows it fires an insert for index 2 only.
     */
    private void AddRow(Double hjual,String tipedisk, Double diskon,Double minjual,Double keljual,int prior)
   {
       int size=theRows.size();
       theRows.add(new Baris(hjual, tipedisk, diskon, minjual, keljual, prior));
       theTableModel.fireTableRowsInserted(size, size);

   }

    /**
     * Removes one price row by index, ignoring -1. It then selects the row that moved into that
     * index, or the new last row, so a selection stays while rows remain.
     */
    private void removeRow(int baris) {
   int index = baris;
   if (index == -1) {
       return;               // No selection

   }
   
   theRows.remove(index);

   // The event is fired after the list has shrunk, so the table reads the new size when it
   // repaints.
   theTableModel.fireTableRowsDeleted(index, index);// Adjust the selection.

   // After removing index 0 from a single-row list, min(0, -1) is -1 and nothing is selected.
   index = Math.min(index, theRows.size() - 1);
   if (index >= 0) {
       jTableHarga.getSelectionModel().setSelectionInterval(index, index);
   }
    }


    /**
     * One price variant of a product as read from hargaproduk. The table model reads its fields
     * through the numbered getters.
     */
    private class Baris {

        private Double HargaJual,Diskon,MinimalJual,KelipatanJual;
        private String TipeDiskon;
        private int prioritas;

        public Baris(Double hjual, String tipediskon, Double diskon,Double minjual, Double keljual, int prior) {
            this.HargaJual = hjual;
            this.TipeDiskon = tipediskon;
            this.Diskon = diskon;
            this.MinimalJual = minjual;
            this.KelipatanJual = keljual;
            this.prioritas = prior;
        }

        public Double getFirstField() {
            return HargaJual;
        }

        /**
         * The discount is labelled as a percentage when TipeDiskon equals PERSEN in any letter
         * case. For example, 10.0 gives "10.0 %"; any other type gives "10.0".
         */
        public String getSecondField() {
            if(TipeDiskon.compareToIgnoreCase("PERSEN")==0) {
                return String.valueOf(Diskon) + " %";
            } else {
                return String.valueOf(Diskon);
            }
        }

        public Double getThirdField() {
            return MinimalJual;
        }

        public Double getFourthField() {
            return KelipatanJual;
        }

        public int get5Field() {
            return prioritas;
        }


    }

private JButton bcari;
/**
 * Chooses AND or OR to join the first and second search conditions.
 */
private JComboBox cand;
/**
 * cberdasar, ckrit and tkey are the column, operator and keyword of the first search condition.
 * The fields ending in 2 hold the second condition.
 */
private JComboBox cberdasar;
private JComboBox cberdasar2;
private JComboBox ckrit;
private JComboBox ckrit2;
/**
 * Column name written directly into ORDER BY for both the search and print queries.
 */
private JComboBox curut;
private JButton jButton1;
private JButton jButton2;
private JButton jButton3;
private JButton jButton4;
private JButton jButton5;
private JButton jButton6;
private JButton jButton7;
private JFileChooser jFileChooser1;
private JLabel jLabel1;
private JLabel jLabel2;
private JLabel jLabel3;
private JLabel jLabel4;
private JLabel jLabel5;
private JLabel jLabel6;
private JPanel jPanel1;
private JPanel jPanel2;
private JPanel jPanel3;
private JPanel jPanel4;
private JPanel jPanel5;
private JPanel jPanel6;
private JPopupMenu jPopupMenu1;
private JScrollPane jScrollPane1;
private JScrollPane jScrollPane3;
private JSplitPane jSplitPane1;
private JTable jTable1;
private JTable jTableHarga;
/**
 * Shows the picture gf returns for the selected product.
 */
private JLabel jlimage;
/**
 * Repeat count for the barcode report. It is read through gf.toNumSQL.
 */
private JTextField julangbar;
/**
 * Shows the one-based position of the selected row and the total row count.
 */
private JLabel ltotdata;
private JMenuItem mnuUbah;
private JMenuItem mnuhapus;
private JMenuItem mnutambah;
private JTextField tkey;
private JTextField tkey2;
/**
 * Read-only field showing the id of the product whose prices are listed.
 */
private JTextField tproduk;
    
    
}
