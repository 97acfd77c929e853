/**
 * Dibuat oleh tombol Print WebBrowser; pencetakan laporan sendiri dilakukan oleh
 * JEditorPane.print() di WebBrowser, sehingga kelas ini tidak memerlukan anggota lain.
 */
public class DocumentRenderer {
}
