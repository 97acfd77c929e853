/*
 * Master list for the macro table: name, modem type, product and macro text. The modem type combo
 * takes the distinct tipemodem values from modulaktif, and the product combo takes products with a
 * non-zero denom. The macro body is edited in a 6 by 40 text area.
 */
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Macro editor (macro): skrip perintah yang dijalankan gateway per tipe modem atau produk
 */
public class FRListMacroEditor extends FRListMaster {

    public FRListMacroEditor(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        super("Macro Editor", namaop, mygf, mdijd, "macro", new String[]{"namamacro", "tipemodem", "idproduk", "isimacro"},
                new String[]{"Nama Macro", "Tipe Modem", "ID Produk", "Isi Macro"},
                new JComponent[]{new JTextField(), new JComboBox<String>(), new JComboBox<String>(), new JTextArea(6, 40)});
        isiPilihan(1, "SELECT DISTINCT tipemodem FROM modulaktif ORDER BY tipemodem");
        isiPilihan(2, "SELECT idproduk FROM produk WHERE denom<>0 ORDER BY idproduk");
    }
}
