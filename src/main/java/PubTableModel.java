/*
 * Wraps a JDBC ResultSet as a read-only Swing table model by copying every row into memory as
 * String arrays when the model is built. The constructor reads column names, SQL types and display
 * sizes from the metadata, then drains the cursor and passes DATE values through
 * gf.TglSQLtoNormal. Later calls are served only from these copies, so the ResultSet can be closed
 * once the constructor returns. setAlignRIGHT uses the stored types to right-align numeric
 * columns.
 */
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class PubTableModel extends AbstractTableModel {

    GlobalFunction gf;
    /**
     * Keeps this value only if getMetaData throws; otherwise it becomes the result set's column
     * count.
     */
    private int colnum = 3;
    private String[] colNames;
    private ArrayList<String[]> ResultSets;
    private Integer[] colTipe;
    private Integer[] colLength;

    public PubTableModel( ResultSet rs, GlobalFunction mygf ) {
        gf = mygf;
        try {
            ResultSetMetaData rsmd = rs.getMetaData();

            colnum = rsmd.getColumnCount();

            ResultSets = new ArrayList<String[]>();

            colNames = new String[ colnum ];
            colTipe = new Integer[ colnum ];
            colLength= new Integer[ colnum ];

            // JDBC metadata is 1-based while the arrays are 0-based, so column i fills slot i-1.
            for ( int i = 1;i <= colnum;i++ ) {
                colNames[ i-1 ] = rsmd.getColumnName( i );
                colTipe[i -1] = rsmd.getColumnType( i );
                colLength[i -1] = rsmd.getColumnDisplaySize( i );

                System.out.println( "tipe "+rsmd.getColumnName( i )+" = " + rsmd.getColumnType( i)+" LENGTH = "+rsmd.getColumnDisplaySize( i ) );
            }

            // Each row is stored as text; getString returns null for SQL NULL, so cells can be
            // null.
            while ( rs.next() ) {

                String[] row = new String[ colnum ];

                for ( int i = 0;i < colnum;i++ ) {



                    switch ( rsmd.getColumnType( i + 1 ) ) {


                        case java.sql.Types.CHAR:
                            row[ i ] = rs.getString( i + 1 );
                            break;
                        case java.sql.Types.DOUBLE:
                            row[ i ] = rs.getString( i + 1 );
                            break;
                        case java.sql.Types.DATE:
                            row[ i ] = gf.TglSQLtoNormal( rs.getString( i + 1 ) );
                            break;
                        case java.sql.Types.TIME:
                            row[ i ] = rs.getString( i + 1 );
                            break;

                        default:
                            row[ i ] = rs.getString( i + 1 );
                    }
                }

                ResultSets.add( row );
            }


        } catch ( SQLException e ) {
            System.out.println( "Error PubTableModel" );
        }
    }


    /**
     * One renderer instance is shared by every INTEGER, DECIMAL or DOUBLE column. Index i is used
     * on the table's column model, so columns must still be in model order.
     */
    public void setAlignRIGHT(JTable nmtable){
   DefaultTableCellRenderer renka = new DefaultTableCellRenderer();

   renka.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);

   for ( int i=0;i<colnum;i++){

       if ( colTipe[i]==java.sql.Types.INTEGER || colTipe[i]==java.sql.Types.DECIMAL || colTipe[i]==java.sql.Types.DOUBLE   ){
               nmtable.getColumnModel().getColumn( i ).setCellRenderer( renka);
       }
   }


   

    }

    /**
     * Inserts at index 0 and shifts the other rows down; the array should hold colnum entries
     * because getValueAt indexes it by column.
     */
    public void addFirtsRow( String[] isi ) {
        ResultSets.add( 0, isi );

    }

    public void AddRow( String[] isi ) {
        ResultSets.add( isi );

    }

    public int getColumnTipe(int columnIndex) {
        return ( colTipe[ columnIndex ] );
    }

     public int getColumnLength(int columnIndex) {
        return ( colLength[ columnIndex ] );
    }

    @Override
    public Class getColumnClass( int columnIndex ) {
        return String.class;
    }

    @Override
    public Object getValueAt( int rowindex, int columnindex ) {

        String[] row = ResultSets.get( rowindex );

        return ( row[ columnindex ] );
    }

    @Override
    public int getRowCount() {
        return ResultSets.size();
    }

    @Override
    public int getColumnCount() {
        return colnum;
    }

    @Override
    public String getColumnName( int column ) {
        return colNames[ column ];
    }
}
