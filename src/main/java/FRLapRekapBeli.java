import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import com.toedter.calendar.JDateChooser;

/**
 * Rekap pembelian per produk dalam satu periode (tabel kerja laprekapbeli), dengan total dan Print/Export
 */
public class FRLapRekapBeli extends JInternalFrame implements Runnable {

    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    String NamaOPERATOR;
    JDesktopPane desktop;
    ResultSet rsprint;
    String Gsubtot = "";
    JDateChooser jDateChooser1 = new JDateChooser(new Date());
    JDateChooser jDateChooser2 = new JDateChooser(new Date());
    JComboBox<String> clike = new JComboBox<>(new String[]{"LIKE", "=", "NOT LIKE"});
    JTextField tid = new JTextField(12);
    JTable jTable1 = new JTable();
    JLabel ltotdata = new JLabel(" ");
    JButton bcari = new JButton("Cari");
    JButton jButton7 = new JButton("Print / Export");
    JButton jButton2 = new JButton("Tutup");

    public FRLapRekapBeli(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("Document testing", true, true, true, true);
        setTitle("Rekap Pembelian");
        gf = mygf;
        NamaOPERATOR = namaop;
        desktop = mdijd;
        JPanel atas = new JPanel(new FlowLayout(FlowLayout.LEFT));
        Object[] isi = {"Tanggal", jDateChooser1, "sd.", jDateChooser2, "ID Produk", clike, tid, bcari};
        for (Object o : isi) {
            atas.add(o instanceof String ? new JLabel((String) o) : (java.awt.Component) o);
        }
        JPanel bawah = new JPanel(new BorderLayout());
        JPanel tombol = new JPanel(new FlowLayout());
        tombol.add(jButton7);
        tombol.add(jButton2);
        bawah.add(ltotdata, BorderLayout.NORTH);
        bawah.add(tombol, BorderLayout.SOUTH);
        getContentPane().add(atas, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(jTable1), BorderLayout.CENTER);
        getContentPane().add(bawah, BorderLayout.SOUTH);
        jTable1.setDefaultRenderer(Object.class, new FontRenderer(jTable1, new int[]{2, 4, 5}));

        String tglawal = gf.getTglAwalPeriode(), tglakhir = gf.getTglAkhirPeriode();
        try {
            if (!tglawal.isEmpty()) {
                jDateChooser1.setDate(new SimpleDateFormat("dd/MM/yyyy").parse(tglawal));
            }
            if (!tglakhir.isEmpty()) {
                jDateChooser2.setDate(new SimpleDateFormat("dd/MM/yyyy").parse(tglakhir));
            }
        } catch (Exception e) {
        }
        bcari.addActionListener(e -> new Thread(this).start());
        jButton7.addActionListener(e -> print());
        jButton2.addActionListener(e -> dispose());
        getRootPane().setDefaultButton(bcari);
        setSize(800, 450);
    }

    @Override
    public void run() {
        showData();
    }

    public void showData() {
        bcari.setEnabled(false);
        String kunci = tid.getText().replace("\\", "\\\\").replace("'", "''");
        String krit = clike.getSelectedItem() + (clike.getSelectedIndex() == 1 ? " '" + kunci + "'" : " '%" + kunci + "%'");
        koneksi.RunSQL("DELETE FROM laprekapbeli");
        koneksi.RunSQL("INSERT INTO laprekapbeli (idproduk,namaproduk,jumlah,satuan,hargasatuan,subtotal) "
                + "SELECT b.idproduk,IFNULL(p.namaproduk,''),SUM(b.jumlahu),IFNULL(p.satuan,''),"
                + "IFNULL(SUM(b.subtotal)/NULLIF(SUM(b.jumlahu),0),0),SUM(b.subtotal) FROM pembelianproduk b "
                + "LEFT JOIN produk p ON b.idproduk=p.idproduk WHERE b.tanggal BETWEEN '" + gf.showdate("yyyy-MM-dd", jDateChooser1.getDate())
                + "' AND '" + gf.showdate("yyyy-MM-dd", jDateChooser2.getDate()) + "' AND b.idproduk " + krit
                + " GROUP BY b.idproduk ORDER BY b.idproduk");
        ResultSet rs = koneksi.SelectSQL("SELECT SUM(jumlah),SUM(subtotal) FROM laprekapbeli");
        try {
            rs.next();
            Gsubtot = "Total Jumlah : " + gf.buatTitik(rs.getDouble(1)) + ",   Total Pembelian : " + gf.buatTitik(rs.getDouble(2));
        } catch (Exception e) {
        }
        rsprint = koneksi.SelectSQL("SELECT idproduk as IDProduk,namaproduk as NamaProduk,jumlah as Jumlah,satuan as Satuan,"
                + "hargasatuan as HargaSatuan,subtotal as SubTotal FROM laprekapbeli ORDER BY idx");
        PubTableModel ptm = new PubTableModel(rsprint, gf);
        jTable1.setModel(ptm);
        gf.AutoSizeTableColumn(jTable1, ptm);
        ltotdata.setText("Jumlah Produk : " + jTable1.getRowCount() + ",   " + Gsubtot);
        bcari.setEnabled(true);
    }

    private void print() {
        if (jTable1.getRowCount() <= 0) {
            JOptionPane.showMessageDialog(new JFrame(), "Tidak ada Data", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String webdata = gf.GenerateWebData(rsprint, getTitle() + " Tanggal " + gf.showdate("dd MMM yyyy", jDateChooser1.getDate()) + " sd. "
                + gf.showdate("dd MMM yyyy", jDateChooser2.getDate()), "Total Data " + jTable1.getRowCount() + ",   " + Gsubtot);
        try {
            WebBrowser myweb = new WebBrowser(webdata, gf);
            desktop.add(myweb);
            try {
                myweb.setSelected(true);
            } catch (PropertyVetoException ex) {
            }
        } catch (IOException ex) {
        }
    }
}
