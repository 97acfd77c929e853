/*
 * Sales return list over retursales, showing per row a summed jumlah. bukaForm opens
 * FRTambahReturProdukSales and, when editing, fills it by nonota.
 */
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * List nota retur sales (retursales), hak cstr / csur / cshr
 */
public class FRListReturSales extends FRListNota {

    public FRListReturSales(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        // SUM(jumlah) is aliased back to jumlah, so each listed row carries a summed quantity.
        super("List Retur Sales", namaop, mygf, mdijd, "retursales", "nonota,tanggal,waktu,idsales,SUM(jumlah) as jumlah,operator,catatan",
                "retursales", new String[]{"nonota", "idsales"}, new String[]{"cstr", "csur", "cshr", null});
        blihat.setVisible(false);
    }

    @Override
    JInternalFrame bukaForm(boolean edit, boolean lihat, String nonota) {
        FRTambahReturProdukSales f = new FRTambahReturProdukSales(NAMAOPERATOR, gf);
        f.setVisible(true);
        if (edit) {
            f.setTitle("Ubah Retur Sales");
            f.isedit = true;
            f.setIDText(nonota);
        }
        f.Finduk = this;
        return f;
    }
}
