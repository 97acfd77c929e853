/*
 * Tests GlobalFunction helpers against the live database reached through KoneksiDB. The helpers
 * covered are number conversion between display form (dot thousands, comma decimal) and SQL form,
 * dates and the accounting period, user rights, the small receipt text, and unit conversion, price
 * tiers and stock queries. Tests that change shared tables use keys of their own and delete or
 * reset them in finally blocks, so the tests that follow see the tables as before. One test closes
 * a connection to check that a failed query throws instead of reading as an empty result.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import org.junit.Test;

/**
 * Aturan GlobalFunction yang menjadi dasar login, menu dan nota.
 */
public class GlobalFunctionTest {

    /**
     * gf runs the code under test; koneksi writes setup rows and cleanup directly, outside
     * GlobalFunction.
     */
    GlobalFunction gf = new GlobalFunction();
    KoneksiDB koneksi = new KoneksiDB();

    @Test
    public void angkaDenganTitikRibuan() {
        // toNumSQL drops the dot thousands separators and turns the comma decimal into a dot, so
        // "1.234,5" becomes "1234.5".
        assertEquals("1234.5", gf.toNumSQL("1.234,5"));
        assertEquals("-5000", gf.toNumSQL("-5.000"));
        assertEquals("12500000", gf.toNumSQL("12.500.000"));
        // An empty input gives "0", not an empty string, so the result can always go into SQL as a
        // number.
        assertEquals("0", gf.toNumSQL(""));
        // A trailing ".0" is not read as a thousands dot: "1500.0" parses to 1500, not 15000.
        assertEquals(1500.0, Double.valueOf(gf.toNumSQL("1500.0")), 0);
        // toNumShow also accepts Java's scientific form, "1.25E7", and writes it as dot-grouped
        // digits without decimals.
        assertEquals("12.500.000", gf.toNumShow(String.valueOf(1.25E7)));
        assertEquals("-2.500", gf.toNumShow("-2500.0"));
        // Round trip: the display form of -1234.5 converts back to "-1234.5", so the fractional
        // part survives display formatting.
        assertEquals("-1234.5", gf.toNumSQL(gf.toNumShow("-1234.5")));
        assertEquals("1.234.567", gf.buatTitik(1234567));
        assertEquals("-5.000", gf.buatTitik(-5000));
        // makedigit pads with leading zeros to the given width, and loopChar returns "" for a
        // negative count.
        assertEquals("0007", gf.makedigit(7, 4));
        assertEquals("", gf.loopChar(' ', -3));
    }

    @Test
    public void queryGagalTidakDibacaSebagaiKosong() throws Exception {
        // A GlobalFunction of its own, so closing its connection leaves gf untouched; the query
        // must then raise IllegalStateException rather than answer as if the product were missing.
        GlobalFunction putus = new GlobalFunction();
        putus.koneksi.getConection().close();
        assertThrows(IllegalStateException.class, () -> putus.getNamaProduk("PRD1"));
    }

    @Test
    public void tanggalPeriodeAkun() {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        LocalDate now = LocalDate.now();
        try {
            // SPESIFIK uses the stored tglawal and tglakhir, returned in dd/MM/yyyy form.
            koneksi.RunSQL("UPDATE periodeakun SET tipe='SPESIFIK',tglawal='2010-08-05',tglakhir='2010-09-30'");
            assertEquals("05/08/2010", gf.getTglAwalPeriode());
            assertEquals("30/09/2010", gf.getTglAkhirPeriode());
            // BULAN INI ignores the stored dates and gives the first and last day of the current
            // month.
            koneksi.RunSQL("UPDATE periodeakun SET tipe='BULAN INI',tglawal='2010-08-05',tglakhir='2010-09-30'");
            assertEquals(now.withDayOfMonth(1).format(f), gf.getTglAwalPeriode());
            assertEquals(now.withDayOfMonth(now.lengthOfMonth()).format(f), gf.getTglAkhirPeriode());
            koneksi.RunSQL("UPDATE periodeakun SET tipe='MINGGU INI'");
            // getDayOfWeek runs from Monday 1 to Sunday 7, and % 7 maps Sunday to 0. The week
            // therefore starts on the latest Sunday: a Wednesday (3) goes back 3 days, and it ends
            // on the Saturday six days later.
            LocalDate minggu = now.minusDays(now.getDayOfWeek().getValue() % 7);
            assertEquals(minggu.format(f), gf.getTglAwalPeriode());
            assertEquals(minggu.plusDays(6).format(f), gf.getTglAkhirPeriode());
            koneksi.RunSQL("UPDATE periodeakun SET tipe='HARI INI'");
            assertEquals(now.format(f), gf.getTglAwalPeriode());
        } finally {
            // Restores the preset that the report forms expect, even when an assertion above
            // fails.
            koneksi.RunSQL("UPDATE periodeakun SET tipe='BULAN INI'");
        }
        assertEquals("2010-08-05", gf.TglNormaltoSQL("05/08/2010"));
        // An impossible date such as 31 February gives "" rather than rolling over into March.
        assertEquals("", gf.TglNormaltoSQL("31/02/2010"));
        assertEquals("", gf.TglSQLtoNormal(null));
        // SelisihHari counts days between two SQL dates: 1 to 16 January is 15.
        assertEquals(15, gf.SelisihHari("2010-01-01", "2010-01-16"));
        // The month index is zero-based: 7 is the eighth month.
        assertEquals("Agustus", gf.bulanToString(7));
    }

