/*
 * Sales-force sales list from penjualansales, searchable by note, sales id and customer id,
 * without a customer join. bukaForm opens FRTambahPenjualanSales; for an edit it loads the note
 * and sets readOnly from lihat, so the one form serves both viewing and changing.
 */
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * List nota penjualan sales (penjualansales), hak cstj / csuj / cshj
 */
public class FRListPenjualanSales extends FRListNota {

    public FRListPenjualanSales(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("List Penjualan Sales", namaop, mygf, mdijd, "penjualansales",
                "nonota,tanggal,waktu,idsales,idcustomer,grandtotal,diskonglobal,jumlahuang,kembali,operator,catatan", "penjualansales",
                new String[]{"nonota", "idsales", "idcustomer"}, new String[]{"cstj", "csuj", "cshj", null});
    }

    @Override
    JInternalFrame bukaForm(boolean edit, boolean lihat, String nonota) {
        FRTambahPenjualanSales f = new FRTambahPenjualanSales(NAMAOPERATOR, gf);
        f.setVisible(true);
        if (edit) {
            f.setTitle(lihat ? "Lihat Penjualan Sales" : "Ubah Penjualan Sales");
            f.isedit = true;
            f.readOnly = lihat;
            f.setIDText(nonota);
        }
        f.Finduk = this;
        return f;
    }
}
