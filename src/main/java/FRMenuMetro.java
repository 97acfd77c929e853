/*
 * Shows a menu window of buttons in five vertical columns, one column each for products,
 * purchases, sales, costs and reports, and settings, and opens another window on a desktop pane
 * when a button is clicked. The constructor stores the operator name, the shared GlobalFunction
 * and the target desktop pane. It then builds the buttons in initComponents and hides the ones the
 * operator has no right to in makeblank. Every click handler runs the same steps: construct the
 * target window with the operator name and shared objects, make it visible, add it to the desktop
 * and try to select it. Two nested classes supply a text formatter whose document filter
 * upper-cases inserted text.
 */
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;
import java.text.DateFormat;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JDesktopPane;
import javax.swing.LayoutStyle;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DocumentFilter;

/**
 * As a JInternalFrame this menu must itself sit inside a desktop pane to be seen; the windows it
 * opens go to the pane given to the constructor, which need not be the pane holding this menu.
 */
public class FRMenuMetro extends javax.swing.JInternalFrame {

    private DateFormat TglFormat;
    public boolean isedit;
    /**
     * Created once for each menu instance, during field initialisation, so it exists before the
     * constructor body runs.
     */
    KoneksiDB koneksi = new KoneksiDB();
    NumberFormat moneyformat;
    /**
     * Operator name used as the key for every rights lookup in makeblank and passed to nearly
     * every window opened from this menu.
     */
    String NAMAOPERATOR;
    /**
     * Pane that receives every window opened by the handlers; it must be non-null, since each
     * handler calls add on it.
     */
    JDesktopPane jDesktopPane1;
    /**
     * Shared helper used for rights checks and handed on to most child windows; it must be
     * non-null before makeblank runs.
     */
    GlobalFunction gf;

    public FRMenuMetro(String namaop, JDesktopPane jdasli, GlobalFunction mygf) {
        // The four flags make the frame resizable, closable, maximizable and iconifiable; the
        // title text is fixed whatever operator is passed in.
        super("Document testing", true, true, true, true);
        NAMAOPERATOR = namaop;
        jDesktopPane1 = jdasli;
        gf = mygf;

        // Formats by the JVM's default locale, so grouping and decimal symbols depend on where the
        // program runs.
        moneyformat = NumberFormat.getNumberInstance();

        // initComponents must run before makeblank, because the buttons makeblank hides are only
        // created there; in the reverse order the first setVisible call would throw a
        // NullPointerException.
        initComponents();
        isedit = false;
        makeblank();

    }

    /**
     * Makes each guarded button visible only when gf.getHakUser returns true for this operator and
     * the given right key. Because GridLayout gives a cell to every component it holds, visible or
     * not, a hidden button leaves an empty slot in its column rather than closing the gap. Buttons
     * not named here stay visible for every operator: category, modem list, SMS log, password
     * change and the four other settings buttons.
     */
    private void makeblank() {
        blproduk.setVisible(gf.getHakUser(NAMAOPERATOR, "cpl"));
        btproduk.setVisible(gf.getHakUser(NAMAOPERATOR, "cpt"));
        btambahbeli.setVisible(gf.getHakUser(NAMAOPERATOR, "cbt"));
        blbeli.setVisible(gf.getHakUser(NAMAOPERATOR, "cbl"));
        btjual.setVisible(gf.getHakUser(NAMAOPERATOR, "cjt"));
        // Quick sale and normal sale share one right key, so an operator either sees both
        // sale-entry buttons or neither.
        btjualpulsa.setVisible(gf.getHakUser(NAMAOPERATOR, "cjt"));
        bljual.setVisible(gf.getHakUser(NAMAOPERATOR, "cjl"));
        btbiaya.setVisible(gf.getHakUser(NAMAOPERATOR, "clt"));
        blbiaya.setVisible(gf.getHakUser(NAMAOPERATOR, "cll"));
        blaba.setVisible(gf.getHakUser(NAMAOPERATOR, "clr"));
        blapstok.setVisible(gf.getHakUser(NAMAOPERATOR, "clsb"));
        // The plain stock report and the stock-with-cost report also share one key and are shown
        // or hidden together.
        blapstokhpp.setVisible(gf.getHakUser(NAMAOPERATOR, "clsb"));
        brekapbeli.setVisible(gf.getHakUser(NAMAOPERATOR, "crbeli"));
        brekapjual.setVisible(gf.getHakUser(NAMAOPERATOR, "crjual"));
        bchartjual.setVisible(gf.getHakUser(NAMAOPERATOR, "cgjual"));
        // The operator list button needs only one of three rights; for example, an operator
        // holding just "setu" still sees it, and only an operator with none of the three has it
        // hidden.
        if (gf.getHakUser(NAMAOPERATOR, "sett") || gf.getHakUser(NAMAOPERATOR, "setu") || gf.getHakUser(NAMAOPERATOR, "seth")) {
            blistop.setVisible(true);
        } else {
            blistop.setVisible(false);
        }
    }