    @Test
    public void hakUserDisimpanDanDibacaTanpaBedaHurufBesar() {
        try {
            // Two rights are stored for the same user, one granted and one refused.
            gf.UpdateHakUser("UJIHAK", "cpl", true);
            gf.UpdateHakUser("UJIHAK", "cbt", false);
            // The lower-case user name still finds the row, so lookup ignores letter case.
            assertTrue(gf.getHakUser("ujihak", "cpl"));
            assertFalse(gf.getHakUser("UJIHAK", "cbt"));
            // A right that was never stored reads as false.
            assertFalse(gf.getHakUser("UJIHAK", "cjt"));
            // Updating an existing right overwrites it, because the read after it gives false.
            gf.UpdateHakUser("UJIHAK", "cpl", false);
            assertFalse(gf.getHakUser("UJIHAK", "cpl"));
        } finally {
            koneksi.RunSQL("DELETE FROM hakuser WHERE namauser='UJIHAK'");
        }
    }

    @Test
    public void isiNotaKecil() {
        // The second product ID is too long for the item column, which forces the wrapped layout
        // checked below.
        DataJualBeli[] data = {new DataJualBeli("P1", "", "Produk Satu", 2, 12500, 0, 25000),
            new DataJualBeli("PRODUKPANJANGSEKALI", "", "Produk Dua", 1, 5000, 0, 5000)};
        String isi = gf.preparePrintPortrait(new Date(), "10:15:00", "0001", "ADMIN", "PELANGGAN UMUM", data,
                "", 0, 30000, 20000, -10000, "Bayar");
        // Receipt lines are separated by CRLF; the first line is the company name.
        String[] baris = isi.split("\r\n");
        assertEquals("TOKO KASIR", baris[0]);
        assertTrue(isi.contains("No. Nota : 0001\r\nKasir : ADMIN\r\nCustomer : PELANGGAN UMUM\r\n"));
        // A short item line: "P1 X 2", padding to a fixed width, then the amount right-aligned in
        // ten characters.
        assertTrue(isi.contains("\r\nP1 X 2" + gf.loopChar(' ', 14) + "    25.000\r\n"));
        // A long ID takes the whole line together with the amount, and the quantity " X 1" moves
        // to the next line.
        assertTrue(isi.contains("\r\nPRODUKPANJANGSEKALI      5.000\r\n X 1\r\n"));
        assertFalse(isi.contains("Diskon"));
        assertTrue(isi.contains("Total       =     30.000\r\n"));
        assertTrue(isi.contains("Bayar       =     20.000\r\n"));
        // The negative remainder of 30.000 - 20.000 appears as Hutang on the last line, with no
        // CRLF after it.
        assertTrue(isi.endsWith("Hutang      =    -10.000"));
    }

