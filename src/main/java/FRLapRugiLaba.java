/*
 * Builds the profit and loss report for the period from tgl1() to tgl2(). For each product of type
 * UTAMA or FISIK, a RugiLabaClass run returns units sold, sales revenue, cost and profit, using
 * the cost method chosen in cfifo. Each product with sales becomes a row in the work table
 * laplabarugittt. Four summary rows follow: gross profit, other income, other costs and net
 * profit, with other income and costs read from biayapendapatan. tampil then shows the table
 * ordered by idx, with a totals line. The work table is emptied at the start of every run.
 */
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Laba rugi satu periode: penjualan dikurangi harga pokok (RugiLabaClass, metode FIFO / LIFO / rata-rata) per produk,
 * laba kotor, pendapatan lain-lain dikurangi biaya lain-lain (biayapendapatan), laba bersih. Tabel kerja laplabarugittt.
 */
public class FRLapRugiLaba extends FRLapDasar {

    KoneksiDB koneksisub = new KoneksiDB();
    /**
     * The selected index, 0 to 2 in the order listed, is passed straight to RugiLabaClass as the
     * cost method.
     */
    JComboBox<String> cfifo = new JComboBox<>(new String[]{"First In First Out", "Last In First Out", "Average"});

    public FRLapRugiLaba(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("Laporan Laba Rugi", namaop, mygf, mdijd, new int[]{3, 5, 6, 7});
        jPanel1.add(cfifo);
    }

    /**
     * Writes one report row. Only id and nama are quote-escaped; every other value is a number
     * formatted by gf.buatTitik or fixed text. tgl2() is stored on every row.
     */
    private void baris(int idx, String id, String nama, String jumlah, String satuan, String penjualan, String hpp, String laba, String nomor,
            String lababagi) {
        koneksi.RunSQL("INSERT INTO laplabarugittt VALUES (" + idx + ",'" + id.replace("'", "''") + "','" + nama.replace("'", "''") + "','" + jumlah
                + "','" + satuan + "','" + penjualan + "','" + hpp + "','" + laba + "','" + tgl2() + "','" + nomor + "','" + lababagi + "')");
    }

    @Override
    public void showData() {
        koneksi.RunSQL("DELETE FROM laplabarugittt");
        double penjualan = 0, hpp = 0, bagi = 0;
        // i orders all rows, summary rows included; nomor counts only the product rows that are
        // actually written.
        int i = 1, nomor = 1;
        // The product list is read through koneksisub while the inserts go through koneksi.
        ResultSet rs = koneksisub.SelectSQL("SELECT idproduk,namaproduk FROM produk WHERE tipe='UTAMA' OR tipe='FISIK' ORDER BY idproduk");
        try {
            while (rs.next()) {
                String id = rs.getString(1);
                ltotdata.setText("Proses IDProduk = " + id + " ...");
                RugiLabaClass RLC = new RugiLabaClass(id, tgl1(), tgl2(), cfifo.getSelectedIndex());
                double laba = RLC.getLabaRugi();
                // A product with no units sold in the period gets no row and uses up no nomor.
                if (RLC.getTotalUnitJual() == 0) {
                    continue;
                }
                // Profit share = the product's percentage * profit / 100; for example 20 % of
                // 1000000 is 200000.
                double lababagi = gf.getpersenlaba(id) * laba / 100;
                baris(i++, id, rs.getString(2), gf.buatTitik(RLC.getTotalUnitJual()), gf.getSatuan(id), gf.buatTitik(RLC.getTotalPenjualan()),
                        gf.buatTitik(RLC.getTotalPembelian()), gf.buatTitik(laba), String.valueOf(nomor++), gf.buatTitik(lababagi));
                penjualan += RLC.getTotalPenjualan();
                hpp += RLC.getTotalPembelian();
                bagi += lababagi;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(new JFrame(), "Error : " + e.getMessage(), "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String jenis = "SELECT SUM(nominal) FROM biayapendapatan WHERE tanggal BETWEEN '" + tgl1() + "' AND '" + tgl2() + "' AND jenis=";
        // Gross profit = total sales - total cost of goods, summed over the product rows written.
        double pendapatan = angka(jenis + "'PENDAPATAN'"), biaya = angka(jenis + "'BIAYA'"), kotor = penjualan - hpp;
        baris(i++, "---------", "Laba Kotor", "", "", gf.buatTitik(penjualan), gf.buatTitik(hpp), gf.buatTitik(kotor), "", gf.buatTitik(bagi));
        baris(i++, "---------", "Pendapatan Lain2", "", "", "", "", gf.buatTitik(pendapatan), "", "");
        // The costs row shows the amount negated; the totals line below shows it as a positive
        // number.
        baris(i++, "---------", "Biaya Lain2", "", "", "", "", gf.buatTitik(-biaya), "", "");
        // Net profit = gross + other income - other costs; for example 5000 + 1000 - 2000 = 4000.
        baris(i, "---------", "Laba Bersih", "", "", "", "", gf.buatTitik(kotor + pendapatan - biaya), "", "");
        tampil("SELECT nomor,IDProduk,NamaProduk,Jumlah,Satuan,TotalPenjualan as Penjualan,TotalPembelian as HPP,labarugi as Laba,"
                + "lababagi as LabaBagi FROM laplabarugittt ORDER BY idx", "Penjualan : " + gf.buatTitik(penjualan) + ",   HPP : " + gf.buatTitik(hpp)
                + ",   Laba Kotor : " + gf.buatTitik(kotor) + ",   Pendapatan Lain2 : " + gf.buatTitik(pendapatan) + ",   Biaya Lain2 : "
                + gf.buatTitik(biaya) + ",   Laba Bersih : " + gf.buatTitik(kotor + pendapatan - biaya));
    }
}
