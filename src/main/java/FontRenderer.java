/*
 * A table cell renderer that formats numbers with the default locale's number format and keeps the
 * table's font. It right-aligns the model columns given at construction and left-aligns all
 * others.
 */
import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer sel tabel laporan: kolom yang disebut rata kanan (angka), dengan font tabel
 */
public class FontRenderer extends DefaultTableCellRenderer {

    /**
     * Model column indexes, so alignment stays with the data even if the user drags columns into a
     * different view order.
     */
    private final int[] ratakanan;

    public FontRenderer(JTable table, int[] kolom) {
        ratakanan = kolom;
        setFont(table.getFont());
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (value instanceof Number) {
            value = NumberFormat.getNumberInstance().format(value);
        }
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The one renderer component is reused for every cell, so alignment is reset here;
        // otherwise a right-aligned cell would leave later cells right-aligned.
        setHorizontalAlignment(SwingConstants.LEFT);
        for (int k : ratakanan) {
            // View index is converted to model index before comparison.
            if (k == table.convertColumnIndexToModel(column)) {
                setHorizontalAlignment(SwingConstants.RIGHT);
            }
        }
        setFont(table.getFont());
        return this;
    }
}
