/*
 * Master list for hostserver with six columns, each edited in a plain text field except port. Port
 * uses a field with an integer NumberFormat.
 */
import java.text.NumberFormat;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

/**
 * Host server (hostserver): server H2H tempat modul menjadi member
 */
public class FRListHostServer extends FRListMaster {

    public FRListHostServer(String namaop, GlobalFunction mygf, JDesktopPane mdijd) {
        // The column, caption and editor arrays line up by position: name, address, port, member
        // id, PIN and description.
        super("Host Server", namaop, mygf, mdijd, "hostserver", new String[]{"namahost", "alamat", "port", "iduser", "pin", "keterangan"},
                new String[]{"Nama Host", "Alamat (IP / URL / Nomor)", "Port", "ID Member", "PIN", "Keterangan"},
                new JComponent[]{new JTextField(), new JTextField(), new JFormattedTextField(NumberFormat.getIntegerInstance()), new JTextField(),
                    new JTextField(), new JTextField()});
    }
}
