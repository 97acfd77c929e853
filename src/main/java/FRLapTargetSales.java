/*
 * Builds a per-salesperson sales report inside a desktop internal frame from a date range and an
 * optional sales ID. Pressing Cari starts a background thread that runs showData(). showData()
 * empties the laptargetsales table, then for each matching salesperson writes a heading row, one
 * numbered row per product total and a total row with a refund amount. It then reads the table
 * back into jTable1. rsprint and Gsubtot are shared with the print button, which turns that same
 * result set into a page shown in a WebBrowser frame.
 */
import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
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
import javax.swing.LayoutStyle;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

/**
 * Serves both as the window and as the Runnable that a new thread executes for each search, so
 * run() always works on this frame's own fields.
 */
public class FRLapTargetSales extends JInternalFrame implements Runnable {
    JDesktopPane desktop;
    /**
     * Used to clear laptargetsales, list the sales IDs and read the finished report back.
     */
    KoneksiDB koneksi;
    /**
     * Used for every INSERT into laptargetsales while the sales and product result sets are still
     * being read.
     */
    KoneksiDB koneksisub;
    /**
     * Used only for the per-product quantity query of each salesperson.
     */
    KoneksiDB koneksiproduk;
    GlobalFunction gf;
    /**
     * Appended after the row count in the status label and in the print header, and is empty
     * unless some code assigns it.
     */
    String Gsubtot = "";
    /**
     * The last report result set read by showData(), and handed unchanged to GenerateWebData when
     * printing.
     */
    ResultSet rsprint;
    private String NamaOPERATOR;

    /**
     * Takes the operator name, the shared GlobalFunction helper and the desktop that print
     * previews are added to. It builds the widgets before attaching the listener and renderer,
     * because jTable1 does not exist until initComponents() has run.
     */
    public FRLapTargetSales(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("Document testing", true, true, true, true);
        gf = mygf;
        NamaOPERATOR = namaop;

        desktop = mdijd;
        koneksi = new KoneksiDB();
        koneksisub = new KoneksiDB();
        koneksiproduk = new KoneksiDB();
        initComponents();
        // Column indexes handed to FontRenderer together with the table.
        int[] ratakanancol = {3, 4, 5};
        jTable1.getSelectionModel().addListSelectionListener(
                new RowListener());
        jTable1.setDefaultRenderer(Object.class, new FontRenderer(jTable1, ratakanancol));

        // Both dates start at today, so they keep a value if the period strings below are empty or
        // fail to parse.
        jDateChooser1.setDate(new java.util.Date());
        jDateChooser2.setDate(new java.util.Date());
        // The period strings must be in dd/MM/yyyy form, e.g. "01/03/2024" sets the chooser to 1
        // March. An empty string leaves today in place.
        String tglawal = gf.getTglAwalPeriode();
        String tglakhir = gf.getTglAkhirPeriode();

        // Any exception, including a parse failure, is swallowed. If the start date fails to
        // parse, the end date is not tried and stays at today.
        try {
            if (tglawal.compareTo("") != 0) {
                jDateChooser1.setDate(new java.text.SimpleDateFormat("dd/MM/yyyy").parse(tglawal));
            }
            if (tglakhir.compareTo("") != 0) {
                jDateChooser2.setDate(new java.text.SimpleDateFormat("dd/MM/yyyy").parse(tglakhir));
            }
        } catch (Exception ee) {
        }

        // Makes Enter anywhere in the frame press Cari, which starts a search.
        getRootPane().setDefaultButton(bcari);

    }

