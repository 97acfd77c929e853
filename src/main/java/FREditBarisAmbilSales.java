/*
 * Edits one existing row held by a FRTambahPengambilanSales form and hands the edited values back
 * to it. The constructor fills the read-only product labels and the tjumlah, tsatuan and tdiskon
 * fields. showProduk then re-derives the unit price and discount from gf lookups, using this row's
 * quantity plus the quantities already in the rest of the table. showTotal recomputes ttotal as
 * tjumlah times tsatuan minus the discount, and treats the discount as a percentage only while
 * lpersen shows "%". Each key release in tjumlah reruns showProduk, while edits to tsatuan or
 * tdiskon only rerun showTotal. OK passes the row back through DoEditBaris at posisiidx, and
 * Cancel disposes the frame without calling back.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.NumberFormat;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

public class FREditBarisAmbilSales extends javax.swing.JInternalFrame {
    private DateFormat TglFormat;
    public boolean isedit;
    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    /**
     * Field initializers run before the constructor body, so this formatter already exists when
     * initComponents hands it to the four formatted fields.
     */
    NumberFormat moneyformat=NumberFormat.getNumberInstance();
    /**
     * Owner form that receives the edited row through DoEditBaris when OK is pressed.
     */
    FRTambahPengambilanSales FRtambahjual;
    String sales="";
    /**
     * jumlahlalu is the quantity this row had when the frame opened, and jumlahpadatable is the
     * quantity the caller reports for the table. showProduk uses both to work out the combined
     * quantity for price lookups.
     */
    double jumlahlalu=0,jumlahpadatable=0;
    String tglSQL="";
    /**
     * Row index passed back unchanged to DoEditBaris, so the owner knows which row to replace.
     */
    int posisiidx;
    
    /** Creates new form FREditBarisAmbilSales */
    public FREditBarisAmbilSales(GlobalFunction mygf,FRTambahPengambilanSales ftambahjual,int posidx,String idsales,String idproduk,String barcode,String namaproduk,double jumlah,double hargasat,double diskon,double jumlahditable,String tglsql) {
        // The flags make the frame not resizable, closable, maximizable or iconifiable, so OK and
        // Cancel are the only ways to dispose it; initComponents later replaces this title.
        super("Document testing", false,false,false,false);
        // Must run first: every component used by the lines below is created here and is null
        // until then.
        initComponents();
        gf=mygf;
        isedit=false;
        tidproduk.setText(idproduk);
        lproduk.setText(namaproduk);
        tjumlah.setText(gf.toNumShow(String.valueOf(jumlah)));
        // Runs before jumlahlalu, jumlahpadatable and sales are assigned below, so in this first
        // lookup those fields still hold 0, 0 and "".
        showProduk(idproduk);
        // Overwrites the price and discount that showProduk just derived, so the row opens with
        // the values the caller passed in.
        tsatuan.setText(gf.toNumShow(String.valueOf(hargasat)));
        tdiskon.setText(gf.toNumShow(String.valueOf(diskon)));
        lpersen.setText("");//diskon baris sudah nominal
        lbarcode.setText(barcode);
        // The price field is editable only when gf.cekHargaDapatDiubah allows it for this product,
        // and the discount field follows the same setting.
        tsatuan.setEditable(gf.cekHargaDapatDiubah(idproduk));
        tdiskon.setEditable(tsatuan.isEditable());
        jumlahlalu=jumlah;
        jumlahpadatable=jumlahditable;
        sales=idsales;
        // Recomputes ttotal from the caller's values; lpersen was cleared above, so the discount
        // is subtracted as a plain amount.
        showTotal();
        FRtambahjual=ftambahjual; posisiidx=posidx;
    }    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Builds the labels, buttons and four formatted number fields, wires their listeners and
        // lays them out with GroupLayout.
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        bok = new JButton();
        jButton2 = new JButton();
        jLabel3 = new JLabel();
        jLabel5 = new JLabel();
        // All four formatted fields share the one moneyformat instance, so they display numbers in
        // the same default-locale style.
        tjumlah = new JFormattedTextField(moneyformat);
        tsatuan = new JFormattedTextField(moneyformat);
        tdiskon = new JFormattedTextField(moneyformat);
        ttotal = new JFormattedTextField(moneyformat);
        tidproduk = new JLabel();
        jLabel6 = new JLabel();
        lproduk = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        lbarcode = new JLabel();
        jlimage = new JLabel();
        lpersen = new JLabel();

        setTitle("Edit Pengambilan Sales");

        jLabel1.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jLabel1.setText("IDProduk");

        jLabel2.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jLabel2.setText("Jumlah");

        bok.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        bok.setText("OK");
        bok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bokActionPerformed(evt);
            }
        });

        jButton2.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jButton2.setText("Cancel");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel3.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jLabel3.setText("Harga satuan");

        jLabel5.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jLabel5.setText("Diskon");

        tjumlah.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        tjumlah.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tjumlahActionPerformed(evt);
            }
        });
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

        tsatuan.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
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

        tdiskon.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        tdiskon.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                tdiskonPropertyChange(evt);
            }
        });
        tdiskon.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tdiskonKeyPressed(evt);
            }
        });

        // ttotal is display only: it can be neither typed into nor focused, and only showTotal
        // writes it.
        ttotal.setEditable(false);
        ttotal.setAutoscrolls(false);
        ttotal.setFocusable(false);
        ttotal.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        ttotal.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                ttotalPropertyChange(evt);
            }
        });

        tidproduk.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        tidproduk.setText("IDProduk");

        jLabel6.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jLabel6.setText("Total");

        lproduk.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        lproduk.setText("Nama Produk");

        jLabel7.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jLabel7.setText("Nama Produk");

        jLabel8.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jLabel8.setText("Barcode");

        lbarcode.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        lbarcode.setText("Nama Produk");

        // Style 1 is bold; the "%" text here is only a placeholder until the constructor or
        // showProduk sets lpersen.
        lpersen.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        lpersen.setText("%");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontal layout: the label rows sit above the tjumlah, tsatuan and tdiskon fields
        // (preferred widths 47, 77 and 57), followed by lpersen and ttotal (107), with jlimage in
        // a 203-wide column on the right.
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
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(jLabel2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jLabel5))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(tjumlah, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tsatuan, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tdiskon, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lpersen)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel6)
                            .addComponent(ttotal, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jlimage, GroupLayout.PREFERRED_SIZE, 203, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(21, Short.MAX_VALUE))
        );
        // Vertical layout: jlimage spans the full height (default 154) beside three stacked bands
        // of header labels, input fields and the OK/Cancel buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jlimage, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)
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
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel5)
                            .addComponent(jLabel6))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(tjumlah, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tsatuan, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tdiskon, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lpersen)
                            .addComponent(ttotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(9, 9, 9)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(bok, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton2))
                        .addGap(31, 31, 31))))
        );

        // Sizes the frame to the preferred sizes set by the layout above.
        pack();
    }

    /**
     * Refreshes the name, picture, unit price, discount, percent marker and total for the product
     * code, then sets whether price and discount can be edited.
     */
    private void showProduk(String kodeproduk)
    {
        // A blank code clears only the name and returns, which leaves the picture, price, discount
        // and total as they were.
        if (kodeproduk.trim().compareTo("")==0)
        {
            lproduk.setText("");
            return;
        }
        // A code that gf.validBarcode accepts is first mapped to its product id; every lookup
        // below uses the mapped id.
        if (gf.validBarcode(kodeproduk))
            kodeproduk=gf.getIDProdukBarcode(kodeproduk);
        lproduk.setText(gf.getNamaProduk(kodeproduk));
        // An empty name from the lookup is also what bokActionPerformed uses to reject the row.
        if (!lproduk.getText().isEmpty())
            jlimage.setIcon(gf.getProdukPicture(kodeproduk));
        else
            jlimage.setIcon(null);
        //ambil no prioritas berdasarkan jumlah total
        double jumlah=0;
        // An unparsable quantity leaves jumlah at 0 instead of throwing.
        try{jumlah=Double.valueOf(gf.toNumSQL(tjumlah.getText()));}catch(Exception ee){}
        double jumlahtot=jumlah;
        // Combined quantity: if the table holds 10, this row previously had 4 and the user now
        // types 6, the lookups use 6 + 10 - 4 = 12.
        jumlahtot+=jumlahpadatable-jumlahlalu;//tambahkan jumlah baris lain yang sudah ada di tabel
        // The priority and the sales group select the group markup added to the base unit price
        // for that combined quantity.
        int prior = gf.getPrioritas(kodeproduk, jumlahtot);
        String kodegroup=gf.getKodeGroupSales(sales);
        Double hargasat = gf.getHargaSatuan(kodeproduk,jumlahtot);
        hargasat+=gf.getMarkupHargaGroup(kodegroup, kodeproduk, prior);
        
        tsatuan.setText(gf.toNumShow(String.valueOf(hargasat)));
        
        // The group's reduction is subtracted from the product's discount for the same combined
        // quantity, and lpersen receives the text returned by gf.isDiskonPersen.
        Double diskonsales = gf.getDiskon(kodeproduk, jumlahtot);
        diskonsales -=gf.getMinusDiskonGroup(kodegroup, kodeproduk, prior);
        tdiskon.setText(gf.toNumShow(String.valueOf(diskonsales)));
        lpersen.setText(gf.isDiskonPersen(kodeproduk,jumlahtot));
        
        // Must follow the three setText calls above so the total uses the freshly derived price,
        // discount and percent flag.
        showTotal();
        
        // Focusability follows editability, which lets tjumlah's Enter handler skip a locked price
        // field and go straight to OK.
        tsatuan.setEditable(gf.cekHargaDapatDiubah(kodeproduk));
        tsatuan.setFocusable(tsatuan.isEditable());
        tdiskon.setEditable(gf.cekHargaDapatDiubah(kodeproduk));
        tdiskon.setFocusable(tdiskon.isEditable());
    }
    
    private void bokActionPerformed(ActionEvent evt) {
        // An empty product name means the lookup found no product, so the row is refused with a
        // message and the frame stays open.
        int i = lproduk.getText().compareTo("");
        if (i==0)
        {
            JOptionPane.showMessageDialog(this,"Produk tidak terdaftar","Konfirmasi",JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The discount is passed as tjumlah*tsatuan minus ttotal, so a percentage always reaches
        // the owner as an amount: 3 × 10000 with 5% gives 30000 - 28500 = 1500. jumlahlalu goes
        // along so the owner can see the old quantity, and text that Double.valueOf cannot parse
        // throws here before dispose runs.
        FRtambahjual.DoEditBaris(posisiidx, tidproduk.getText(), lbarcode.getText(),lproduk.getText(), Double.valueOf(gf.toNumSQL(tjumlah.getText())), Double.valueOf(gf.toNumSQL(tsatuan.getText())),Double.valueOf(gf.toNumSQL(tjumlah.getText()))*Double.valueOf(gf.toNumSQL(tsatuan.getText()))-Double.valueOf(gf.toNumSQL(ttotal.getText())), Double.valueOf(gf.toNumSQL(ttotal.getText())),jumlahlalu);
        this.dispose();
    }

    /**
     * Cancel closes the frame without calling DoEditBaris, so the owner's row stays unchanged.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    private void tjumlahActionPerformed(ActionEvent evt) {

    }

    private void tjumlahPropertyChange(PropertyChangeEvent evt) {
    }

    /**
     * Enter moves to the price field when it can take focus, and otherwise jumps directly to OK.
     */
    private void tjumlahKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (tsatuan.isFocusable())
                tsatuan.requestFocus();
            else
                bok.requestFocus();
        }
    }
    /**
     * Recomputes ttotal = tjumlah × tsatuan − discount. When lpersen reads exactly "%", the
     * discount is taken as a percentage of the gross: 3 × 10000 with 5 gives 30000 − 1500 = 28500,
     * while a plain 500 gives 29500.
     */
    private void showTotal()
    {
        try{
            String kodeproduk=tidproduk.getText();
            if (gf.validBarcode(kodeproduk))
                kodeproduk=gf.getIDProdukBarcode(kodeproduk);
            Double jumlah = Double.valueOf(gf.toNumSQL(tjumlah.getText()));
            Double hargasat = Double.valueOf(gf.toNumSQL(tsatuan.getText()));
            String persenbukan = lpersen.getText();
            String disk = tdiskon.getText();
            Double diskon = Double.valueOf(gf.toNumSQL(disk));
            // Any other lpersen text, including the empty string set by the constructor, leaves
            // the discount as a plain amount.
            if (persenbukan.compareTo("%")==0)//diskonpersen
                diskon=diskon*jumlah*hargasat/100.0;
            Double hasil = (jumlah*hargasat)-diskon;
            ttotal.setText(gf.toNumShow(String.valueOf(hasil)));          
        }catch(Exception ex)
        {
            // Any parse failure in the three number fields shows a total of 0 instead of
            // propagating.
            ttotal.setText("0");
        }
    }
    /**
     * Every key release in tjumlah re-derives the price and discount for the new combined
     * quantity, which replaces anything typed into tsatuan or tdiskon before.
     */
    private void tjumlahKeyReleased(KeyEvent evt) {
        showProduk(tidproduk.getText());
    }

    /**
     * Any property change on the price field recalculates the total, which keeps ttotal in step
     * when tsatuan is set programmatically.
     */
    private void tsatuanPropertyChange(PropertyChangeEvent evt) {
        showTotal();
    }

    /**
     * Enter moves from the price field to the discount field, continuing the tjumlah → tsatuan →
     * tdiskon → OK order.
     */
    private void tsatuanKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            tdiskon.requestFocus();
        }        
    }

    /**
     * Typing in the price field updates only the total; showProduk is not rerun, so the typed
     * price is kept.
     */
    private void tsatuanKeyReleased(KeyEvent evt) {
        showTotal();
    }

    /**
     * Property changes on the discount field also recalculate the total.
     */
    private void tdiskonPropertyChange(PropertyChangeEvent evt) {
        showTotal();
    }

    /**
     * Enter in the discount field finishes the chain by moving focus to OK.
     */
    private void tdiskonKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            bok.requestFocus();
        }           
    }

    private void ttotalPropertyChange(PropertyChangeEvent evt) {
    }
    
    /**
    * @param args the command line arguments
    */
    public static void main(final String args[]) {
        // Only queues an empty task on the event thread, so starting the class directly opens no
        // window.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
            }
        });
    }
    /**
     * Document filter that upper-cases text on both insert and replace before passing it to the
     * default handling.
     */
    private static final class UpperCaseFilter extends DocumentFilter
    {
        public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
                throws BadLocationException
        {
            super.insertString(fb, offset, string.toUpperCase(), attr);
        }

        public void replace(FilterBypass fb, int offset, int length, String text,AttributeSet attrs)
                throws BadLocationException
        {
            super.replace(fb, offset, length, text.toUpperCase(), attrs);
        }
    }

    /**
     * Formatter whose document filter is the upper-casing filter above; each call returns a new
     * filter instance.
     */
    private static final class FormattedTextComp extends DefaultFormatter
    {
        protected DocumentFilter getDocumentFilter()
        {
            return new UpperCaseFilter();
        }
    }

    // Variables declaration
    private JButton bok;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JButton jButton2;
    /**
     * Shows the picture gf.getProdukPicture returns for the product; showProduk clears it when no
     * product name is found.
     */
    private JLabel jlimage;
    private JLabel lbarcode;
    private JLabel lpersen;
    private JLabel lproduk;
    private JFormattedTextField tdiskon;
    private JLabel tidproduk;
    private JFormattedTextField tjumlah;
    private JFormattedTextField tsatuan;
    private JFormattedTextField ttotal;
    // End of variables declaration
    
}