    public void setIDText(String id) {
    }

    /**
     * Silences unchecked warnings for the whole layout builder; no generic collections are used in
     * its body.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jpseting = new javax.swing.JPanel();
        jButton35 = new javax.swing.JButton();
        blistop = new javax.swing.JButton();
        jButton29 = new javax.swing.JButton();
        jButton30 = new javax.swing.JButton();
        jButton31 = new javax.swing.JButton();
        jButton32 = new javax.swing.JButton();
        jpproduk = new javax.swing.JPanel();
        bkat = new javax.swing.JButton();
        btproduk = new javax.swing.JButton();
        blproduk = new javax.swing.JButton();
        lmodem = new javax.swing.JButton();
        jpbeli = new javax.swing.JPanel();
        btambahbeli = new javax.swing.JButton();
        blbeli = new javax.swing.JButton();
        brekapbeli = new javax.swing.JButton();
        jpjual = new javax.swing.JPanel();
        btjualpulsa = new javax.swing.JButton();
        btjual = new javax.swing.JButton();
        bljual = new javax.swing.JButton();
        jButton20 = new javax.swing.JButton();
        brekapjual = new javax.swing.JButton();
        bchartjual = new javax.swing.JButton();
        jpbiaya = new javax.swing.JPanel();
        btbiaya = new javax.swing.JButton();
        blbiaya = new javax.swing.JButton();
        blaba = new javax.swing.JButton();
        blapstok = new javax.swing.JButton();
        blapstokhpp = new javax.swing.JButton();

        // A one-pixel black border around the frame; setMaximizable repeats what the super call
        // already set, and the empty tooltip text shows nothing.
        setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        setMaximizable(true);
        setToolTipText("");

        // Zero rows with one column means the row count grows with the number of buttons added,
        // one button per row, with 5 pixels of vertical gap and no horizontal gap.
        jpseting.setLayout(new GridLayout(0, 1, 0, 5));

        jButton35.setBackground(new java.awt.Color(255, 153, 153));
        // getResource looks the icon up at the classpath root; if the image is missing it returns
        // null and the ImageIcon constructor fails, so the menu cannot be built until every icon
        // named here is present.
        jButton35.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48key.png"))); // NOI18N
        jButton35.setText("Ubah Pasword");
        // Each anonymous listener only forwards the event to a private handler method, so the
        // behaviour of a button is changed in that handler, not here.
        jButton35.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton35ActionPerformed(evt);
            }
        });
        // Buttons appear top to bottom in the order they are added, so reordering these add calls
        // reorders the column.
        jpseting.add(jButton35);

        blistop.setBackground(new java.awt.Color(255, 102, 102));
        blistop.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48user.png"))); // NOI18N
        blistop.setText("List Operator");
        blistop.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                blistopActionPerformed(evt);
            }
        });
        jpseting.add(blistop);

        jButton29.setBackground(new java.awt.Color(204, 204, 204));
        jButton29.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48macro.png"))); // NOI18N
        jButton29.setText("Macro Editor");
        jButton29.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton29ActionPerformed(evt);
            }
        });
        jpseting.add(jButton29);

        jButton30.setBackground(new java.awt.Color(204, 204, 204));
        jButton30.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48host.png"))); // NOI18N
        jButton30.setText("Host Server");
        jButton30.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        });
        jpseting.add(jButton30);

        jButton31.setBackground(new java.awt.Color(204, 204, 204));
        jButton31.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48link.png"))); // NOI18N
        jButton31.setText("Link Produk Host");
        jButton31.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton31ActionPerformed(evt);
            }
        });
        jpseting.add(jButton31);

        jButton32.setBackground(new java.awt.Color(204, 204, 204));
        jButton32.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48check.png"))); // NOI18N
        jButton32.setText("Pesan Sukses");
        jButton32.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton32ActionPerformed(evt);
            }
        });
        jpseting.add(jButton32);

        // The product column uses the same one-column grid as the settings column; the other
        // columns below repeat this setup.
        jpproduk.setLayout(new GridLayout(0, 1, 0, 5));

        bkat.setBackground(new java.awt.Color(102, 255, 255));
        bkat.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48cubes.png"))); // NOI18N
        bkat.setText("Kategori Produk");
        bkat.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bkatActionPerformed(evt);
            }
        });
        jpproduk.add(bkat);

        btproduk.setBackground(new java.awt.Color(102, 255, 255));
        btproduk.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48tproduk2.png"))); // NOI18N
        btproduk.setText("Tambah Produk");
        btproduk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btprodukActionPerformed(evt);
            }
        });
        jpproduk.add(btproduk);

        blproduk.setBackground(new java.awt.Color(102, 255, 255));
        blproduk.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48produk2.png"))); // NOI18N
        blproduk.setText("List Produk");
        blproduk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                blprodukActionPerformed(evt);
            }
        });
        jpproduk.add(blproduk);

        lmodem.setBackground(new java.awt.Color(0, 153, 153));
        lmodem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48modem.png"))); // NOI18N
        lmodem.setText("List Modem");
        lmodem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lmodemActionPerformed(evt);
            }
        });
        jpproduk.add(lmodem);

        jpbeli.setLayout(new GridLayout(0, 1, 0, 5));

        btambahbeli.setBackground(new java.awt.Color(255, 255, 153));
        btambahbeli.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48tbeli.png"))); // NOI18N
        btambahbeli.setText("Input Pembelian");
        btambahbeli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btambahbeliActionPerformed(evt);
            }
        });
        jpbeli.add(btambahbeli);

        blbeli.setBackground(new java.awt.Color(255, 255, 153));
        blbeli.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48beli.png"))); // NOI18N
        blbeli.setText("List Pembelian");
        blbeli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                blbeliActionPerformed(evt);
            }
        });
        jpbeli.add(blbeli);

        brekapbeli.setBackground(new java.awt.Color(255, 255, 153));
        brekapbeli.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48pie.png"))); // NOI18N
        brekapbeli.setText("Rekap Pembelian");
        brekapbeli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                brekapbeliActionPerformed(evt);
            }
        });
        jpbeli.add(brekapbeli);

        // The sales column holds six buttons, the most of any column, and so sets how many rows
        // the columns need.
        jpjual.setLayout(new GridLayout(0, 1, 0, 5));

        btjualpulsa.setBackground(new java.awt.Color(102, 255, 102));
        btjualpulsa.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48tjualxl.png"))); // NOI18N
        btjualpulsa.setText("Penjualan Pulsa");
        btjualpulsa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btjualpulsaActionPerformed(evt);
            }
        });
        jpjual.add(btjualpulsa);

        btjual.setBackground(new java.awt.Color(102, 255, 102));
        btjual.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48tjual.png"))); // NOI18N
        btjual.setText("Input Penjualan");
        btjual.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btjualActionPerformed(evt);
            }
        });
        jpjual.add(btjual);

        bljual.setBackground(new java.awt.Color(102, 255, 102));
        bljual.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48jual.png"))); // NOI18N
        bljual.setText("List Penjualan");
        bljual.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bljualActionPerformed(evt);
            }
        });
        jpjual.add(bljual);

        jButton20.setBackground(new java.awt.Color(255, 153, 51));
        jButton20.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48sms.png"))); // NOI18N
        // Placed in the sales column although its colour matches the cost buttons; its handler
        // opens the SMS log list window.
        jButton20.setText("Log SMS Provider");
        jButton20.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });
        jpjual.add(jButton20);

        brekapjual.setBackground(new java.awt.Color(102, 255, 102));
        brekapjual.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48pie.png"))); // NOI18N
        brekapjual.setText("Rekap Penjualan");
        brekapjual.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                brekapjualActionPerformed(evt);
            }
        });
        jpjual.add(brekapjual);

        bchartjual.setBackground(new java.awt.Color(102, 255, 102));
        bchartjual.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48chart.png"))); // NOI18N
        bchartjual.setText("Grafik Penjualan");
        bchartjual.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bchartjualActionPerformed(evt);
            }
        });
        jpjual.add(bchartjual);

        jpbiaya.setLayout(new GridLayout(0, 1, 0, 5));

        btbiaya.setBackground(new java.awt.Color(255, 153, 51));
        btbiaya.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48tbiaya.png"))); // NOI18N
        btbiaya.setText("Tambah Biaya");
        btbiaya.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btbiayaActionPerformed(evt);
            }
        });
        jpbiaya.add(btbiaya);

        blbiaya.setBackground(new java.awt.Color(255, 153, 51));
        blbiaya.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48biaya.png"))); // NOI18N
        blbiaya.setText("List Biaya");
        blbiaya.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                blbiayaActionPerformed(evt);
            }
        });
        jpbiaya.add(blbiaya);

        blaba.setBackground(new java.awt.Color(0, 255, 0));
        blaba.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48persen.png"))); // NOI18N
        blaba.setText("Laba Rugi");
        blaba.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                blabaActionPerformed(evt);
            }
        });
        jpbiaya.add(blaba);

        blapstok.setBackground(new java.awt.Color(0, 255, 0));
        blapstok.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48stok.png"))); // NOI18N
        blapstok.setText("Stok Produk");
        blapstok.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                blapstokActionPerformed(evt);
            }
        });
        jpbiaya.add(blapstok);

        blapstokhpp.setBackground(new java.awt.Color(0, 255, 0));
        blapstokhpp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/48stokhpp.png"))); // NOI18N
        blapstokhpp.setText("Stok + HPP");
        blapstokhpp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                blapstokhppActionPerformed(evt);
            }
        });
        jpbiaya.add(blapstokhpp);

        // GroupLayout needs both a horizontal and a vertical group for the content pane; leaving
        // either out makes layout fail.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the first four columns have fixed widths of 179, 186, 196 and 197 pixels
        // with related gaps between them, while the settings column can grow up to
        // Short.MAX_VALUE, so widening the frame only widens the settings column.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jpproduk, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jpbeli, GroupLayout.PREFERRED_SIZE, 186, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jpjual, GroupLayout.PREFERRED_SIZE, 196, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jpbiaya, GroupLayout.PREFERRED_SIZE, 197, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jpseting, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically all five columns sit in one parallel group and each may stretch to the frame
        // height; the settings column's preferred height of 472 pixels is the largest stated value
        // and therefore drives the height pack picks.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jpproduk, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jpbeli, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jpjual, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jpbiaya, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jpseting, GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE)
        );

        // pack sizes the frame to the preferred sizes set above: the four fixed widths plus gaps
        // and the settings column, and about 472 pixels of content height.
        pack();
    }

    /**
     * Each click creates a fresh window, so clicking twice opens two separate category list
     * windows rather than bringing the first one back.
     */
    private void bkatActionPerformed(ActionEvent evt) {
        FRListKategori flistkat;
        // The category list gets the operator name, the shared helper and the desktop pane, in
        // that order; the constructor argument lists differ between the windows opened from this
        // menu.
        flistkat = new FRListKategori(NAMAOPERATOR, gf, jDesktopPane1);
        flistkat.setVisible(true);
        jDesktopPane1.add(flistkat);
        try {
            // Selection is tried only after the window is visible and added, since a
            // JInternalFrame ignores a request to select it while it is not showing. A veto from a
            // listener is swallowed, leaving the window open but unselected.
            flistkat.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * The add-product window receives no operator name, only the helper and the desktop pane.
     */
    private void btprodukActionPerformed(ActionEvent evt) {
        FRTambahProduk flistp;
        flistp = new FRTambahProduk(gf, jDesktopPane1);
        flistp.setVisible(true);
        jDesktopPane1.add(flistp);
        try {
            flistp.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    private void blprodukActionPerformed(ActionEvent evt) {
        FRListProduk flistp;
        flistp = new FRListProduk(NAMAOPERATOR, gf, jDesktopPane1);
        flistp.setVisible(true);
        jDesktopPane1.add(flistp);
        try {
            flistp.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * Entry windows such as this purchase form get only the operator name and helper, not the
     * desktop pane, so any window they open themselves cannot use this pane through these
     * arguments.
     */
    private void btambahbeliActionPerformed(ActionEvent evt) {
        FRTambahPembelian ftambahsal;
        ftambahsal = new FRTambahPembelian(NAMAOPERATOR, gf);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * Opens the purchase list; like the other list windows it is given the desktop pane, along
     * with the operator name and helper.
     */
    private void blbeliActionPerformed(ActionEvent evt) {
        FRListPembelian flistp;
        flistp = new FRListPembelian(NAMAOPERATOR, gf, jDesktopPane1);
        flistp.setVisible(true);
        jDesktopPane1.add(flistp);
        try {
            flistp.setSelected(true);
        } catch (PropertyVetoException pe) {
        }

    }

    /**
     * The purchase summary window is created, shown, added and selected in the same order as every
     * other handler here.
     */
    private void brekapbeliActionPerformed(ActionEvent evt) {
        FRLapRekapBeli ftambahsal;
        ftambahsal = new FRLapRekapBeli(NAMAOPERATOR, gf, jDesktopPane1);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * Opens the full sale-entry form, built with the operator name and helper only.
     */
    private void btjualActionPerformed(ActionEvent evt) {
        FRTambahPenjualan ftambahsal;
        ftambahsal = new FRTambahPenjualan(NAMAOPERATOR, gf);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    private void bljualActionPerformed(ActionEvent evt) {
        FRListPenjualanProduk flistp;
        flistp = new FRListPenjualanProduk(NAMAOPERATOR, gf, jDesktopPane1);
        flistp.setVisible(true);
        jDesktopPane1.add(flistp);
        try {
            flistp.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * Opens the SMS log list; this button has no rights check in makeblank, so every operator can
     * reach it.
     */
    private void jButton20ActionPerformed(ActionEvent evt) {
        FRListLogSMSModem ftambahsal;
        ftambahsal = new FRListLogSMSModem(NAMAOPERATOR, gf, jDesktopPane1);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    private void brekapjualActionPerformed(ActionEvent evt) {
        FRLapRekapJual ftambahsal;
        ftambahsal = new FRLapRekapJual(NAMAOPERATOR, gf, jDesktopPane1);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * The cost entry form takes the operator name and helper, matching the other entry forms.
     */
    private void btbiayaActionPerformed(ActionEvent evt) {
        FRTambahBiayaPendapatan ftambahsal;
        ftambahsal = new FRTambahBiayaPendapatan(NAMAOPERATOR, gf);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * The cost list is the one window built without the shared helper; it receives only the
     * operator name and the desktop pane.
     */
    private void blbiayaActionPerformed(ActionEvent evt) {
        FRListBiayaPendapatanlain2 flistp;
        flistp = new FRListBiayaPendapatanlain2(NAMAOPERATOR, jDesktopPane1);
        flistp.setVisible(true);
        jDesktopPane1.add(flistp);
        try {
            flistp.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * Opens the profit and loss report with the operator name, helper and desktop pane.
     */
    private void blabaActionPerformed(ActionEvent evt) {
        FRLapRugiLaba ftambahsal;
        ftambahsal = new FRLapRugiLaba(NAMAOPERATOR, gf, jDesktopPane1);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    private void blapstokActionPerformed(ActionEvent evt) {
        FRLapStokSemuaProduk ftambahsal;
        ftambahsal = new FRLapStokSemuaProduk(NAMAOPERATOR, gf, jDesktopPane1);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * Opens the stock-with-cost report; its button is guarded by the same right as the plain stock
     * report above.
     */
    private void blapstokhppActionPerformed(ActionEvent evt) {
        FRLapStokAmount ftambahsal;
        ftambahsal = new FRLapStokAmount(NAMAOPERATOR, gf, jDesktopPane1);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * The modem button opens the FRListModul window; the button has no rights check, so every
     * operator sees it.
     */
    private void lmodemActionPerformed(ActionEvent evt) {
        FRListModul ftambahsal;
        ftambahsal = new FRListModul(NAMAOPERATOR, gf, jDesktopPane1);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * Opens the sales chart window; its button is shown only with the "cgjual" right.
     */
    private void bchartjualActionPerformed(ActionEvent evt) {
        FRChartRekapJual ftambahsal;
        ftambahsal = new FRChartRekapJual(NAMAOPERATOR, gf, jDesktopPane1);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * Opens the password change window for the current operator name; this button is never hidden
     * by makeblank.
     */
    private void jButton35ActionPerformed(ActionEvent evt) {
        FRUbahPass ftambahsal;
        ftambahsal = new FRUbahPass(NAMAOPERATOR, gf);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * The handler does not check rights again; this button's only protection is being hidden by
     * makeblank when the operator holds none of the three settings rights.
     */
    private void blistopActionPerformed(ActionEvent evt) {
        FRListOperator flistop;
        flistop = new FRListOperator(NAMAOPERATOR, gf, jDesktopPane1);
        flistop.setVisible(true);
        jDesktopPane1.add(flistop);
        try {
            flistop.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * The macro editor, host server, product link and success message buttons below have no rights
     * check and each opens its list window with the operator name, helper and desktop pane.
     */
    private void jButton29ActionPerformed(ActionEvent evt) {
        FRListMacroEditor ftambahsal;
        ftambahsal = new FRListMacroEditor(NAMAOPERATOR, gf, jDesktopPane1);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    private void jButton30ActionPerformed(ActionEvent evt) {
        FRListHostServer ftambahsal;
        ftambahsal = new FRListHostServer(NAMAOPERATOR, gf, jDesktopPane1);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    private void jButton31ActionPerformed(ActionEvent evt) {
        FRListHostProdukServer ftambahsal;
        ftambahsal = new FRListHostProdukServer(NAMAOPERATOR, gf, jDesktopPane1);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * Opens the success message settings list, with the same arguments as the other settings
     * windows.
     */
    private void jButton32ActionPerformed(ActionEvent evt) {
        FRListSettingPesanSukses flistkat;
        flistkat = new FRListSettingPesanSukses(NAMAOPERATOR, gf, jDesktopPane1);
        flistkat.setVisible(true);
        jDesktopPane1.add(flistkat);
        try {
            flistkat.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * The quick sale form is guarded by the same right as the full sale form and, like it,
     * receives only the operator name and helper.
     */
    private void btjualpulsaActionPerformed(ActionEvent evt) {
        FRTambahPenjualanSimple ftambahsal;
        ftambahsal = new FRTambahPenjualanSimple(NAMAOPERATOR, gf);
        ftambahsal.setVisible(true);
        jDesktopPane1.add(ftambahsal);
        try {
            ftambahsal.setSelected(true);
        } catch (PropertyVetoException pe) {
        }
    }

    /**
     * Queues a Runnable on the event dispatch thread whose body is empty, so running this class on
     * its own builds no window; the menu is only shown when other code constructs it.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Components are assigned in initComponents and remain null until it runs; makeblank and the
     * layout both depend on them being set first.
     */
    private javax.swing.JButton bchartjual;
    private javax.swing.JButton bkat;
    private javax.swing.JButton blaba;
    private javax.swing.JButton blapstok;
    private javax.swing.JButton blapstokhpp;
    private javax.swing.JButton blbeli;
    private javax.swing.JButton blbiaya;
    private javax.swing.JButton blistop;
    private javax.swing.JButton bljual;
    private javax.swing.JButton blproduk;
    private javax.swing.JButton brekapbeli;
    private javax.swing.JButton brekapjual;
    private javax.swing.JButton btambahbeli;
    private javax.swing.JButton btbiaya;
    private javax.swing.JButton btjual;
    private javax.swing.JButton btjualpulsa;
    private javax.swing.JButton btproduk;
    private javax.swing.JButton jButton20;
    private javax.swing.JButton jButton29;

    private javax.swing.JButton jButton30;

    private javax.swing.JButton jButton31;

    private javax.swing.JButton jButton32;

    private javax.swing.JButton jButton35;

    /**
     * The five panels are the columns placed side by side by the GroupLayout in initComponents.
     */
    private javax.swing.JPanel jpbeli;

    private javax.swing.JPanel jpbiaya;

    private javax.swing.JPanel jpjual;

    private javax.swing.JPanel jpproduk;

    private javax.swing.JPanel jpseting;

    private javax.swing.JButton lmodem;

    /**
     * A formatter that makes any formatted text field using it send edits through UpperCaseFilter.
     */
    private static final class FormattedTextComp extends DefaultFormatter {

        /**
         * DefaultFormatter installs the filter returned here on the field's document while the
         * formatter is installed; a new filter object is made on each call and holds no state.
         */
        protected DocumentFilter getDocumentFilter() {
            return new UpperCaseFilter();
        }
    }

    /**
     * Upper-cases text on insert and replace, the two paths by which typing and pasting add text;
     * removals pass through the inherited method unchanged.
     */
    private static final class UpperCaseFilter extends DocumentFilter {

        @Override
        public void insertString(DocumentFilter.FilterBypass fb, int offset, String string, AttributeSet attr)
                throws BadLocationException {

            // toUpperCase follows the default locale and may change the length of the text,
            // because some characters map to more than one capital; the document then receives the
            // longer string at the same offset.
            super.insertString(fb, offset, string.toUpperCase(), attr);
        }

        @Override
        public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
                throws BadLocationException {

            // Removes length characters at offset and inserts the upper-cased text, so a selection
            // replaced by "abc" becomes "ABC". The text must be non-null here, since toUpperCase
            // is called on it before the inherited replace runs.
            super.replace(fb, offset, length, text.toUpperCase(), attrs);
        }
    }
}