    /**
     * Closes a result set and ignores null. A failure to close is only printed to standard error,
     * never thrown.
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
     * Keeps the status label in step with the table selection.
     */
    private class RowListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent event) {
            // Skips the events fired while a mouse drag is still changing the selection, so the
            // label is rewritten once per final selection.
            if (event.getValueIsAdjusting()) {
                return;
            }

            // getSelectedRow() is -1 with no selection, so the label reads "Data Ke 0". With the
            // row sorter on, the number is the position in the sorted view.
            ltotdata.setText("Data Ke " + (jTable1.getSelectedRow() + 1) + " dari " + jTable1.getRowCount() + ",     " + Gsubtot);
        }
    }

    /**
     * Creates every widget, wires each button and menu item to its handler method and lays out
     * three stacked panels: search bar on top, results in the middle and action buttons at the
     * bottom.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPopupMenu1 = new JPopupMenu();
        mnutambah = new JMenuItem();
        mnuUbah = new JMenuItem();
        mnuhapus = new JMenuItem();
        jPanel3 = new JPanel();
        jButton2 = new JButton();
        jButton6 = new JButton();
        jPanel1 = new JPanel();
        bcari = new JButton();
        jFileChooser1 = new JFileChooser();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        // The sales-ID field uses FormattedTextComp, so anything typed or pasted into it is stored
        // in upper case before it reaches the WHERE idsales=? filter.
        tid = new JFormattedTextField(new FormattedTextComp());
        jDateChooser1 = new JDateChooser();
        jDateChooser2 = new JDateChooser();
        jPanel2 = new JPanel();
        jPanel4 = new JPanel();
        ltotdata = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jProgressBar1 = new JProgressBar();

        mnutambah.setText("Tambah Data");
        mnutambah.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mnutambahActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnutambah);

        mnuUbah.setText("Ubah Daa");
        mnuUbah.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mnuUbahActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnuUbah);

        mnuhapus.setText("Hapus Data");
        mnuhapus.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mnuhapusActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnuhapus);

        setTitle("Laporan Penjualan Sales");

        jPanel3.setBorder(BorderFactory.createEtchedBorder());

        jButton2.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton2.setMnemonic('t');
        jButton2.setText("Tutup Form");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton6.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton6.setMnemonic('a');
        jButton6.setText("Print / Export Excel");
        jButton6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        // Bottom bar, with the close button pinned right and the print button placed 284 pixels
        // from the left.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap(576, Short.MAX_VALUE)
                .addComponent(jButton2)
                .addGap(30, 30, 30))
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGap(284, 284, 284)
                    .addComponent(jButton6)
                    .addContainerGap(284, Short.MAX_VALUE)))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton2)
                .addContainerGap())
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGap(11, 11, 11)
                    .addComponent(jButton6)
                    .addContainerGap(11, Short.MAX_VALUE)))
        );

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setFont(new Font("Tahoma", 0, 12)); // NOI18N

        bcari.setFont(new Font("Arial", 0, 12)); // NOI18N
        bcari.setMnemonic('C');
        bcari.setText("Cari");
        bcari.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                bcariActionPerformed(evt);
            }
        });

        jFileChooser1.setDialogTitle("Simpan File");
        jFileChooser1.setDialogType(JFileChooser.SAVE_DIALOG);

        jLabel5.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel5.setText("Dari Tanggal");

        jLabel6.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel6.setText("sd.");

        jLabel7.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel7.setText("IDSales");

        tid.setFont(new Font("Arial", 0, 12)); // NOI18N

        // Search bar laid out in one row: start date, "sd.", end date, sales ID, then the Cari
        // button.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jDateChooser1, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jDateChooser2, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6)
                .addComponent(jLabel7)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tid, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(bcari, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jFileChooser1, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(168, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel7)
                            .addComponent(tid, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(bcari)
                            .addComponent(jDateChooser2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel6)
                            .addComponent(jDateChooser1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel5)))
                    .addComponent(jFileChooser1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(23, Short.MAX_VALUE))
        );

        jPanel2.setBorder(BorderFactory.createTitledBorder("Hasil Pencarian"));
        jPanel2.setFont(new Font("Arial", 0, 12)); // NOI18N

        jPanel4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        ltotdata.setFont(new Font("Arial", 1, 12)); // NOI18N
        // Placeholder text. It is replaced on the first selection change or when a search
        // finishes.
        ltotdata.setText("jLabel4");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(ltotdata)
                .addContainerGap(630, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(ltotdata)
        );

        // Clicking a column header sorts the view, which is why selected-row numbers are view
        // positions.
        jTable1.setAutoCreateRowSorter(true);
        jTable1.setFont(new Font("Arial", 0, 12)); // NOI18N
        // Empty four-by-four placeholder model, replaced by a PubTableModel when a search
        // completes.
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
            @Override
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(jProgressBar1, GroupLayout.DEFAULT_SIZE, 691, Short.MAX_VALUE))
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 683, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Only the middle results panel grows vertically. The search bar and button bar keep their
        // preferred heights.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        pack();
    }

    private void mnuhapusActionPerformed(ActionEvent evt) {
    }

    private void mnuUbahActionPerformed(ActionEvent evt) {
    }

    private void mnutambahActionPerformed(ActionEvent evt) {
    }

    private void jTable1MouseClicked(MouseEvent evt) {

    }

    /**
     * Formatter whose only change is to install UpperCaseFilter on the field's document.
     */
    private static final class FormattedTextComp extends DefaultFormatter {

        @Override
        protected DocumentFilter getDocumentFilter() {
            return new UpperCaseFilter();
        }

    }

    /**
     * Upper-cases text on both insertion paths of the document, typing and pasting or replacing a
     * selection, so no lower-case text gets through either route.
     */
    private static final class UpperCaseFilter extends DocumentFilter {

        @Override
        public void insertString(DocumentFilter.FilterBypass fb, int offset,
                String string, AttributeSet attr)
                throws BadLocationException {
            // Text inserted at any offset is converted before it is stored, e.g. "s01" is stored
            // as "S01".
            super.insertString(fb, offset, string.toUpperCase(), attr);
        }

        @Override
        public void replace(DocumentFilter.FilterBypass fb, int offset,
                int length, String text, AttributeSet attrs)
                throws BadLocationException {
            // Replacement covers typed text over a selection as well as pasted text, so it needs
            // the same conversion as insertString.
            super.replace(fb, offset, length, text.toUpperCase(), attrs);
        }

    }
 
    /**
     * Closes this internal frame. The worker thread, if one is running, is not stopped by this.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * Each press starts a fresh thread running run() and so showData(), keeping the database work
     * off the event thread so the window stays responsive.
     */
    private void bcariActionPerformed(ActionEvent evt) {
        Thread carirugilaba = new Thread(this);
        carirugilaba.start();
    }
    private JPopupMenu jPopupMenu1;
    private JMenuItem mnutambah;
    private JMenuItem mnuUbah;
    private JMenuItem mnuhapus;
    private JButton bcari;
    private JButton jButton2;
    private JButton jButton6;
    private JDateChooser jDateChooser1;
    private JDateChooser jDateChooser2;
    private JFileChooser jFileChooser1;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JProgressBar jProgressBar1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JLabel ltotdata;
    private JFormattedTextField tid;

    /**
     * Builds a printable page from the last report and opens it as a new frame on the desktop.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {
        // Guards on the table's row count. The row count also feeds the "Total Data" header line
        // passed below.
        if (jTable1.getRowCount() <= 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data", "Konfirmasi",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Passes the frame title and a summary line along with rsprint, e.g. "Total Data 12,   "
        // when Gsubtot is empty.
        String webdata = gf.GenerateWebData(rsprint, getTitle(), "Total Data " + jTable1.getRowCount() + ",   " + Gsubtot);

        try {

            // Creating the viewer may throw IOException, which is reported in an error dialog and
            // adds nothing to the desktop.
            WebBrowser myweb = new WebBrowser(webdata, gf);
            desktop.add(myweb);
            try {
                // Brings the new viewer to the front. A refused selection is ignored, and the
                // frame stays on the desktop unselected.
                myweb.setSelected(true);
            } catch (PropertyVetoException ex) {
            }

        } catch (IOException ex) {
            JOptionPane.showMessageDialog(new JFrame(), ex.getMessage(), "Konfirmasi", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Thread entry point used by bcariActionPerformed.
     */
    @Override
    public void run() {
        showData();
    }

    /**
     * Runs on the worker thread and hands every widget change to GlobalFunction.jalankanEDT as a
     * lambda. Cari is disabled at the start and re-enabled on both the success and the
     * SQLException paths.
     */
    public void showData() {
        GlobalFunction.jalankanEDT(() -> bcari.setEnabled(false));

        int jumlah = 0;
        // The report table is emptied before each run, so it only ever holds the latest search.
        String st = "DELETE FROM laptargetsales";
        koneksi.RunSQL(st);
        int jj = 1;
        int inc = 0;
        GlobalFunction.jalankanEDT(() -> jProgressBar1.setValue(0));
        String sttamb = "";
        // An empty sales ID lists every salesperson. Otherwise the WHERE clause is added and bound
        // as parameter 1 below.
        if (tid.getText().compareTo("") != 0) {
            sttamb = " WHERE idsales=?";
        }
        st = "SELECT idsales FROM sales " + sttamb + " ORDER BY idsales";
        try {
            PreparedStatement ps = koneksi.siapkan(st);
            if (sttamb.compareTo("") != 0) {
                ps.setString(1, tid.getText());
            }
            ResultSet rssales = ps.executeQuery();
            // Moves to the last row to read the row count, then rewinds with beforeFirst() so the
            // loop starts at the first row. For this the result set must be scrollable.
            rssales.last();
            int jumproduk = rssales.getRow();
            rssales.beforeFirst();
            // One block of rows per salesperson, in idsales order.
            while (rssales.next()) {
                String idsales = rssales.getString(1);
                // idsales is a fresh local in each pass, so the lambda shows the ID being
                // processed at that moment.
                GlobalFunction.jalankanEDT(() -> ltotdata.setText("Proses IDSales = " + idsales + " ..."));
                // Heading row, blank except keterangan, which holds the sales ID.
                st = "INSERT INTO laptargetsales (nomor,keterangan,jumlah,nominal) VALUES "
                        + "('',?,'','')";
                koneksisub.siapkan(st, idsales).executeUpdate();
                // Sums quantities per product for this salesperson. BETWEEN includes both the
                // start and end dates, and each date is written in yyyy-MM-dd form from the
                // choosers.
                st = "SELECT idproduk,sum(jumlah) FROM penjualansales WHERE idsales=? AND "
                        + "tanggal between '" + gf.showdate("yyyy-MM-dd", jDateChooser1.getDate()) + "' AND '" + gf.showdate("yyyy-MM-dd", jDateChooser2.getDate()) + "' "
                        + "GROUP BY idproduk";
                ResultSet rsproduk = koneksiproduk.query(st, idsales);
                // Product numbering restarts at 1 for each salesperson, and the grand total starts
                // at 0.
                jj = 0;
                int grandjumlah=0;
                // Example for salesperson S01 selling P1 five times and P2 three times: rows
                // ('1','P1','5','') and ('2','P2','3',''), then grandjumlah is 8.
                while (rsproduk.next()) {
                    jj++;
                    String idproduk = rsproduk.getString(1);
                    jumlah = rsproduk.getInt(2);
                    st = "INSERT INTO laptargetsales (nomor,keterangan,jumlah,nominal) VALUES "
                            + "('" + jj + "','" + idproduk+"','"+jumlah + "','')";
                    koneksisub.RunSQL(st);
                    grandjumlah+=jumlah;
                }
                // The refund amount comes from gf using the salesperson and the total quantity,
                // and is formatted by buatTitik before being stored.
                double nomrefund=gf.getNomRefund(idsales,grandjumlah);
                // Total row, e.g. keterangan "Total Penjualan S01" with jumlah 8 and the formatted
                // refund in nominal.
                st = "INSERT INTO laptargetsales (nomor,keterangan,jumlah,nominal) VALUES "
                        + "('',?,'"+grandjumlah + "','"+gf.buatTitik(nomrefund)+"')";
                koneksisub.siapkan(st, "Total Penjualan " + idsales).executeUpdate();
                inc++;
               
                // Integer percent of salespeople done. For 3 salespeople it gives 33, 66 and then
                // 100. With no salespeople the loop body never runs, so there is no division by
                // zero.
                int persen = inc * 100 / jumproduk;
                GlobalFunction.jalankanEDT(() -> jProgressBar1.setValue(persen));

            }

        } catch (SQLException sq) {
            // On any SQL error the message is shown, Cari is re-enabled and the table keeps its
            // previous contents.
            GlobalFunction.jalankanEDT(() -> {
                JOptionPane.showMessageDialog(new JFrame(), sq.getMessage(), "Konfirmasi", JOptionPane.ERROR_MESSAGE);
                bcari.setEnabled(true);
            });
            return;
        }

        // Reads the report back ordered by idx, with the four columns shown in the table.
        st = "SELECT Nomor,Keterangan,Jumlah,Nominal FROM laptargetsales ORDER BY idx";
        rsprint = koneksi.SelectSQL(st);
        // Built on the worker thread from rsprint, and rsprint is kept in the field for printing
        // later.
        PubTableModel ptm = new PubTableModel(rsprint, gf);
        GlobalFunction.jalankanEDT(() -> {
            jTable1.setModel(ptm);
            // The model is set before the label and column sizing, so both see the new row count
            // and columns.
            ltotdata.setText("Data Ke " + (jTable1.getSelectedRow() + 1) + " dari " + jTable1.getRowCount() + ",     " + Gsubtot);
            gf.AutoSizeTableColumn(jTable1, ptm);
            bcari.setEnabled(true);
        });
    }

    /**
     * Queues an empty task on the event thread, so launching this class directly opens no window.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

}
