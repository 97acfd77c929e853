/*
 * List of other expenses and income over biayapendapatan, built on FRListNota. showData lets the
 * parent fill the table and then replaces the total label with separate BIAYA and PENDAPATAN sums
 * for the chosen period. bukaForm opens FRTambahBiayaPendapatan for new or edited entries.
 */
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * List biaya dan pendapatan lain-lain per periode, hak clt / clu / clh, dengan total per jenis
 */
public class FRListBiayaPendapatanlain2 extends FRListNota {

    public FRListBiayaPendapatanlain2(String namaop, JDesktopPane mdijd) {
        super("List Biaya / Pendapatan Lain-lain", namaop, new GlobalFunction(), mdijd, "biayapendapatan",
                "idx,tanggal,waktu,jenis,keterangan,nominal,operator", "biayapendapatan", new String[]{"jenis", "keterangan"},
                new String[]{"clt", "clu", "clh", null});
        blihat.setVisible(false);
    }

    @Override
    public void showData() {
        super.showData();
        // Shared query prefix. The jenis literal is appended on each pass: index 0 is BIAYA and
        // index 1 is PENDAPATAN.
        String periode = "SELECT SUM(nominal) FROM biayapendapatan WHERE tanggal BETWEEN '" + gf.showdate("yyyy-MM-dd", jDateChooser1.getDate())
                + "' AND '" + gf.showdate("yyyy-MM-dd", jDateChooser2.getDate()) + "' AND jenis=";
        double[] total = new double[2];
        for (int i = 0; i < 2; i++) {
            try {
                java.sql.ResultSet rs = koneksi.SelectSQL(periode + (i == 0 ? "'BIAYA'" : "'PENDAPATAN'"));
                // No row or a NULL sum gives 0. An exception leaves the entry at its initial 0.
                total[i] = rs.next() ? rs.getDouble(1) : 0;
            } catch (Exception e) {
            }
        }
        // Overwrites the label text after super.showData, taking the row count from the table just
        // filled.
        ltotdata.setText("Jumlah Data : " + jTable1.getRowCount() + ",   Total Biaya : " + gf.buatTitik(total[0]) + ",   Total Pendapatan : "
                + gf.buatTitik(total[1]));
    }

    @Override
    JInternalFrame bukaForm(boolean edit, boolean lihat, String idx) {
        FRTambahBiayaPendapatan f = new FRTambahBiayaPendapatan(NAMAOPERATOR, gf);
        f.setVisible(true);
        if (edit) {
            f.setTitle("Ubah Biaya/Pendapatan");
            f.isedit = true;
            f.setIDText(idx);
        }
        f.Finduk = this;
        return f;
    }
}
