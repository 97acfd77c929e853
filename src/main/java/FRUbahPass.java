/*
 * Changes the password of the logged-in account. The name is looked up in usersin first, and the
 * sales table keyed by idsales is used when it is not found there. The old password is verified by
 * comparing its hashPass digest with the stored pass, and the two new entries must match and be
 * non-empty. The new digest is then written to the same table and column.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Ubah password operator yang login (usersin), atau sales yang login lewat tabel sales
 */
public class FRUbahPass extends JInternalFrame {

    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    String NAMAOPERATOR;
    JPasswordField tpasslama = new JPasswordField(15);
    JPasswordField tpassbaru = new JPasswordField(15);
    JPasswordField tpassbaru2 = new JPasswordField(15);
    JButton bsimpan = new JButton("Simpan");
    JButton btutup = new JButton("Tutup");

    public FRUbahPass(String namaop, GlobalFunction mygf) {
        super("Document testing", false, true, false, false);
        setTitle("Ubah Password " + namaop);
        NAMAOPERATOR = namaop;
        gf = mygf;
        JPanel isian = Panel.isian(new GridLayout(0, 2, 5, 5), "Password Lama", tpasslama, "Password Baru", tpassbaru,
                "Ulangi Password Baru", tpassbaru2);
        JPanel tombol = Panel.isian(new FlowLayout(), bsimpan, btutup);
        getContentPane().add(isian, BorderLayout.CENTER);
        getContentPane().add(tombol, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(bsimpan);
        bsimpan.addActionListener(e -> simpan());
        btutup.addActionListener(e -> dispose());
        pack();
    }

    /**
     * Doubles backslashes and single quotes so the name fits inside a quoted SQL literal.
     */
    private static String escapeSql(String s) {
        return s.replace("\\", "\\\\").replace("'", "''");
    }

    private void simpan() {
        // The old password is hashed with the same name salt, so it is compared digest to digest.
        String nama = escapeSql(NAMAOPERATOR), lama = GlobalFunction.hashPass(NAMAOPERATOR, new String(tpasslama.getPassword())),
                baru = new String(tpassbaru.getPassword());
        // tabel dan kolom akun yang login: operator (usersin) atau sales
        String[] akun = {"usersin", "nama"};
        try {
            ResultSet rs = koneksi.SelectSQL("SELECT nama FROM usersin WHERE nama='" + nama + "'");
            // No usersin row for the name means the account is looked up as a sales id.
            if (!rs.next()) {
                akun = new String[]{"sales", "idsales"};
            }
            // Succeeds only when both the name and the digest of the old password match.
            rs = koneksi.SelectSQL("SELECT pass FROM " + akun[0] + " WHERE " + akun[1] + "='" + nama + "' AND pass='" + lama + "'");
            if (!rs.next()) {
                JOptionPane.showMessageDialog(new JFrame(), "Password Lama Salah !", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
                return;
            }
        } catch (Exception e) {
            // A query failure ends the change without a message.
            return;
        }
        // Checked after the old password, so a wrong old password is reported first.
        if (baru.isEmpty() || !baru.equals(new String(tpassbaru2.getPassword()))) {
            JOptionPane.showMessageDialog(new JFrame(), "Password Baru tidak sama atau kosong !", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // hashPass upper-cases the name for the salt, so a later login typed in any case produces
        // the same digest.
        koneksi.RunSQL("UPDATE " + akun[0] + " SET pass='" + GlobalFunction.hashPass(NAMAOPERATOR, baru) + "' WHERE " + akun[1] + "='" + nama + "'");
        JOptionPane.showMessageDialog(new JFrame(), "Password Tersimpan", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
        dispose();
    }
}
