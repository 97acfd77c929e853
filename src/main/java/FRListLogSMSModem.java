/*
 * Live log of top-up transactions sent through a modem. showData lists penjualanproduk rows with a
 * non-empty modem in the period, newest idx first, filtered by the modem text. A Swing Timer
 * repeats it every 5000 ms; it starts after a first load in the constructor and is stopped in
 * dispose.
 */
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JTextField;
import javax.swing.Timer;

/**
 * Log SMS provider: transaksi top-up (penjualanproduk dengan modem) dan jawaban gateway, per periode dan modem,
 * diperbarui setiap 5 detik selama form terbuka
 */
public class FRListLogSMSModem extends FRLapDasar {

    JComboBox<String> clike = pilihanLike();
    JTextField tmodem = new JTextField(10);
    /**
     * A Swing Timer fires on the event dispatch thread, so these refreshes run showData there,
     * unlike the Cari thread.
     */
    Timer myTimer = new Timer(5000, e -> showData());

    public FRListLogSMSModem(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("Log SMS Provider", namaop, mygf, mdijd, new int[]{7});
        filter("Modem", clike, tmodem);
        showData();
        myTimer.start();
    }

    @Override
    public void showData() {
        // The total text is empty, so the label shows only the row count.
        tampil("SELECT tanggal,waktu,nonota,idproduk,barcode as Tujuan,modem,denom,status,sn_token as SN,respond FROM penjualanproduk "
                + "WHERE modem<>'' AND tanggal BETWEEN '" + tgl1() + "' AND '" + tgl2() + "'" + kriteria("modem", clike, tmodem) + " ORDER BY idx DESC", "");
    }

    @Override
    public void dispose() {
        // Stopped before the frame is disposed, so no refresh runs against a closed form.
        myTimer.stop();
        super.dispose();
    }
}