    @Test
    public void hargaGrupKonversiSatuanDanStokToko() {
        // Today in yyyy-MM-dd form; every transaction row below is dated with it.
        String h = java.time.LocalDate.now().toString();
        try {
            // One DUSGF equals 12 PCS.
            koneksi.RunSQL("INSERT INTO satuankonversi (satuan1,jumlah2,satuan2) VALUES ('DUSGF',12,'PCS')");
            koneksi.RunSQL("INSERT INTO produk (idproduk,namaproduk,satuan,tipe) VALUES ('GFU1','Uji','PCS','UTAMA')");
            // GFU2 is a subproduct of GFU1, and each unit of GFU2 counts as 5 (denom) of GFU1.
            koneksi.RunSQL("INSERT INTO produk (idproduk,namaproduk,satuan,tipe,denom,idutama) VALUES ('GFU2','Uji Sub','PCS','SUBPRODUK',5,'GFU1')");
            // Two tiers for GFU1: base 1000 at priority 1, and 900 with a 10 PERSEN discount from
            // 12 units in multiples of 12 at priority 2.
            koneksi.RunSQL("INSERT INTO hargaproduk (idproduk,hargajual,diskon,tipediskon,minimaljual,kelipatanjual,prioritas) VALUES "
                    + "('GFU1',1000,0,'',1,0,1),('GFU1',900,10,'PERSEN',12,12,2)");
            koneksi.RunSQL("INSERT INTO grouphargaproduk (idgroup,idproduk,markup,minusdiskon) VALUES ('GFG','GFU1',150,4)");
            koneksi.RunSQL("INSERT INTO pembelianproduk (nofaktur,tanggal,idproduk,jumlahu,tgljatuhtempo) VALUES ('GFB','" + h + "','GFU1',100,'" + h + "')");
            koneksi.RunSQL("INSERT INTO penjualanproduk (nonota,tanggal,idproduk,jumlahu,tgljatuhtempo) VALUES ('GFJ','" + h + "','GFU1',7,'" + h + "'),"
                    + "('GFJ','" + h + "','GFU2',2,'" + h + "')");
            koneksi.RunSQL("INSERT INTO pengambilansales (nonota,tanggal,idsales,idproduk,jumlah) VALUES ('GFA','" + h + "','SALES1','GFU1',20)");
            koneksi.RunSQL("INSERT INTO penjualansales (nonota,tanggal,idsales,idproduk,jumlah) VALUES ('GFS','" + h + "','SALES1','GFU1',6)");

            // 2 DUSGF give 24 PCS, the reverse gives 2 DUSGF even with lower-case "pcs", and a
            // pair with no conversion row gives -1.
            assertEquals(24, gf.getKonversiSatuan("DUSGF", 2, "PCS"), 0);
            assertEquals(2, gf.getKonversiSatuan("pcs", 24, "DUSGF"), 0);
            assertEquals(-1, gf.getKonversiSatuan("PCS", 1, "KG"), 0);
            // tier grosir: kelipatan 12 dari 12, selain itu harga dasar
            assertEquals(900, gf.getHargaSatuan("GFU1", 24), 0);
            assertEquals("%", gf.isDiskonPersen("GFU1", 24));
            // 13 reaches the minimum of 12 but is not a multiple of 12, so the base price of 1000
            // applies.
            assertEquals(1000, gf.getHargaSatuan("GFU1", 13), 0);
            assertEquals(2, gf.getPrioritas("GFU1", 12));
            // Group GFG raises GFU1 by a markup of 150 and reduces the discount by 4; an empty
            // group gives 0.
            assertEquals(150, gf.getMarkupHargaGroup("GFG", "GFU1", 2), 0);
            assertEquals(4, gf.getMinusDiskonGroup("GFG", "GFU1", 2), 0);
            assertEquals(0, gf.getMarkupHargaGroup("", "GFU1", 2), 0);
            // stok toko: beli 100 - jual 7 - subproduk 2 x denom 5 - diambil sales 20; stok sales 20 - 6
            assertEquals("GFU1", gf.getidprodukbeli("GFU2"));
            // 100 - 7 - 2 x 5 - 20 = 63.
            assertEquals(63, gf.getStokTokoOnly("GFU1", h), 0);
            // All rows are dated today, so stock counted up to yesterday is 0.
            assertEquals(0, gf.getStokTokoOnly("GFU1", java.time.LocalDate.now().minusDays(1).toString()), 0);
            assertEquals(14, gf.cekStokSales("SALES1", "GFU1", h), 0);
        } finally {
            // Each delete is keyed on the test's own IDs, so existing data stays.
            for (String st : new String[]{"DELETE FROM satuankonversi WHERE satuan1='DUSGF'", "DELETE FROM produk WHERE idproduk LIKE 'GFU%'",
                "DELETE FROM hargaproduk WHERE idproduk='GFU1'", "DELETE FROM grouphargaproduk WHERE idgroup='GFG'",
                "DELETE FROM pembelianproduk WHERE nofaktur='GFB'", "DELETE FROM penjualanproduk WHERE nonota='GFJ'",
                "DELETE FROM pengambilansales WHERE nonota='GFA'", "DELETE FROM penjualansales WHERE nonota='GFS'"}) {
                koneksi.RunSQL(st);
            }
        }
    }
}
