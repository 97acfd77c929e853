/*
 * Shows sales rows from penjualanproduk whose tgljatuhtempo lies between two chosen dates and
 * whose kembali is below zero, optionally filtered by customer ID, in a sortable table with a
 * totals line. The Cari button starts a new thread on this Runnable. That thread runs a sum query
 * and then the row query on koneksi, and hands the new table model, the result set and the status
 * text back through GlobalFunction.jalankanEDT. The last search leaves rsprint and Gsubtot behind.
 * The export button and the row-selection listener read them, so a search must have run before
 * export shows anything but an empty summary. The payment button opens a read-only sale form for
 * the selected row's nonota.
 */
import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

/**
 * Implements Runnable only so that bcariActionPerformed can pass this frame to a new Thread, whose
 * run() calls showData off the event thread.
 */
public class FRLapJatuhTempo extends javax.swing.JInternalFrame implements Runnable
{
    /**
     * Internal frames opened from here (export viewer, payment form) are added to this desktop, so
     * it must be non-null before either button is used.
     */
    JDesktopPane desktop;
    /**
     * Both the sum query and the row query in showData go through this connection.
     */
    KoneksiDB koneksi;
    /**
     * Opened in the constructor and finalized together with koneksi when the frame closes.
     */
    KoneksiDB koneksisub;
    GlobalFunction gf;
    
    /**
     * Summary of the four totals, written by showData and appended to the status label and to the
     * export footer; it stays empty until the first search finishes.
     */
    String Gsubtot="";
    
    /**
     * Result set from the latest row query, assigned on the event thread and passed to the export
     * builder.
     */
    ResultSet rsprint;
    /**
     * Column of the nota number in the row query: the SELECT lists tgljatuhtempo, tgltransaksi,
     * waktu, nonota, so nonota sits at index 3.
     */
    int POSNONOTA=3;
    
    private String NamaOPERATOR;
    private JComboBox curut;
    private JComboBox casc;
    private JTable jTable1;
    private JButton jButton2;
    private JButton jButton6;
    private JButton jButton7;
    private JDateChooser jDateChooser1;
    private JDateChooser jDateChooser2;
    private JFileChooser jFileChooser1;
    private JLabel jLabel11;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPopupMenu jPopupMenu1;
    private JProgressBar jProgressBar1;
    private JScrollPane jScrollPane1;
    private JLabel jLabel4;
    private JComboBox clikesup;
    private JFormattedTextField tidsup;
    private JLabel ltotdata;
    private JButton bcari;
    private JMenuItem mnuUbah;
    private JMenuItem mnuhapus;
    private JMenuItem mnutambah;

    /**
     * Creates new form FRLapJatuhTempo
     */
    public FRLapJatuhTempo(String namaop, GlobalFunction mygf, JDesktopPane mdijd)  {
        // The four true flags make the internal frame resizable, closable, maximizable and
        // iconifiable.
        super("Document testing",true,true,true, true);      
        this.gf=mygf;
        this.NamaOPERATOR=namaop;
        this.desktop=mdijd;
        
        koneksi = new KoneksiDB();
        koneksisub = new KoneksiDB();
        // initComponents must run first, because every line below uses components it creates and
        // replaces the placeholder combo models it installs.
        initComponents();
         jTable1.getSelectionModel()
            .addListSelectionListener(new RowListener()); 
        // Both dates start at today and keep that value when the period strings are empty or fail
        // to parse.
        jDateChooser1.setDate(new Date());
        jDateChooser2.setDate(new Date());
                
         // These entries go straight into ORDER BY, so each must match a column or alias of the
         // row query, such as TglTransaksi for the tanggal alias and Pihutang for kembali.
         String[] st={"TglJatuhTempo","TglTransaksi","Waktu","Nonota","IDCustomer","Nama","Grandtotal","DiskonGlobal","JumlahUang","Pihutang"};
        curut.setModel(new DefaultComboBoxModel<String>(st));
        // DESC is selected first, so a search without changes sorts by TglJatuhTempo, newest
        // first.
        casc.removeAllItems(); casc.addItem("DESC"); casc.addItem("ASC");casc.setSelectedIndex(0);
                
        String tglawal=gf.getTglAwalPeriode();
        String tglakhir=gf.getTglAkhirPeriode();
        try{
            // The period dates are expected as dd/MM/yyyy. Any parse error is swallowed by the
            // empty catch, so an input like 2024-01-31 leaves today's date in place.
            if (tglawal.compareTo("")!=0) jDateChooser1.setDate((new SimpleDateFormat("dd/MM/yyyy")).parse(tglawal));
            if (tglakhir.compareTo("")!=0) jDateChooser2.setDate((new SimpleDateFormat("dd/MM/yyyy")).parse(tglakhir));
        }catch(Exception ee){};
        
        // The chosen item is put verbatim into the WHERE clause as the comparison operator on
        // idcustomer; LIKE is the default.
        clikesup.removeAllItems(); clikesup.addItem("LIKE");clikesup.addItem("=");clikesup.addItem("NOT LIKE"); clikesup.setSelectedIndex(0);
         
        // Pressing Enter anywhere in the frame triggers Cari, which starts a search.
        getRootPane().setDefaultButton(bcari); 
   } 
    
