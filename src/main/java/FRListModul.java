/*
 * Shows each row of the modulaktif table as an icon-and-text entry in a list inside an internal
 * frame, and lets a right-click menu change the selected row or all rows. bentuklist runs the
 * query, builds one BookEntry per row, installs them with BookCellRenderer and restores the
 * earlier selection. It runs once from the constructor and then every three seconds from a Swing
 * Timer, which dispose stops. Most menu handlers read the selected entry's text, take the field
 * before the first "~" as the row key, and run an UPDATE or DELETE through koneksi. The add and
 * edit handlers instead open FRTambahModem frames on the shared desktop.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.ListCellRenderer;
import javax.swing.Timer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

public class FRListModul extends javax.swing.JInternalFrame {

    /**
     * Index selected before a reload, so it can be put back after the list model is replaced; -1
     * means nothing was selected.
     */
    int blokpos = -1;
    public FRListKategori Finduk;
    /**
     * Runs both the list query and every update or delete issued by the menu handlers.
     */
    KoneksiDB koneksi = new KoneksiDB();
    public boolean isedit;
    /**
     * Desktop pane that the add and edit handlers place their child frames on.
     */
    javax.swing.JDesktopPane desktop;
    GlobalFunction gf;
    /**
     * Drives the periodic reload; it must be stopped in dispose or it keeps querying after the
     * frame closes.
     */
    Timer myTimer;
    /**
     * Starting entries only; the first bentuklist call from the constructor replaces them with
     * database rows.
     */
    private BookEntry[] books = {
        new BookEntry("Ant: The Definitive Guide", getClass().getResource("/disable.png")),
        new BookEntry("Learning Java", getClass().getResource("/wait.png"))
    };

    /**
     * Formatter whose document filter upper-cases text typed or pasted into a formatted field that
     * uses it.
     */
    private static final class FormattedTextComp extends DefaultFormatter {

        @Override
        protected DocumentFilter getDocumentFilter() {
            return new UpperCaseFilter();
        }
    }

    /**
     * Upper-cases inserted and replacing text before passing it on; removals are not overridden,
     * so deletions pass through unchanged.
     */
    private static final class UpperCaseFilter extends DocumentFilter {

        @Override
        public void insertString(DocumentFilter.FilterBypass fb, int offset,
                String string, AttributeSet attr)
                throws BadLocationException {

            // toUpperCase uses the default locale, so the case mapping follows the JVM's locale
            // settings.
            super.insertString(fb, offset, string.toUpperCase(), attr);
        }

        @Override
        public void replace(DocumentFilter.FilterBypass fb, int offset, int length,
                String text, AttributeSet attrs)
                throws BadLocationException {

            super.replace(fb, offset, length, text.toUpperCase(), attrs);
        }
    }

    /**
     * initComponents must run before setIcon and bentuklist, because both use components it
     * creates; the timer starts only after the first load has filled the list.
     */
    public FRListModul(String namaop, GlobalFunction mygf, javax.swing.JDesktopPane mdijd) {
        // The title given here is replaced by the setTitle call inside initComponents.
        super("Document testing", true, true, true, true); //resizable, closable, maximizable, iconifiable 
        initComponents();
        desktop = mdijd;
        gf = mygf;
        isedit = false;
        Finduk = null;
        ImageIcon ICON_CL = new ImageIcon(getClass().getResource("/close.png"));

        jButton2.setIcon(ICON_CL);

        makeblank();

        bentuklist();
        // A javax.swing.Timer fires on the event dispatch thread, so the reload can touch jList1
        // directly; the period is 3000 ms.
        myTimer = new Timer(3000, new TimerHandler());
        myTimer.start();
    }

    // timer berhenti saat form ditutup
    @Override
    public void dispose() {
        // Stopping before super.dispose means no more reload ticks reach a frame that has closed.
        myTimer.stop();
        super.dispose();
    }

    /**
     * Timer callback; each tick does a full reload of the list from the table.
     */
    private class TimerHandler implements ActionListener {

        private String buff;

        public void actionPerformed(ActionEvent e) {
            bentuklist();


        }
    }

    /**
     * The ResultSet must be scrollable: the row count comes from last/getRow, then beforeFirst
     * rewinds so the while loop reads every row into an array of exactly that size. Columns are
     * read by position, so column 4 is statrun and column 5 is autorun, matching the SELECT order.
     */
    public void bentuklist() {
        blokpos = jList1.getSelectedIndex();
        books = null;
        String st = "SELECT namamodul,comm,tipemodem,statrun,autorun,caradial,metodetrx,lokasifile FROM modulaktif ORDER BY namamodul";
        ResultSet rs = koneksi.SelectSQL(st);
        int jumlah = 0;
        try {
            rs.last();
            jumlah = rs.getRow();
            rs.beforeFirst();

            books = new BookEntry[jumlah];
            int i = 0;
            while (rs.next()) {
                String pic = "";
                // Icon choice by autorun and statrun: autorun 0 gives disable; autorun 1 with
                // statrun 0 gives wait; autorun 2 gives err; anything else gives run. For example,
                // autorun 1 with statrun 1 gives run.png, and so does autorun 3.
                if (rs.getInt(5) == 0) {
                    pic = "/disable.png";
                } else if (rs.getInt(5) == 1 && rs.getInt(4) == 0) {
                    pic = "/wait.png";
                } else if (rs.getInt(5) == 2) {
                    pic = "/err.png";
                } else {
                    pic = "/run.png";
                }
                URL gambar = getClass().getResource(pic);

                // All eight columns are joined with " ~ ", so the first "~" always follows
                // namamodul; the menu handlers depend on that when they split the text.
                books[i] = new BookEntry(rs.getString(1) + " ~ " + rs.getString(2) + " ~ " + rs.getString(3) + " ~ " + rs.getString(4) + " ~ " + rs.getString(5) + " ~ " + rs.getString(6) + " ~ " + rs.getString(7) + " ~ " + rs.getString(8), gambar);
                i++;
            }

        } catch (Exception ex) {
        }


        // setListData installs a new model, which drops the selection; that is why the index was
        // saved first and is reapplied below.
        jList1.setListData(books);
        // The renderer is installed only after the BookEntry data, so its cast never sees the
        // placeholder strings from initComponents.
        jList1.setCellRenderer(new BookCellRenderer());
        // Clamp for rows removed since the last tick: with index 4 saved and only 3 rows now, the
        // selection moves to index 2. With no rows, it becomes -1 and nothing is selected.
        if (blokpos >= jumlah) {
            blokpos = jumlah - 1;
        }
        jList1.setSelectedIndex(blokpos);
    }

    private void makeblank() {
    }

    public void setIDText(String id) {
    }

    /**
     * Pairs the displayed text with an icon resource URL; toString returns the text, which is what
     * the handlers read back through getSelectedValue().
     */
    class BookEntry {

        private final String title;
        private final URL imagePath;
        private ImageIcon image;

        public BookEntry(String title, URL imagePath) {
            this.title = title;
            this.imagePath = imagePath;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The icon is built on first request and cached, so repeated repaints reuse one ImageIcon
         * per entry.
         */
        public ImageIcon getImage() {
            if (image == null) {
                image = new ImageIcon(imagePath);
            }
            return image;
        }

        public String toString() {
            return title;
        }
    }

    /**
     * A single JLabel is reused to paint every cell; each call resets text, icon and both colours,
     * so no state carries over between rows.
     */
    class BookCellRenderer extends JLabel implements ListCellRenderer {

        private Color HIGHLIGHT_COLOR = new Color(0, 0, 128);

        public BookCellRenderer() {
            // JLabel is transparent by default; without setOpaque the selection background would
            // not be painted.
            setOpaque(true);
            setIconTextGap(12);
        }

        public Component getListCellRendererComponent(
                JList list,
                Object value,
                int index,
                boolean isSelected,
                boolean cellHasFocus) {

            BookEntry entry = (BookEntry) value;
            setText(entry.getTitle());
            setIcon(entry.getImage());
            // Selected rows are drawn in white on dark blue, and all other rows in black on white;
            // the focus flag is ignored.
            if (isSelected) {
                setBackground(HIGHLIGHT_COLOR);
                setForeground(Color.white);
            } else {
                setBackground(Color.white);
                setForeground(Color.black);
            }
            return this;
        }
    }

    /**
     * Builds the popup menu with each item wired to its handler, the close button and the list,
     * then lays them out and packs the frame.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPopupMenu1 = new javax.swing.JPopupMenu();
        mnurun = new javax.swing.JMenuItem();
        mnurunall = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JPopupMenu.Separator();
        mnudisable = new javax.swing.JMenuItem();
        mnudisableall = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        mtambah = new javax.swing.JMenuItem();
        mubah = new javax.swing.JMenuItem();
        mhapus = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JPopupMenu.Separator();
        mnuceksaldo = new javax.swing.JMenuItem();
        mnureg = new javax.swing.JMenuItem();
        mnudep = new javax.swing.JMenuItem();
        jButton2 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jList1 = new javax.swing.JList<>();

        mnurun.setText("Run Modem");
        mnurun.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnurunActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnurun);

        mnurunall.setText("Run All Modem");
        mnurunall.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnurunallActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnurunall);
        jPopupMenu1.add(jSeparator2);

        mnudisable.setText("Disable Modem");
        mnudisable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnudisableActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnudisable);

        mnudisableall.setText("Disable All Modem");
        mnudisableall.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnudisableallActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnudisableall);
        jPopupMenu1.add(jSeparator1);

        mtambah.setText("Tambah Koneksi Modem");
        mtambah.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mtambahActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mtambah);

        mubah.setText("Ubah Koneksi Modem");
        mubah.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mubahActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mubah);

        mhapus.setText("Hapus Koneksi Modem");
        mhapus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mhapusActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mhapus);
        jPopupMenu1.add(jSeparator3);

        mnuceksaldo.setText("Cek Saldo");
        mnuceksaldo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuceksaldoActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnuceksaldo);

        mnureg.setText("Registrasi Member");
        mnureg.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnuregActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnureg);

        mnudep.setText("Deposit Server");
        mnudep.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mnudepActionPerformed(evt);
            }
        });
        jPopupMenu1.add(mnudep);

        setTitle("List Koneksi Modem");

        jButton2.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jButton2.setText("Tutup");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // Placeholder model with five strings; the constructor's first bentuklist call replaces
        // it.
        jList1.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Clicks on the list are routed to jList1MouseClicked, which opens the popup menu.
        jList1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jList1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jList1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The close button sits at the right, after a gap that stretches from 44 to 297 pixels and
        // before a fixed 30-pixel margin; the scroll pane spans the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(44, 297, Short.MAX_VALUE)
                .addComponent(jButton2)
                .addGap(30, 30, 30))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1)
                .addContainerGap())
        );
        // The scroll pane takes the spare height, with a preferred height of 247, and the button
        // sits 18 pixels below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(jButton2)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Calls dispose, so closing through this button also stops the reload timer.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        this.dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jList1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jList1MouseClicked
        // Only the right button (BUTTON3) opens the menu, at the click point; this happens even
        // with no selection, so each handler checks the selection itself.
        if (evt.getButton() == MouseEvent.BUTTON3) {
            jPopupMenu1.show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }//GEN-LAST:event_jList1MouseClicked

    /**
     * Opens an empty add frame and links it back through Finduk; the list is not reloaded here,
     * but the timer picks up new rows within three seconds.
     */
    private void mtambahActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mtambahActionPerformed
        FRTambahModem ftambah = new FRTambahModem();

        ftambah.setVisible(true);
        desktop.add(ftambah);
        try {
            // A veto of the selection is ignored; the frame stays on the desktop unselected.
            ftambah.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
        ftambah.Finduk = this;
    }//GEN-LAST:event_mtambahActionPerformed

    private void mubahActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mubahActionPerformed
        // No selection yields an empty string and an early return; the same guard opens every
        // handler below.
        String x = jList1.isSelectionEmpty() ? "" : jList1.getSelectedValue().toString();
        if (x.isEmpty()) {
            return;
        }
        // pecah[0] is the text before the first "~", the namamodul part of the entry built in
        // bentuklist.
        String[] pecah = x.split("~");

        FRTambahModem ftambah = new FRTambahModem();
        ftambah.setVisible(true);
        // The edit flag and row key are set on the child frame right after it becomes visible.
        ftambah.isedit = true;
        ftambah.setIDText(pecah[0]);
        ftambah.setTitle("Ubah Koneksi Modem");
        desktop.add(ftambah);
        try {
            ftambah.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
        ftambah.Finduk = this;
    }//GEN-LAST:event_mubahActionPerformed

    private void mhapusActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mhapusActionPerformed

        String x = jList1.isSelectionEmpty() ? "" : jList1.getSelectedValue().toString();
        if (x.isEmpty()) {
            return;
        }
        String[] pecah = x.split("~");
        Object[] options = {"Ya", "Tidak"};
        // The default button is "Tidak". Closing the dialog returns CLOSED_OPTION, which also
        // fails the YES_OPTION check, so only choosing "Ya" (index 0) goes on to delete.
        int hasil = JOptionPane.showOptionDialog(new JFrame(), "Yakin akan menghapus Modem " + pecah[0] + " ?", "Konfirmasi",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[1]);
        if (hasil != JOptionPane.YES_OPTION) {
            return;
        }
        // The key goes through sqlText before it is put inside the quoted literal.
        String st = "DELETE FROM modulaktif where namamodul='" + sqlText(pecah[0]) + "'";

        koneksi.RunSQL(st);
        // Reloads at once rather than waiting for the next timer tick.
        bentuklist();
    }//GEN-LAST:event_mhapusActionPerformed

    private void mnurunActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnurunActionPerformed
        String x = jList1.isSelectionEmpty() ? "" : jList1.getSelectedValue().toString();
        if (x.isEmpty()) {
            return;
        }

        // Only the time of day is stored, formatted as HH:mm:ss, for example 14:05:09.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        String waktu = dateFormat.format(date);

        String[] pecah = x.split("~");
        // Sets autorun to 1 and stamps waktu for the selected row only; after the reload its icon
        // becomes wait or run, depending on statrun.
        String st = "UPDATE modulaktif SET autorun=1,waktu='" + waktu + "' WHERE namamodul='" + sqlText(pecah[0]) + "'";

        koneksi.RunSQL(st);
        bentuklist();
    }//GEN-LAST:event_mnurunActionPerformed

    private void mnudisableActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnudisableActionPerformed
        String x = jList1.isSelectionEmpty() ? "" : jList1.getSelectedValue().toString();
        if (x.isEmpty()) {
            return;
        }

        String[] pecah = x.split("~");
        String st = "UPDATE modulaktif SET autorun=0 WHERE namamodul='" + sqlText(pecah[0]) + "'";

        koneksi.RunSQL(st);
        bentuklist();
    }//GEN-LAST:event_mnudisableActionPerformed

    /**
     * Needs a selection to pass the guard, yet the update has no WHERE clause and affects every
     * row.
     */
    private void mnurunallActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnurunallActionPerformed
        String x = jList1.isSelectionEmpty() ? "" : jList1.getSelectedValue().toString();
        if (x.isEmpty()) {
            return;
        }
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        String waktu = dateFormat.format(date);

        String st = "UPDATE modulaktif SET autorun=1,waktu='" + waktu + "'";

        koneksi.RunSQL(st);
        bentuklist();
    }//GEN-LAST:event_mnurunallActionPerformed

    private void mnudisableallActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnudisableallActionPerformed
        String x = jList1.isSelectionEmpty() ? "" : jList1.getSelectedValue().toString();
        if (x.isEmpty()) {
            return;
        }

        // No WHERE clause: every row gets autorun 0 and shows the disable icon after the reload.
        String st = "UPDATE modulaktif SET autorun=0 ";

        koneksi.RunSQL(st);
        bentuklist();
    }//GEN-LAST:event_mnudisableallActionPerformed

    /**
     * Sets ceksaldo to 1 for the selected row; ceksaldo is not among the listed columns, so no
     * reload follows.
     */
    private void mnuceksaldoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuceksaldoActionPerformed
        String x = jList1.isSelectionEmpty() ? "" : jList1.getSelectedValue().toString();
        if (x.isEmpty()) {
            return;
        }

        String[] pecah = x.split("~");
        String st = "UPDATE modulaktif SET ceksaldo=1 WHERE namamodul='" + sqlText(pecah[0]) + "'";

        koneksi.RunSQL(st);
    }//GEN-LAST:event_mnuceksaldoActionPerformed

    /**
     * Asks three questions in turn; a cancelled prompt counts as empty text, and the answers are
     * joined with "~".
     */
    private void mnuregActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuregActionPerformed
        String x = jList1.isSelectionEmpty() ? "" : jList1.getSelectedValue().toString();
        if (x.isEmpty()) {
            return;
        }

        String strid = JOptionPane.showInputDialog(null, "ID/Nama Downline(Outlet) : ", "", JOptionPane.INFORMATION_MESSAGE);
        if (strid == null) {
            strid = "";
        }
        String strhp = JOptionPane.showInputDialog(null, "Nomor HP Downline : ", "", JOptionPane.INFORMATION_MESSAGE);
        if (strhp == null) {
            strhp = "";
        }
        String rebate = JOptionPane.showInputDialog(null, "Rebate/Variabel lain : ", "", JOptionPane.INFORMATION_MESSAGE);
        if (rebate == null) {
            rebate = "";
        }

        // For example, answers "A01", "0812" and a cancelled rebate give "A01~0812~", which is
        // stored in lokasifile together with ceksaldo 2.
        strid = strid + "~" + strhp + "~" + rebate;

        String[] pecah = x.split("~");
        // lokasifile is shown in the list, so the new value appears on the next timer tick; any
        // "~" it contains comes after namamodul, so later splits still take the right key.
        String st = "UPDATE modulaktif SET ceksaldo=2,lokasifile='" + sqlText(strid) + "' WHERE namamodul='" + sqlText(pecah[0]) + "'";

        koneksi.RunSQL(st);
    }//GEN-LAST:event_mnuregActionPerformed

    private void mnudepActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnudepActionPerformed
        String x = jList1.isSelectionEmpty() ? "" : jList1.getSelectedValue().toString();
        if (x.isEmpty()) {
            return;
        }

        // A single prompt; its answer goes into lokasifile with ceksaldo 3, and a cancelled prompt
        // stores an empty string.
        String strid = JOptionPane.showInputDialog(null, "Nominal Tiket : ", "", JOptionPane.INFORMATION_MESSAGE);
        if (strid == null) {
            strid = "";
        }

        String[] pecah = x.split("~");
        String st = "UPDATE modulaktif SET ceksaldo=3,lokasifile='" + sqlText(strid) + "' WHERE namamodul='" + sqlText(pecah[0]) + "'";

        koneksi.RunSQL(st);
    }//GEN-LAST:event_mnudepActionPerformed

    // escapes a value for use inside a single-quoted SQL literal
    private static String sqlText(String s) {
        // Doubles each backslash and each single quote, so O'Brien becomes O''Brien and a\b
        // becomes a\\b.
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Queues a task with an empty body on the event dispatch thread; it does not create this
        // frame.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton2;
    /**
     * Raw JList, so getSelectedValue returns Object and setListData accepts the BookEntry array
     * directly.
     */
    private javax.swing.JList jList1;
    /**
     * One popup instance serves every right-click, and its items act on whatever the list has
     * selected when it is shown.
     */
    private javax.swing.JPopupMenu jPopupMenu1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JPopupMenu.Separator jSeparator2;
    private javax.swing.JPopupMenu.Separator jSeparator3;
    private javax.swing.JMenuItem mhapus;
    private javax.swing.JMenuItem mnuceksaldo;
    private javax.swing.JMenuItem mnudep;
    private javax.swing.JMenuItem mnudisable;
    private javax.swing.JMenuItem mnudisableall;
    private javax.swing.JMenuItem mnureg;
    private javax.swing.JMenuItem mnurun;
    private javax.swing.JMenuItem mnurunall;
    private javax.swing.JMenuItem mtambah;
    private javax.swing.JMenuItem mubah;
    // End of variables declaration//GEN-END:variables
}
