/*
 * Runs the MySQL dump and client executables that sit in the program's own code folder, to back up
 * a database into a string or restore it from a SQL file. Both methods find that folder from the
 * code source URL in the same way. They start the process with the connection fields as arguments
 * and read its standard output to the end. They then read standard error and wait for the exit
 * code, throwing with the error text when it is not zero. The restore file comes from the
 * constructor or setFileRestore and must be set before Restore runs.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Class Untuk Melakukan Backup dan Restore Dengan Cara Manual
 * Dengan Mysqldump.exe dan Mysql.exe yg terdapat dlm folder aplikasi
 */
public class BackupRestore {

    /**
     * Size in chars of the read buffer; a new array of this size is allocated on every backup or
     * restore call.
     */
    private int BUFFER = 10485760; // 10MB
    String HOST;
    String PORT;
    String USER;
    String PASSWORD;
    String DB;
    /**
     * Path of the SQL file that Restore feeds to the client process as its standard input.
     */
    String filerestore;

    public BackupRestore(String host, String port, String user, String password, String db, String nmfilerestore) {
        HOST = host;
        PORT = port;
        USER = user;
        PASSWORD = password;
        DB = db;
        filerestore = nmfilerestore;
    }

    public void setFileRestore(String nmfile) {
        filerestore = nmfile;
    }

    //backup data dengan mysqldump.exe tanpa file "mysqldump.exe" maka tdk berjalan
    public String getDataBackup() throws Exception {
        // Example: file:/C:/My%20App/app.jar becomes C:/My App/ after the %20 swap and the
        // substring, so the executable path is C:/My App//mysqldump.exe.
        URL lokasi = this.getClass().getProtectionDomain().getCodeSource().getLocation();
        String lok = String.valueOf(lokasi);
        lok = lok.replaceAll("%20", " ");
        int lastslash = lok.lastIndexOf("/");
        if (lastslash == -1) {
            return "";
        } else {
            int idxfile = lok.indexOf("file:/");
            // Needs the file:/ prefix with the last slash at or after its end; otherwise no
            // process is started and the empty string is returned.
            if ((idxfile != -1) && ((idxfile + 6) <= (lastslash + 1))) {
                String tmp = lok.substring(6, lastslash + 1);
                // A path with no colon has no drive letter, so the leading slash cut off by
                // substring is put back, e.g. /home/u/.
                if (tmp.indexOf(":") == -1) {
                    tmp = "/" + tmp;
                }
                System.out.println(tmp);
                String mysqldump = tmp + "/mysqldump.exe";
                mysqldump = mysqldump.replace("file:/", "");
                // The dump is written to standard output; the flags add DROP TABLE statements,
                // leave out comments, read in a single transaction and write binary columns as
                // hex.
                Process run = Runtime.getRuntime().exec(new String[]{mysqldump, "--host=" + HOST, "--port=" + PORT, "--user=" + USER, "--password=" + PASSWORD, "--add-drop-table", "--skip-comments", "--single-transaction", "--hex-blob", DB});
                InputStream in = run.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuffer temp = new StringBuffer();
                char[] cbuf = new char[BUFFER];
                int count;
                // Loops until read returns -1, which happens once the process closes its output.
                while ((count = br.read(cbuf, 0, BUFFER)) != -1) {
                    temp.append(cbuf, 0, count);
                }
                br.close();
                in.close();
                // pesan salah dibaca, dan kode keluar selain 0 berarti gagal
                String salah = new String(run.getErrorStream().readAllBytes());
                if (run.waitFor() != 0) {
                    throw new Exception(salah);
                }
                return temp.toString();
            }
        }
        return "";
    }

    //restore data dengan mysql.exe tanpa file "mysql.exe" maka tdk berjalan
    public String Restore() throws Exception {
        URL lokasi = this.getClass().getProtectionDomain().getCodeSource().getLocation();
        String lok = String.valueOf(lokasi);
        lok = lok.replaceAll("%20", " ");
        int lastslash = lok.lastIndexOf("/");
        if (lastslash == -1) {
            return "";
        } else {
            int idxfile = lok.indexOf("file:/");
            if ((idxfile != -1) && ((idxfile + 6) <= (lastslash + 1))) {
                String tmp = lok.substring(6, lastslash + 1);
                if (tmp.indexOf(":") == -1) {
                    tmp = "/" + tmp;
                }
                System.out.println(tmp);
                String mysql = tmp + "/mysql.exe";
                mysql = mysql.replace("file:/", "");
                ProcessBuilder pb = new ProcessBuilder(mysql, "--host=" + HOST, "--port=" + PORT, "--user=" + USER, "--password=" + PASSWORD, DB);
                // The restore file's contents become the client's standard input; if the file
                // cannot be opened, start throws instead of running the client.
                pb.redirectInput(new File(filerestore));
                Process run = pb.start();
                InputStream in = run.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuffer temp = new StringBuffer();
                char[] cbuf = new char[BUFFER];
                int count;
                while ((count = br.read(cbuf, 0, BUFFER)) != -1) {
                    temp.append(cbuf, 0, count);
                }
                br.close();
                in.close();
                // pesan salah dibaca, dan kode keluar selain 0 berarti gagal
                String salah = new String(run.getErrorStream().readAllBytes());
                if (run.waitFor() != 0) {
                    throw new Exception(salah);
                }
                // Returns whatever the client printed on standard output, which is not the
                // restored data itself.
                return temp.toString();
            }
        }
        return "";
    }
}
