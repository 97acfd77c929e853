/*
 * An internal window that charts sales quantities per product over a date range chosen by the
 * user. The user sets the two dates, a comparison operator and text for each of three filters
 * (product id, category, customer) and a chart style, then presses Cari. Cari starts a worker
 * thread that runs showData. showData rebuilds a scratch table from two sales tables, with one
 * aggregated row per product per day, or per month when the range is longer than 31 days. It loads
 * the totals into a product-by-period matrix, builds a JFreeChart category dataset from it and
 * swaps the new chart into the centre panel, while the search button stays disabled for the whole
 * run.
 */
import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Runnable so that each Thread built over this frame does exactly one chart rebuild, by calling
 * showData from run.
 */
public class FRChartRekapJual extends JInternalFrame implements Runnable {
   JDesktopPane desktop;
   /**
    * koneksi carries every statement that showData issues. koneksi and koneksisub are both
    * finalized when the frame is closed.
    */
   KoneksiDB koneksi,koneksisub;
   /**
    * Supplies the default period dates, the date formatting used for SQL and labels, and product
    * name lookup.
    */
   GlobalFunction gf;
   String Gsubtot="";
   /**
    * Operator name passed in by the caller and kept as given.
    */
   private String NamaOPERATOR; 
   ResultSet rsprint;
   JPanel jContentPane = null;
   /**
    * Holds at most one ChartPanel, at index 0, which each search run replaces.
    */
   private JPanel panelChart = null;
   private JButton bcari;
   private JComboBox clike;
   private JComboBox clikecus;
   private JComboBox clikekat;
   private JComboBox ctipec;
   private JButton jButton2;
   private JDateChooser jDateChooser1;
   private JDateChooser jDateChooser2;
   private JFileChooser jFileChooser1;
   private JLabel jLabel12;
   private JLabel jLabel13;
   private JLabel jLabel14;
   private JLabel jLabel7;
   private JLabel jLabel8;
   private JLabel jLabel9;
   private JPanel jPanel1;
   private JPopupMenu jPopupMenu1;
   private JProgressBar jProgressBar1;
   private JMenuItem mnuUbah;
   private JMenuItem mnuhapus;
   private JMenuItem mnutambah;
   private JFormattedTextField tid;
   private JFormattedTextField tidcus;
   private JFormattedTextField tidkat;

   
   /**
    * This method initializes the content pane
    * 	
    * @return javax.swing.JPanel	
    */	
    private JPanel getJContentPane() {
        // Built lazily and only once. It places jPanel1 north, so initComponents must already have
        // created jPanel1 before this is first called.
        if (jContentPane == null) {
            jContentPane = new JPanel(new BorderLayout());
            jContentPane.add( jPanel1, BorderLayout.NORTH );
            jContentPane.add(getPanelChart(),  BorderLayout.CENTER);
        }
        return jContentPane;
    }    
    
    /**
     * This method initializes panelChart
     */
    private JPanel getPanelChart() {
        // Created empty with a BorderLayout so that showData can add the chart at CENTER.
        if (panelChart == null) {
            panelChart = new JPanel(new BorderLayout());
        }	
    	return panelChart;
    }
         
