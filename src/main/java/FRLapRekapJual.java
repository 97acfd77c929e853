/*
 * Sales recap per product that merges cashier sales from penjualanproduk with sales-force sales
 * from penjualansales. showData clears laprekapjual, inserts one grouped block per source with the
 * same filters, and then groups again in the display query. That second grouping makes a product
 * sold through both sources appear as one row, and the totals are summed over the whole work
 * table.
 */
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JTextField;

/**
 * Rekap penjualan per produk dalam satu periode dari kasir dan dari sales (tabel kerja laprekapjual), dengan filter
 * produk, customer dan kategori seperti FRChartRekapJual
 */
public class FRLapRekapJual extends FRLapDasar {

    JComboBox<String> clike = pilihanLike();
    JTextField tid = new JTextField(10);
    JComboBox<String> clikecus = pilihanLike();
    JTextField tidcus = new JTextField(10);
    JComboBox<String> clikekat = pilihanLike();
    JTextField tidkat = new JTextField(10);

    public FRLapRekapJual(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("Rekap Penjualan", namaop, mygf, mdijd, new int[]{2, 4, 5});
        filter("ID Produk", clike, tid);
        filter("IDCustomer", clikecus, tidcus);
        filter("Kategori", clikekat, tidkat);
    }

    @Override
    public void showData() {
        // Built once and appended to both inserts, so both sources are filtered by the same
        // customer, product and category text.
        String filter = kriteria("idcustomer", clikecus, tidcus) + kriteria("produk.idproduk", clike, tid) + kriteria("kategori", clikekat, tidkat);
        koneksi.RunSQL("DELETE FROM laprekapjual");
        koneksi.RunSQL("alter table laprekapjual auto_increment=1");
        // Each pair is a source table and its quantity column: jumlahu for cashier sales, jumlah
        // for sales-force sales.
        String[][] sumber = {{"penjualanproduk", "jumlahu"}, {"penjualansales", "jumlah"}};
        for (String[] s : sumber) {
            koneksi.RunSQL("INSERT INTO laprekapjual (idproduk,namaproduk,jumlah,satuan,subtotal) SELECT " + s[0] + ".idproduk,"
                    + "IFNULL(produk.namaproduk,''),SUM(" + s[1] + "),IFNULL(produk.satuan,''),SUM(subtotal) FROM " + s[0]
                    + " LEFT JOIN produk ON " + s[0] + ".idproduk=produk.idproduk WHERE tanggal BETWEEN '" + tgl1() + "' AND '" + tgl2() + "'"
                    + filter + " GROUP BY " + s[0] + ".idproduk");
        }
        // The second grouping merges the two blocks, and the unit price is recomputed from the
        // merged sums. For example, 3 units for 30000 plus 2 for 24000 gives 54000 / 5 = 10800,
        // not an average of the two prices.
        tampil("SELECT idproduk as IDProduk,namaproduk as NamaProduk,SUM(jumlah) as Jumlah,satuan as Satuan,"
                + "IFNULL(SUM(subtotal)/NULLIF(SUM(jumlah),0),0) as HargaSatuan,SUM(subtotal) as SubTotal FROM laprekapjual "
                + "GROUP BY idproduk,namaproduk,satuan ORDER BY idproduk", "Total Jumlah : " + gf.buatTitik(angka("SELECT SUM(jumlah) FROM laprekapjual"))
                + ",   Total Penjualan : " + gf.buatTitik(angka("SELECT SUM(subtotal) FROM laprekapjual")));
    }
}
