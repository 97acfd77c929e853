/*
 * Records a customer payment against one sale note whose kembali is negative, meaning money still
 * owed. setIDText loads the note from the table chosen at construction (penjualanproduk by
 * default), shows its totals and the outstanding amount, and proposes paying it in full. simpan
 * validates the amount, adds it to jumlahuang and kembali in a single UPDATE, calls perbarui so
 * the calling form can refresh, and closes. setIDText must run first, because simpan uses the
 * nonota and hutang values it sets.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.text.NumberFormat;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Pembayaran hutang customer atas satu nota penjualan yang belum lunas (kembali &lt; 0)
 */
public class FRbayarHutang extends JInternalFrame {

    public FRTambahPenjualan Finduk;
    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    String NAMAOPERATOR;
    /**
     * Table name is placed directly into the SQL; it is set only by the constructor.
     */
    String tabel;
    /**
     * Holds the escaped note number that the UPDATE in simpan reuses.
     */
    String nonota = "";
    /**
     * Outstanding amount, the negation of kembali; it stays 0 until a note is loaded.
     */
    double hutang = 0;
    JLabel lnota = new JLabel();
    JLabel ltanggal = new JLabel();
    JLabel lcustomer = new JLabel();
    JLabel lgrandtotal = new JLabel();
    JLabel ldibayar = new JLabel();
    JLabel lhutang = new JLabel();
    JFormattedTextField tbayar = new JFormattedTextField(NumberFormat.getNumberInstance());
    JButton bsimpan = new JButton("Simpan");
    JButton btutup = new JButton("Tutup");

    public FRbayarHutang(String namaop, GlobalFunction mygf) {
        this(namaop, mygf, "penjualanproduk");
    }

    /**
     * Package-private so a subclass can target another note table; the frame can be closed but not
     * resized, maximised or iconified.
     */
    FRbayarHutang(String namaop, GlobalFunction mygf, String tabelnota) {
        super("Document testing", false, true, false, false);
        setTitle("Pembayaran Hutang");
        NAMAOPERATOR = namaop;
        gf = mygf;
        tabel = tabelnota;
        JPanel isian = Panel.isian(new GridLayout(0, 2, 5, 5), "No. Nota", lnota, "Tanggal", ltanggal, "Customer", lcustomer,
                "Grand Total", lgrandtotal,
            "Sudah Dibayar", ldibayar, "Sisa Hutang", lhutang, "Jumlah Bayar", tbayar);
        JPanel tombol = Panel.isian(new FlowLayout(), bsimpan, btutup);
        getContentPane().add(isian, BorderLayout.CENTER);
        getContentPane().add(tombol, BorderLayout.SOUTH);
        bsimpan.addActionListener(e -> simpan());
        btutup.addActionListener(e -> dispose());
        pack();
    }

    public void setIDText(String id) {
        // Escaped the same way as in the modem form; the label still shows the raw id.
        nonota = id.replace("\\", "\\\\").replace("'", "''");
        ResultSet rs = koneksi.SelectSQL("SELECT tanggal,idcustomer,grandtotal,jumlahuang,kembali FROM " + tabel
                + " WHERE nonota='" + nonota + "' LIMIT 1");
        try {
            if (rs.next()) {
                lnota.setText(id);
                ltanggal.setText(gf.TglSQLtoNormal(rs.getString(1)));
                lcustomer.setText(rs.getString(2) + " " + gf.getNamaCustomer(rs.getString(2)));
                lgrandtotal.setText(gf.buatTitik(rs.getDouble(3)));
                ldibayar.setText(gf.buatTitik(rs.getDouble(4)));
                // Example: grandtotal 100000, jumlahuang 60000 and kembali -40000 give hutang
                // 40000.
                hutang = -rs.getDouble(5);
                lhutang.setText(gf.buatTitik(hutang));
                // If kembali is zero or positive, 0 is proposed and simpan rejects every amount
                // because nothing is owed.
                tbayar.setText(gf.toNumShow(String.valueOf(Math.max(hutang, 0))));
                return;
            }
        } catch (Exception e) {
        }
        // Reached when no row matches or reading fails; the form then closes itself.
        JOptionPane.showMessageDialog(new JFrame(), "Nota " + id + " tidak ditemukan, simpan transaksi terlebih dahulu !",
                "Konfirmasi", JOptionPane.ERROR_MESSAGE);
        dispose();
    }

    // form pemanggil memperbarui jumlah uang dan hutangnya
    void perbarui() {
        if (Finduk != null) {
            Finduk.updateData();
        }
    }

    private void simpan() {
        // toNumSQL converts the displayed number text; unparsable text makes Double.valueOf throw.
        double bayar = Double.valueOf(gf.toNumSQL(tbayar.getText()));
        // With hutang 40000, an amount of 0 or 50000 is rejected and 40000 is accepted.
        if (bayar <= 0 || bayar > hutang) {
            JOptionPane.showMessageDialog(new JFrame(), "Jumlah bayar harus lebih dari 0 dan tidak melebihi sisa hutang "
                    + gf.buatTitik(hutang), "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Adding to both columns keeps them consistent: paying 40000 moves jumlahuang from 60000
        // to 100000 and kembali from -40000 to 0.
        koneksi.RunSQL("UPDATE " + tabel + " SET jumlahuang=jumlahuang+" + bayar + ",kembali=kembali+" + bayar
                + " WHERE nonota='" + nonota + "'");
        JOptionPane.showMessageDialog(new JFrame(), "Pembayaran Tersimpan", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
        perbarui();
        dispose();
    }
}
