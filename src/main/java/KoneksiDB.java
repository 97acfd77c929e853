/*
 * Reads connection settings from dbsetting.txt in the folder holding the running code, decodes the
 * user, password and database name with dekrip, and opens a MySQL connection kept in the public
 * con and stmt fields. The plain-string SelectSQL and RunSQL run on stmt and, after an
 * SQLException, reconnect once with the stored settings and retry. The varargs overloads and query
 * bind values through siapkan on con and never retry. A settings or connection failure during
 * construction shows a dialog and ends the process.
 */
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class KoneksiDB {

    /**
     * Both fields are replaced by buatkoneksi on every reconnect, so a Statement or ResultSet a
     * caller got earlier then belongs to a closed connection.
     */
    public Connection con = null;
    public Statement stmt = null;

    /**
     * Kept after construction so SelectSQL and RunSQL can reconnect with the already decoded
     * settings.
     */
    private String IPServer;
    private String DBName;
    private String UserName;
    private String Password;

    public KoneksiDB() {

        try {
            Class.forName("org.gjt.mm.mysql.Driver");
        } catch ( java.lang.ClassNotFoundException e ) {
            System.err.println( "Error loading driver: " + e.getMessage() );
        }

        //cari lokasi file dbsetting
        URL lokasi = getClass().getProtectionDomain().getCodeSource().getLocation();

        // For file:/home/app/app.jar, %20 becomes a space, the first six characters are cut and
        // the text up to the last slash is kept, giving home/app/; having no colon, it becomes
        // /home/app/, while file:/C:/app/app.jar gives C:/app/ unchanged.
        String lok = String.valueOf( lokasi );
        lok = lok.replaceAll( "%20", " " );
        int lastslash = lok.lastIndexOf( "/" );

        if ( lastslash == -1 ) {
            JOptionPane.showMessageDialog( new JFrame(), "File dbsetting.txt tidak ditemukan", "Konfirmasi", JOptionPane.ERROR_MESSAGE );
            System.exit( 0 );
        }
        int idxfile = lok.indexOf( "file:/" );

        // Requires the file:/ prefix to end no later than the last slash, so the substring below
        // has a valid range.
        if ( idxfile == -1 || idxfile + 6 > lastslash + 1 ) {
            JOptionPane.showMessageDialog( new JFrame(), "File dbsetting.txt tidak ditemukan", "Konfirmasi", JOptionPane.ERROR_MESSAGE );
            System.exit( 0 );
        }

        String tmp = lok.substring( 6, lastslash + 1 );
        if ( tmp.indexOf( ":" ) == -1 ) {
            tmp = "/" + tmp;
        }

        System.out.println( tmp );
        String isi = getIsiFile( tmp + "dbsetting.txt" );

        // getIsiFile returns an empty string both for a missing file and for a read failure, so
        // both end here.
        if ( isi.compareTo( "" ) == 0 ) {
            JOptionPane.showMessageDialog( new JFrame(), "File dbsetting.txt tidak ditemukan di " + tmp, "Konfirmasi", JOptionPane.ERROR_MESSAGE );
            System.exit( 0 );
        }

        String ipserver = getIPServer( isi );
        // Only user, password and database name are decoded; the server address is stored as plain
        // text.
        String username = dekrip( getUserName( isi ) );
        String pass = dekrip( getPass( isi ) );
        String dbname = dekrip( getDBName( isi ) );

        IPServer = ipserver;
        DBName = dbname;
        Password = pass;
        UserName = username;

        buatkoneksi( username, pass, dbname, ipserver, true );
    }

    /**
     * Returns true only once both the connection and its Statement exist; with tampilerr true an
     * SQLException shows a dialog and ends the process, with false it just returns false.
     */
    public boolean buatkoneksi( String username, String pass, String dbname, String ipserver, boolean tampilerr ) {

        boolean aktif = false;

        try {

            Properties props = new Properties();

            props.setProperty( "user", username );
            props.setProperty( "password", pass );
            props.setProperty( "useCompression", "true" );
            props.setProperty( "useOldAliasMetadataBehavior", "true" );

            // A host without a colon gets the default MySQL port, so host becomes host:3306 while
            // host:3307 is kept.
            if ( ipserver.indexOf( ":", 0 ) == -1 ) {
                ipserver += ":3306";
            }

            con = DriverManager.getConnection( "jdbc:mysql://" + ipserver + "/" + dbname + "?useCompression=true", props );
            stmt = con.createStatement();

            aktif = true;

        } catch ( SQLException e ) {
            if ( tampilerr ) {
                JOptionPane.showMessageDialog( new JFrame(), e.getMessage() + ", Tidak Dapat Koneksi ke Server  ! Harap Cek Setting Koneksi ", "Konfirmasi", JOptionPane.ERROR_MESSAGE );
                System.exit( 0 );
            }
        }

        return ( aktif );

    }

    public Connection getConection() {
        return ( con );
    }

    /**
     * The first character is shifted up by 5 and each later one becomes the sum of its code and
     * the previous plain character's code: for AB, A (65) gives 70 and B gives 65+66 = 131.
     */
    String enkrip( String isi ) {
        String hasil = "";

        int panjang = isi.length();

        if ( panjang == 0 ) {
            return ( "" );
        }

        int tmp = isi.charAt( 0 );

        hasil = String.valueOf( ( char ) ( tmp + 5 ) );

        for ( int i = 1;i < panjang;i++ ) {

            tmp = isi.charAt( i - 1 ) + isi.charAt( i );
            hasil += ( char ) tmp;

        }

        return ( hasil );
    }

    /**
     * Reverses enkrip: 70 gives 70-5 = 65, then 131-65 = 66, back to AB; each step uses the
     * previous decoded character, so one wrong character garbles the rest.
     */
    String dekrip( String isi ) {

        String hasil = "";

        int panjang = isi.length();
        if ( panjang == 0 ) {
            return "";
        }

        int tmp = isi.charAt( 0 );
        hasil = String.valueOf( ( char ) ( tmp - 5 ) );

        char last = ( char ) ( tmp - 5 );

        for ( int i = 1;i < panjang;i++ ) {

            tmp = isi.charAt( i ) - last;
            last = ( char ) tmp;
            hasil += ( char ) tmp;

        }

        return ( hasil );
    }

    /**
     * Ends at the last semicolon of the whole content, so dbname must be the last key; a missing
     * key or semicolon gives an empty string.
     */
    String getDBName( String isi ) {
        String tmp;

        int index = isi.indexOf( "dbname=" );

        if ( index == -1 ) {
            return ( "" );
        }

        int index2 = isi.lastIndexOf( ";" );
        if ( index2 == -1 ) {
            return ( "" );
        }

        if ( index2 < index + 7 ) {
            return ( "" );
        }

        tmp = isi.substring( index + 7, index2 );

        return ( tmp );
    }

    /**
     * readLine drops line endings, so lines are joined with no separator and each value must end
     * with a semicolon for the getters to split them; any exception returns what was read so far.
     */
    public String getIsiFile( String namafile ) {

        String isi = "";

        try {

            FileInputStream fl = new FileInputStream( namafile );
            BufferedInputStream bis = new BufferedInputStream( fl );
            DataInputStream ds = new DataInputStream( bis );

            while ( ds.available() != 0 ) {
                isi += ds.readLine();
            }

            ds.close();

        } catch ( Exception e ) {
            System.out.println( "Error Open File !" );
        }

        return ( isi );
    }

    /**
     * For ipserver=host;user=u1;pass=p1;dbname=d1; it cuts up to the first user, giving host;,
     * then drops from the last semicolon, giving host; getUserName and getPass stop at pass and
     * dbname the same way, so keys must come in this order.
     */
    String getIPServer( String isi ) {
        String tmp;

        int index = isi.indexOf( "ipserver=" );

        if ( index == -1 ) {
            return ( "" );
        }

        int index2 = isi.indexOf( "user" );

        if ( index2 == -1 ) {
            return ( "" );
        }

        if ( index2 < index + 9 ) {
            return ( "" );
        }
        tmp = isi.substring( index + 9, index2 );

        index2 = tmp.lastIndexOf( ";" );
        if ( index2 == -1 ) {
            return ( "" );
        }

        return ( tmp.substring( 0, index2 ) );
    }

    String getUserName( String isi ) {
        String tmp;

        int index = isi.indexOf( "user=" );

        if ( index == -1 ) {
            return ( "" );
        }

        int index2 = isi.indexOf( "pass" );
        if ( index2 == -1 ) {
            return ( "" );
        }

        if ( index2 < index + 5 ) {
            return ( "" );
        }

        tmp = isi.substring( index + 5, index2 );

        index2 = tmp.lastIndexOf( ";" );
        if ( index2 == -1 ) {
            return ( "" );
        }

        return ( tmp.substring( 0, index2 ) );
    }

    String getPass( String isi ) {
        String tmp;

        int index = isi.indexOf( "pass=" );

        if ( index == -1 ) {
            return ( "" );
        }

        int index2 = isi.indexOf( "dbname" );

        if ( index2 == -1 ) {
            return ( "" );
        }

        if ( index2 < index + 5 ) {
            return ( "" );
        }

        tmp = isi.substring( index + 5, index2 );

        index2 = tmp.lastIndexOf( ";" );
        if ( index2 == -1 ) {
            return ( "" );
        }

        return ( tmp.substring( 0, index2 ) );
    }

    public String getIPSERVER() {
        return ( IPServer );
    }

    public String getDBNAME() {
        return ( DBName );
    }

    public String getUSERNAME() {
        return ( UserName );
    }

    public String getPASSWORD() {
        return ( Password );
    }

    /**
     * In update mode the same id is bound as the new idproduk and in the WHERE clause; a commit
     * runs only when auto-commit is off, and errors go to a dialog rather than to the caller.
     */
    public void InsertGambarProduk( byte[] buffer, String idproduk, boolean isInsert ) {
        String st = "INSERT INTO produkpic VALUES (?,?)";
        if ( !isInsert ) {
            st = "UPDATE produkpic SET idproduk=?,gambar=? WHERE idproduk=?";
        }

        PreparedStatement ps = null;

        try {
            ps = con.prepareStatement( st );
            ps.setString( 1, idproduk );
            ps.setBytes( 2, buffer );
            if ( !isInsert ) {
                ps.setString( 3, idproduk );
            }
            ps.executeUpdate();

            if ( !con.getAutoCommit() ) {
                con.commit();
            }
        } catch ( Exception ee ) {
            JOptionPane.showMessageDialog( new JFrame(), "Error Simpan Gambar " + ee.getMessage(), "Warning", JOptionPane.INFORMATION_MESSAGE );
            try {

                if ( ps != null ) {
                    ps.close();
                }
            } catch ( SQLException ex ) {
            }

        }

    }

    /**
     * A failed reconnect ends the process because tampilerr is true; a failed retry attempts a
     * ROLLBACK, reports the first error and returns null. A call with only a string binds here,
     * not to the varargs overload, since Java tries non-varargs matches first.
     */
    public ResultSet SelectSQL( String stsql ) {
        ResultSet rs = null;

        try {
            rs = stmt.executeQuery( stsql );
        } catch ( SQLException e ) {

            try {
                con.close();
                stmt.close();

                buatkoneksi( UserName, Password, DBName, IPServer, true );
                rs = stmt.executeQuery( stsql );

            } catch ( Exception ex2 ) {

                try {
                    String st = "ROLLBACK";
                    stmt.executeUpdate( st );

                } catch ( Exception ex ) {
                }

                System.err.println( "Error SQL: " + e.getMessage() );
                JOptionPane.showMessageDialog( new JFrame(), stsql + " = Error SELECT SQL: " + e.getMessage(), "Warning", JOptionPane.INFORMATION_MESSAGE );
            }
        }

        return ( rs );
    }

    /**
     * Same close, reconnect and retry-once path as SelectSQL, with failure shown only through the
     * log and dialog.
     */
    public void RunSQL( String stsql ) {

        try {
            stmt.executeUpdate( stsql );
        } catch ( SQLException e ) {

            try {
                con.close();
                stmt.close();

                buatkoneksi( UserName, Password, DBName, IPServer, true );
                stmt.executeUpdate( stsql );
            } catch ( Exception ex2 ) {

                try {
                    String st = "ROLLBACK";
                    stmt.executeUpdate( st );
                } catch ( Exception ex ) {
                }

                System.err.println( "Error SQL: " + e.getMessage() );
                JOptionPane.showMessageDialog( new JFrame(), "Error Command " + e.getMessage(), "Warning", JOptionPane.INFORMATION_MESSAGE );
            }
        }
    }

    // perintah SQL dengan parameter ? yang diisi berurutan dari nilai; gagal dilempar ke pemanggil
    public PreparedStatement siapkan( String stsql, Object... nilai ) throws SQLException {
        // The caller owns the returned statement and must close it; setObject lets the driver map
        // each Java value to an SQL type.
        PreparedStatement ps = con.prepareStatement( stsql );
        for ( int i = 0;i < nilai.length;i++ ) {
            ps.setObject( i + 1, nilai[ i ] );
        }
        return ( ps );
    }

    /**
     * The PreparedStatement behind the returned ResultSet is not closed here.
     */
    public ResultSet query( String stsql, Object... nilai ) throws SQLException {
        return ( siapkan( stsql, nilai ).executeQuery() );
    }

    /**
     * Unlike the single-string overload, it neither reconnects nor retries; it reports the error
     * and returns null.
     */
    public ResultSet SelectSQL( String stsql, Object... nilai ) {
        try {
            return ( query( stsql, nilai ) );
        } catch ( SQLException e ) {
            System.err.println( "Error SQL: " + e.getMessage() );
            JOptionPane.showMessageDialog( new JFrame(), stsql + " = Error SELECT SQL: " + e.getMessage(), "Warning", JOptionPane.INFORMATION_MESSAGE );
        }
        return ( null );
    }

    public void RunSQL( String stsql, Object... nilai ) {
        try {
            PreparedStatement ps = siapkan( stsql, nilai );
            ps.executeUpdate();
            ps.close();
        } catch ( SQLException e ) {
            System.err.println( "Error SQL: " + e.getMessage() );
            JOptionPane.showMessageDialog( new JFrame(), "Error Command " + e.getMessage(), "Warning", JOptionPane.INFORMATION_MESSAGE );
        }
    }

    /**
     * Null-safe, so results of either SelectSQL can be passed straight in; the ResultSet's
     * statement is not closed.
     */
    public void closeSQL( ResultSet rs ) {
        if ( rs != null ) {
            try {
                rs.close();
            } catch ( SQLException e ) {
                System.err.println( "Error SQL: " + e.getMessage() );
            }
        }
    }

    /**
     * Only the shared Statement is closed here, not con.
     */
    @Override
    protected void finalize() throws Throwable {
        if ( stmt != null ) {
            try {
                stmt.close();
            } catch ( SQLException e ) {
                System.err.println( "Error SQL: " + e.getMessage() );
            }
        }
    }
}
