/*
 * List of goods taken by the sales force, read from pengambilansales without a join and searchable
 * by nonota and idsales. bukaForm opens FRTambahPengambilanSales and, when editing, loads the note
 * by nonota.
 */
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * List nota pengambilan barang oleh sales (pengambilansales), hak csta / csua / csha
 */
public class FRListPengambilanSales extends FRListNota {

    public FRListPengambilanSales(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("List Pengambilan Sales", namaop, mygf, mdijd, "pengambilansales",
                "nonota,tanggal,waktu,idsales,grandtotal,operator,catatan", "pengambilansales",
                new String[]{"nonota", "idsales"}, new String[]{"csta", "csua", "csha", null});
        // Hidden, since bukaForm here ignores lihat.
        blihat.setVisible(false);
    }

    @Override
    JInternalFrame bukaForm(boolean edit, boolean lihat, String nonota) {
        FRTambahPengambilanSales f = new FRTambahPengambilanSales(NAMAOPERATOR, gf);
        f.setVisible(true);
        if (edit) {
            f.setTitle("Ubah Pengambilan Sales");
            f.isedit = true;
            f.setIDText(nonota);
        }
        f.Finduk = this;
        return f;
    }
}