    /**
     * This is the default constructor
     */
    public FRChartRekapJual(String namaop,GlobalFunction mygf,JDesktopPane mdijd) {
        // The frame flags make it resizable, closable, maximizable and iconifiable. initComponents
        // later overwrites this title through setTitle.
        super("Document testing", true, true, true, true);
        gf = mygf;
        NamaOPERATOR = namaop;
        desktop = mdijd;	

        koneksi = new KoneksiDB();
        koneksisub = new KoneksiDB();
        // initComponents must run first because it creates every combo, chooser and jPanel1.
        // setContentPane then replaces the GroupLayout content pane built there with the
        // BorderLayout pane from getJContentPane.
        initComponents();
    	setContentPane(getJContentPane());
        // Replaces the placeholder model from initComponents. showData matches these four exact
        // strings to pick the chart factory, so any rename must be made in both places.
        ctipec.removeAllItems();
        ctipec.addItem("LINE");
        ctipec.addItem("LINE 3D");
        ctipec.addItem("BAR");
        ctipec.addItem("BAR 3D");
        ctipec.setSelectedIndex(0);
        // Both dates default to today. They are overwritten below only when GlobalFunction returns
        // a non-empty period string.
        jDateChooser1.setDate(new java.util.Date());
        jDateChooser2.setDate(new java.util.Date());
        String tglawal=gf.getTglAwalPeriode();
        String tglakhir=gf.getTglAkhirPeriode();
        
        try {
            // Period strings are parsed as dd/MM/yyyy. A parse failure is swallowed and leaves
            // that chooser at today.
            if (tglawal.compareTo("")!=0)jDateChooser1.setDate((new SimpleDateFormat("dd/MM/yyyy")).parse(tglawal));
            if (tglakhir.compareTo("")!=0)jDateChooser2.setDate((new SimpleDateFormat("dd/MM/yyyy")).parse(tglakhir));            
        } catch (Exception ee) {}
        
        // With "=" showData compares against the exact text. With LIKE or NOT LIKE it wraps the
        // text in % wildcards, so LIKE with "AB" matches any id containing AB.
        clike.removeAllItems();
        clike.addItem("LIKE");
        clike.addItem("=");
        clike.addItem("NOT LIKE");
      	clike.setSelectedIndex(0);             

        clikekat.removeAllItems();
        clikekat.addItem("LIKE");
        clikekat.addItem("=");
        clikekat.addItem("NOT LIKE");
        clikekat.setSelectedIndex(0);         
        
        clikecus.removeAllItems();
        clikecus.addItem("LIKE");
        clikecus.addItem("=");
        clikecus.addItem("NOT LIKE");
        clikecus.setSelectedIndex(0);    

        // Icons are loaded from the root of the classpath.
        ImageIcon ICON_CL = new ImageIcon(getClass().getResource("/close.png"));
        jButton2.setIcon(ICON_CL);
        
        ImageIcon ICON_F = new ImageIcon(getClass().getResource("/find.png"));
        bcari.setIcon(ICON_F);
        
        // Pressing Enter anywhere in the frame fires the Cari button and so starts a search.
        this.getRootPane().setDefaultButton(bcari);
    }   

