/*
 * Two settings in one screen. The FRListMaster grid edits pesansukses rows: the success and
 * failure words and the reply message per module. An extra panel on top edits two global values in
 * setting; it is loaded once in the constructor and written back by Simpan Setting. That single
 * UPDATE has no WHERE clause, so it sets both columns on every setting row.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Setting pesan sukses: cetak nota setelah jawaban sukses gateway dan pesan flash (setting), dan per modul kata
 * jawaban sukses / gagal dengan pesan balasannya (pesansukses)
 */
public class FRListSettingPesanSukses extends FRListMaster {

    JCheckBox ccetaktunggusukses = new JCheckBox("Cetak nota top-up setelah jawaban sukses");
    JTextField tpesanflash = new JTextField(15);
    JButton bsimpansetting = new JButton("Simpan Setting");

    public FRListSettingPesanSukses(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("Pesan Sukses", namaop, mygf, mdijd, "pesansukses", new String[]{"namamodul", "katasukses", "katagagal", "pesanbalasan"},
                new String[]{"Nama Modul", "Kata Sukses", "Kata Gagal", "Pesan Balasan"},
                new JComponent[]{new JComboBox<String>(), new JTextField(), new JTextField(), new JTextField()});
        // Module names come from modulaktif, filled once when the form opens.
        isiPilihan(0, "SELECT namamodul FROM modulaktif ORDER BY namamodul");
        JPanel setting = new JPanel(new FlowLayout(FlowLayout.LEFT));
        setting.add(ccetaktunggusukses);
        setting.add(new JLabel("Pesan Flash"));
        setting.add(tpesanflash);
        setting.add(bsimpansetting);
        getContentPane().add(setting, BorderLayout.NORTH);
        // Both panel fields reflect the stored values only as of opening; they are not reread
        // later.
        ccetaktunggusukses.setSelected(gf.isCetakTungguSukses());
        try {
            // LIMIT 1 reads the first row only. No row leaves the field empty, and an exception is
            // ignored.
            java.sql.ResultSet rs = koneksi.SelectSQL("SELECT pesanflash FROM setting LIMIT 1");
            tpesanflash.setText(rs.next() ? rs.getString(1) : "");
        } catch (Exception e) {
        }
        bsimpansetting.addActionListener(e -> {
            // The checkbox is stored as 1 or 0. The flash text goes through escapeSql before it is
            // quoted.
            koneksi.RunSQL("UPDATE setting SET cetaktunggusukses=" + (ccetaktunggusukses.isSelected() ? 1 : 0) + ",pesanflash='"
                    + escapeSql(tpesanflash.getText()) + "'");
            JOptionPane.showMessageDialog(new JFrame(), "Setting Tersimpan", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
        });
    }
}
