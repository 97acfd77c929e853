/**
 * Class Untuk deklarasi data bantuan jual beli
 */
public class DataJualBeli {

    /**
     * One sales or purchase line. Fields are public and are read or changed directly.
     */
    public String idproduk;
    public String barcode;
    public String namaproduk;
    public double jumlah;
    public double hargasat;
    public double diskon;
    /**
     * Stored as passed in, not computed from jumlah, hargasat and diskon.
     */
    public double subtotal;
    /**
     * Starts empty and is not set by the constructor.
     */
    public String infosn = "";

    public DataJualBeli(String id, String barc, String nama, double jum, double harga, double disk, double subtot) {
        idproduk = id;
        namaproduk = nama;
        jumlah = jum;
        hargasat = harga;
        diskon = disk;
        subtotal = subtot;
        barcode = barc;
    }
}
