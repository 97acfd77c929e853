/*
 * Shows, for one sales id and one cut-off date, each product that sales has taken so far, with the
 * total quantity taken, the total sold and the remaining stock. The sales combo box and the date
 * chooser both call showData when they change. They skip that call while the memuat flag is set.
 * setIDText lets a caller pick a sales id from outside and then refresh once. showData rebuilds
 * the whole table model on every call.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** Stok yang dipegang seorang sales per tanggal: diambil - terjual, per produk. */
public class FRCekStokSales extends javax.swing.JInternalFrame {
    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    /**
     * While true, the combo and date listeners skip showData, so code that changes the selection
     * can refresh exactly once afterwards.
     */
    boolean memuat = false;

    JComboBox<String> cidsales = new JComboBox<>();
    com.toedter.calendar.JDateChooser jDateChooser1 = new com.toedter.calendar.JDateChooser();
    JLabel lnamasales = new JLabel(" ");
    JTable jTable1 = new JTable();
    JButton btutup = new JButton("Tutup");
    DefaultTableModel model = new DefaultTableModel(
            new Object[]{"IDProduk", "NamaProduk", "Satuan", "Diambil", "Terjual", "Sisa"}, 0) {
        public boolean isCellEditable(int row, int col) { return false; }
        // Columns 3 to 5 (Diambil, Terjual, Sisa) report Double, so JTable renders them as numbers
        // rather than text.
        public Class<?> getColumnClass(int col) { return col >= 3 ? Double.class : String.class; }
    };

    // judul: judul jendela pemanggil (FRTambahPenjualanSales mengirim getTitle())
    public FRCekStokSales(String judul, GlobalFunction mygf) {
        super("Document testing", true, true, true, true);
        gf = mygf;
        setTitle("Cek Stok Sales");
        memuat = true;
        Panel.pilihan(cidsales, koneksi.SelectSQL("SELECT idsales FROM sales ORDER BY idsales"));
        jDateChooser1.setDateFormatString("dd/MM/yyyy");
        jDateChooser1.setDate(new Date());
        memuat = false;

        jTable1.setModel(model);
        cidsales.addActionListener(evt -> { if (!memuat) showData(); });
        jDateChooser1.addPropertyChangeListener("date", evt -> { if (!memuat) showData(); });
        btutup.addActionListener(evt -> dispose());

        JPanel atas = new JPanel(new FlowLayout(FlowLayout.LEFT));
        atas.add(new JLabel("Sales"));
        atas.add(cidsales);
        atas.add(lnamasales);
        atas.add(new JLabel("  s/d Tanggal"));
        jDateChooser1.setPreferredSize(new java.awt.Dimension(120, 24));
        atas.add(jDateChooser1);
        JPanel bawah = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        bawah.add(btutup);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(atas, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(bawah, BorderLayout.SOUTH);
        setSize(620, 400);
        // The first load uses whatever sales id the combo selected after it was filled, and
        // today's date.
        showData();
    }

    /**
     * On a non-editable JComboBox, an id that is not in the list leaves the current selection
     * unchanged. The table is then refreshed for that selection.
     */
    public void setIDText(String idsales) {
        memuat = true;
        cidsales.setSelectedItem(idsales);
        memuat = false;
        showData();
    }

    /**
     * Backslashes are doubled and single quotes doubled, so the id stays inside its quoted SQL
     * literal; O'Neil becomes O''Neil.
     */
    private String sqlText(String s) {
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    public void showData() {
        // Rows are cleared first, so an empty selection or a cleared date leaves an empty table.
        model.setRowCount(0);
        Object item = cidsales.getSelectedItem();
        String idsales = item == null ? "" : item.toString();
        lnamasales.setText(idsales.isEmpty() ? " " : gf.getNamaSales(idsales));
        if (idsales.isEmpty() || jDateChooser1.getDate() == null) return;
        // yyyy-MM-dd strings compare in date order, so tanggal<='...' includes every record up to
        // and including the chosen day.
        String tgl = gf.showdate("yyyy-MM-dd", jDateChooser1.getDate());
        String s = sqlText(idsales);
        List<Object[]> data = new ArrayList<>();
        try {
            // Groups the pickups (pengambilansales) per product up to the date. A correlated
            // subquery sums that product's sales by the same sales id up to the same date. A
            // product with sales but no pickup gets no row, and a missing sales sum comes back as
            // SQL NULL, which getDouble reads as 0.
            ResultSet rs = koneksi.SelectSQL("SELECT a.idproduk, SUM(a.jumlah),"
                    + " (SELECT SUM(j.jumlah) FROM penjualansales j WHERE j.idsales='" + s + "'"
                    + " AND j.idproduk=a.idproduk AND j.tanggal<='" + tgl + "')"
                    + " FROM pengambilansales a WHERE a.idsales='" + s + "' AND a.tanggal<='" + tgl + "'"
                    + " GROUP BY a.idproduk ORDER BY a.idproduk");
            // The result set is read fully into the list before any gf lookups run in the loop
            // below.
            while (rs.next())
                data.add(new Object[]{rs.getString(1), rs.getDouble(2), rs.getDouble(3)});
        } catch (Exception e) {
        }
        for (Object[] d : data) {
            String idproduk = (String) d[0];
            // Sisa comes from gf.cekStokSales for the same sales, product and date; it is not
            // computed here as Diambil minus Terjual.
            model.addRow(new Object[]{idproduk, gf.getNamaProduk(idproduk), gf.getSatuan(idproduk),
                d[1], d[2], gf.cekStokSales(idsales, idproduk, tgl)});
        }
    }
}
