/*
 * Product picker opened from a transaction form. The caller sets the Finduk field for its mode.
 * Each key release in the search box queries produk again on the chosen column and selects the
 * first row. Enter in the table, a double click or Pilih takes the selected row's idproduk, closes
 * the frame and passes the id to the caller's SetData. The down arrow moves focus from the box to
 * the table so the list can be walked by keyboard.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Cari produk (F2) di dalam form transaksi; produk terpilih dikirim ke SetData form pemanggil menurut mode:
 * 0 FRTambahPenjualan, 1 FRTambahPenjualanSales, 2 FRTambahPengambilanSales, 5 FRTambahPenjualanSimple
 */
public class FRSearchProduk extends JInternalFrame {

    /**
     * Only the field that matches mode is used, and it must be set before a row is picked.
     */
    public FRTambahPenjualan Findukjual;
    public FRTambahPenjualanSales Findukjualsales;
    public FRTambahPengambilanSales Findukambilsales;
    public FRTambahPenjualanSimple Findukjualsimple;
    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    /**
     * Chooses the caller: 0, 1, 2 or 5. Any other value closes the frame without passing the id
     * on.
     */
    int mode;
    /**
     * The items are produk column names and go into the SQL as they are.
     */
    JComboBox<String> cberdasar = new JComboBox<>(new String[]{"NamaProduk", "IDProduk", "Barcode", "Kategori"});
    JTextField tkey = new JTextField(20);
    JTable jTable1 = new JTable();
    JButton bpilih = new JButton("Pilih");
    JButton btutup = new JButton("Tutup");

    public FRSearchProduk(int mode, GlobalFunction mygf) {
        super("Document testing", true, true, true, true);
        setTitle("Cari Produk");
        this.mode = mode;
        gf = mygf;
        JPanel atas = Panel.isian(new FlowLayout(FlowLayout.LEFT), "Cari", cberdasar, tkey);
        JPanel tombol = Panel.isian(new FlowLayout(), bpilih, btutup);
        getContentPane().add(atas, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(tombol, BorderLayout.SOUTH);
        tkey.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                // Down goes to the table. Every other released key, including other arrows and
                // Shift, triggers a new query.
                if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
                    jTable1.requestFocus();
                } else {
                    showData();
                }
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consumed so the table's own Enter binding does not also move the selection
                    // to the next row.
                    evt.consume();
                    pilih();
                }
            }
        });
        jTable1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    pilih();
                }
            }
        });
        bpilih.addActionListener(e -> pilih());
        btutup.addActionListener(e -> dispose());
        showData();
        setSize(600, 350);
    }

    public void showData() {
        // Backslashes and quotes are doubled, so typed text stays inside the literal; for example,
        // a'b becomes '%a''b%'.
        String key = tkey.getText().replace("\\", "\\\\").replace("'", "''");
        ResultSet rs = koneksi.SelectSQL("SELECT idproduk,namaproduk,kategori,satuan,barcode,tipe,denom FROM produk WHERE "
                + cberdasar.getSelectedItem() + " LIKE '%" + key + "%' ORDER BY namaproduk");
        PubTableModel ptm = new PubTableModel(rs, gf);
        jTable1.setModel(ptm);
        gf.AutoSizeTableColumn(jTable1, ptm);
        // Preselecting the first row lets Enter or Pilih work right after typing. With no rows,
        // pilih returns without doing anything.
        if (jTable1.getRowCount() > 0) {
            jTable1.setRowSelectionInterval(0, 0);
        }
    }

    void pilih() {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            return;
        }
        // Column 0 is idproduk, following the SELECT column order.
        String id = (String) jTable1.getValueAt(row, 0);
        // Disposed before SetData, so the picker is already closed when the caller handles the id.
        dispose();
        switch (mode) {
            case 0: Findukjual.SetData(id); break;
            case 1: Findukjualsales.SetData(id); break;
            case 2: Findukambilsales.SetData(id); break;
            case 5: Findukjualsimple.SetData(id); break;
            default: break;
        }
    }
}
