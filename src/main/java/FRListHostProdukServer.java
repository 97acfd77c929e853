/*
 * Master list for hostproduk, which links each top-up product to a host with a product code and a
 * price. Two combo boxes, a text field and a number field edit the four columns. Both combos are
 * filled once in the constructor: product ids with a non-zero denom, and every namahost in
 * hostserver.
 */
import java.text.NumberFormat;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

/**
 * Link produk host (hostproduk): kode produk dan harga di host server untuk tiap produk top-up (produk dengan denom)
 */
public class FRListHostProdukServer extends FRListMaster {

    public FRListHostProdukServer(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        // The column, caption and editor arrays line up by position. isiPilihan is then called
        // with the indexes of the two combo boxes.
        super("Link Produk Host", namaop, mygf, mdijd, "hostproduk", new String[]{"idproduk", "namahost", "kodeprodukhost", "hargahost"},
                new String[]{"ID Produk", "Nama Host", "Kode Produk di Host", "Harga di Host"},
                new JComponent[]{new JComboBox<String>(), new JComboBox<String>(), new JTextField(),
                        new JFormattedTextField(NumberFormat.getNumberInstance())});
        isiPilihan(0, "SELECT idproduk FROM produk WHERE denom<>0 ORDER BY idproduk");
        isiPilihan(1, "SELECT namahost FROM hostserver ORDER BY namahost");
    }
}
