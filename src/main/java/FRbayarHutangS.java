/**
 * Pembayaran hutang customer atas nota penjualan sales (penjualansales)
 */
public class FRbayarHutangS extends FRbayarHutang {

    public FRTambahPenjualanSales Finduk;

    public FRbayarHutangS(String namaop, GlobalFunction mygf) {
        super(namaop, mygf, "penjualansales");
    }

    @Override
    void perbarui() {
        if (Finduk != null) {
            Finduk.updateData();
        }
    }
}