    /**
	 * Utility method to close a ResultSet.
	 *
	 * @param rs ResultSet to close
	 */
	public void closeResultSet(ResultSet rs) {
		// A null result set is ignored, and a failing close is only logged to standard error, so
		// callers never see an exception from here.
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				System.err.println("Error SQL: " + e.getMessage());
			}
		}
	}
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private class RowListener implements ListSelectionListener {
    /**
     * Fires on every selection change, but intermediate events during a drag are skipped so the
     * label is rebuilt only once.
     */
    public void valueChanged(ListSelectionEvent event) {
      if (event.getValueIsAdjusting()) {
        return;
      }
      // The view row is shown 1-based: selecting the first of 12 rows gives "Data Ke 1 dari 12",
      // and with no selection getSelectedRow is -1, giving "Data Ke 0".
      ltotdata.setText("Data Ke "+(jTable1.getSelectedRow()+1)+" dari "+jTable1.getRowCount()+",     "+Gsubtot);
    }
}
    private void initComponents() {

        jPopupMenu1 = new JPopupMenu();
        mnutambah = new JMenuItem();
        mnuUbah = new JMenuItem();
        mnuhapus = new JMenuItem();
        jPanel3 = new JPanel();
        jButton2 = new JButton();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jPanel1 = new JPanel();
        bcari = new JButton();
        jFileChooser1 = new JFileChooser();
        jLabel9 = new JLabel();
        jLabel8 = new JLabel();
        jDateChooser2 = new JDateChooser();
        jDateChooser1 = new JDateChooser();
        jLabel11 = new JLabel();
        clikesup = new JComboBox<String>();
        // The formatter installs UpperCaseFilter, so customer IDs typed or pasted here appear in
        // upper case before they reach the query.
        tidsup = new JFormattedTextField(new FormattedTextComp());
        jLabel4 = new JLabel();
        curut = new JComboBox<String>();
        casc = new JComboBox<String>();
        jPanel2 = new JPanel();
        jPanel4 = new JPanel();
        ltotdata = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jProgressBar1 = new JProgressBar();

        // Popup items are built and wired here, but jPopupMenu1 is not attached to any component
        // in this form.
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

        setResizable(true);
        setTitle("Laporan PIHUTANG Jatuh Tempo"); // NOI18N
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

        // jPanel3 holds the bottom button bar: payment, print/export and close.
        jPanel3.setBorder(BorderFactory.createEtchedBorder());

        jButton2.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton2.setMnemonic('t');
        jButton2.setText("Tutup Form"); // NOI18N
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton6.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton6.setMnemonic('a');
        jButton6.setText("Print / Export Excel"); // NOI18N
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton7.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton7.setMnemonic('a');
        jButton7.setText("Pembayaran Pihutang"); // NOI18N
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        // Fixed gaps of 159 and 238 pixels place the three buttons; the trailing container gap
        // absorbs extra width.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(159, 159, 159)
                .addComponent(jButton7)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jButton6)
                .addGap(238, 238, 238)
                .addComponent(jButton2)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton6)
                    .addComponent(jButton2)
                    .addComponent(jButton7))
                .addContainerGap())
        );

        // jPanel1 is the filter area: date range on the first row, customer operator and ID plus
        // sort column, direction and Cari on the second.
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setFont(new Font("Tahoma", 0, 12)); // NOI18N

        bcari.setFont(new Font("Arial", 0, 12)); // NOI18N
        bcari.setMnemonic('C');
        bcari.setText("Cari"); // NOI18N
        bcari.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bcariActionPerformed(evt);
            }
        });

        jFileChooser1.setDialogTitle("Simpan File");
        jFileChooser1.setDialogType(JFileChooser.SAVE_DIALOG);

        jLabel9.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel9.setText("sd.");

        jLabel8.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel8.setText("Tgl Jatuh Tempo");

        jLabel11.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel11.setText("IDCustomer");

        // Placeholder items only; the constructor replaces them with LIKE, = and NOT LIKE.
        clikesup.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        tidsup.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tidsupFocusLost(evt);
            }
        });
        tidsup.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tidsupKeyPressed(evt);
            }
        });

        jLabel4.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel4.setText("Terurut");

        curut.setFont(new Font("Arial", 0, 12)); // NOI18N
        curut.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        casc.setFont(new Font("Arial", 0, 12)); // NOI18N
        casc.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel8)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jDateChooser1, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel9)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jDateChooser2, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel11)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(clikesup, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(tidsup, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)))
                .addGap(28, 28, 28)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jFileChooser1, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(curut, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(casc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(bcari, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(170, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jDateChooser1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9)
                    .addComponent(jLabel8)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jFileChooser1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jDateChooser2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel11)
                    .addComponent(clikesup, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tidsup, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(curut, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(casc, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bcari))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // jPanel2 stacks the result table, the status strip jPanel4 and the progress bar.
        jPanel2.setBorder(BorderFactory.createTitledBorder(null, "Hasil Pencarian", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 0, 12))); // NOI18N

        jPanel4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        ltotdata.setFont(new Font("Arial", 0, 12)); // NOI18N
        ltotdata.setText("jLabel4"); // NOI18N

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(ltotdata)
                .addContainerGap(735, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(ltotdata)
        );

        // Header-click sorting changes only the view order, which is why the selection code works
        // with view rows throughout.
        jTable1.setAutoCreateRowSorter(true);
        jTable1.setFont(new Font("Arial", 0, 12)); // NOI18N
        // Placeholder 4x4 model; each search replaces it with a PubTableModel built from the row
        // query.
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
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jProgressBar1, GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE)
            .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 378, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Vertically the frame runs filter panel, results panel, button bar; only the results
        // panel grows when the frame is resized.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        pack();
    }// </editor-fold>    
    
  
    private void mnuhapusActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuhapusActionPerformed
    }//GEN-LAST:event_mnuhapusActionPerformed

    private void mnuUbahActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnuUbahActionPerformed
    }//GEN-LAST:event_mnuUbahActionPerformed

    private void mnutambahActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mnutambahActionPerformed
    }//GEN-LAST:event_mnutambahActionPerformed

    private void jTable1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
    }//GEN-LAST:event_jTable1MouseClicked

    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        // An empty table ends export here with an error dialog and no viewer.
        if (jTable1.getRowCount() <= 0) {
        JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data", "Konfirmasi", JOptionPane.ERROR_MESSAGE);            
        return;
        }
        String tambinfo="";

        // The header joins the frame title with both dates in dd MMM yyyy form, and the footer
        // carries the view row count and Gsubtot, so the export matches what the last search
        // displayed.
        String webdata= gf.GenerateWebData(rsprint,getTitle()+" "+tambinfo+" <br>Tanggal "+gf.showdate("dd MMM yyyy", jDateChooser1.getDate())+" sd. "+gf.showdate("dd MMM yyyy", jDateChooser2.getDate()),"Total Data "+jTable1.getRowCount()+",   "+Gsubtot );
        try {
            WebBrowser myweb= new WebBrowser(webdata,gf);
            desktop.add(myweb);
            // A vetoed selection is ignored; the viewer is already on the desktop and simply stays
            // unfocused.
            try {myweb.setSelected(true); }  catch (PropertyVetoException ex){} 
        }catch (IOException ex){ JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(), "Konfirmasi", JOptionPane.ERROR_MESSAGE); }
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        this.dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void bcariActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bcariActionPerformed
        // Each click starts a fresh thread, so the query runs without freezing the form; showData
        // disables the button to stop overlapping runs.
        Thread mythread = new Thread(this);
        mythread.start();
    }//GEN-LAST:event_bcariActionPerformed

    private void formInternalFrameClosed(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosed
        // Any Throwable from finalizing either connection is discarded, so closing the frame can
        // never fail.
        try {
            koneksi.finalize();
            koneksisub.finalize();
        }
        catch (Throwable ex) {}
    }//GEN-LAST:event_formInternalFrameClosed

    private void tidsupFocusLost(FocusEvent evt) {//GEN-FIRST:event_tidsupFocusLost
        
    }//GEN-LAST:event_tidsupFocusLost

    private void tidsupKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tidsupKeyPressed
    }//GEN-LAST:event_tidsupKeyPressed

    private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // A selected row is required, because its nota number identifies the sale to open.
        if (jTable1.getSelectedRow()<0) {
        JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data yang dipilih", "Konfirmasi", JOptionPane.ERROR_MESSAGE);            
        return;
        }
        // The sale form is put into edit and read-only mode before the nota number is supplied,
        // and is then placed on the same desktop as this frame.
        FRTambahPenjualan fubah=new FRTambahPenjualan(NamaOPERATOR,gf);
        fubah.setVisible(true);
        fubah.setTitle("Pembayaran Pihutang");
        fubah.isedit=true;
        fubah.readOnly=true;
        // Both arguments are view indices. After a header-click sort, the selected view row still
        // maps to the right nota in column 3.
        String st=(String)jTable1.getValueAt(jTable1.getSelectedRow(), POSNONOTA);
        fubah.setIDText(st);
        desktop.add(fubah);
        try {fubah.setSelected(true); }  
        catch (PropertyVetoException e) {}
    }//GEN-LAST:event_jButton7ActionPerformed

