/*
 * Stock report per product for the period. For each product whose tipe is neither SUBPRODUK nor
 * JASA, it computes opening stock, purchases, sales, sales-force stock and shop stock, and inserts
 * one lapstok row. The product list is read through the separate koneksisub, which keeps that
 * outer ResultSet apart from the many per-product queries run on koneksi. When the loop ends,
 * tampil shows the table with the summed current stock.
 */
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JTextField;

/**
 * Stok jumlah semua produk (tabel kerja lapstok): stok sebelum periode, pembelian dan penjualan dalam periode,
 * stok di sales, stok di toko (gudang) dan stok sekarang pada akhir periode
 */
public class FRLapStokSemuaProduk extends FRLapDasar {

    KoneksiDB koneksisub = new KoneksiDB();
    JComboBox<String> clike = pilihanLike();
    JTextField tid = new JTextField(10);

    public FRLapStokSemuaProduk(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("Laporan Stok Produk", namaop, mygf, mdijd, new int[]{3, 4, 5, 6, 7, 8});
        filter("ID Produk", clike, tid);
    }

    /** jumlah terjual produk (kasir, subproduk x denom, sales) pada tanggal dalam kondisi */
    private double terjual(String id, String kondisi) {
        // Adds three parts: direct cashier sales, sales of SUBPRODUK items whose idutama is this
        // product multiplied by their denom, and sales-force sales. For example, 4 direct, 2 of a
        // sub-product with denom 12 and 1 by sales gives 4 + 24 + 1 = 29. Only the join query
        // prefixes kondisi with "j.", and an empty part counts as 0.
        return angka("SELECT SUM(jumlahu) FROM penjualanproduk WHERE idproduk='" + id + "' AND " + kondisi)
                + angka("SELECT SUM(j.jumlahu*p.denom) FROM penjualanproduk j INNER JOIN produk p ON j.idproduk=p.idproduk "
                        + "WHERE p.idutama='" + id + "' AND p.tipe='SUBPRODUK' AND j." + kondisi)
                + angka("SELECT SUM(jumlah) FROM penjualansales WHERE idproduk='" + id + "' AND " + kondisi);
    }

    @Override
    public void showData() {
        // sebelum covers every date before the start, and dalam covers the inclusive period. Both
        // are used for purchases and for sales.
        String sebelum = "tanggal<'" + tgl1() + "'", dalam = "tanggal BETWEEN '" + tgl1() + "' AND '" + tgl2() + "'";
        koneksi.RunSQL("DELETE FROM lapstok");
        ResultSet rs = koneksisub.SelectSQL("SELECT idproduk,namaproduk,satuan FROM produk WHERE tipe<>'SUBPRODUK' AND tipe<>'JASA'"
                + kriteria("idproduk", clike, tid) + " ORDER BY idproduk");
        // An exception ends the loop and keeps the rows inserted so far. The table is still shown
        // afterwards.
        try {
            while (rs.next()) {
                // The quote-escaped id goes into the SQL. The raw value is used for display and
                // for the gf stock calls.
                String id = rs.getString(1).replace("'", "''");
                // Progress text in the total label, replaced by tampil at the end.
                ltotdata.setText("Proses IDProduk = " + rs.getString(1) + " ...");
                // Opening stock is purchases before the period minus sales before it, e.g. 100 -
                // 29 = 71.
                double lalu = angka("SELECT SUM(jumlahu) FROM pembelianproduk WHERE idproduk='" + id + "' AND " + sebelum) - terjual(id, sebelum);
                double beli = angka("SELECT SUM(jumlahu) FROM pembelianproduk WHERE idproduk='" + id + "' AND " + dalam), jual = terjual(id, dalam);
                double sales = 0;
                // Sales-force stock is summed over every row of sales, as of the end date.
                ResultSet rssales = koneksi.SelectSQL("SELECT idsales FROM sales ORDER BY idsales");
                while (rssales.next()) {
                    sales += gf.cekStokSales(rssales.getString(1), rs.getString(1), tgl2());
                }
                // stoksekarang is opening plus period purchases minus period sales, e.g. 71 + 20 -
                // 15 = 76. stoksales and stokgudang are stored beside it but are not part of that
                // sum.
                koneksi.RunSQL("INSERT INTO lapstok (idproduk,namaproduk,satuan,stoklalu,totalpembelian,totalpenjualan,stoksales,stokgudang,"
                        + "stoksekarang) VALUES ('" + id + "','" + rs.getString(2).replace("'", "''") + "','" + rs.getString(3) + "'," + lalu + ","
                        + beli + "," + jual + "," + sales + "," + gf.getStokTokoOnly(rs.getString(1), tgl2()) + "," + (lalu + beli - jual) + ")");
            }
        } catch (Exception e) {
        }
        tampil("SELECT idproduk as IDProduk,namaproduk as NamaProduk,satuan as Satuan,stoklalu as StokLalu,totalpembelian as Pembelian,"
                + "totalpenjualan as Penjualan,stoksales as StokSales,stokgudang as StokGudang,stoksekarang as StokSekarang FROM lapstok ORDER BY idx",
                "Total Stok Sekarang : " + gf.buatTitik(angka("SELECT SUM(stoksekarang) FROM lapstok")));
    }
}
