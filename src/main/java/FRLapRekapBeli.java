/*
 * Purchase recap per product for the chosen period. showData empties laprekapbeli and refills it
 * with one grouped row per product from pembelianproduk. It then shows the table with the quantity
 * and purchase totals below it.
 */
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JTextField;

/**
 * Rekap pembelian per produk dalam satu periode (tabel kerja laprekapbeli), dengan total dan Print/Export
 */
public class FRLapRekapBeli extends FRLapDasar {

    JComboBox<String> clike = pilihanLike();
    JTextField tid = new JTextField(12);

    public FRLapRekapBeli(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("Rekap Pembelian", namaop, mygf, mdijd, new int[]{2, 4, 5});
        filter("ID Produk", clike, tid);
    }

    @Override
    public void showData() {
        // Emptied first, so each search shows only this run's rows.
        koneksi.RunSQL("DELETE FROM laprekapbeli");
        // Unit price is total subtotal divided by total quantity. NULLIF turns a zero quantity
        // into NULL, and IFNULL then gives 0. For example, 30000 over 3 gives 10000, and over 0
        // gives 0. A product missing from produk keeps an empty name and unit.
        koneksi.RunSQL("INSERT INTO laprekapbeli (idproduk,namaproduk,jumlah,satuan,hargasatuan,subtotal) "
                + "SELECT b.idproduk,IFNULL(p.namaproduk,''),SUM(b.jumlahu),IFNULL(p.satuan,''),"
                + "IFNULL(SUM(b.subtotal)/NULLIF(SUM(b.jumlahu),0),0),SUM(b.subtotal) FROM pembelianproduk b "
                + "LEFT JOIN produk p ON b.idproduk=p.idproduk WHERE b.tanggal BETWEEN '" + tgl1() + "' AND '" + tgl2() + "'"
                + kriteria("b.idproduk", clike, tid) + " GROUP BY b.idproduk ORDER BY b.idproduk");
        // Both totals are separate SUM queries over the refilled table, read through angka, so an
        // empty table shows 0.
        tampil("SELECT idproduk as IDProduk,namaproduk as NamaProduk,jumlah as Jumlah,satuan as Satuan,hargasatuan as HargaSatuan,"
                + "subtotal as SubTotal FROM laprekapbeli ORDER BY idx", "Total Jumlah : " + gf.buatTitik(angka("SELECT SUM(jumlah) FROM laprekapbeli"))
                + ",   Total Pembelian : " + gf.buatTitik(angka("SELECT SUM(subtotal) FROM laprekapbeli")));
    }
}
