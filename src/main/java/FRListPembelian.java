/*
 * Purchase invoice list over pembelianproduk joined with supplier, so the supplier name appears
 * beside each invoice. It is searchable by nofaktur, supplier id and name. bukaForm opens
 * FRTambahPembelian and, when editing, loads the invoice by nofaktur.
 */
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * List faktur pembelian (pembelianproduk), hak cbt / cbu / cbh, total dengan cbltot
 */
public class FRListPembelian extends FRListNota {

    public FRListPembelian(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        // idsupplier is qualified with its table because both joined tables have that column.
        super("List Pembelian", namaop, mygf, mdijd, "pembelianproduk",
                "nofaktur,tanggal,waktu,pembelianproduk.idsupplier,nama,grandtotal,diskonglobal,jumlahuang,hutang,tgljatuhtempo,carabayar,operator",
                "pembelianproduk LEFT JOIN supplier ON pembelianproduk.idsupplier=supplier.idsupplier",
                new String[]{"nofaktur", "pembelianproduk.idsupplier", "nama"}, new String[]{"cbt", "cbu", "cbh", "cbltot"});
        // Hidden here; bukaForm ignores lihat in this list.
        blihat.setVisible(false);
    }

    @Override
    JInternalFrame bukaForm(boolean edit, boolean lihat, String nofaktur) {
        FRTambahPembelian f = new FRTambahPembelian(NAMAOPERATOR, gf);
        f.setVisible(true);
        if (edit) {
            f.setTitle("Ubah Pembelian");
            f.isedit = true;
            f.setIDText(nofaktur);
        }
        f.Finduk = this;
        return f;
    }
}
