/*
 * Shop sales list from penjualanproduk with customer names joined in, searchable by note, customer
 * id, name and operator. It keeps blihat visible. bukaForm passes lihat on to FRTambahPenjualan as
 * readOnly and titles the form Lihat or Ubah to match.
 */
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * List nota penjualan toko (penjualanproduk), hak cjt / cju / cjh, total dengan cjltot
 */
public class FRListPenjualanProduk extends FRListNota {

    public FRListPenjualanProduk(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("List Penjualan", namaop, mygf, mdijd, "penjualanproduk",
                "nonota,tanggal,waktu,penjualanproduk.idcustomer,nama,grandtotal,diskonglobal,jumlahuang,kembali,tgljatuhtempo,operator",
                "penjualanproduk LEFT JOIN customer ON penjualanproduk.idcustomer=customer.idcustomer",
                new String[]{"nonota", "penjualanproduk.idcustomer", "nama", "operator"}, new String[]{"cjt", "cju", "cjh", "cjltot"});
    }

    @Override
    JInternalFrame bukaForm(boolean edit, boolean lihat, String nonota) {
        FRTambahPenjualan f = new FRTambahPenjualan(NAMAOPERATOR, gf);
        f.setVisible(true);
        if (edit) {
            f.setTitle(lihat ? "Lihat Penjualan" : "Ubah Penjualan");
            f.isedit = true;
            // With lihat true the note opens read-only. When edit is false the form stays blank
            // for a new note, and lihat has no effect.
            f.readOnly = lihat;
            f.setIDText(nonota);
        }
        f.Finduk = this;
        return f;
    }
}
