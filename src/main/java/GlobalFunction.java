/*
 * Shared helpers for the forms. Every database read goes through ambil, which runs a prepared
 * statement with string parameters and returns rows as string arrays. baris, cari and angka narrow
 * that result to the first row, the first cell, or a number. On top of these sit number and date
 * formatting in the Indonesian locale, lookups for products, price tiers, stock, customers, sales
 * and user rights, PBKDF2 password hashing, plain-text receipts and printing, and HTML reports.
 * Most database methods are synchronized, so calls on one instance run one at a time over its
 * koneksi. The constructor already reads from the database.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

// fungsi bantu bersama semua form: format angka/tanggal, lookup produk/harga/stok, hak user, cetak nota
public class GlobalFunction {

    /**
     * Used for the grouping in buatTitik, and installed as the JVM default locale by the static
     * block, which changes NumberFormat and SimpleDateFormat everywhere.
     */
    private static final Locale INDONESIA = new Locale("id", "ID");

    static {
        // tampilan angka Indonesia: 12.500.000 dan 1.234,5
        Locale.setDefault(INDONESIA);
    }

    /**
     * CRLF line break for receipt text; printString accepts both CRLF and LF when splitting lines.
     */
    private static final String BR = "\r\n";
    /**
     * Indexed 0 to 11 by bulanToString.
     */
    private static final String[] BULAN = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli",
        "Agustus", "September", "Oktober", "November", "Desember"};

    /**
     * CSS fragments; ufont styles the body of the HTML reports.
     */
    public String ufont = "font-size: 10pt", fontview = "font-size: 13pt", appstyle = "STANDAROK";
    KoneksiDB koneksi;

    /**
     * Font size comes from setting and falls back to 10 when missing or not positive. For example
     * 12 gives ufont 12pt and fontview 15pt. A failing query throws from angka, so construction
     * fails as well.
     */
    public GlobalFunction() {
        koneksi = new KoneksiDB();
        int n = (int) angka("SELECT ukuranfont FROM setting LIMIT 1");
        if (n <= 0) n = 10;
        ufont = "font-size: " + n + "pt";
        fontview = "font-size: " + (n + 3) + "pt";
    }

    // ---------------------------------------------------------------- akses DB
    /** semua baris hasil query, nilai NULL jadi ""; query yang gagal dilempar, bukan dibaca sebagai tidak ada */
    private synchronized List<String[]> ambil(String sql, String... p) {
        // Parameters are bound in order with setString, and SQL NULL becomes "". Errors are
        // printed and rethrown as IllegalStateException, so callers can tell a failed query from
        // one that found no rows.
        List<String[]> hasil = new ArrayList<>();
        try (PreparedStatement ps = koneksi.getConection().prepareStatement(sql)) {
            for (int i = 0; i < p.length; i++) ps.setString(i + 1, p[i]);
            try (ResultSet rs = ps.executeQuery()) {
                int n = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    String[] r = new String[n];
                    for (int i = 0; i < n; i++) r[i] = Objects.toString(rs.getString(i + 1), "");
                    hasil.add(r);
                }
            }
        } catch (Exception e) {
            System.err.println("Error SQL GlobalFunction: " + e.getMessage());
            throw new IllegalStateException("Error SQL: " + e.getMessage(), e);
        }
        return hasil;
    }

    /**
     * First row, or null when the query returns nothing.
     */
    private String[] baris(String sql, String... p) {
        List<String[]> r = ambil(sql, p);
        return r.isEmpty() ? null : r.get(0);
    }

    /**
     * First cell of the first row, or "" when there is no row, which looks the same as an empty
     * value.
     */
    private String cari(String sql, String... p) {
        String[] r = baris(sql, p);
        return r == null ? "" : r[0];
    }

    /**
     * SUM over no matching rows returns NULL, which becomes "" and then 0.
     */
    private double angka(String sql, String... p) {
        return num(cari(sql, p));
    }

    /**
     * Empty or unparseable text gives 0 instead of an exception.
     */
    private static double num(String s) {
        try { return Double.parseDouble(s.trim()); } catch (Exception e) { return 0; }
    }

    /**
     * Plain decimal text without exponent or trailing zeros: 1500.0 gives "1500" and 2.50 gives
     * "2.5".
     */
    private static String polos(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    /**
     * Accepts 1, Y, YA or TRUE in any case after trimming; null and anything else count as false.
     */
    private static boolean benar(String s) {
        s = s == null ? "" : s.trim().toUpperCase();
        return s.equals("1") || s.equals("Y") || s.equals("YA") || s.equals("TRUE");
    }

    // ---------------------------------------------------------------- format
    public String toNumSQL(String s) {
        // Turns typed or displayed numbers into dot-decimal text for SQL. Empty, null or
        // unparseable text gives "0".
        if (s == null || s.trim().isEmpty()) return "0";
        s = s.trim();
        try {
            int titik = s.indexOf('.');
            // "1500.0" dari DB: satu titik, tanpa koma, bukan 3 digit di belakang -> titik desimal
            if (titik >= 0 && titik == s.lastIndexOf('.') && s.indexOf(',') < 0 && s.length() - titik - 1 != 3)
                return polos(Double.parseDouble(s));
            // Everything else is parsed in the Indonesian format, where a dot groups digits and a
            // comma is the decimal point. "12.500" gives 12500 and "1.234,5" gives 1234.5.
            // NumberFormat.parse stops at the first character it cannot use, so "12abc" gives 12.
            return polos(NumberFormat.getNumberInstance().parse(s).doubleValue());
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Expects dot-decimal text such as "1234.5" and shows it in the default locale, "1.234,5" once
     * the static block has run; bad input gives "0".
     */
    public String toNumShow(String s) {
        try {
            return NumberFormat.getNumberInstance().format(Double.parseDouble(s.trim()));
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Rounds to a whole number with dot grouping: 1234567.6 gives "1.234.568".
     */
    public String buatTitik(double d) {
        return String.format(INDONESIA, "%,d", Math.round(d));
    }

    /**
     * Zero or negative counts give an empty string.
     */
    public String loopChar(char c, int n) {
        return n <= 0 ? "" : String.valueOf(c).repeat(n);
    }

    /**
     * Zero-pads to len digits: (43, 4) gives "0043". Longer numbers are not cut, so (12345, 4)
     * gives "12345".
     */
    public String makedigit(int n, int len) {
        return len <= 0 ? String.valueOf(n) : String.format("%0" + len + "d", n);
    }

    /**
     * Pads on the right to width w. Longer text is not cut, so the columns after it shift.
     */
    private String kiri(String s, int w) {
        return s + loopChar(' ', w - s.length());
    }

    /**
     * Pads on the left to width w, right-aligning numbers in receipt columns.
     */
    private String kanan(String s, int w) {
        return loopChar(' ', w - s.length()) + s;
    }

    // ---------------------------------------------------------------- tanggal
    public String showdate(String pattern, Date d) {
        // A null date gives "".
        return d == null ? "" : new SimpleDateFormat(pattern).format(d);
    }

    /**
     * Time comes from the local clock, not the database.
     */
    public String showTimeNow() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    /**
     * Text with a time part is cut to its first 10 characters before parsing as yyyy-MM-dd; the
     * result is dd/MM/yyyy, or "" when invalid.
     */
    public String TglSQLtoNormal(String s) {
        try {
            s = s.trim();
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Parsing is strict: non-lenient mode rejects impossible days, and the ParsePosition check
     * rejects trailing text. Null or invalid input gives "".
     */
    public String TglNormaltoSQL(String s) {
        if (s == null) return "";
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = f.parse(s.trim(), pos);
        if (d == null || pos.getIndex() != s.trim().length()) return "";
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    public String bulanToString(int m) {
        // Months are counted from 0, so 0 is Januari and 11 is Desember; other values give "".
        return m >= 0 && m < 12 ? BULAN[m] : "";
    }

    public String getTglAwalPeriode() {
        return periode(true);
    }

    public String getTglAkhirPeriode() {
        return periode(false);
    }

    /** tanggal periode akun; tipe relatif dihitung ulang dari hari ini */
    private synchronized String periode(boolean awal) {
        // Reads only the first periodeakun row. The named relative types are recomputed from
        // today, and any other type returns the stored tglawal or tglakhir. No row gives "".
        String[] r = baris("SELECT tipe,tglawal,tglakhir FROM periodeakun LIMIT 1");
        if (r == null) return "";
        LocalDate now = LocalDate.now(), a, b;
        switch (r[0].trim().toUpperCase()) {
            case "HARI INI": a = now; b = now; break;
            // getDayOfWeek runs from Monday 1 to Sunday 7, and %7 turns Sunday into 0. A Wednesday
            // therefore goes back 3 days to Sunday, and the week ends six days later.
            case "MINGGU INI": a = now.minusDays(now.getDayOfWeek().getValue() % 7); b = a.plusDays(6); break;  // Minggu sd. Sabtu
            case "BULAN INI": a = now.withDayOfMonth(1); b = now.withDayOfMonth(now.lengthOfMonth()); break;
            case "TAHUN INI": a = now.withDayOfYear(1); b = now.withMonth(12).withDayOfMonth(31); break;
            default: return TglSQLtoNormal(awal ? r[1] : r[2]);
        }
        return (awal ? a : b).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    public synchronized String getTglSQLServerNow() {
        // The date falls back to the local clock only when the query returns nothing; a query
        // error still throws.
        String s = cari("SELECT CURDATE()");
        return s.isEmpty() ? showdate("yyyy-MM-dd", new Date()) : s;
    }

    public int SelisihHari(String tgl1, String tgl2) {
        try {
            // Counts days from tgl1 to tgl2, negative when tgl2 is earlier. Only the first 10
            // characters are used, and shorter or invalid text gives 0.
            LocalDate a = LocalDate.parse(tgl1.trim().substring(0, 10)), b = LocalDate.parse(tgl2.trim().substring(0, 10));
            return (int) ChronoUnit.DAYS.between(a, b);
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- produk
    public synchronized boolean validBarcode(String s) {
        // Null or empty input is false without a query; otherwise true only when some product has
        // this barcode.
        return s != null && !s.isEmpty() && !ambil("SELECT idproduk FROM produk WHERE barcode=? LIMIT 1", s).isEmpty();
    }

    public synchronized String getIDProdukBarcode(String barcode) {
        return barcode == null || barcode.isEmpty() ? "" : cari("SELECT idproduk FROM produk WHERE barcode=? LIMIT 1", barcode);
    }

    public synchronized String getBarcodeIDProduk(String id) {
        return cari("SELECT barcode FROM produk WHERE idproduk=?", id);
    }

    public synchronized String getNamaProduk(String id) {
        return cari("SELECT namaproduk FROM produk WHERE idproduk=?", id);
    }

    public synchronized String getSatuan(String id) {
        return cari("SELECT satuan FROM produk WHERE idproduk=?", id);
    }

    public synchronized String gettipeproduk(String id) {
        return cari("SELECT tipe FROM produk WHERE idproduk=?", id);
    }

    public synchronized String getDenom(String id) {
        // A missing product or denom gives "0".
        return polos(angka("SELECT denom FROM produk WHERE idproduk=?", id));
    }

    public synchronized String getmodem(String id) {
        return cari("SELECT modem FROM produk WHERE idproduk=?", id);
    }

    /** id produk pemegang stok: SUBPRODUK memakai stok produk utamanya */
    public synchronized String getidprodukbeli(String id) {
        // A SUBPRODUK with a non-empty idutama uses its main product's id. Other types and unknown
        // ids return the id unchanged.
        String[] r = baris("SELECT tipe,idutama FROM produk WHERE idproduk=?", id);
        if (r != null && r[0].trim().equalsIgnoreCase("SUBPRODUK") && !r[1].isEmpty()) return r[1];
        return id;
    }

    public synchronized boolean cekHargaDapatDiubah(String id) {
        // Uses the yes/no text rules of benar; no row means false.
        return benar(cari("SELECT dapatdiubah FROM produk WHERE idproduk=?", id));
    }

    public synchronized ImageIcon getProdukPicture(String id) {
        // Returns null for a missing, empty or undecodable image, or on any error. Images wider
        // than 200 pixels are scaled to 200, and the height of -1 keeps the aspect ratio.
        try (PreparedStatement ps = koneksi.getConection().prepareStatement("SELECT gambar FROM produkpic WHERE idproduk=?")) {
            ps.setString(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                byte[] b = rs.next() ? rs.getBytes(1) : null;
                if (b == null || b.length == 0) return null;
                ImageIcon ic = new ImageIcon(b);
                if (ic.getIconWidth() <= 0) return null;
                if (ic.getIconWidth() > 200) ic = new ImageIcon(ic.getImage().getScaledInstance(200, -1, Image.SCALE_SMOOTH));
                return ic;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** tier harga yang berlaku untuk jumlah: {hargajual, tipediskon, diskon, minimaljual, kelipatanjual, prioritas} */
    private synchronized String[] tierHarga(String id, double jumlah) {
        // Tiers are read by prioritas. A tier applies when the quantity reaches its minimaljual
        // and is a multiple of kelipatanjual, or when that is 0 or less. The applicable tier with
        // the largest minimum wins, and ties keep the earlier prioritas. Tiers min 1 and min 12
        // multiple 12 give the second for 24 and the first for 18. If none applies the first tier
        // is used, and no tiers gives null.
        String[] pilih = null, awal = null;
        for (String[] r : ambil("SELECT hargajual,tipediskon,diskon,minimaljual,kelipatanjual,prioritas FROM hargaproduk "
                + "WHERE idproduk=? ORDER BY prioritas", id)) {
            if (awal == null) awal = r;
            double min = num(r[3]), kel = num(r[4]);
            double sisa = kel > 0 ? Math.abs(jumlah % kel) : 0;
            // The tolerance on both sides handles floating remainders: 0.3 % 0.1 is just under
            // 0.1, so kel - sisa is tiny and 0.3 counts as a multiple.
            boolean kelipatan = kel <= 0 || sisa < 1e-9 || kel - sisa < 1e-9;
            if (jumlah >= min && kelipatan && (pilih == null || min > num(pilih[3]))) pilih = r;
        }
        return pilih != null ? pilih : awal;
    }

    public int getPrioritas(String id, double jumlah) {
        String[] r = tierHarga(id, jumlah);
        // Each of these public getters runs tierHarga again, and each returns 0 or "" when the
        // product has no tiers.
        return r == null ? 0 : (int) num(r[5]);
    }

    public double getHargaSatuan(String id, double jumlah) {
        String[] r = tierHarga(id, jumlah);
        return r == null ? 0 : num(r[0]);
    }

    public double getDiskon(String id, double jumlah) {
        String[] r = tierHarga(id, jumlah);
        return r == null ? 0 : num(r[2]);
    }

    public String isDiskonPersen(String id, double jumlah) {
        String[] r = tierHarga(id, jumlah);
        // "%" marks a PERSEN discount; other types give "".
        return r != null && r[1].trim().equalsIgnoreCase("PERSEN") ? "%" : "";
    }

    public synchronized double getMarkupHargaGroup(String group, String id, int prior) {
        // An empty or null group gives 0 without a query, and so does a missing group row.
        if (group == null || group.isEmpty()) return 0;
        return angka("SELECT markup FROM grouphargaproduk WHERE idgroup=? AND idproduk=?", group, id);
    }

    public synchronized double getMinusDiskonGroup(String group, String id, int prior) {
        if (group == null || group.isEmpty()) return 0;
        return angka("SELECT minusdiskon FROM grouphargaproduk WHERE idgroup=? AND idproduk=?", group, id);
    }

    /** jumlah dalam satuan satDari dinyatakan dalam satKe; -1 bila konversi belum disetting */
    public synchronized double getKonversiSatuan(String satDari, double jumlah, String satKe) {
        // Uses a stored factor in either direction. With a row satuan1 A, satuan2 B, jumlah2 12, 2
        // A gives 24 B and 24 B gives 2 A. Equal units return the quantity unchanged, and null
        // units, no row or a zero reverse factor give -1.
        if (satDari == null || satKe == null) return -1;
        if (satDari.trim().equalsIgnoreCase(satKe.trim())) return jumlah;
        String[] r = baris("SELECT jumlah2 FROM satuankonversi WHERE satuan1=? AND satuan2=?", satDari, satKe);
        if (r != null) return jumlah * num(r[0]);
        r = baris("SELECT jumlah2 FROM satuankonversi WHERE satuan1=? AND satuan2=?", satKe, satDari);
        if (r != null && num(r[0]) != 0) return jumlah / num(r[0]);
        return -1;
    }

    /** stok di toko per tanggal: beli - jual - jual subproduk*denom - diambil sales + retur sales */
    public synchronized double getStokTokoOnly(String idprodukbeli, String tglSQL) {
        // Every sum includes rows up to and including the date, and missing sums count as 0.
        // SUBPRODUK sales reduce the main product by jumlahu times denom.
        double beli = angka("SELECT SUM(jumlahu) FROM pembelianproduk WHERE tanggal<=? AND idproduk=?", tglSQL, idprodukbeli);
        double jual = angka("SELECT SUM(jumlahu) FROM penjualanproduk WHERE tanggal<=? AND idproduk=?", tglSQL, idprodukbeli);
        double sub = angka("SELECT SUM(j.jumlahu*p.denom) FROM penjualanproduk j INNER JOIN produk p ON j.idproduk=p.idproduk "
                + "WHERE j.tanggal<=? AND p.idutama=? AND p.tipe='SUBPRODUK'", tglSQL, idprodukbeli);
        double sales = angka("SELECT SUM(jumlah) FROM pengambilansales WHERE tanggal<=? AND idproduk=?", tglSQL, idprodukbeli);
        double retur = angka("SELECT SUM(jumlah) FROM retursales WHERE tanggal<=? AND idproduk=?", tglSQL, idprodukbeli);
        return beli - jual - sub - sales + retur;
    }

    public synchronized int validIMEI(String barcode, String idproduk) {
        // Returns 1 when the code is the product's own barcode or has not appeared in any sale of
        // this product, and 0 otherwise. Null counts as "".
        if (barcode == null) barcode = "";
        if (barcode.equals(getBarcodeIDProduk(idproduk))) return 1;
        return ambil("SELECT idproduk FROM penjualanproduk WHERE barcode=? AND idproduk=? LIMIT 1", barcode, idproduk).isEmpty() ? 1 : 0;
    }

    public synchronized double getpersenlaba(String idproduk) {
        return angka("SELECT persenlaba FROM produk WHERE idproduk=?", idproduk);
    }

    public synchronized String getNamaKategori(String idkategori) {
        return cari("SELECT namakategori FROM kategori WHERE idkategori=?", idkategori);
    }

    // ---------------------------------------------------------------- customer / sales
    public synchronized String getNamaCustomer(String id) {
        return cari("SELECT nama FROM customer WHERE idcustomer=?", id);
    }

    public synchronized String getTelpCustomer(String id) {
        return cari("SELECT notelp FROM customer WHERE idcustomer=?", id);
    }

    public synchronized String getKodeGroupCustomer(String id) {
        return cari("SELECT idgroup FROM customer WHERE idcustomer=?", id);
    }

    public synchronized boolean cegahbilaadahutang(String idcustomer) {
        // Uses the yes/no text rules of benar on cegahtrxhutang; an unknown customer gives false.
        return benar(cari("SELECT cegahtrxhutang FROM customer WHERE idcustomer=?", idcustomer));
    }

    public synchronized String getNamaSales(String idsales) {
        return cari("SELECT nama FROM sales WHERE idsales=?", idsales);
    }

    public synchronized String getKodeGroupSales(String idsales) {
        return cari("SELECT idgroup FROM sales WHERE idsales=?", idsales);
    }

    public synchronized String getNamaGroupSales(String idgroup) {
        return cari("SELECT namagroup FROM groupsales WHERE idgroup=?", idgroup);
    }

    /** stok yang dipegang sales per tanggal: diambil - terjual - diretur */
    public synchronized double cekStokSales(String idsales, String idproduk, String tglSQL) {
        // Each sum covers this salesperson and product up to and including the date, with missing
        // sums counting as 0.
        double ambilan = angka("SELECT SUM(jumlah) FROM pengambilansales WHERE idsales=? AND idproduk=? AND tanggal<=?", idsales, idproduk, tglSQL);
        double jual = angka("SELECT SUM(jumlah) FROM penjualansales WHERE idsales=? AND idproduk=? AND tanggal<=?", idsales, idproduk, tglSQL);
        double retur = angka("SELECT SUM(jumlah) FROM retursales WHERE idsales=? AND idproduk=? AND tanggal<=?", idsales, idproduk, tglSQL);
        return ambilan - jual - retur;
    }

    public synchronized double getNomRefund(String idsales, int jumlah) {
        // Pays only once the target is set and reached, per unit: target 100, nomrefund 50 and
        // quantity 120 give 6000, while 99 gives 0. An unknown sales id gives 0.
        String[] r = baris("SELECT target,nomrefund FROM sales WHERE idsales=?", idsales);
        if (r == null) return 0;
        double target = num(r[0]);
        return target > 0 && jumlah >= target ? num(r[1]) * jumlah : 0;
    }

    // ---------------------------------------------------------------- hak user
    public synchronized boolean getHakUser(String user, String idhak) {
        // Only rows with stathak 1 grant the right, so a stored 0 counts the same as no row.
        return !ambil("SELECT idhak FROM hakuser WHERE namauser=? AND idhak=? AND stathak=1 LIMIT 1", user, idhak).isEmpty();
    }

    public synchronized void UpdateHakUser(String user, String idhak, boolean stat) {
        // Deleting before inserting keeps at most one row per user and right from this method.
        // Errors are printed, not thrown as in ambil.
        try (PreparedStatement del = koneksi.getConection().prepareStatement("DELETE FROM hakuser WHERE namauser=? AND idhak=?");
             PreparedStatement ins = koneksi.getConection().prepareStatement("INSERT INTO hakuser (idhak,stathak,namauser) VALUES (?,?,?)")) {
            del.setString(1, user);
            del.setString(2, idhak);
            del.executeUpdate();
            ins.setString(1, idhak);
            ins.setInt(2, stat ? 1 : 0);
            ins.setString(3, user);
            ins.executeUpdate();
        } catch (SQLException e) {
            System.err.println("Error SQL UpdateHakUser: " + e.getMessage());
        }
    }

    // perubahan komponen dijalankan di event thread; thread pencarian menunggu sampai selesai
    static void jalankanEDT(Runnable r) {
        // Must not run on the event dispatch thread itself, since invokeAndWait refuses to be
        // called from there. Failures and interruptions are rethrown unchecked.
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // hash PBKDF2 password akun (usersin/sales), garamnya nama akun huruf besar: login tidak membedakan huruf
    static String hashPass(String nama, String pass) {
        try {
            // PBKDF2 with HMAC-SHA256, 10000 iterations and a 256-bit key, salted with the
            // trimmed, upper-cased name in UTF-8. Names that differ only in case give the same
            // digest.
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(pass.toCharArray(),
                    nama.trim().toUpperCase().getBytes(StandardCharsets.UTF_8), 10000, 256)).getEncoded();
            // 64 lowercase hex characters, zero-padded; any failure gives "".
            return String.format("%064x", new BigInteger(1, h));
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- cetak
    public synchronized int isLandscape() {
        // 0 when the setting or its row is missing, as angka maps missing values to 0.
        return (int) angka("SELECT landscape FROM setting LIMIT 1");
    }

    public synchronized int getTipePrint() {
        return (int) angka("SELECT tipeprint FROM setting LIMIT 1");
    }

    public synchronized boolean isCetakTungguSukses() {
        // True only when the stored value is exactly 1.
        return angka("SELECT cetaktunggusukses FROM setting LIMIT 1") == 1;
    }

    /** {kop nota, footer} dari tabel setting */
    private String[] kopKaki() {
        // The header holds name and address, plus phone and fax lines when set. The footer is
        // normalised to CRLF and gets a leading break. No setting row gives two empty strings.
        String[] r = baris("SELECT namaperusahaan,alamat,notelp,nofax,footer FROM setting LIMIT 1");
        if (r == null) return new String[]{"", ""};
        String kop = r[0] + BR + r[1] + BR;
        if (!r[2].isEmpty()) kop += "No.Telp = " + r[2] + BR;
        if (!r[3].isEmpty()) kop += "No. Fax = " + r[3] + BR;
        String kaki = r[4].trim().isEmpty() ? "" : BR + r[4].replace("\r\n", "\n").replace("\n", BR);
        return new String[]{kop, kaki};
    }

    public synchronized String preparePrint(Date tgl, String jam, String nota, String kasir, String customer, DataJualBeli[] data,
            String catatan, double diskonglobal, double grandtotal, double bayar, double kembali, String labelbayar) {
        String[] kk = kopKaki();
        StringBuilder isi = new StringBuilder(kk[0]);
        isi.append(loopChar('-', 90)).append(BR);
        isi.append("No. Nota : ").append(nota).append(loopChar(' ', 10)).append("Tanggal : ")
                .append(showdate("dd MMM yyyy", tgl)).append(" ").append(jam).append(BR);
        isi.append("Kasir : ").append(kasir).append(BR);
        isi.append("Customer : ").append(customer).append(BR);
        isi.append(loopChar('-', 80)).append(BR);
        isi.append(kiri("ID Produk", 20)).append(kiri("Nama Produk", 20)).append(kiri("   Jumlah", 10))
                .append(kiri("   HargaSatuan", 15)).append(kiri("   Diskon", 10)).append(kiri("   Sub Total", 15)).append(BR);
        // A null item array prints the header and totals with no rows.
        for (DataJualBeli d : data == null ? new DataJualBeli[0] : data) {
            isi.append(kiri(Objects.toString(d.idproduk, ""), 20)).append(kiri(Objects.toString(d.namaproduk, ""), 20))
                    .append(kanan(buatTitik(d.jumlah), 10)).append(kanan(buatTitik(d.hargasat), 15))
                    .append(kanan(buatTitik(d.diskon), 10)).append(kanan(buatTitik(d.subtotal), 15)).append(BR);
            if (d.infosn != null && !d.infosn.isEmpty()) isi.append("SN : ").append(d.infosn).append(BR);
        }
        isi.append(loopChar('-', 80)).append(BR);
        isi.append(kiri(catatan == null ? "" : catatan, 20))
                .append(kiri(diskonglobal > 0 ? "Diskon      = " + buatTitik(diskonglobal) : "", 20))
                .append(kiri("Total       = " + buatTitik(grandtotal), 20)).append(BR);
        isi.append(loopChar(' ', 40)).append(kiri(kiri(labelbayar, 12) + "= " + buatTitik(bayar), 20)).append(BR);
        isi.append(loopChar(' ', 40)).append(kiri((kembali < 0 ? "Hutang      = " : "Kembali     = ") + buatTitik(kembali), 20));
        return isi.append(kk[1]).toString();
    }

    public synchronized String preparePrintPortrait(Date tgl, String jam, String nota, String kasir, String customer, DataJualBeli[] data,
            String catatan, double diskonglobal, double grandtotal, double bayar, double kembali, String labelbayar) {
        String[] kk = kopKaki();
        StringBuilder isi = new StringBuilder(kk[0]);
        isi.append("Tanggal : ").append(showdate("dd MMM yyyy", tgl)).append(" ").append(jam).append(BR);
        isi.append(loopChar('-', 30)).append(BR);
        isi.append("No. Nota : ").append(nota).append(BR);
        isi.append("Kasir : ").append(kasir).append(BR);
        isi.append("Customer : ").append(customer).append(BR);
        isi.append(loopChar('-', 30)).append(BR);
        isi.append(kiri("ID Produk", 20)).append(kanan("Harga", 10)).append(BR);
        for (DataJualBeli d : data == null ? new DataJualBeli[0] : data) {
            String tmp = Objects.toString(d.idproduk, "") + " X " + buatTitik(d.jumlah), sisa = "";
            // A label of 20 or more characters keeps 19 in the column and moves the rest to its
            // own line; 25 characters give 19 plus 6.
            if (tmp.length() >= 20) {
                sisa = tmp.substring(19);
                tmp = tmp.substring(0, 19);
            }
            isi.append(kiri(tmp, 20)).append(kanan(buatTitik(d.subtotal), 10)).append(BR);
            if (!sisa.isEmpty()) isi.append(sisa).append(BR);
            if (d.infosn != null && !d.infosn.isEmpty()) isi.append("SN : ").append(d.infosn).append(BR);
        }
        isi.append(loopChar('-', 30)).append(BR);
        if (catatan != null && !catatan.isEmpty()) isi.append(catatan).append(BR);
        String spasi = loopChar(' ', 10);
        if (diskonglobal > 0) isi.append(spasi).append("Diskon      = ").append(kanan(buatTitik(diskonglobal), 10)).append(BR);
        isi.append(spasi).append("Total       = ").append(kanan(buatTitik(grandtotal), 10)).append(BR);
        isi.append(spasi).append(kiri(labelbayar, 12)).append("= ").append(kanan(buatTitik(bayar), 10)).append(BR);
        isi.append(spasi).append(kembali < 0 ? "Hutang      = " : "Kembali     = ").append(kanan(buatTitik(kembali), 10));
        return isi.append(kk[1]).toString();
    }

    public void printString(Component parent, String isi) {
        // Fails with a message when no print service exists or printing fails. Font size and lines
        // per page come from setting, with defaults 10 and 62.
        try {
            if (PrinterJob.lookupPrintServices().length == 0) throw new PrinterException("tidak ada printer");
            String[] r = baris("SELECT ukuranfont,barisa4 FROM setting LIMIT 1");
            int uk = r == null || num(r[0]) <= 0 ? 10 : (int) num(r[0]);
            int per = r == null || num(r[1]) <= 0 ? 62 : (int) num(r[1]);
            // The -1 limit keeps trailing empty lines, so blank lines at the end still take space
            // on the page.
            String[] baris = (isi == null ? "" : isi).split("\r?\n", -1);
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPrintable((java.awt.Graphics g, PageFormat pf, int hal) -> {
                // Page hal covers lines hal*per up to, but not including, (hal+1)*per. With 130
                // lines and 62 per page that gives pages 0 to 2, and page 3 ends the job.
                if (hal * per >= baris.length) return Printable.NO_SUCH_PAGE;
                // A monospaced font keeps the space-padded columns lined up.
                g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, uk));
                g.setColor(Color.BLACK);
                FontMetrics fm = g.getFontMetrics();
                int x = (int) pf.getImageableX(), y = (int) pf.getImageableY() + fm.getAscent();
                for (int i = hal * per; i < Math.min(baris.length, (hal + 1) * per); i++, y += fm.getHeight())
                    if (!baris[i].isEmpty()) g.drawString(baris[i], x, y);
                return Printable.PAGE_EXISTS;
            });
            job.print();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(parent, "Printer tidak ditemukan / gagal mencetak: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- laporan HTML
    private String webPage(String title, String tabel, String footer) {
        // The table element is left out when no rows were built; title and footer are inserted as
        // given, unescaped.
        return "<html><head><style>body { " + ufont + " }</style></head><body>" + Objects.toString(title, "") + "<br>"
                + (tabel.isEmpty() ? "" : "<table border=1 cellspacing=0>\n" + tabel + "</table>")
                + Objects.toString(footer, "") + "</body></html>";
    }

    private static String sel(String tag, Object v) {
        String s = v == null ? "" : String.valueOf(v);
        // & is replaced first so the entities added for < and > are not escaped a second time.
        return "<" + tag + ">" + s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + tag + ">";
    }

    public String GenerateWebData(ResultSet rs, String title, String footer) {
        StringBuilder t = new StringBuilder();
        try {
            // Rewinds a result set that has already been read when it allows it; a forward-only
            // set is used from its current position.
            try { rs.beforeFirst(); } catch (Exception e) { }
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            t.append("<tr>");
            for (int i = 1; i <= n; i++) t.append(sel("th", md.getColumnLabel(i)));
            t.append("</tr>\n");
            while (rs.next()) {
                t.append("<tr>");
                for (int i = 1; i <= n; i++) t.append(sel("td", rs.getString(i)));
                t.append("</tr>\n");
            }
        } catch (Exception e) {
            // On any error the partial table is discarded and a page with only title and footer is
            // returned.
            t.setLength(0);
        }
        return webPage(title, t.toString(), footer);
    }

    public String GenerateWebData(JTable tb, String title, String footer) {
        // Uses the view's column order and names; a null table gives a page without a table.
        StringBuilder t = new StringBuilder();
        if (tb != null) {
            t.append("<tr>");
            for (int i = 0; i < tb.getColumnCount(); i++) t.append(sel("th", tb.getColumnName(i)));
            t.append("</tr>\n");
            for (int r = 0; r < tb.getRowCount(); r++) {
                t.append("<tr>");
                for (int i = 0; i < tb.getColumnCount(); i++) t.append(sel("td", tb.getValueAt(r, i)));
                t.append("</tr>\n");
            }
        }
        return webPage(title, t.toString(), footer);
    }

    // ---------------------------------------------------------------- tabel
    /** jumlah produk yang sudah ada di tabel nota, dalam satuan dasar produk bila kolom satuan berisi teks */
    public double getJumlahProdukTable(JTable t, String kode, int colKode, int colJumlah, int colSatuan) {
        // Adds the numeric quantities of rows whose code matches case-insensitively, skipping
        // non-number cells. A text unit different from the product's base unit is converted, for
        // example 2 in a unit worth 12 base units adds 24. A unit with no conversion adds the raw
        // quantity.
        double total = 0;
        String dasar = null;
        for (int i = 0; i < t.getRowCount(); i++) {
            Object k = t.getValueAt(i, colKode), j = t.getValueAt(i, colJumlah);
            if (k == null || !String.valueOf(k).equalsIgnoreCase(kode) || !(j instanceof Number)) continue;
            double q = ((Number) j).doubleValue();
            Object sat = colSatuan >= 0 && colSatuan < t.getColumnCount() ? t.getValueAt(i, colSatuan) : null;
            if (sat instanceof String) {
                if (dasar == null) dasar = getSatuan(kode);
                if (!((String) sat).equalsIgnoreCase(dasar)) {
                    double u = getKonversiSatuan((String) sat, q, dasar);
                    if (u != -1) q = u;
                }
            }
            total += q;
        }
        return total;
    }

    public void AutoSizeTableColumn(JTable t, PubTableModel m) {
        // Each column gets the width of its widest header or cell text plus 10 pixels. Cells are
        // read through getModelIndex, so reordered columns measure the right data. Automatic
        // resizing is switched off so these widths are kept.
        TableModel tm = m != null ? m : t.getModel();
        t.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        FontMetrics fm = t.getFontMetrics(t.getFont());
        for (int c = 0; c < t.getColumnModel().getColumnCount(); c++) {
            TableColumn col = t.getColumnModel().getColumn(c);
            int mi = col.getModelIndex(), w = fm.stringWidth(Objects.toString(tm.getColumnName(mi), ""));
            for (int r = 0; r < tm.getRowCount(); r++) w = Math.max(w, fm.stringWidth(Objects.toString(tm.getValueAt(r, mi), "")));
            col.setPreferredWidth(w + 10);
        }
    }

    // ---------------------------------------------------------------- lisensi
    public synchronized String getServerNumber() {
        // The first 16 hex characters, upper-cased, of an MD5 over the server's hostname and data
        // directory plus the database name.
        String[] r = baris("SELECT @@hostname,@@datadir");
        String dasar = (r == null ? "" : r[0] + r[1]) + Objects.toString(koneksi.getDBNAME(), "");
        return HashMD5(dasar).substring(0, 16).toUpperCase();
    }

    public String HashMD5(String s) {
        try {
            // A null input is hashed as "", giving 32 zero-padded hex characters; failure returns
            // "".
            byte[] h = MessageDigest.getInstance("MD5").digest(Objects.toString(s, "").getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings({"deprecation", "removal"})
    @Override
    protected void finalize() throws Throwable {
        // Hands cleanup to the connection object's own finalize when the garbage collector
        // finalizes this helper.
        if (koneksi != null) koneksi.finalize();
    }
}
