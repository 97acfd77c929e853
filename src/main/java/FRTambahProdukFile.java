/*
 * Imports products from a semicolon-separated text file chosen by the user. importFile reads every
 * line as UTF-8, and bacaProduk groups the lines by product id into one product record plus a list
 * of price variants. Each group is then passed to FRTambahProduk.simpanProduk in first-appearance
 * order, with its id and name logged to the text area. Any read or parse error aborts before a
 * single product is saved, because the whole file is parsed first.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Import produk dari file teks, satu baris per ragam harga, kolom dipisah titik koma:
 * idproduk;namaproduk;kategori;satuan;barcode;dapatdiubah;tipe;denom;modem;idutama;bataswarning;persenlaba;
 * hargajual;diskon;tipediskon;minimaljual;kelipatanjual
 * Baris dengan idproduk yang sama menjadi ragam harga berikutnya (prioritas menurut urutan); baris judul yang
 * diawali "idproduk" dilewati. Produk yang sudah ada diganti.
 */
public class FRTambahProdukFile extends JInternalFrame {

    KoneksiDB koneksi = new KoneksiDB();
    GlobalFunction gf;
    String NAMAOPERATOR;
    JTextField tfile = new JTextField(30);
    JTextArea tlog = new JTextArea(10, 50);
    JButton bpilih = new JButton("Pilih File");
    JButton bimport = new JButton("Import");
    JButton btutup = new JButton("Tutup");

    public FRTambahProdukFile(String namaop, GlobalFunction mygf) {
        super("Document testing", true, true, true, true);
        setTitle("Tambah Produk dari File");
        gf = mygf;
        NAMAOPERATOR = namaop;
        JPanel atas = Panel.isian(new FlowLayout(), "File", tfile, bpilih);
        JPanel tombol = Panel.isian(new FlowLayout(), bimport, btutup);
        tlog.setEditable(false);
        getContentPane().add(atas, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tlog), BorderLayout.CENTER);
        getContentPane().add(tombol, BorderLayout.SOUTH);
        bpilih.addActionListener(e -> {
            JFileChooser jFileChooser1 = new JFileChooser();
            if (jFileChooser1.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                tfile.setText(jFileChooser1.getSelectedFile().getPath());
            }
        });
        bimport.addActionListener(e -> importFile());
        btutup.addActionListener(e -> dispose());
        pack();
    }

    /** baris file menjadi produk (12 kolom) dan ragam harganya (5 kolom) per idproduk */
    static Map<String, Object[]> bacaProduk(List<String> baris) {
        // LinkedHashMap keeps ids in the order they first appear, so products are saved and logged
        // in file order.
        Map<String, Object[]> hasil = new LinkedHashMap<>();
        for (String b : baris) {
            // A limit of -1 keeps trailing empty fields, so a line ending in ";" still counts its
            // empty last column toward the 17.
            String[] k = b.split(";", -1);
            // Blank lines are skipped, as are header lines whose trimmed first field is "idproduk"
            // in any letter case.
            if (b.trim().isEmpty() || k[0].trim().equalsIgnoreCase("idproduk")) {
                continue;
            }
            if (k.length != 17) {
                throw new IllegalArgumentException("Jumlah kolom bukan 17: " + b);
            }
            for (int i = 0; i < k.length; i++) {
                k[i] = k[i].trim();
                // Normalises denom, bataswarning, persenlaba, hargajual, diskon, minimaljual and
                // kelipatanjual: empty becomes "0.0" and "1500" becomes "1500.0". Non-numeric text
                // throws NumberFormatException, which aborts the import.
                if (i == 7 || i == 10 || i == 11 || i == 12 || i == 13 || i == 15 || i == 16) {
                    k[i] = String.valueOf(Double.parseDouble(k[i].isEmpty() ? "0" : k[i]));
                }
            }
            // Uppercasing makes "abc" and "ABC" the same product.
            k[0] = k[0].toUpperCase();
            // dapatdiubah is "1" only for exactly "1"; any other text becomes "0".
            k[5] = k[5].equals("1") ? "1" : "0";
            // The value holds {String[12] product columns 0–11, List of price rows}. Only the
            // first line for an id supplies the product columns; later lines with that id
            // contribute price columns only.
            Object[] p = hasil.computeIfAbsent(k[0], id -> new Object[]{java.util.Arrays.copyOf(k, 12), new ArrayList<String[]>()});
            @SuppressWarnings("unchecked")
            List<String[]> harga = (List<String[]>) p[1];
            // Columns 12–16 become the next price variant, so list order gives priority: the first
            // line is priority one.
            harga.add(java.util.Arrays.copyOfRange(k, 12, 17));
        }
        return hasil;
    }

    @SuppressWarnings("unchecked")
    private void importFile() {
        Map<String, Object[]> produk;
        try {
            // The path is used exactly as typed. An empty or missing path fails here and is
            // reported, and nothing is saved.
            produk = bacaProduk(Files.readAllLines(new File(tfile.getText()).toPath(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(new JFrame(), "File tidak dapat dibaca : " + e.getMessage(), "Konfirmasi", JOptionPane.ERROR_MESSAGE);
            return;
        }
        for (Object[] p : produk.values()) {
            FRTambahProduk.simpanProduk(koneksi, (String[]) p[0], (List<String[]>) p[1]);
            tlog.append(((String[]) p[0])[0] + " " + ((String[]) p[0])[1] + "\n");
        }
        // The count is of distinct product ids, not of lines; three lines for one id report 1.
        JOptionPane.showMessageDialog(new JFrame(), produk.size() + " Produk Tersimpan", "Konfirmasi", JOptionPane.INFORMATION_MESSAGE);
    }
}