@Override
    public void run() { showData(); } 
    public void showData() {
        // Disabling goes through the event thread because this method runs on the worker thread
        // started by Cari. Every exit path below re-enables the button.
        SwingUtilities.invokeLater(() -> bcari.setEnabled(false));
        double grandtot=0;
        double totjum=0; grandtot=0;
        
        // Dates are passed with the yyyy-MM-dd pattern for the BETWEEN literals; both ends are
        // inclusive under SQL BETWEEN.
        String tglSQLbef=gf.showdate("yyyy-MM-dd",jDateChooser1.getDate());
        String tglSQLaft=gf.showdate("yyyy-MM-dd",jDateChooser2.getDate());
        
        // backslashes and single quotes doubled so the text stays inside the SQL literal
        String idcust=tidsup.getText().replace("\\", "\\\\").replace("'", "''");
        // Default is a contains match. For input AB'C the escaped text is AB''C, giving " AND
        // penjualanproduk.idcustomer LIKE '%AB''C%'". With "=" it becomes "= 'AB''C'", and an
        // empty ID with LIKE gives '%%', which matches every non-null idcustomer.
        String likesup="'%"+idcust+"%'";
        if (clikesup.getSelectedItem().toString().compareTo("=")==0)  likesup="'"+idcust+"'";
        likesup=" AND penjualanproduk.idcustomer " +clikesup.getSelectedItem()+ " "+likesup;
        
       
         // The LEFT JOIN keeps sales whose idcustomer has no row in customer; nama is then null
         // for them. kembali<0 limits the result to sales with an outstanding negative balance,
         // and GROUP BY nonota yields one row per nota.
         String st="SELECT tgljatuhtempo,tanggal as tgltransaksi,waktu,nonota,penjualanproduk.idcustomer,nama,"
                 + "grandtotal,diskonglobal,jumlahuang,kembali as Pihutang FROM penjualanproduk "
                 + "LEFT JOIN customer ON penjualanproduk.idcustomer=customer.idcustomer "
                 + "WHERE tgljatuhtempo between '"+tglSQLbef+"' AND '"+tglSQLaft+"' "+likesup+" AND kembali<0 GROUP BY nonota ORDER BY "+curut.getSelectedItem()+" "+casc.getSelectedItem();
         
         // Uses the same date, customer and kembali filters as the row query, without the join, so
         // the totals cover exactly the rows the grid will show.
         String stsum="SELECT grandtotal,diskonglobal,jumlahuang,kembali FROM penjualanproduk WHERE tgljatuhtempo between '"+tglSQLbef+"' AND '"+tglSQLaft+"' "+likesup+" AND kembali<0 GROUP BY nonota ORDER BY nonota";
         
        ResultSet rssum = koneksi.SelectSQL(stsum);  
        double totdiskon=0;double jumuang=0; totjum=0; grandtot=0;
        try {
            // Column 1 accumulates grandtotal, column 2 diskonglobal, column 3 jumlahuang, and
            // column 4 kembali into grandtot. Example: two notas with kembali -50000 and -20000
            // give grandtot = -70000, which is shown as Pihutang.
            while (rssum.next()) {
            totjum=totjum+rssum.getDouble(1);
            totdiskon=totdiskon+rssum.getDouble(2);
            jumuang=jumuang+rssum.getDouble(3);
            grandtot=grandtot+rssum.getDouble(4);
            }   
            }catch(Exception ex) {
            JOptionPane.showMessageDialog(new JFrame(), "Error SQL: "+ex.getMessage(), "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            SwingUtilities.invokeLater(() -> bcari.setEnabled(true));
            return;
            }
            ResultSet rs = koneksi.SelectSQL(st);  
            // The table model is built on the worker thread; only installing it into jTable1 is
            // deferred to the event thread.
            PubTableModel ptm2= new  PubTableModel(rs,gf);
        // Built before the hand-off so the status label below and later selection events read the
        // new totals.
        Gsubtot ="Total Transaksi : "+gf.buatTitik(totjum)+", Diskon Global = "+gf.buatTitik(totdiskon)+", Nominal Terbayar = "+gf.buatTitik(jumuang)+", Pihutang : "+gf.buatTitik(grandtot);
        // rsprint yang dibaca export dan komponen diubah di event thread
        GlobalFunction.jalankanEDT(() -> {
            rsprint = rs;
            jTable1.setModel(ptm2);
            // Right alignment is applied after setModel because the new model brings new columns.
            ptm2.setAlignRIGHT(jTable1);
        // A new model clears the selection, so this normally reads "Data Ke 0 dari N".
        ltotdata.setText("Data Ke "+(jTable1.getSelectedRow()+1)+" dari "+jTable1.getRowCount()+",     "+Gsubtot);
        bcari.setEnabled(true);
        });
    }
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Queues an empty task; no frame is created from here.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
            }
        });
    } 
/**
 * Formatter for tidsup whose only change is installing UpperCaseFilter on the field's document.
 */
private static final class FormattedTextComp extends DefaultFormatter {
    @Override
    protected DocumentFilter getDocumentFilter() {
        return new UpperCaseFilter();
    }
}
/**
 * Converts text to upper case before it enters the document. Insert and replace both go through
 * toUpperCase, so typing "ab" stores "AB", and replacing a selection with "x" stores "X".
 */
private static final class UpperCaseFilter extends DocumentFilter {
    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        super.insertString(fb, offset, string.toUpperCase(), attr);
    }
    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        super.replace(fb, offset, length, text.toUpperCase(), attrs);
    }
}
}