    /**
     * Accepts null without doing anything. A SQLException raised while closing is printed to
     * stderr and not rethrown.
     */
    public void closeResultSet(ResultSet rs) {
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException e) {
                System.err.println("Error SQL: " + e.getMessage());
            }
        }
    }	
    
    /**
     * Returns early for events that are still adjusting, and takes no action on final events
     * either.
     */
    private class RowListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent event) {
            if (event.getValueIsAdjusting()) {
                return;
            }
        }
    }
 
    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds every widget and lays out jPanel1. The constructor then replaces the placeholder
        // combo items set here.
        jPopupMenu1 = new JPopupMenu();
        mnutambah = new JMenuItem();
        mnuUbah = new JMenuItem();
        mnuhapus = new JMenuItem();
        jPanel1 = new JPanel();
        bcari = new JButton();
        jFileChooser1 = new JFileChooser();
        tid = new JFormattedTextField(new FormattedTextComp());
        jLabel7 = new JLabel();
        jLabel9 = new JLabel();
        jLabel8 = new JLabel();
        jDateChooser2 = new JDateChooser();
        jDateChooser1 = new JDateChooser();
        clike = new JComboBox<>();
        tidcus = new JFormattedTextField(new FormattedTextComp());
        clikecus = new JComboBox<>();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        clikekat = new JComboBox<>();
        tidkat = new JFormattedTextField(new FormattedTextComp());
        jLabel14 = new JLabel();
        ctipec = new JComboBox<>();
        jButton2 = new JButton();
        jProgressBar1 = new JProgressBar();

        mnutambah.setText("Tambah Data");
        mnutambah.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnutambahActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnutambah);

        mnuUbah.setText("Ubah Daa");
        mnuUbah.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuUbahActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnuUbah);

        mnuhapus.setText("Hapus Data");
        mnuhapus.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mnuhapusActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnuhapus);

        setTitle("Grafik Rekap Penjualan");
        // Of all the frame events, only the closed event is handled; it releases the database
        // connections.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
                formInternalFrameClosed(evt);
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N

        bcari.setFont(new Font("Arial", Font.PLAIN, 12)); // NOI18N
        // Alt+C triggers the search, and Alt+T (set on jButton2 below) closes the frame.
        bcari.setMnemonic('C');
        bcari.setText("Cari");
        bcari.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bcariActionPerformed(evt);
            }
        });

        jFileChooser1.setDialogTitle("Simpan File");
        jFileChooser1.setDialogType(JFileChooser.SAVE_DIALOG);
        jFileChooser1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jFileChooser1ActionPerformed(evt);
            }
        });

        // The focus and key listeners on the three filter fields forward to handlers with empty
        // bodies.
        tid.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tidFocusLost(evt);
            }
        });
        tid.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tidKeyPressed(evt);
            }
        });

        jLabel7.setFont(new Font("Arial", Font.PLAIN, 12)); // NOI18N
        jLabel7.setText("ID Produk ");

        jLabel9.setFont(new Font("Arial", Font.PLAIN, 12)); // NOI18N
        jLabel9.setText("sd.");

        jLabel8.setFont(new Font("Arial", Font.PLAIN, 12)); // NOI18N
        jLabel8.setText("Dari Tanggal");

        // Placeholder items only. The constructor clears them and inserts the three operators.
        clike.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        tidcus.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tidcusFocusLost(evt);
            }
        });
        tidcus.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tidcusKeyPressed(evt);
            }
        });

        clikecus.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel12.setFont(new Font("Arial", Font.PLAIN, 12)); // NOI18N
        jLabel12.setText("IDCustomer");

        jLabel13.setFont(new Font("Arial", Font.PLAIN, 12)); // NOI18N
        jLabel13.setText("Kategori Produk");

        clikekat.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        tidkat.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tidkatFocusLost(evt);
            }
        });
        tidkat.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tidkatKeyPressed(evt);
            }
        });

        jLabel14.setFont(new Font("Arial", Font.PLAIN, 12)); // NOI18N
        jLabel14.setText("Style Chart");

        ctipec.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // This listener also fires while the constructor repopulates ctipec. Its handler is empty,
        // so changing the style does not redraw the chart until Cari is pressed again.
        ctipec.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ctipecActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Arial", Font.PLAIN, 12)); // NOI18N
        jButton2.setMnemonic('t');
        jButton2.setText("Tutup");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // Row layout: the dates and chart style on the first row, category and customer filters on
        // the second, and product filter with the buttons on the third. The progress bar spans the
        // full width underneath.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(100, 100, 100)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(clikekat, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                            .addComponent(clike, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(tidkat, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tid, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(jLabel13)
                    .addComponent(jLabel7)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel8)
                        .addGap(20, 20, 20)
                        .addComponent(jDateChooser1, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel9)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jDateChooser2, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel14)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(ctipec, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jFileChooser1, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel12)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(clikecus, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tidcus, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(bcari)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2)))
                .addGap(17, 17, 17))
            .addComponent(jProgressBar1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Keeps the product and category text fields at the same width, and the line below does
        // the same for their operator combos, so the two filter rows line up.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {tid, tidkat});

        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {clike, clikekat});

        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jDateChooser1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel8)
                        .addComponent(jDateChooser2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel9)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel14)
                            .addComponent(ctipec, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(jFileChooser1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel13)
                    .addComponent(clikekat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tidkat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel12)
                    .addComponent(clikecus, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tidcus, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(clike, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tid, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bcari)
                    .addComponent(jButton2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 21, Short.MAX_VALUE)
                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Lays jPanel1 into the frame's initial content pane. The constructor later swaps that
        // pane for getJContentPane, which re-parents jPanel1 to the north slot.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(235, Short.MAX_VALUE))
        );

        // Sizes the frame to the preferred sizes before the content pane is replaced.
        pack();
    }//GEN-END:initComponents

    private void mnuhapusActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuhapusActionPerformed
    }//GEN-LAST:event_mnuhapusActionPerformed

    private void mnuUbahActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuUbahActionPerformed
    }//GEN-LAST:event_mnuUbahActionPerformed

    private void mnutambahActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnutambahActionPerformed
    }//GEN-LAST:event_mnutambahActionPerformed

    /**
     * Disposing the frame fires internalFrameClosed, which leads to formInternalFrameClosed and
     * the release of both connections.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        this.dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * The button is disabled before the thread starts so a second click cannot start an
     * overlapping run. showData re-enables it as its last step.
     */
    private void bcariActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bcariActionPerformed
        bcari.setEnabled(false);
        java.lang.Thread mythread=new java.lang.Thread(this);
        mythread.start();        
    }//GEN-LAST:event_bcariActionPerformed

    private void tidFocusLost(FocusEvent evt) {//GEN-FIRST:event_tidFocusLost
        
    }//GEN-LAST:event_tidFocusLost

    private void tidKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tidKeyPressed
        
    }//GEN-LAST:event_tidKeyPressed

    /**
     * Calls finalize directly on both KoneksiDB objects. Any Throwable is swallowed so that
     * closing the frame never fails.
     */
    private void formInternalFrameClosed(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosed
        try {
            koneksi.finalize();
            koneksisub.finalize();
        } catch (Throwable ex) {}	
    }//GEN-LAST:event_formInternalFrameClosed

    private void tidcusFocusLost(FocusEvent evt) {//GEN-FIRST:event_tidcusFocusLost
        
        
    }//GEN-LAST:event_tidcusFocusLost

    private void tidcusKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tidcusKeyPressed
        
    }//GEN-LAST:event_tidcusKeyPressed

    private void tidkatFocusLost(FocusEvent evt) {//GEN-FIRST:event_tidkatFocusLost
     
    }//GEN-LAST:event_tidkatFocusLost

    private void tidkatKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tidkatKeyPressed
     
    }//GEN-LAST:event_tidkatKeyPressed

    private void ctipecActionPerformed(ActionEvent evt) {//GEN-FIRST:event_ctipecActionPerformed
        
    }//GEN-LAST:event_ctipecActionPerformed

    private void jFileChooser1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jFileChooser1ActionPerformed
       
    }//GEN-LAST:event_jFileChooser1ActionPerformed

    @Override
    public void run() {
        showData();
    }
    
    /**
     * Linear, case-insensitive search from index mulaidari onward. It returns the first matching
     * index, or -1 when nothing matches or mulaidari is at or past the end.
     */
    private int CariIndexArr(String[] arr,String kata,int mulaidari){        
        for (int i=mulaidari;i<arr.length;i++){
            if (arr[i].compareToIgnoreCase(kata)==0) return i;                        
        }              
        return -1;
    }    

    // escapes user text for use inside a quoted SQL string literal
    private static String escapeSql(String s){
        // Backslashes are doubled and single quotes doubled, so a\b'c becomes a\\b''c and the text
        // cannot end the quoted literal.
        return s.replace("\\", "\\\\").replace("'", "''");
    }
    
    /**
     * Runs on the worker thread. It clears the report tables, builds the scratch table, fills the
     * matrix and chart, and routes each widget update through GlobalFunction.jalankanEDT as a
     * lambda.
     */
    public void showData() {
        GlobalFunction.jalankanEDT(() -> bcari.setEnabled(false));
        // laprekapjual is emptied here because tmprekapjual is later created as a copy of it. The
        // copy therefore gets its columns but no rows.
        String st = "DELETE FROM laprekapjual";                                
        koneksi.RunSQL(st);
        
        // Restarts laprekapjual's auto-increment counter now that the table is empty.
        st="alter table laprekapjual auto_increment=1";
        koneksi.RunSQL(st);
        
        int i=1,jj=1;
        Double totjum=0.0;
        // Both dates are formatted yyyy-MM-dd, which is the form the SQL BETWEEN clause uses and
        // the only form java.sql.Date.valueOf accepts.
        String tglSQLbef=gf.showdate("yyyy-MM-dd", jDateChooser1.getDate());  
        String tglSQLaft=gf.showdate("yyyy-MM-dd", jDateChooser2.getDate());  
        // Whole-day difference between the dates, and one more for an inclusive count. For
        // example, a start day and an end day three days later give 3 and then 4 daily buckets.
        long milis =java.sql.Date.valueOf(tglSQLaft).getTime()-java.sql.Date.valueOf(tglSQLbef).getTime();
        milis = milis/(24*60*60*1000);
        int selisihhari=(int)milis+1;
        boolean isbulanan=false;
        // A difference above 31 days switches to monthly buckets, counted inclusively from
        // year*12+month. For example, month 11 of one year to month 2 of the next gives 12+2-11+1
        // = 4 buckets. A difference of exactly 31 days still yields 32 daily buckets.
        if (milis>31){
            selisihhari=Integer.valueOf(tglSQLaft.substring(0,4))*12+Integer.valueOf(tglSQLaft.substring(5,7))
                -Integer.valueOf(tglSQLbef.substring(0,4))*12-Integer.valueOf(tglSQLbef.substring(5,7))+1;
            isbulanan=true;
        }

        // Only the user text is escaped. The operator from the combo is spliced in as written,
        // which is one of the three fixed strings.
        String likeproduk="'%"+escapeSql(tid.getText())+"%'";
        if (clike.getSelectedItem().toString().compareTo("=")==0) likeproduk="'"+escapeSql(tid.getText())+"'";
        likeproduk=" AND produk.idproduk "+clike.getSelectedItem()+" "+likeproduk;        
         
        String likekat="'%"+escapeSql(tidkat.getText())+"%'";
        if (clikekat.getSelectedItem().toString().compareTo("=")==0) likekat="'"+escapeSql(tidkat.getText())+"'";
        likekat=" AND kategori "+clikekat.getSelectedItem()+" "+likekat;        
        
        String likecus="'%"+escapeSql(tidcus.getText())+"%'";
        if (clikecus.getSelectedItem().toString().compareTo("=")==0) likecus="'"+escapeSql(tidcus.getText())+"'";
        likecus=" AND idcustomer "+clikecus.getSelectedItem()+" "+likecus;        

        i=1;
        String tambfixunit="";
        likeproduk+=tambfixunit;
        
        int jumlahproduk=0;
        // Any scratch table left from an earlier run is dropped before it is recreated empty with
        // laprekapjual's columns.
        st="DROP TABLE IF EXISTS tmprekapjual";
        koneksi.RunSQL(st);
        st="CREATE TABLE tmprekapjual SELECT * FROM laprekapjual";
        koneksi.RunSQL(st);                          
        
        // Daily mode sums jumlahu per product per date and stores the date in the namaproduk
        // column. The later SELECT reads that column back with getDate.
        st="INSERT INTO tmprekapjual (idproduk,jumlah,namaproduk) SELECT penjualanproduk.idproduk,sum(jumlahu),tanggal FROM penjualanproduk "
              +"LEFT JOIN produk ON penjualanproduk.idproduk=produk.idproduk WHERE tanggal between '"+tglSQLbef+"' AND '"+tglSQLaft+"' "+likecus+likeproduk+likekat+" GROUP BY idproduk,tanggal ORDER BY tanggal";
          

        if (isbulanan){
            // Monthly mode reuses columns instead: hargasatuan receives the month number and
            // subtotal receives the year, while namaproduk is left empty.
            st="INSERT INTO tmprekapjual (idproduk,jumlah,hargasatuan,subtotal,namaproduk) SELECT penjualanproduk.idproduk,sum(jumlahu),month(tanggal),year(tanggal),'' FROM penjualanproduk "
              +"LEFT JOIN produk ON penjualanproduk.idproduk=produk.idproduk WHERE tanggal between '"+tglSQLbef+"' AND '"+tglSQLaft+"' "+likecus+likeproduk+likekat+" GROUP BY idproduk,month(tanggal),year(tanggal) ORDER BY month(tanggal),year(tanggal)";
        }
        koneksi.RunSQL(st);
       
        // The same aggregation is applied to penjualansales, summing jumlah, so both sales sources
        // land in the same scratch table.
        st="INSERT INTO tmprekapjual (idproduk,jumlah,namaproduk) SELECT penjualansales.idproduk,sum(jumlah),tanggal FROM penjualansales "
              +"LEFT JOIN produk ON penjualansales.idproduk=produk.idproduk WHERE tanggal between '"+tglSQLbef+"' AND '"+tglSQLaft+"' "+likecus+likeproduk+likekat+" GROUP BY idproduk,tanggal ORDER BY tanggal";
        if (isbulanan){
            st="INSERT INTO tmprekapjual (idproduk,jumlah,hargasatuan,subtotal,namaproduk) SELECT penjualansales.idproduk,sum(jumlah),month(tanggal),year(tanggal),'' FROM penjualansales "
              +"LEFT JOIN produk ON penjualansales.idproduk=produk.idproduk WHERE tanggal between '"+tglSQLbef+"' AND '"+tglSQLaft+"' "+likecus+likeproduk+likekat+" GROUP BY idproduk,month(tanggal),year(tanggal) ORDER BY month(tanggal),year(tanggal)";
        }
        koneksi.RunSQL(st);
        
        
        // One row per distinct product id. These ids become the series names and fix the row count
        // of the quantity matrix.
        st="SELECT idproduk FROM tmprekapjual GROUP BY idproduk ORDER BY idproduk";
        ResultSet rsproduk = koneksi.SelectSQL(st);
        double[][] macamproduk=null;
        String[] namaprodukarr=null;
        try {
            // The rows are counted with last() and getRow() and then rewound with beforeFirst(),
            // which needs a scrollable result set. An exception here is swallowed.
            rsproduk.last();
            jumlahproduk = rsproduk.getRow();          
            macamproduk=new double[jumlahproduk][selisihhari];
            namaprodukarr=new String[jumlahproduk];
            rsproduk.beforeFirst();
            int m=0;
            while (rsproduk.next()) 
                namaprodukarr[m++]=rsproduk.getString(1);
        } catch (Exception ex) {
        }        
        
        // Groups again because one product can have a row from each source for the same period.
        // For example, 5 units from penjualanproduk and 3 from penjualansales on one day become 8.
        st="SELECT idproduk,sum(jumlah),namaproduk FROM tmprekapjual GROUP BY idproduk,namaproduk ORDER BY namaproduk";
        if (isbulanan) st="SELECT idproduk,sum(jumlah),hargasatuan,subtotal FROM tmprekapjual GROUP BY idproduk,hargasatuan,subtotal ORDER BY hargasatuan,subtotal";
        rsproduk = koneksi.SelectSQL(st);
          
        try {
              GlobalFunction.jalankanEDT(() -> jProgressBar1.setValue(0));
              // The row count is taken first so that progress can be shown as a percentage while
              // the rows are walked.
              rsproduk.last();
              int jumdata=rsproduk.getRow();
              rsproduk.beforeFirst();
              while (rsproduk.next()) {                              
                    String idproduk=rsproduk.getString(1);
                    gf.getNamaProduk(idproduk); 
                    // In monthly mode this default date is never used. In daily mode it is
                    // replaced by the date held in column 3.
                    Date tgltrx=new Date();   
                    int bulan=0,tahun=0;
                    if (isbulanan){
                        bulan=rsproduk.getInt(3);
                        tahun=rsproduk.getInt(4);
                    }
                    else tgltrx=rsproduk.getDate(3);
                    Double jumlah=rsproduk.getDouble(2);
                    // Maps the product id to its matrix row, using the array filled from the
                    // distinct-product query.
                    int idxarr=CariIndexArr(namaprodukarr,idproduk,0);                    
                    int idxhari=0;
                    // The month offset from the start month. For example, a start of month 11 and
                    // a row for month 1 of the next year give (Y+1)*12+1 - (Y*12+11) = 2, the
                    // third bucket.
                    if (isbulanan){
                        int blnawal=Integer.valueOf(gf.showdate("MM", jDateChooser1.getDate()));
                        int thawal=Integer.valueOf(gf.showdate("yyyy", jDateChooser1.getDate()));
                        int selisih=thawal*12+blnawal;
                        idxhari=tahun*12+bulan;
                        idxhari-=selisih;
                    }
                    else {
                        // Days from the start date, 0 based. A row dated two days after the start
                        // lands in column 2.
                        milis =tgltrx.getTime()-java.sql.Date.valueOf(tglSQLbef).getTime();
                        milis = milis/(24*60*60*1000);
                        idxhari=(int)milis;         //0 based                   
                    }
                    // Periods with no row for a product stay 0.0 in the matrix, so the chart plots
                    // them as zero rather than as a gap.
                    macamproduk[idxarr][idxhari]=jumlah;
                    totjum+=jumlah;
                    // Integer percentage of rows processed so far. With 3 rows it goes 33, 66,
                    // 100. With no rows the loop body never runs, so there is no division by zero.
                    int persen=i*100/jumdata;
                    // persen is a fresh local variable on each pass, which lets the lambda capture
                    // it.
                    GlobalFunction.jalankanEDT(() -> jProgressBar1.setValue(persen));
                    i++;jj++;
              }
           } catch ( SQLException sq ) {       
           }
        // Removes the scratch table once the matrix holds all the values it needs.
        st="DROP TABLE tmprekapjual";                                
        koneksi.RunSQL(st);
          
        DefaultCategoryDataset dataSet=new DefaultCategoryDataset();
        // Rebuilds each bucket's label from the start date plus i days or months. Monthly labels
        // use the short month name, and daily labels use the day of the month.
        for(i=0;i<selisihhari;i++){
            Calendar cal=Calendar.getInstance();            
            cal.setTime(jDateChooser1.getDate());
            String tglshow="";
            if (isbulanan){
                cal.add(Calendar.MONTH, i);    
                tglshow=gf.showdate("MMM", cal.getTime());
            }
            else{
                cal.add(Calendar.DATE, i);            
                tglshow=gf.showdate("dd", cal.getTime());
            }
                
            // One series per product id, with one value for each bucket label, added in product
            // order within each bucket.
            for (int j=0;j<namaprodukarr.length;j++) 
                dataSet.addValue(macamproduk[j][i], namaprodukarr[j], tglshow);            
        }  
		        
	String title = "Penjualan Tgl "+gf.showdate("dd MMM yyyy", jDateChooser1.getDate())+" sd. "+gf.showdate("dd MMM yyyy", jDateChooser2.getDate());
	String categoryLabel = "Tanggal";
        if (isbulanan) categoryLabel = "Bulan";
	String valueLAbel = "Penjualan";

	JFreeChart chart = null;
	// ctipec only ever holds the four strings added in the constructor, so exactly one branch
	// below builds the chart. All four are vertical charts with legend, tooltips and URLs turned
	// on.
	String type = (String) ctipec.getSelectedItem();
        
	if (type.equals("LINE")){
	    chart = ChartFactory.createLineChart(title, categoryLabel, valueLAbel, dataSet, 
	    	PlotOrientation.VERTICAL, true, true, true);
	}else if (type.equals("LINE 3D")){
	    chart = ChartFactory.createLineChart3D(title, categoryLabel, valueLAbel, dataSet, 
	    	PlotOrientation.VERTICAL, true, true, true);
	    }else if (type.equals("BAR")){
		chart = ChartFactory.createBarChart(title, categoryLabel, valueLAbel, dataSet, 
		PlotOrientation.VERTICAL, true, true, true);
	    }else if (type.equals("BAR 3D")){
		chart = ChartFactory.createBarChart3D(title, categoryLabel, valueLAbel, dataSet, 
		PlotOrientation.VERTICAL, true, true, true);
	    }		
                  
        // The ChartPanel is created on the worker thread, and only its insertion into panelChart
        // goes through jalankanEDT.
        ChartPanel mychart = new ChartPanel(chart);
        GlobalFunction.jalankanEDT(() -> {
            // Removes the previous run's chart first, so that the panel never holds more than one
            // chart.
            if (panelChart.getComponentCount()>0) panelChart.remove(0);
            panelChart.setPreferredSize(new Dimension(1000, 400));
            panelChart.add(mychart, BorderLayout.CENTER);
            // Revalidates the whole content pane so the new chart and the preferred size of 1000
            // by 400 take effect.
            this.getJContentPane().validate();
        });
        closeResultSet(rsproduk);
        // Re-enabling the button is the last step, which allows the next search to start.
        GlobalFunction.jalankanEDT(() -> bcari.setEnabled(true));
    }

    /**
     * Queues an empty task on the event thread and opens no window.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
            }
        });
    }
    
    /**
     * Formatter used by the three filter fields. It installs UpperCaseFilter, so all typed or
     * pasted text becomes upper case before it reaches showData.
     */
    private static final class FormattedTextComp extends DefaultFormatter {

    @Override
    protected DocumentFilter getDocumentFilter() {
        return new UpperCaseFilter();
    }
}


    private static final class UpperCaseFilter extends DocumentFilter {

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        // Both typed inserts and replacements are passed on in upper case, so "ab" typed into a
        // filter field is stored as "AB".
        super.insertString(fb, offset, string.toUpperCase(), attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        super.replace(fb, offset, length, text.toUpperCase(), attrs);
    }
}    
}
