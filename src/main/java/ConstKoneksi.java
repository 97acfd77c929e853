/*
 * Loads MySQL connection settings when constructed: registers the driver class, finds the
 * directory holding the running code, reads dbsetting.txt from it and fills the four shared static
 * fields. The file's lines are joined into one string. getIPServer, getUserName, getPass and
 * getDBName each cut out the text between one key and the next. The last three values go through
 * dekrip. If the file is missing, unreadable or empty, an error dialog is shown and the program
 * exits.
 */
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Class Untuk Koneksi database MySQL
 */
public class ConstKoneksi {

    /**
     * Static, so every instance shares these values and each new construction overwrites them.
     */
    static String ipserver;
    static String username;
    static String pass;
    static String dbname;

    public ConstKoneksi() {
        try {
            //driver untuk MySQL
            Class.forName("org.gjt.mm.mysql.Driver");
        } catch (ClassNotFoundException e) {
            System.err.println("Error loading driver: " + e.getMessage());
        }
        // The code source location is a URL such as file:/dir/app.jar; the part up to its final
        // slash names the folder that must hold dbsetting.txt.
        URL lokasi = this.getClass().getProtectionDomain().getCodeSource().getLocation();
        String lok = String.valueOf(lokasi);
        lok = lok.replaceAll("%20", " ");
        int lastslash = lok.lastIndexOf("/");
        if (lastslash == -1) {
            JOptionPane.showMessageDialog(new JFrame(), "File dbsetting.txt tidak ditemukan", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        } else {
            int idxfile = lok.indexOf("file:/");
            // Exits unless a "file:/" prefix exists and ends no later than just past the final
            // slash.
            if ((idxfile == -1) || ((idxfile + 6) > (lastslash + 1))) {
                JOptionPane.showMessageDialog(new JFrame(), "File dbsetting.txt tidak ditemukan", "Konfirmasi", JOptionPane.ERROR_MESSAGE);
                System.exit(0);
            }
        }
        // Drops the six prefix characters and keeps everything through the last slash, e.g.
        // file:/C:/app/x.jar gives C:/app/.
        String tmp = lok.substring(6, lastslash + 1);
        // With no drive colon the leading slash is restored, e.g. file:/home/u/x.jar gives home/u/
        // and then /home/u/.
        if (tmp.indexOf(":") == -1) {
            tmp = "/" + tmp;
        }
        System.out.println(tmp);
        String isi = getIsiFile(tmp + "dbsetting.txt");
        if (isi.compareTo("") == 0) {
            JOptionPane.showMessageDialog(new JFrame(), "File -- dbsetting.txt tidak ditemukan di " + tmp, "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }
        ipserver = getIPServer(isi);
        username = dekrip(getUserName(isi));
        pass = dekrip(getPass(isi));
        dbname = dekrip(getDBName(isi));
    }

    /**
     * Reverses a character shift: the first output character is the input code minus 5, and each
     * later one is the input code minus the previous output character. For example, codes 72 and
     * 140 give 67 and then 73. Empty input returns empty.
     */
    String dekrip(String isi) {
        String hasil = "";
        int panjang = isi.length();
        if (panjang == 0) {
            return "";
        }
        int tmp = isi.charAt(0);
        hasil = String.valueOf((char) (tmp - 5));
        char last = (char) (tmp - 5);
        for (int i = 1; i < panjang; i++) {
            tmp = isi.charAt(i) - last;
            last = (char) (tmp);
            hasil += (char) (tmp);
        }
        return hasil;
    }

    /**
     * Joins the lines with no separator between them. On any exception it prints a message and
     * returns whatever it has read so far, often empty.
     */
    public String getIsiFile(String namafile) {
        String isi = "";
        try {
            //open the file for input//
            FileInputStream fl = new FileInputStream(namafile);
            BufferedInputStream bis = new BufferedInputStream(fl);
            DataInputStream ds = new DataInputStream(bis);

            while (true) {
                //if not end of the file//
                if (ds.available() != 0) {
                    //read one line of data//
                    isi += ds.readLine();
                } else {
                    break;
                }
            }
            //close the stream//
            ds.close();
        } catch (Exception e) {
            System.out.println("Error Open File !");
        }
        return isi;
    }

    /**
     * Takes the text from after "ipserver=" up to the first "user" anywhere, then cuts at that
     * slice's last semicolon, so "ipserver=h;user=..." gives "h". It returns empty if a marker is
     * missing or out of order.
     */
    String getIPServer(String isi) {
        int index = isi.indexOf("ipserver=");
        if (index == -1) {
            return "";
        }
        int index2 = isi.indexOf("user");
        if (index2 == -1) {
            return "";
        }
        if (index2 < (index + 9)) {
            return "";
        }
        String tmp = isi.substring(index + 9, index2);
        index2 = tmp.lastIndexOf(";");
        if (index2 == -1) {
            return "";
        }
        return tmp.substring(0, index2);
    }

    /**
     * Same scheme, from after "user=" up to the first "pass".
     */
    String getUserName(String isi) {
        int index = isi.indexOf("user=");
        if (index == -1) {
            return "";
        }
        int index2 = isi.indexOf("pass");
        if (index2 == -1) {
            return "";
        }
        if (index2 < (index + 5)) {
            return "";
        }
        String tmp = isi.substring(index + 5, index2);
        index2 = tmp.lastIndexOf(";");
        if (index2 == -1) {
            return "";
        }
        return tmp.substring(0, index2);
    }

    /**
     * Same scheme, from after "pass=" up to the first "dbname".
     */
    String getPass(String isi) {
        int index = isi.indexOf("pass=");
        if (index == -1) {
            return "";
        }
        int index2 = isi.indexOf("dbname");
        if (index2 == -1) {
            return "";
        }
        if (index2 < (index + 5)) {
            return "";
        }
        String tmp = isi.substring(index + 5, index2);
        index2 = tmp.lastIndexOf(";");
        if (index2 == -1) {
            return "";
        }
        return tmp.substring(0, index2);
    }

    /**
     * The value runs to the last semicolon in the whole text, because no key follows it.
     */
    String getDBName(String isi) {
        int index = isi.indexOf("dbname=");
        if (index == -1) {
            return "";
        }

        int index2 = isi.lastIndexOf(";");
        if (index2 == -1) {
            return "";
        }
        if (index2 < (index + 7)) {
            return "";
        }
        String tmp = isi.substring(index + 7, index2);
        return tmp;
    }
}
